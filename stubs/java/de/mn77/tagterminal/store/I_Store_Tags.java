// Stand-in for the terminal framework de.mn77.tagterminal: the tag table of a store.
package de.mn77.tagterminal.store;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.tagterminal.data.container.ItemID;

import java.util.Map;

public interface I_Store_Tags {

	void classify( ItemID id, String tag );

	void declassify( ItemID id, String tag );

	I_Iterable<String> getAllTags();

	String[] getClasses( ItemID id );

	/**
	 * Each tag with the number of its items.
	 */
	Map<String, Integer> getTagStats();

}
