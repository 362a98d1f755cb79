// Stand-in for the outside library de.mn77.base: conversions of arrays.
package de.mn77.base.data.convert;

import java.util.Arrays;

public class ConvertArray {

	public static String toString( final String delimiter, final Object[] array ) {
		return ConvertSequence.toString( delimiter, Arrays.asList( array ) );
	}

}
