// Stand-in for the terminal framework de.mn77.tagterminal: the tags of the in-memory store.
package de.mn77.tagterminal.store.demo;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class Store_Demo_Tags implements I_Store_Tags {

	private final Map<String, TreeSet<String>> tags = new HashMap<>();


	public void classify( final ItemID id, final String tag ) {
		this.tags.computeIfAbsent( id.getAbsolute(), k -> new TreeSet<>() ).add( tag );
	}

	public void declassify( final ItemID id, final String tag ) {
		this.tags.computeIfAbsent( id.getAbsolute(), k -> new TreeSet<>() ).remove( tag );
	}

	public I_Iterable<String> getAllTags() {
		final SimpleList<String> result = new SimpleList<>();
		for( final String tag : this.getTagStats().keySet() )
			result.add( tag );
		return result;
	}

	public String[] getClasses( final ItemID id ) {
		return this.tags.getOrDefault( id.getAbsolute(), new TreeSet<>() ).toArray( new String[0] );
	}

	public Map<String, Integer> getTagStats() {
		final Map<String, Integer> stats = new TreeMap<>();
		for( final TreeSet<String> itemTags : this.tags.values() )
			for( final String tag : itemTags )
				stats.merge( tag, 1, Integer::sum );
		return stats;
	}

}
