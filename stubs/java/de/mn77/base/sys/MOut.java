// Stand-in for the outside library de.mn77.base: console output, UTF-8 encoded.
package de.mn77.base.sys;

import java.nio.charset.StandardCharsets;

public class MOut {

	private static boolean debug = false;


	public static void setModeDebug() {
		MOut.debug = true;
	}

	public static boolean isDebug() {
		return MOut.debug;
	}

	/**
	 * Each object on its own line.
	 */
	public static void print( final Object... objects ) {
		for( final Object o : objects )
			MOut.write( o + "\n" );
	}

	/**
	 * Prints only in debug mode, led by the calling class and line.
	 */
	public static void origin( final Object... objects ) {
		if( !MOut.debug )
			return;
		final StackWalker.StackFrame caller = StackWalker.getInstance().walk( s -> s.skip( 1 ).findFirst() ).get();
		for( final Object o : objects )
			MOut.write( caller.getClassName() + ":" + caller.getLineNumber() + "  " + o + "\n" );
	}

	/**
	 * Writes the text as UTF-8 bytes to the current System.out, whatever the platform's charset.
	 */
	public static void write( final String text ) {
		final byte[] bytes = text.getBytes( StandardCharsets.UTF_8 );
		System.out.write( bytes, 0, bytes.length );
		System.out.flush();
	}

}
