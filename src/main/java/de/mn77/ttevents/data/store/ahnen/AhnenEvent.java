/*
 * Holds one imported entry, a title and a date, which Store_Ahnen_Events turns into an EventItem.
 */
package de.mn77.ttevents.data.store.ahnen;

import de.mn77.base.data.datetime.I_Date;

public class AhnenEvent {

	public final String title;
	public final I_Date date;


	public AhnenEvent(String title, I_Date date) {
		this.title = title;
		this.date = date;
	}

}
