// Stand-in for the terminal framework de.mn77.tagterminal: an error that shows itself to the user.
package de.mn77.tagterminal.exception;

import de.mn77.base.error.Err;

public abstract class A_XemyException extends RuntimeException {

	protected A_XemyException( final String message, final Throwable cause ) {
		super( message, cause );
	}

	/**
	 * Prints the message and the causes.
	 */
	public void show() {
		Err.show( this );
	}

}
