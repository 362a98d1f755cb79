// Stand-in for the terminal framework de.mn77.tagterminal: the item table of a store.
package de.mn77.tagterminal.store;

import de.mn77.base.error.Err;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;

import java.util.Collection;
import java.util.List;

public interface I_Store_Items<T extends I_ItemData> {

	ItemID add( T item );

	default void delete( final ItemID id ) {
		throw Err.invalid( "Delete is not supported here!" );
	}

	default void deleteAll() {
		throw Err.invalid( "Delete is not supported here!" );
	}

	List<T> getAllItems();

	Collection<ItemMetaData> getAllMetaData();

	default T getItem( final int id ) {
		throw Err.invalid( "Not supported here!" );
	}

	/**
	 * With count, a hit is counted.
	 */
	T getItem( ItemID id, boolean count );

	int getSize( boolean trash );

	boolean isIdValid( ItemID id );

	boolean isInTrash( ItemID id );

	void moveToTrash( ItemID id );

	/**
	 * Null when the store keeps no such data.
	 */
	Collection<ItemMetaData> requestMetaData( ITEM_META_TYPE sort, boolean asc, int requestedAmount );

	SearchResult search( String[] words, boolean or, boolean onlyTitle );

	SearchResult searchAll( boolean addTags );

	SearchResult searchTags( String[] tags, boolean or );

	SearchResult trash();

	void unTrash( ItemID id );

	void update( T item );

}
