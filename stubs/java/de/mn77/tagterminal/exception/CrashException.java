// Stand-in for the terminal framework de.mn77.tagterminal: an unexpected error, shown with its cause.
package de.mn77.tagterminal.exception;

public class CrashException extends A_XemyException {

	public CrashException( final String message, final Throwable cause ) {
		super( message, cause );
	}

	public CrashException( final Throwable cause ) {
		super( "Internal error!", cause );
	}

}
