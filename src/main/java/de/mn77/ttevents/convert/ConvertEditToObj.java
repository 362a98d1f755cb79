/*
 * Parses the plain text of an edited event back into an EventItem. An optional first line starting
 * with "=" gives the title, and the next non-empty line must hold the date. Any later lines are
 * ignored, and the item gets no tags.
 */
package de.mn77.ttevents.convert;

import de.mn77.base.data.convert.ConvertString;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.struct.I_List;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.util.U_Convert;
import de.mn77.ttevents.data.container.EventItem;

public class ConvertEditToObj {

	public static EventItem convert(ItemID pid, String wiki, String alternateTitle, I_DateTime created, I_DateTime changed, int clicks, boolean trash) {
		String[] tags = null;
		String title = null;

		I_List<String> lines = ConvertString.toLines(wiki);
		U_Convert.removeEmptyLines(lines);

		if(lines.size() > 0) {
			String titleLine = lines.get(0);
			// For example, "= Party" gives the title "Party". A first line without "=" is kept and
			// is tried as the date instead.
			if(titleLine.startsWith("=")) {
				title = titleLine.substring(1).trim();
				lines.removeIndex(0);
			}
		}

		if(title == null || title.length() == 0) title = alternateTitle;

		U_Convert.removeEmptyLines(lines);

		if(lines.size() == 0) return null;
		I_Date date = null;
		try {
			String dateLine = lines.get(0).trim();
			date = new MDate(dateLine);
		}
		catch(Exception e) {}

		if(date == null) return null;
		return new EventItem(pid, title, date, created, changed, clicks, trash, tags);
	}

}
