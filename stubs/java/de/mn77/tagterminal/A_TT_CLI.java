// Stand-in for the terminal framework de.mn77.tagterminal: the interactive terminal.
package de.mn77.tagterminal;

import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TaskControl;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public abstract class A_TT_CLI {

	private final TaskControl control;


	public A_TT_CLI( final I_TaskControl control ) {
		this.control = new TaskControl( control );
	}

	protected abstract I_DataStoreManager pConnect( String config );

	protected abstract String pExitMessage();

	protected abstract String pGetTitle();

	protected abstract void pHeadline( MTerminal terminal, String title );

	protected abstract boolean pIsDebug();

	protected abstract String pPromptPrefix();

	protected abstract String pPromptSuffix();

	protected abstract String pStartCmd();

	/**
	 * Headline, connect, start command, then one command a line until exit, quit or the end of
	 * the input.
	 */
	public void start( final String config ) throws IOException {
		final MTerminal terminal = new MTerminal();
		this.pHeadline( terminal, this.pGetTitle() );
		final I_DataStoreManager dsm = this.pConnect( config );
		final BufferedReader in = new BufferedReader( new InputStreamReader( System.in, StandardCharsets.UTF_8 ) );
		String line = this.pStartCmd();
		while( line != null && !line.trim().equals( "exit" ) && !line.trim().equals( "quit" ) ) {
			try {
				this.control.exec( dsm, line.trim().isEmpty() ? new String[0] : line.trim().split( "\\s+" ) );
			}
			catch( final A_XemyException e ) {
				e.show();
			}
			catch( final Exception e ) {
				Err.show( e );
				if( this.pIsDebug() && !MOut.isDebug() )
					e.printStackTrace();
			}
			terminal.print( this.pPromptPrefix() + this.pPromptSuffix() );
			line = in.readLine();
		}
		dsm.close();
		MOut.print( "", this.pExitMessage() );
	}

}
