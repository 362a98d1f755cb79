// Stand-in for the terminal framework de.mn77.tagterminal: a mistake of the user, shown as its message only.
package de.mn77.tagterminal.exception;

public class UserException extends A_XemyException {

	public UserException( final String message ) {
		super( message, null );
	}

}
