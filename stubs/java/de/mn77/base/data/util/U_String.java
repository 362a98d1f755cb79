// Stand-in for the outside library de.mn77.base: helpers for strings.
package de.mn77.base.data.util;

public class U_String {

	public static String sequence( final char c, final int length ) {
		return String.valueOf( c ).repeat( length );
	}

}
