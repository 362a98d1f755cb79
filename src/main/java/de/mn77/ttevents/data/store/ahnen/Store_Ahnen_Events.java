/*
 * Serves the imported events as a read-only item table. An item's internal ID is its position in
 * the list given to setTable. Each item is built on demand with that ID, zero hits, no trash flag,
 * no tags, and the time of the last setTable call as both its creation and change time. Every
 * write, trash and tag operation throws through Err.invalid, and until setTable is called the list
 * is null.
 */
package de.mn77.ttevents.data.store.ahnen;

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

public class Store_Ahnen_Events implements I_Store_Items<EventItem> {

	private final int storeID;
	private I_List<AhnenEvent> data;
	/**
	 * Set at construction and again by every setTable call, so all items of one load share the
	 * same timestamps.
	 */
	private I_DateTime timestamp;


	public Store_Ahnen_Events(int storeID) {
		this.storeID = storeID;
		this.timestamp = new MDateTime();
	}


	@Override
	public ItemID add(EventItem item) {
		throw Err.invalid();
	}

	@Override
	public void delete(ItemID id) {
		throw Err.invalid();
	}

	@Override
	public void deleteAll() {
		throw Err.invalid();
	}

	@Override
	public List<EventItem> getAllItems() {
		List<EventItem> result = new ArrayList<>();
		int id = 0;
		for(AhnenEvent te: this.data) {
			EventItem ev = iConvert(te, id);
			result.add(ev);
			id++;
		}
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		throw Err.invalid();
	}

	@Override
	public EventItem getItem(int id) {
		iCheckID(id);
		AhnenEvent te = this.data.get(id);
		return iConvert(te, id);
	}

	@Override
	public EventItem getItem(ItemID id, boolean count) {
		// Goes to the list directly without iCheckID, so the list itself decides what happens for
		// an out-of-range ID.
		return iConvert(this.data.get(id.internalID), id.internalID);
	}

	@Override
	public int getSize(boolean trash) {
		return this.data.size();
	}

	@Override
	public boolean isIdValid(ItemID id) {
		// For a list of three events, internal IDs 0 to 2 are valid, while 3 and -1 are not.
		if(id.internalID < 0 || id.internalID >= this.data.size()) return false;
		return true;
	}

	@Override
	public boolean isInTrash(ItemID id) {
		throw Err.invalid();
	}

	@Override
	public void moveToTrash(ItemID id) {
		throw Err.invalid();
	}

	@Override
	public List requestMetaData(ITEM_META_TYPE sort, boolean asc, int requestedAmount) {
		return null;
	}

	@Override
	public SearchResult search(String[] searchWords, boolean or, boolean onlyTitle) {
		// Only titles are searched, because iSearch is always given an empty text. The matching
		// IDs are the list positions.
		SearchResult result = new SearchResult(false);
		int id = 0;
		for(AhnenEvent te: this.data) {
			if(iSearch(searchWords, te.title, "", or)) {
				ItemID itemid = new ItemID(this.storeID, id);
				SearchResultItem item = new SearchResultItem(itemid, te.title, null);
				result.add(item);
			}
			id++;
		}
		return result;
	}

	@Override
	public SearchResult searchAll(boolean addTags) {
		SearchResult result = new SearchResult(false);
		int id = 0;
		for(AhnenEvent te: this.data) {
			ItemID itemid = new ItemID(this.storeID, id);
			SearchResultItem item = new SearchResultItem(itemid, te.title, null);
			result.add(item);
			id++;
		}
		return result;
	}

	@Override
	public SearchResult searchTags(String[] searchTags, boolean or) {
		throw Err.invalid();
	}

	public void setTable(I_List<AhnenEvent> data) {
		this.data = data;
		this.timestamp = new MDateTime();
	}

	@Override
	public SearchResult trash() {
		throw Err.invalid();
	}

	@Override
	public void unTrash(ItemID id) {
		throw Err.invalid();
	}

	@Override
	public void update(EventItem item) {
		throw Err.invalid();
	}


	private void iCheckID(int id) {
		Err.ifOutOfBounds(0, this.data.size() - 1, id);
	}

	private EventItem iConvert(AhnenEvent te, int id) {
		return new EventItem(new ItemID(this.storeID, id), te.title, te.date, this.timestamp, this.timestamp, 0, false, new String[0]);
	}

	private boolean iSearch(String[] search, String title, String text, boolean or) {
		// Titles are lower-cased but search words are used as given, so a word containing capitals
		// finds nothing. With or set, one matching word is enough and an empty word list finds
		// nothing. Otherwise every word must appear, and an empty list matches every title.
		if(or) {
			for(String s: search)
				if(title.toLowerCase().contains(s) || text.toLowerCase().contains(s)) return true;
			return false;
		}
		else {
			for(String s: search)
				if(!title.toLowerCase().contains(s) && !text.toLowerCase().contains(s)) return false;
			return true;
		}
	}

}
