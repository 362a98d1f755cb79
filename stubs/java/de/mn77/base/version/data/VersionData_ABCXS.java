// Stand-in for the outside library de.mn77.base: a version number with its build time.
package de.mn77.base.version.data;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDateTime;

public class VersionData_ABCXS {

	private final int	a, b, c;
	I_DateTime			build	= new MDateTime();


	public VersionData_ABCXS( final int a, final int b, final int c ) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public String toStringShort() {
		return this.a + "." + this.b + "." + this.c;
	}

	public String toStringFull() {
		return this.toStringShort() + " (" + this.build.getDate() + ")";
	}

	public I_DateTime getDateTime() {
		return this.build;
	}

}
