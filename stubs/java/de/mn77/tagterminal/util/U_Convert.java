// Stand-in for the terminal framework de.mn77.tagterminal: conversions of text.
package de.mn77.tagterminal.util;

import de.mn77.base.data.struct.I_List;

public class U_Convert {

	public static void removeEmptyLines( final I_List<String> lines ) {
		for( int i = lines.size() - 1; i >= 0; i-- )
			if( lines.get( i ).trim().isEmpty() )
				lines.removeIndex( i );
	}

}
