package de.mn77.ttevents.data.store.demo;

import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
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

/**
 * In-memory event list where each event is found by its internalID. The constructor fills it with
 * four sample events with IDs 1 to 4.
 */
public class Store_Demo_Events implements I_Store_Items<EventItem> {

	private final ArrayList<EventItem>	data	= new ArrayList<>();
	private final int					storeID;
	private int							lastID;


	public Store_Demo_Events( final int storeID ) {
		this.storeID = storeID;

		final EventItem event1 = new EventItem( new ItemID( storeID, 1 ), "Anna Beispiel",
			new MDate( "1977-12-06" ),
			new MDateTime( 2021, 2, 13, 9, 12, 15 ),
			new MDateTime( 2021, 2, 13, 9, 12, 15 ), 0, false, null );
		final EventItem event2 = new EventItem( new ItemID( storeID, 2 ), "Paula Beispiel",
			new MDate( "1996-05-17" ),
			new MDateTime( 2021, 2, 12, 7, 32, 56 ),
			new MDateTime( 2021, 2, 12, 7, 32, 56 ), 0, false, null );
		final EventItem event3 = new EventItem( new ItemID( storeID, 3 ), "Lena Beispiel",
			new MDate( "1957-04-13" ),
			new MDateTime( 2021, 2, 13, 12, 14, 16 ),
			new MDateTime( 2021, 2, 13, 12, 14, 16 ), 0, false, null );
		final EventItem event4 = new EventItem( new ItemID( storeID, 4 ), "Tester Testi",
			new MDate( "1957-03-13" ),
			new MDateTime( 2021, 2, 13, 12, 14, 16 ),
			new MDateTime( 2021, 2, 13, 12, 14, 16 ), 0, false, null );
		this.data.add( event1 );
		this.data.add( event2 );
		this.data.add( event3 );
		this.data.add( event4 );
		this.lastID = this.data.size();
	}

	@Override
	public ItemID add( final EventItem item ) {
		// The new ID follows the last one handed out, so no ID is given twice. Any ID already set in
		// item is not read; it is stored with the new ID.
		final ItemID id = new ItemID( this.storeID, ++this.lastID );
		this.data.add( new EventItem( id, item.getTitle(), item.date, item.getCreated(), item.getChanged(), item.getHits(), item.getTrash(), item.getTags() ) );
		return id;
	}

	@Override
	public void delete( final ItemID id ) {
		this.data.remove( this.iIndex( id.internalID ) );
	}

	@Override
	public void deleteAll() {
		this.data.clear();
	}

	@Override
	public List<EventItem> getAllItems() {
		final List<EventItem> result = new ArrayList<>();
		result.addAll( this.data );
		return result;
	}

	@Override
	public Collection<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();
		for( final EventItem event : this.data ) {
			final ItemMetaData item = new ItemMetaData( event );
			result.add( item );
		}
		return result;
	}

	/**
	 * Takes a raw internal ID and checks that an event holds it.
	 */
	public EventItem getItem( final int id ) {
		this.iCheckID( id );
		return this.data.get( this.iIndex( id ) );
	}

	@Override
	public EventItem getItem( final ItemID id, final boolean count ) {
		// count is ignored because no hits are kept here. Unlike getItem(int), there is no check
		// that the ID is held.
		return this.data.get( this.iIndex( id.internalID ) );
	}

	@Override
	public int getSize( final boolean trash ) {
		// Nothing is ever trashed in this store, so the trash count is always 0.
		return trash ? 0 : this.data.size();
	}

	@Override
	public boolean isIdValid( final ItemID id ) {
		// Valid IDs are those that an event holds.
		return this.iIndex( id.internalID ) >= 0;
	}

	@Override
	public boolean isInTrash( final ItemID id ) {
		return false;
	}

	@Override
	public void moveToTrash( final ItemID id ) {}

	@Override
	public List requestMetaData( final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount ) {
		return null;
	}

	@Override
	public SearchResult search( final String[] searchWords, final boolean or, final boolean onlyTitle ) {
		// Only the title is searched; onlyTitle has no effect and empty text is passed.
		final SearchResult result = new SearchResult( false );
		for( final EventItem event : this.data )
			if( this.iSearch( searchWords, event.getTitle(), "", or ) ) {
				final SearchResultItem item = new SearchResultItem( event.getID(), event.getTitle(), null );
				result.add( item );
			}
		return result;
	}

	@Override
	public SearchResult searchAll( final boolean addTags ) {
		final SearchResult result = new SearchResult( false );
		for( final EventItem event : this.data ) {
			final SearchResultItem item = new SearchResultItem( event.getID(), event.getTitle(), null );
			result.add( item );
		}
		return result;
	}

	@Override
	public SearchResult searchTags( final String[] searchTags, final boolean or ) {
		return new SearchResult( false );
	}

	@Override
	public SearchResult trash() {
		return new SearchResult( false );
	}

	@Override
	public void unTrash( final ItemID id ) {}

	@Override
	public void update( final EventItem item ) {
		MOut.origin( "Save: ID=" + item.getID() + "  Title=" + item.getTitle() );
		// Replaces the element that holds the item's internalID.
		this.data.set( this.iIndex( item.getID().internalID ), item );
	}

	private void iCheckID( final int id ) {
		Err.ifOutOfBounds( 0, this.data.size() - 1, this.iIndex( id ) );
	}

	/**
	 * The list index of the event with this internalID, or -1 where none holds it.
	 */
	private int iIndex( final int internalID ) {
		for( int i = 0; i < this.data.size(); i++ )
			if( this.data.get( i ).getID().internalID == internalID )
				return i;
		return -1;
	}

	/**
	 * Terms are matched as given against the lowercased title and text, so a term containing
	 * capitals never matches. With or, one matching term is enough; otherwise all must match. An
	 * empty term array gives false with or and true without.
	 */
	private boolean iSearch( final String[] search, final String title, final String text, final boolean or ) {

		if( or ) {
			for( final String s : search )
				if( title.toLowerCase().contains( s ) || text.toLowerCase().contains( s ) )
					return true;
			return false;
		}

		for( final String s : search )
			if( !(title.toLowerCase().contains( s ) || text.toLowerCase().contains( s )) )
				return false;
		return true;
	}
}
