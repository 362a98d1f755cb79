// Stand-in for the terminal framework de.mn77.tagterminal: checks of user input.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.UserException;

public class Lib_Comply {

	/**
	 * The store number, a user error when there is no such store.
	 */
	public static int checkStoreID( final I_DataStoreManager dsm, final String s ) {
		if( !s.matches( "[0-9]+" ) || !dsm.getDataStoreMap().containsKey( Integer.parseInt( s ) ) )
			throw new UserException( "No store with number: " + s );
		return Integer.parseInt( s );
	}

}
