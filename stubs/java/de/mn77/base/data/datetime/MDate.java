// Stand-in for the outside library de.mn77.base: a calendar date over java.time.LocalDate.
package de.mn77.base.data.datetime;

import de.mn77.base.error.Err_Runtime;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoUnit;

public class MDate implements I_Date {

	private static final DateTimeFormatter	ISO	= DateTimeFormatter.ofPattern( "uuuu-MM-dd" ).withResolverStyle( ResolverStyle.STRICT );
	private static final DateTimeFormatter	DE	= DateTimeFormatter.ofPattern( "dd.MM.uuuu" ).withResolverStyle( ResolverStyle.STRICT );

	final LocalDate date;


	public MDate() {
		this( LocalDate.now() );
	}

	/**
	 * Reads "yyyy-MM-dd" or "dd.MM.yyyy".
	 */
	public MDate( final String s ) {
		try {
			this.date = LocalDate.parse( s, s.contains( "." ) ? MDate.DE : MDate.ISO );
		}
		catch( final DateTimeParseException e ) {
			throw new Err_Runtime( "Invalid date: " + s );
		}
	}

	public MDate( final int year, final int month, final int day ) {
		this( LocalDate.of( year, month, day ) );
	}

	MDate( final LocalDate date ) {
		this.date = date;
	}

	public int diffDays( final I_Date other ) {
		return (int)ChronoUnit.DAYS.between( this.date, ((MDate)other).date );
	}

	public int diffYears( final I_Date other ) {
		return (int)ChronoUnit.YEARS.between( this.date, ((MDate)other).date );
	}

	public int getYear() {
		return this.date.getYear();
	}

	public I_Date getSetYear( final int year ) {
		return new MDate( this.date.withYear( year ) );
	}

	@Override
	public String toString() {
		return this.date.format( MDate.ISO );
	}

	public String toStringDE() {
		return this.date.format( MDate.DE );
	}

}
