/*
 * Holds one event's title and date in public final fields, set once by the constructor.
 */
package de.mn77.ttevents.data.store.tamm;

import de.mn77.base.data.datetime.I_Date;

public class TammEvent {

	public final String title;
	public final I_Date date;


	public TammEvent(final String title, final I_Date date) {
		this.title = title;
		this.date = date;
	}

}
