// Stand-in for the outside library de.mn77.base: a point in time over java.time.LocalDateTime, in the local zone.
package de.mn77.base.data.datetime;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class MDateTime implements I_DateTime {

	private final LocalDateTime dateTime;


	public MDateTime() {
		this.dateTime = LocalDateTime.now();
	}

	public MDateTime( final int year, final int month, final int day, final int hour, final int minute, final int second ) {
		this.dateTime = LocalDateTime.of( year, month, day, hour, minute, second );
	}

	public MDateTime( final long millis ) {
		this.dateTime = LocalDateTime.ofInstant( Instant.ofEpochMilli( millis ), ZoneId.systemDefault() );
	}

	public long getValueMilliseconds() {
		return this.dateTime.atZone( ZoneId.systemDefault() ).toInstant().toEpochMilli();
	}

	public I_Date getDate() {
		return new MDate( this.dateTime.toLocalDate() );
	}

	@Override
	public String toString() {
		return this.dateTime.format( DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss" ) );
	}

}
