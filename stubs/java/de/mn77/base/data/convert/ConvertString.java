// Stand-in for the outside library de.mn77.base: conversions of strings.
package de.mn77.base.data.convert;

import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;

public class ConvertString {

	public static I_List<String> toLines( final String text ) {
		final I_List<String> lines = new SimpleList<>();
		for( final String line : text.split( "\r?\n" ) )
			lines.add( line );
		return lines;
	}

}
