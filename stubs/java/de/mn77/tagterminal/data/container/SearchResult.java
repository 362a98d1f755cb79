// Stand-in for the terminal framework de.mn77.tagterminal: the items found by a search in one store.
package de.mn77.tagterminal.data.container;

import java.util.ArrayList;
import java.util.Iterator;

public class SearchResult implements Iterable<SearchResultItem> {

	private final boolean						hasTags;
	private final ArrayList<SearchResultItem>	items	= new ArrayList<>();


	public SearchResult( final boolean hasTags ) {
		this.hasTags = hasTags;
	}

	public void add( final SearchResultItem item ) {
		this.items.add( item );
	}

	public boolean hasTags() {
		return this.hasTags;
	}

	public int size() {
		return this.items.size();
	}

	public Iterator<SearchResultItem> iterator() {
		return this.items.iterator();
	}

}
