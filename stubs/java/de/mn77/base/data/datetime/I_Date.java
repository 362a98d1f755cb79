// Stand-in for the outside library de.mn77.base: a calendar date.
package de.mn77.base.data.datetime;

public interface I_Date {

	/**
	 * Days from this date to the other one, positive when the other is later.
	 */
	int diffDays( I_Date other );

	/**
	 * Whole years from this date to the other one, as an age.
	 */
	int diffYears( I_Date other );

	int getYear();

	/**
	 * A copy in the given year, 29 February becoming 28 February.
	 */
	I_Date getSetYear( int year );

	String toStringDE();

}
