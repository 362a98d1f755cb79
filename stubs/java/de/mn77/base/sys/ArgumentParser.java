// Stand-in for the outside library de.mn77.base: splits the command line into switches, properties and other words.
package de.mn77.base.sys;

import de.mn77.base.error.Err;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArgumentParser {

	private final boolean				allowSwitches, allowPropertys, allowOthers;
	private final List<String>			switches	= new ArrayList<>();
	private final Map<String, String>	propertys	= new LinkedHashMap<>();
	private final List<String>			others		= new ArrayList<>();


	public ArgumentParser( final boolean allowSwitches, final boolean allowPropertys, final boolean allowOthers ) {
		this.allowSwitches = allowSwitches;
		this.allowPropertys = allowPropertys;
		this.allowOthers = allowOthers;
	}

	/**
	 * "--key=value" is a property, "-name" a switch, anything else an other word.
	 */
	public void parse( final String[] args ) {
		for( final String arg : args )
			if( arg.startsWith( "--" ) && arg.indexOf( '=' ) > 2 && this.allowPropertys )
				this.propertys.put( arg.substring( 2, arg.indexOf( '=' ) ), arg.substring( arg.indexOf( '=' ) + 1 ) );
			else if( arg.startsWith( "-" ) && !arg.startsWith( "--" ) && arg.length() > 1 && this.allowSwitches )
				this.switches.add( arg.substring( 1 ) );
			else if( !arg.startsWith( "-" ) && this.allowOthers )
				this.others.add( arg );
			else
				throw Err.invalid( "Invalid argument: " + arg );
	}

	public List<String> getSwitches() {
		return this.switches;
	}

	public Map<String, String> getPropertys() {
		return this.propertys;
	}

	public String[] getOthers() {
		return this.others.toArray( new String[0] );
	}

}
