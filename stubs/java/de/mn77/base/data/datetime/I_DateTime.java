// Stand-in for the outside library de.mn77.base: a point in time.
package de.mn77.base.data.datetime;

public interface I_DateTime {

	long getValueMilliseconds();

	I_Date getDate();

}
