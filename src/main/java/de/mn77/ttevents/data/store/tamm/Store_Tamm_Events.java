/*
 * Serves a fixed list of TammEvent objects as read-only event items. The list and a timestamp are
 * replaced together through setTable. Item IDs are plain positions in that list, starting at 0.
 * iConvert builds each EventItem with this store's ID, the current timestamp as both time values,
 * zero hits and no tags. Adding, updating, deleting, trash and tag search all throw Err.invalid.
 * Until setTable has been called, data is null, so any method that reads it fails.
 */
package de.mn77.ttevents.data.store.tamm;

import de.mn77.base.data.datetime.I_DateTime;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.error.Err;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.ttevents.data.container.EventItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_Tamm_Events implements I_Store_Items<EventItem> {

	private final int        storeID;
	private I_List<TammEvent> data;
	/**
	 * Set when the object is built and replaced on every setTable, so all items converted from one
	 * list share the same two time values.
	 */
	private I_DateTime timestamp = new MDateTime();


	public Store_Tamm_Events(final int storeID) {
		this.storeID = storeID;
	}

	@Override
	public ItemID add(final EventItem item) {
		throw Err.invalid(); // readonly
	}

	@Override
	public void delete(final ItemID id) { throw Err.invalid(); /* readonly */ }

	@Override
	public void deleteAll() { throw Err.invalid(); /* readonly */ }

	/**
	 * Numbers items by loop position, so each ID here equals the index that getItem(int) and
	 * ItemID.internalID use.
	 */
	@Override
	public List<EventItem> getAllItems() {
		final List<EventItem> result = new ArrayList<>();
		int id = 0;
		for(final TammEvent te:this.data) {
			final EventItem ev = this.iConvert(te, id);
			result.add(ev);
			++id;
		}
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		throw Err.invalid(); // Momentan nicht implementiert!
	}

	@Override
	public EventItem getItem(final int id) {
		this.iCheckID(id);
		final TammEvent te = this.data.get(id);
		return this.iConvert(te, id);
	}

	@Override
	public EventItem getItem(final ItemID id, final boolean count) {
		// internalID is used directly as the list index, and the count flag is not read.
		final TammEvent te = this.data.get(id.internalID);
		return this.iConvert(te, id.internalID);
	}

	@Override
	public int getSize(final boolean trash) {
		// The trash flag is not read, because nothing is ever moved to a trash.
		return this.data.size();
	}

	@Override
	public boolean isIdValid(final ItemID id) {
		// Only the index range is checked. For a list of 3, IDs 0 to 2 pass and 3 or -1 fail, and
		// the ItemID's store ID is not compared.
		if(id.internalID < 0 || id.internalID >= this.data.size()) return false;
		return true;
	}

	@Override
	public boolean isInTrash(final ItemID id) {
		throw Err.invalid(); // readonly, kein Trash
	}

	@Override
	public void moveToTrash(final ItemID id) {
		throw Err.invalid(); // readonly, kein Trash
	}

	@Override
	public List requestMetaData(final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount) {
		return null;
	}

	@Override
	public SearchResult search(final String[] searchWords, final boolean or, final boolean onlyTitle) {
		final SearchResult result = new SearchResult(false);
		int id = 0;
		for(final TammEvent te:this.data) {
			// Text is passed as "", so only the title can match whatever onlyTitle says. Titles
			// are lowercased but the search words are not, so "Geb" never matches a title that
			// starts with "Geb.", while "geb" does.
			if(this.iSearch(searchWords, te.title, "", or)) {
				final ItemID itemid = new ItemID(this.storeID, id);
				final SearchResultItem item = new SearchResultItem(itemid, te.title, null); //LATER Hier fehlen die TAGs!
				result.add(item);
			}
			++id;
		}
		return result;
	}

	@Override
	public SearchResult searchAll(final boolean addTags) {
		final SearchResult result = new SearchResult(false);
		int id = 0;
		for(final TammEvent te:this.data) {
			final ItemID itemid = new ItemID(this.storeID, id);
			final SearchResultItem item = new SearchResultItem(itemid, te.title, null);
			result.add(item);
			++id;
		}
		return result;
	}

	@Override
	public SearchResult searchTags(final String[] searchTags, final boolean or) {
		throw Err.invalid(); // readonly, no tags
	}

	/**
	 * Replaces the whole list, so an old ID now points at whatever entry sits at that position in
	 * the new list.
	 */
	public void setTable(final I_List<TammEvent> data) {
		this.data = data;
		this.timestamp = new MDateTime();
	}

	@Override
	public SearchResult trash() {
		throw Err.invalid(); // readonly, kein Trash
	}

	@Override
	public void unTrash(final ItemID id) {
		throw Err.invalid(); // readonly, kein Trash
	}

	@Override
	public void update(final EventItem item) {
		throw Err.invalid(); //ReadOnly, can not modify!
	}


	// PRIVATE


	private void iCheckID(final int id) {
		Err.ifOutOfBounds(0, this.data.size() - 1, id);
	}

	private EventItem iConvert(final TammEvent te, final int id) {
		// Fills zero hits, false and an empty tag array for every item.
		return new EventItem(new ItemID(this.storeID, id), te.title, te.date, this.timestamp, this.timestamp, 0, false, new String[0]);
	}

	/**
	 * In or-mode the first word found returns true. Otherwise the first word missing from both
	 * title and text returns false. With an empty search array, or-mode gives false and the other
	 * mode gives true.
	 */
	private boolean iSearch(final String[] search, final String title, final String text, final boolean or) {
		if(or) {
			for(final String s:search)
				if(title.toLowerCase().contains(s) || text.toLowerCase().contains(s)) return true;
			return false;
		}
		for(final String s:search)
			if(!title.toLowerCase().contains(s) && !text.toLowerCase().contains(s)) return false;
		return true;
	}

}
