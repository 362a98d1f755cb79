/*
 * Represents one event: the shared item metadata held by ItemMetaData, plus a fixed date and a
 * text block that describes the item.
 */
package de.mn77.ttevents.data.container;

import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.util.U_String;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;

public class EventItem extends ItemMetaData implements I_ItemData {

	public final I_Date date;


	/**
	 * The title must not be null, since its length is passed to the superclass.
	 */
	public EventItem(ItemID id, String title, I_Date date, I_DateTime created, I_DateTime changed, int hits, boolean trash, String[] tags) {
		super(id, title, tags, hits, created, changed, trash, title.length());
		this.date = date;
	}


	@Override
	public String toDescribe() {
		StringBuilder sb = new StringBuilder();
		sb.append(U_String.sequence('-', 70));
		sb.append('\n');

		sb.append("ID: ");
		sb.append(getID());
		sb.append('\n');

		sb.append("Created: ");
		sb.append(this.getCreated().toString());
		sb.append('\n');

		sb.append("Title: ");
		sb.append(this.getTitle());
		sb.append('\n');

		sb.append("Date: ");
		sb.append(this.date);
		sb.append('\n');

		sb.append("Trash: ");
		sb.append(this.getTrash());
		sb.append('\n');

		sb.append("Content:");
		sb.append('\n');

		sb.append(U_String.sequence('-', 70));
		return sb.toString();
	}

}
