/*
 * Interactive terminal front end that fills in the hooks of A_TT_CLI. Commands go to a
 * TaskControl2, and each configuration name gets its own DataStoreManager. The prompt, the exit
 * text, the title and a start command of "board" are also supplied here, along with a headline of
 * title, short version and version date.
 */
package de.mn77.ttevents;

import de.mn77.base.version.data.Version;
import de.mn77.lib.terminal.CSI_COLOR_BG;
import de.mn77.lib.terminal.CSI_COLOR_FG;
import de.mn77.lib.terminal.MTerminal;
import de.mn77.tagterminal.A_TT_CLI;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.ttevents.control.TaskControl2;
import de.mn77.ttevents.data.DataStoreManager;

public class Main_CLI extends A_TT_CLI {

	private static final String PROMPT_START = "Events";
	private static final String PROMPT_MARK = "› ";
	private static final String EXIT_MESSAGE = "Have a wonderful day!";


	/**
	 * Standalone start with the "default" config, without any argument parsing.
	 */
	public static void main( final String[] args ) {
		try {
			Version.init( Main.VERSION, false );
			final Main_CLI cli = new Main_CLI();
			cli.start( "default" );
		}
		catch( final A_XemyException e ) { e.show(); }
		catch( final Throwable t ) { new CrashException( "Internal Xemy error!", t ).show(); }
	}


	public Main_CLI() {
		super( new TaskControl2() );
	}

	/**
	 * Called with the config name chosen in Main, defaulting to "default".
	 */
	@Override protected I_DataStoreManager pConnect( final String config ) {
		return new DataStoreManager( config );
	}

	@Override protected String pExitMessage() {
		return Main_CLI.EXIT_MESSAGE;
	}

	@Override protected String pGetTitle() {
		return Main.NAME;
	}

	@Override protected void pHeadline( final MTerminal terminal, final String title ) {
		final String version_cli = Main.VERSION.toStringShort();
		final String version_date = Main.VERSION.getDateTime().getDate().toString();
		final String delimiter = "  /  ";

		// raw
		if( terminal.isInRawMode() ) {
			terminal.print( CSI_COLOR_BG.BLUE, CSI_COLOR_FG.WHITE, title, CSI_COLOR_BG.DEFAULT );
			terminal.print( "  ", CSI_COLOR_FG.GREEN, version_cli );
			terminal.print( CSI_COLOR_FG.DARKGRAY, delimiter );
			terminal.print( CSI_COLOR_FG.LIGHTMAGENTA, version_date );
			// Resets the foreground colour so later output is not tinted.
			terminal.print( CSI_COLOR_FG.DEFAULT );
			terminal.print( "\r\n\n" );
			// not-raw
		}
		else {
			terminal.print( title );
			terminal.print( "  " );
			terminal.print( version_cli );
			terminal.print( delimiter );
			terminal.print( version_date );
			terminal.print( "\n\n" );
		}
	}

	@Override protected boolean pIsDebug() {
		return Main.DEBUG;
	}

	@Override protected String pPromptPrefix() {
		return Main_CLI.PROMPT_START;
	}

	@Override protected String pPromptSuffix() {
		return Main_CLI.PROMPT_MARK;
	}

	/**
	 * "board" maps in TaskControl2 to the regular board, with IDs shown.
	 */
	@Override protected String pStartCmd() {
		return "board";
	}

}
