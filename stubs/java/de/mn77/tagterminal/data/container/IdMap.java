// Stand-in for the terminal framework de.mn77.tagterminal: the numbers of the last listing.
package de.mn77.tagterminal.data.container;

import de.mn77.tagterminal.exception.UserException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The items are numbered 1, 2, ... in the order they are put.
 */
public class IdMap {

	private final ArrayList<ItemID> ids = new ArrayList<>();


	public void put( final int storeID, final SearchResult result ) {
		for( final SearchResultItem item : result )
			this.ids.add( item.getID() );
	}

	/**
	 * Maps the absolute ID of each item to its number.
	 */
	public Map<String, Integer> computeMap() {
		final Map<String, Integer> map = new HashMap<>();
		for( int i = 0; i < this.ids.size(); i++ )
			map.put( this.ids.get( i ).getAbsolute(), i + 1 );
		return map;
	}

	public ItemID get( final int number ) {
		if( number < 1 || number > this.ids.size() )
			throw new UserException( "No item with number " + number + " in the last listing!" );
		return this.ids.get( number - 1 );
	}

}
