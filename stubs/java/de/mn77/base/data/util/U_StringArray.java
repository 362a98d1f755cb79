// Stand-in for the outside library de.mn77.base: helpers for string arrays.
package de.mn77.base.data.util;

import java.util.Arrays;

public class U_StringArray {

	/**
	 * The array from the index on.
	 */
	public static String[] cutFrom( final String[] array, final int index ) {
		return Arrays.copyOfRange( array, index, array.length );
	}

}
