// Stand-in for the outside library de.mn77.base: throws, shows and ends on errors.
package de.mn77.base.error;

import de.mn77.base.data.convert.ConvertArray;
import de.mn77.base.sys.MOut;

public class Err {

	public static Err_Runtime invalid( final Object... infos ) {
		throw new Err_Runtime( infos.length == 0 ? "Invalid call!" : ConvertArray.toString( " ", infos ) );
	}

	public static void ifNull( final Object... objects ) {
		for( final Object o : objects )
			if( o == null )
				throw new Err_Runtime( "Value is null!" );
	}

	public static void ifOutOfBounds( final int min, final int max, final int... values ) {
		for( final int v : values )
			if( v < min || v > max )
				throw new Err_Runtime( "Value out of bounds: " + v + " not in " + min + ".." + max );
	}

	public static Err_Runtime todo( final Object... infos ) {
		return new Err_Runtime( "Not implemented yet: " + ConvertArray.toString( " ", infos ) );
	}

	/**
	 * Prints the message of the error and of each cause, the stack trace only in debug mode.
	 */
	public static void show( final Throwable t ) {
		for( Throwable c = t; c != null; c = c.getCause() )
			MOut.print( c.getMessage() != null ? c.getMessage() : c.toString() );
		if( MOut.isDebug() )
			t.printStackTrace();
	}

	public static void exit( final Throwable t ) {
		Err.show( t );
		System.exit( 1 );
	}

}
