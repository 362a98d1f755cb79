/*
 * Entry point that parses the command line and starts either the interactive terminal or a single
 * command. Switches are handled first: help and version print and return at once, debug switches
 * output to debug mode, and anything else is passed to Err.invalid. Properties come next, where
 * only "config" is known; it chooses which configuration the data store manager opens. With no
 * remaining arguments the interactive Main_CLI runs; otherwise Main_Cmd runs the arguments as one
 * command. A_XemyException errors are shown as they are, and any other Throwable is wrapped in a
 * CrashException.
 */
package de.mn77.ttevents;

import de.mn77.base.error.Err;
import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.ArgumentParser;
import de.mn77.base.sys.MOut;
import de.mn77.base.version.data.Version;
import de.mn77.base.version.data.VersionData_ABCXS;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;

import java.io.IOException;
import java.util.Map;

public class Main {

	public static final boolean DEBUG = false;
	public static final String NAME = "Xemy-Events";
	public static final String PREFIX = "xevent_";
	/**
	 * Der Ordner für Konfigurationsdateien des Benutzers
	 */
	public static final String USER_CONFIG_DIR = "events";
	public static final String DB_IDENT = "xemy-events";
	public static final String[] DB_IDENT_OLD = { "events" };
	public static final VersionData_ABCXS VERSION = new VersionData_ABCXS( 0, 25, 0 );
	public static final int LIST_DEFAULT_LENGTH = 10;
	public static final Integer TIMEOUT_MSEC = 5000;


	public static void main( final String[] args ) {
		try {
			// The version must be initialised before anything prints or checks it.
			Version.init( Main.VERSION, false );
			final ArgumentParser arguments = new ArgumentParser( true, true, true );
			arguments.parse( args );
			final Main main = new Main();
			main.start( arguments );
		}
		catch( final A_XemyException e ) { e.show(); }
		catch( final Throwable t ) { new CrashException( "Internal Xemy error!", t ).show(); }
	}

	public static String versionString() {
		return Main.NAME + ' ' + Main.VERSION.toStringFull();
	}

	public void start( final ArgumentParser arguments ) throws Err_FileSys, IOException {
		// --- Config ---
		String config = "default";
		// Switches run before properties, so "help" always opens the manual with the "default"
		// config even if --config is also given.
		for( final String sw : arguments.getSwitches() )
			switch( sw ) {
				case "help":
					final Main_Cmd cmd = new Main_Cmd();
					cmd.start( config, new String[] { "manual" } );
					return;

				case "version":
					MOut.print( versionString() );
					return;

				case "d":
				case "debug":
					MOut.setModeDebug();
					break;

				default:
					Err.invalid( "Unknown switch: -" + sw );
			}

		for( final Map.Entry<String, String> e : arguments.getPropertys().entrySet() )
			switch( e.getKey() ) {
				case "config":
					config = e.getValue();
					break;
				default:
					Err.invalid( "Unknown property: --" + e.getKey() );
			}

		// --- Start ---
		final String[] others = arguments.getOthers();

		// Positional arguments that are not switches or properties decide the mode: none starts
		// the interactive prompt, any others form a command.
		if( others.length == 0 ) {
			final Main_CLI cli = new Main_CLI();
			cli.start( config );
		}
		else {
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start( config, others );
		}
	}

}
