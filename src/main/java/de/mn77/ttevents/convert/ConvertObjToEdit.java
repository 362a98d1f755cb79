/*
 * Renders an event as two lines of edit text: "= " plus the title, then the date, which
 * ConvertEditToObj reads back.
 */
package de.mn77.ttevents.convert;

import de.mn77.base.error.Err;
import de.mn77.ttevents.data.container.EventItem;

public class ConvertObjToEdit {

	public static String convert(EventItem task) {
		Err.ifNull(task);
		StringBuilder sb = new StringBuilder();
		sb.append("= ");
		sb.append(task.getTitle());
		sb.append("\n");
		sb.append(task.date);
		sb.append("\n");
		return sb.toString();
	}

}
