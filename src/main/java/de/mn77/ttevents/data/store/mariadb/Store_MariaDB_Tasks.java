/*
 * Reads and writes events as rows of the MariaDB table items by building SQL strings and
 * converting the string rows it gets back. The field-list constants fix the column order that
 * iConvert, iConvertMeta and iConvertSearch read by index, so the constants and converters must
 * change together. Times are stored as whole seconds and multiplied back to milliseconds on
 * reading. Tags are written through the shared tag table when an item is added and read back
 * through Lib_Store_MariaDB. Trashing only flips the boolean trash column, which most queries
 * filter on.
 */
package de.mn77.ttevents.data.store.mariadb;

import de.mn77.base.data.convert.ConvertSequence;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.form.FormString;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.error.Err_Runtime;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.ext.db.util.Lib_Sql;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.Lib_Store_MariaDB;
import de.mn77.ttevents.data.container.EventItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Store_MariaDB_Tasks implements I_Store_Items<EventItem> {

	/**
	 * Indexes used by iConvert: 0 id, 1 created, 2 changed, 3 trash, 4 hits, 5 title, 6 date.
	 */
	private static final String	fields				= "id,created,changed,trash,hits,title,date";
	/**
	 * Same columns without id, so the database generates the ID on insert.
	 */
	private static final String	fields_add			= "created,changed,trash,hits,title,date";
	/**
	 * iConvertSearch reads only row[0] (id) and row[1] (title); hits is fetched but not read.
	 */
	private static final String	fields_search		= "id,title,hits";
	private static final String	fields_meta			= "id,created,changed,trash,hits,title";
	/**
	 * The leading space matters because this is appended straight after a WHERE or HAVING clause.
	 */
	private static final String	db_table_order		= " ORDER BY title ASC";

	private final MariaDB		db;
	private final int			storeID;
	private final I_Store_Tags	tableTags;


	public Store_MariaDB_Tasks( final int storeID, final MariaDB db, final I_Store_Tags tableTags ) {
		this.storeID = storeID;
		this.db = db;
		this.tableTags = tableTags;
	}

	@Override
	public ItemID add( final EventItem item ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( "INSERT INTO items (" );
		sb.append( Store_MariaDB_Tasks.fields_add );
		sb.append( ") VALUES (" );
		// Milliseconds become seconds by integer division, dropping the remainder: 1613207535123
		// is stored as 1613207535.
		sb.append( item.getCreated().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( item.getChanged().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( item.getTrash() );
		sb.append( "," );
		sb.append( item.getHits() );
		sb.append( "," );
		sb.append( FormString.quoteForSQL( item.getTitle() ) );
		sb.append( "," );
		sb.append( FormString.quoteForSQL( item.date.toString() ) );
		sb.append( ")" );

		// The insert must affect exactly one row; otherwise it throws before any ID is read or
		// tags are written.
		final int changed = this.db.update( sb.toString() );
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be saved!" );

		// Copy to ItemID-Object
		final int id = this.db.query_int( "SELECT " + Lib_Sql.fieldLastID( this.db.getDBMS() ) + " FROM items" );
		// The ID read just above is the last one the database generated, so that query has to
		// follow the insert directly.
		final ItemID pid = new ItemID( this.storeID, id );
		// Tags are classified only after the row exists, because classify needs the new ID; a null
		// tag array adds none.
		if( item.getTags() != null )
			for( final String tag : item.getTags() )
				this.tableTags.classify( pid, tag );
		return pid;
	}

	@Override
	public List<EventItem> getAllItems() {
		final ArrayList<EventItem> result = new ArrayList<>();

		// Returns every row, trashed ones included.
		final ArrayTable<String> tab = this.db.queryTableString( "SELECT " + Store_MariaDB_Tasks.fields + " FROM items" );
		for( final String[] row : tab )
			result.add( this.iConvert( row ) );

		return result;
	}

	@Override
	public List<ItemMetaData> getAllMetaData() {
		final ArrayList<ItemMetaData> result = new ArrayList<>();

		// Unlike getAllItems, trashed rows are left out here.
		final ArrayTable<String> tab = this.db.queryTableString( "SELECT " + Store_MariaDB_Tasks.fields_meta + " FROM items WHERE trash=FALSE" );
		for( final String[] row : tab )
			result.add( this.iConvertMeta( row ) );

		return result;
	}

	@Override
	public EventItem getItem( final ItemID id, final boolean count ) {
		// The hit is counted before the row is read, so the returned item already includes it.
		if( count )
			this.iClick( id );
		final List<String> row = this.db.queryRow( "SELECT " + Store_MariaDB_Tasks.fields + " FROM items WHERE id=" + id.internalID );
		return this.iConvert( row.toArray( new String[row.size()] ) );
	}

	@Override
	public int getSize( final boolean trash ) {
		// The Java boolean is concatenated as text, giving trash=true or trash=false.
		return this.db.query_int( "SELECT COUNT(id) FROM items WHERE trash=" + trash );
	}

	@Override
	public boolean isIdValid( final ItemID id ) {
		// An ID is valid if any row has it, whether trashed or not.
		return !this.db.queryEmpty( "SELECT id FROM items WHERE id=" + id.internalID );
	}

	@Override
	public boolean isInTrash( final ItemID id ) {
		final String sqlSearch = "SELECT trash FROM items WHERE id=" + id.internalID;
		return this.db.query_boolean( sqlSearch );
	}

	@Override
	public void moveToTrash( final ItemID id ) {
		final String sql = "UPDATE items SET trash=TRUE WHERE id=" + id.internalID;
		final int changed = this.db.update( sql );
		// Throws unless exactly one row reports a change.
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be deleted!" );
	}

	@Override
	public Collection<ItemMetaData> requestMetaData( final ITEM_META_TYPE sort, final boolean asc, final int requestedAmount ) {
		final ArrayList<ItemMetaData> result = new ArrayList<>();

		final StringBuilder sql = new StringBuilder();
		sql.append( "SELECT " );
		sql.append( Store_MariaDB_Tasks.fields_meta );
		sql.append( " FROM items" );
		sql.append( " WHERE trash=FALSE" );

		sql.append( " ORDER BY " );
		// HITS and any other sort value order by hits. SIZE orders by the title's character
		// length, the same measure iConvertMeta reports.
		switch( sort ) {
			case CREATED:
				sql.append( "created" );
				break;
			case CHANGED:
				sql.append( "changed" );
				break;
			case SIZE:
				sql.append( "CHAR_LENGTH(title)" );
				break;
			case HITS:
			default:
				sql.append( "hits" );
				break;
		}
		sql.append( asc ? " ASC" : " DESC" );

		sql.append( " LIMIT " );
		// Example: CREATED, asc false, 10 gives "... WHERE trash=FALSE ORDER BY created DESC LIMIT
		// 10".
		sql.append( requestedAmount );

		final ArrayTable<String> tab = this.db.queryTableString( sql.toString() );
		for( final String[] row : tab )
			result.add( this.iConvertMeta( row ) );

		return result;
	}

	@Override
	public SearchResult search( final String[] search, final boolean or, final boolean onlyTitle ) {
		final SearchResult result = new SearchResult( true );
		String sql = "SELECT " + Store_MariaDB_Tasks.fields_search + " FROM items WHERE trash=FALSE";

		// With a null or empty word list, every untrashed item is returned, ordered by title.
		if( search != null && search.length > 0 ) {
			// In OR mode, the words form one bracketed group of LOWER(title) LIKE tests joined by
			// OR. Each word is lowercased to match LOWER(title), so matching ignores case.
			if( or ) {
				sql += " AND (";
				for( int i = 0; i < search.length; i++ ) {
					String s = search[i];
					if( i > 0 )
						sql += " OR";
					s = FormString.quoteForSQL( "%" + s.toLowerCase() + "%" );
					sql += " LOWER(title) LIKE " + s;
				}
				sql += " )";
			}
			else
				for( String s : search ) {
					// In AND mode, each word adds its own AND condition, so a title must contain
					// every word.
					sql += " AND";
					s = FormString.quoteForSQL( "%" + s.toLowerCase() + "%" );
					sql += " LOWER(title) LIKE " + s;
				}
		}

		sql += Store_MariaDB_Tasks.db_table_order;
		final ArrayTable<String> tab = this.db.queryTableString( sql );
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, true ) );

		return result;
	}

	@Override
	public SearchResult searchAll( final boolean addTags ) {
		// When addTags is true, the tags are looked up with one extra query per result row.
		final SearchResult result = new SearchResult( false );

		final StringBuilder sb = new StringBuilder();
		sb.append( "SELECT " );
		sb.append( Store_MariaDB_Tasks.fields_search );
		sb.append( " FROM items WHERE trash=FALSE" );
		sb.append( Store_MariaDB_Tasks.db_table_order );
		final ArrayTable<String> tab = this.db.queryTableString( sb.toString() );
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, addTags ) );

		return result;
	}

	@Override
	public SearchResult searchTags( final String[] searchTags, final boolean or ) {
		final SearchResult result = new SearchResult( true );
		final ArrayList<Integer> tagIDs = new ArrayList<>();

		// ID-Liste für TagNamen-Liste sammeln. Bei OR-Verknüpfung ignoriere nicht zutreffende IDs, bei AND-Verknüpfung : Resultat ist leer.
		for( final String tagName : searchTags ) {
			// Each name is resolved to its tag ID with a separate query.
			final String sql = "SELECT id FROM tags WHERE name =" + FormString.quoteForSQL( tagName );
			final Integer res = this.db.queryInteger( sql );
			// An unknown name is skipped in OR mode. In AND mode it returns the empty result at
			// once, since no item can carry that tag.
			if( res != null )
				tagIDs.add( res );
			else if( !or )
				return result;
		}
		// Empty when no name resolved, including when searchTags is empty.
		if( tagIDs.size() == 0 ) return result;

		// JOIN (tagmap AS tp ON tp.item_id=p.id) ermittelt alle items, die per tagmap einem Tag aus tagIDs zugeordnet sind
		// GROUP BY p.id fasst die rows pro item (eine pro tag) zu einer zusammen; bei AND-Verknüpfung muss count(*) der Anzahl der tags entsprechen.
		final String in = ConvertSequence.toString( ",", tagIDs );
		// Example: IDs 3 and 7 give "tp.tag_id IN (3,7)". Grouping leaves one row per item, and in
		// AND mode only items with two matching tagmap rows pass.
		String sql = "SELECT p.id,p.title,p.hits FROM items AS p JOIN tagmap AS tp ON tp.item_id=p.id WHERE p.trash=FALSE AND tp.tag_id IN (" + in + ") GROUP BY p.id";
		if( !or )
			sql += " HAVING count(*) = " + tagIDs.size();
		// The order clause has to come after GROUP BY and HAVING.
		sql += Store_MariaDB_Tasks.db_table_order;

		final ArrayTable<String> tab = this.db.queryTableString( sql );
		for( final String[] row : tab )
			result.add( this.iConvertSearch( row, true ) );

		return result;
	}

	@Override
	public SearchResult trash() {
		// Trashed items are listed by title, without tags.
		String sql = "SELECT " + Store_MariaDB_Tasks.fields_search + " FROM items WHERE trash=TRUE";
		sql += Store_MariaDB_Tasks.db_table_order;
		final ArrayTable<String> dbResult = this.db.queryTableString( sql );

		final SearchResult result = new SearchResult( false );
		for( final String[] row : dbResult )
			result.add( this.iConvertSearch( row, false ) );

		return result;
	}

	@Override
	public void unTrash( final ItemID id ) {
		final String sql = "UPDATE items SET trash=FALSE WHERE id=" + id.internalID;
		final int changed = this.db.update( sql );
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be deleted!" );
	}

	@Override
	public void update( final EventItem item ) {
		final StringBuilder sb = new StringBuilder();
		sb.append( "UPDATE items " );
		sb.append( "SET " );
		sb.append( "changed=" );
		// changed is set to the current time rather than taken from item. created, hits and trash are
		// left untouched.
		sb.append( new MDateTime().getValueMilliseconds() / 1000 );
		sb.append( "," );
		sb.append( "title=" );
		sb.append( FormString.quoteForSQL( item.getTitle() ) );
		sb.append( "," );
		sb.append( "date=" );
		sb.append( FormString.quoteForSQL( item.date.toString() ) );
		sb.append( " WHERE id=" );
		// The row is chosen by the item's internalID.
		sb.append( item.getID().internalID );

		final int changed = this.db.update( sb.toString() );
		// Throws when no single row was changed, for example for an ID that is not in the table.
		if( changed != 1 )
			throw new Err_Runtime( "Task could not be updated!" );
	}

	private void iClick( final ItemID id ) {
		// The increment is evaluated inside the database, so no prior read of hits is needed.
		final String sql = "UPDATE items SET hits=hits+1 WHERE id=" + id.internalID;
		this.db.exec( sql );
	}

	private EventItem iConvert( final String[] row ) {
		final ItemID id = new ItemID( this.storeID, Integer.parseInt( row[0] ) );
		// Columns are mapped by the indexes listed at fields, and stored seconds are multiplied by
		// 1000 back into milliseconds.
		return new EventItem(
			id,
			row[5],
			new MDate( row[6] ),
			new MDateTime( Long.parseLong( row[1] ) * 1000 ),
			new MDateTime( Long.parseLong( row[2] ) * 1000 ),
			Integer.parseInt( row[4] ),
			this.iResultToBool( row[3] ),
			Lib_Store_MariaDB.tags( this.db, id )
		);
	}

	private ItemMetaData iConvertMeta( final String[] row ) {
		// Built from fields_meta rows, so there is no date column. The last argument is the title
		// length, so "Anna Beispiel" gives 13.
		return new ItemMetaData(
			new ItemID( this.storeID, Integer.parseInt( row[0] ) ),
			row[5],
			null,
			Integer.parseInt( row[4] ),
			new MDateTime( Long.parseLong( row[1] ) * 1000 ),
			new MDateTime( Long.parseLong( row[2] ) * 1000 ),
			this.iResultToBool( row[3] ),
			row[5].length()
		);
	}

	private SearchResultItem iConvertSearch( final String[] row, final boolean addTags ) {
		final ItemID itemID = new ItemID( this.storeID, Integer.parseInt( row[0] ) );
		// The tags are fetched only when addTags is true; otherwise the item gets null.
		final String[] tags = addTags ? Lib_Store_MariaDB.tags( this.db, itemID ) : null;
		return new SearchResultItem( itemID, row[1], tags );
	}

	private boolean iResultToBool( final String s ) {
		// The trash column may arrive as "1"/"0" or as "true"/"false". A single character is true
		// only if it is '1'; longer text goes to Boolean.parseBoolean, which accepts "true" in any
		// case.
		if( s.length() == 1 ) {
			if( s.charAt( 0 ) == '1' )
				return true;
			return false;
		}
		return Boolean.parseBoolean( s );
	}
}
