// Stand-in for the outside library de.mn77.base: string formatting.
package de.mn77.base.data.form;

public class FormString {

	/**
	 * A quoted SQL string literal, with ' and \ escaped.
	 */
	public static String quoteForSQL( final String s ) {
		return "'" + s.replace( "\\", "\\\\" ).replace( "'", "\\'" ) + "'";
	}

}
