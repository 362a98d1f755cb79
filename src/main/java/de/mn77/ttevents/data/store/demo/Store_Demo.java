/*
 * Demo store that builds an in-memory event table for the given storeID and an empty tag table at
 * construction, then hands both out through items2 and tags2; deleting at this store level does
 * nothing.
 */
package de.mn77.ttevents.data.store.demo;

import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.demo.A_Store_Demo;
import de.mn77.tagterminal.store.demo.Store_Demo_Tags;
import de.mn77.ttevents.data.container.EventItem;

public class Store_Demo extends A_Store_Demo {

	private final Store_Demo_Events	tableEvents;
	private final Store_Demo_Tags	tableTags;


	public Store_Demo( final int storeID ) {
		super( storeID );
		this.tableEvents = new Store_Demo_Events( storeID );
		this.tableTags = new Store_Demo_Tags();
	}

	/**
	 * Both delete methods leave the event table untouched, so removal must go through items2().
	 */
	@Override
	public void delete( final ItemID id ) {}

	@Override
	public void deleteAll() {}

	@Override
	public I_Store_Items<EventItem> items2() {
		return this.tableEvents;
	}

	@Override
	public I_Store_Tags tags2() {
		return this.tableTags;
	}

}
