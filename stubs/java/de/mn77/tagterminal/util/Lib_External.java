// Stand-in for the terminal framework de.mn77.tagterminal: runs outside programs.
package de.mn77.tagterminal.util;

import de.mn77.tagterminal.data.I_DataStoreManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Lib_External {

	/**
	 * Runs the config's editor on the file, attached to the terminal, and waits for it.
	 */
	public static void editFile( final I_DataStoreManager dsm, final String path, final boolean gui ) throws Exception {
		final List<String> command = new ArrayList<>( Arrays.asList( dsm.getConfig().getEditor() ) );
		command.add( path );
		new ProcessBuilder( command ).inheritIO().start().waitFor();
	}

}
