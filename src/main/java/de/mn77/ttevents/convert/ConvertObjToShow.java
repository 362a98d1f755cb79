/*
 * Builds the display text for an event: a title banner, the tags if there are any, and the date.
 * Unless the year is 1900, it adds the age as the year difference from the date to today, as given
 * by diffYears.
 */
package de.mn77.ttevents.convert;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.error.Err;
import de.mn77.ttevents.data.container.EventItem;

public class ConvertObjToShow {

	public static String convert(EventItem task) {
		Err.ifNull(task);
		StringBuilder sb = new StringBuilder();
		sb.append("=== ");
		sb.append(task.getTitle());
		sb.append(" ===");
		sb.append("\n");

		if(task.getTags() != null && task.getTags().length > 0) {
			sb.append("Tags: " + ConvertArray.toString(", ", task.getTags()));
			sb.append("\n");
		}

		String date = task.date.toStringDE();
		// A date string ending in 1900 is cut to its first six characters, so the year is not
		// shown.
		if(date.endsWith("1900")) date = date.substring(0, 6);
		sb.append("Datum: ");
		sb.append(date);
		sb.append("\n");

		I_Date today = new MDate();
		int age = task.date.diffYears(today);
		if(task.date.getYear() != 1900) {
			sb.append("Alter:   ");
			sb.append(age);
			sb.append("\n");
		}

		sb.append("\n");

		return sb.toString();
	}

}
