/*
 * Gives the Ahnen store an empty, read-only tag table. getClasses returns an empty array for any
 * item, matching the empty tags its events carry, and every other method throws through
 * Err.invalid.
 */
package de.mn77.ttevents.data.store.ahnen;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.error.Err;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.Map;

public class Store_Ahnen_Tags implements I_Store_Tags {

	@Override
	public void classify(ItemID pageID, String tag) {
		throw Err.invalid();
	}

	@Override
	public void declassify(ItemID pageID, String tag) {
		throw Err.invalid();
	}

	@Override
	public I_Iterable<String> getAllTags() {
		throw Err.invalid();
	}

	@Override
	public String[] getClasses(ItemID pageID) {
		return new String[0];
	}

	@Override
	public Map<String, Integer> getTagStats() {
		throw Err.invalid();
	}

}
