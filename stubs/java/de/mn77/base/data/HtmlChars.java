// Stand-in for the outside library de.mn77.base: HTML entities, through commons-text.
package de.mn77.base.data;

import org.apache.commons.text.StringEscapeUtils;

public class HtmlChars {

	public static String htmlEntitiesDecode( final String s ) {
		return StringEscapeUtils.unescapeHtml4( s );
	}

}
