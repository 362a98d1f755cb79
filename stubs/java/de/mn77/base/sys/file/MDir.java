// Stand-in for the outside library de.mn77.base: a folder.
package de.mn77.base.sys.file;

import java.io.File;

public class MDir {

	private final File dir;


	public MDir( final String path ) {
		this.dir = new File( path );
	}

	public File getFile( final String name ) {
		return new File( this.dir, name );
	}

}
