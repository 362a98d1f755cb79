// Stand-in for the outside library de.mn77.base: records the build time of the running program.
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.MDateTime;

import java.io.File;

public class Version {

	/**
	 * The build time is the last-modified time of the jar or classes folder the program runs from.
	 */
	public static void init( final VersionData_ABCXS data, final boolean debug ) throws Exception {
		final File origin = new File( Version.class.getProtectionDomain().getCodeSource().getLocation().toURI() );
		data.build = new MDateTime( origin.lastModified() );
	}

}
