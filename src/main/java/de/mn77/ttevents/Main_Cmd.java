/*
 * Runs one command without a prompt. It opens a DataStoreManager for the config and wraps
 * TaskControl2 in a TaskControl, which executes the arguments. A RuntimeException from the command
 * is shown with Err.show rather than thrown to the caller.
 */
package de.mn77.ttevents;

import de.mn77.base.error.Err;
import de.mn77.base.version.data.Version;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.ttevents.control.TaskControl2;
import de.mn77.ttevents.data.DataStoreManager;

public class Main_Cmd {

	public static void main( final String[] args ) {
		try {
			Version.init( Main.VERSION, false );
			final Main_Cmd cmd = new Main_Cmd();
			cmd.start( "default", args );
		}
		catch( final A_XemyException e ) { e.show(); }
		catch( final Throwable t ) { new CrashException( "Internal Xemy error!", t ).show(); }
	}


	public void start( final String config, final String[] args ) {
		final I_DataStoreManager dsm = new DataStoreManager( config );
		final TaskControl cc = new TaskControl( new TaskControl2() );

		try { cc.exec( dsm, args ); }
		catch( final RuntimeException re ) { Err.show( re ); }
	}

}
