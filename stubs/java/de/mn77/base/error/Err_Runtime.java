// Stand-in for the outside library de.mn77.base: the unchecked error of the program.
package de.mn77.base.error;

public class Err_Runtime extends RuntimeException {

	public Err_Runtime( final String message ) {
		super( message );
	}

}
