// Stand-in for the outside library de.mn77.lib: the console of the program.
package de.mn77.lib.terminal;

import de.mn77.base.sys.MOut;

public class MTerminal {

	/**
	 * Prints the objects one after the other, with no line end.
	 */
	public void print( final Object... objects ) {
		for( final Object o : objects )
			MOut.write( String.valueOf( o ) );
	}

	/**
	 * True on an interactive console, where colours are printed.
	 */
	public boolean isInRawMode() {
		return System.console() != null;
	}

}
