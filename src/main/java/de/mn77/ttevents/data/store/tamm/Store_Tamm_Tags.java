/*
 * Acts as the tag store for an event source that has no tags. getClasses answers an empty array
 * for any item, and every other operation throws Err.invalid, so callers may only ask for an
 * item's classes.
 */
package de.mn77.ttevents.data.store.tamm;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.error.Err;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.Map;

public class Store_Tamm_Tags implements I_Store_Tags {

	public Store_Tamm_Tags() {}

	@Override
	public void classify(final ItemID pageID, final String tag) { throw Err.invalid(); /* readonly, no tags support */ }

	@Override
	public void declassify(final ItemID pageID, final String tag) { throw Err.invalid(); /* readonly, no tags support */ }

	@Override
	public I_Iterable<String> getAllTags() {
		throw Err.invalid(); // readonly, no tags support!
	}

	@Override
	public String[] getClasses(final ItemID pageID) {
		return new String[0];
	}

	@Override
	public Map<String, Integer> getTagStats() {
		throw Err.invalid(); // Momentan nicht implementiert!
	}

}
