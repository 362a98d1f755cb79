// Stand-in for the outside library de.mn77.base: conversions of sequences.
package de.mn77.base.data.convert;

public class ConvertSequence {

	public static String toString( final String delimiter, final Iterable<?> sequence ) {
		final StringBuilder sb = new StringBuilder();
		String lead = "";
		for( final Object o : sequence ) {
			sb.append( lead ).append( o );
			lead = delimiter;
		}
		return sb.toString();
	}

}
