// Stand-in for the outside library de.mn77.base: number formatting.
package de.mn77.base.data.form;

public class FormNumber {

	/**
	 * The number padded on the left with spaces to the width.
	 */
	public static String right( final int width, final int n ) {
		return String.format( "%" + width + "d", n );
	}

}
