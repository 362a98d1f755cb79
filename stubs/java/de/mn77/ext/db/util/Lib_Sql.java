// Stand-in for the outside library de.mn77.ext: SQL pieces that differ between database systems.
package de.mn77.ext.db.util;

public class Lib_Sql {

	/**
	 * The SQL function that gives the ID of the last inserted row.
	 */
	public static String fieldLastID( final String dbms ) {
		return "LAST_INSERT_ID()";
	}

}
