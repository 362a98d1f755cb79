// Stand-in for the outside library de.mn77.base: runs a command line through /bin/sh.
package de.mn77.base.sys.cmd;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.MOut;

import java.nio.charset.StandardCharsets;

public class SysCmd {

	/**
	 * Joins command and args with spaces and runs the line with /bin/sh -c. A non-zero exit is no
	 * error.
	 */
	public static void exec( final boolean wait, final boolean output, final String command, final String[] args ) {
		final String line = command + " " + ConvertArray.toString( " ", args );
		try {
			final Process process = new ProcessBuilder( "/bin/sh", "-c", line ).redirectErrorStream( true ).start();
			if( !wait )
				return;
			final String text = new String( process.getInputStream().readAllBytes(), StandardCharsets.UTF_8 );
			process.waitFor();
			if( output )
				MOut.write( text );
		}
		catch( final Exception e ) {
			throw new Err_Runtime( "Command failed: " + line + ": " + e.getMessage() );
		}
	}

}
