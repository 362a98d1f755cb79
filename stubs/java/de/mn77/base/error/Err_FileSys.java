// Stand-in for the outside library de.mn77.base: a checked error of file access.
package de.mn77.base.error;

public class Err_FileSys extends Exception {

	public Err_FileSys( final Throwable cause ) {
		super( cause.getMessage(), cause );
	}

}
