/*
 * Collects dated events from the data stores whose yearly date lies in a window around today, then
 * prints them sorted by day difference. exec reads an optional store number and tag terms, then
 * scans each matching store. For every kept event it adds a row of day difference, event and year
 * count, and records the item in a new IdMap per store. showResult numbers the rows through that
 * map, draws separator lines where the sorted differences cross zero, and uses iCell to format
 * each row. The new IdMap is returned so that later commands can refer to the printed numbers.
 */
package de.mn77.ttevents.control;

import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.form.FormNumber;
import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_Comply;
import de.mn77.ttevents.data.container.EventItem;

import java.util.Map;

public class Task_Board extends A_Task {

	private static final int REGULAR_FORWARD  = 14;
	private static final int REGULAR_BACKWARD = 7;
	private static final int SMALL_FORWARD    = 7;
	private static final int SMALL_BACKWARD   = 3;

	private final BOARD_SIZE size;
	private final boolean    showIDs;

	public Task_Board( final I_DataStoreManager dsm, final IdMap idMap, final String[] input, final BOARD_SIZE size, final boolean showIDs ) {
		super( dsm, idMap, input, 0, null );
		this.size = size;
		this.showIDs = showIDs;
	}

	@Override public void showResult( final IdMap map, final I_Table<Object> table ) {
		final StringBuilder sb = new StringBuilder();
		// -100 is below zero, so a first row with a difference of 0 or more gets a separator above
		// it.
		Integer last = -100;
		// Turns absolute item IDs into the short numbers shown in the ID column.
		final Map<String, Integer> numbers = map.computeMap();

		for( final Object[] item : table ) {
			// 0 Diff 1 EventItem 2 Years
			final Integer newDiff = (Integer)item[0];

			// A line is drawn once when the sorted differences move from negative to zero or more,
			// and again from zero to positive. For example, -3, 0, 0, 5 gets lines before the
			// first 0 and before 5.
			if( last < 0 && newDiff >= 0 || last == 0 && newDiff > 0 )
				sb.append( "----------------------------------------------------------------------\n" );

			last = newDiff;
			final EventItem event = (EventItem)item[1];
			final int years = (int)item[2];
			this.iCell( sb, numbers.get( event.getID().getAbsolute() ), event.getTitle(), event.date, years );
		}

		MOut.print( sb.toString() );
	}

	@Override protected IdMap exec( final I_DataStoreManager dsm, final IdMap idMap, final String[] args ) {
		// --- Parse ---
		Integer storeID = null;
		String[] search = args;
		// A leading single digit from 1 to 9 picks one store and is removed from the search terms.
		if( search.length >= 1 && search[0].matches( "[1-9]" ) ) {
			storeID = Lib_Comply.checkStoreID( dsm, search[0] );
			search = U_StringArray.cutFrom( search, 1 );
		}
		// The terms are lowercased in place before searchTags receives them.
		for( int i = 0; i < search.length; i++ )
			search[i] = search[i].toLowerCase();
		// --- ---
		final I_Date today = new MDate();
		final IdMap newMap = new IdMap();
		final I_Table<Object> table = new ArrayTable<>( 3 );

		for( final Map.Entry<Integer, I_Store> store : dsm.getDataStoreMap().entrySet() ) {
			// With search terms given, stores that cannot hold tags are skipped.
			if( search.length != 0 && !store.getValue().canTags() )
				continue;
			if( storeID != null && store.getKey() != storeID )
				continue;

			final SearchResult result =
				search.length == 0
					? store.getValue().items().searchAll( false )
					: store.getValue().items().searchTags( search, true );

			// Holds only the kept items, so newMap numbers just the rows that are printed.
			final SearchResult items = new SearchResult( result.hasTags() );

			// For REGULAR, min 358 and max 14 leave out differences from 15 to 357, so only dates
			// near today stay.
			final int min = switch( this.size ) {
				case REGULAR -> 365 - REGULAR_BACKWARD; // Show this week next year!
				case SMALL -> 365 - SMALL_BACKWARD; // Show this week next year!
				case FULL -> today.diffDays( new MDate( today.getYear(), 1, 1 ) );
			};
			final int max = switch( this.size ) {
				case REGULAR -> REGULAR_FORWARD;
				case SMALL -> SMALL_FORWARD;
				case FULL -> today.diffDays( new MDate( today.getYear(), 12, 31 ) );
			};

			for( final SearchResultItem sri : result ) {
				final ItemID id = sri.getID();
				final EventItem event = (EventItem)store.getValue().items().getItem( id, false );
				final I_Date date = event.date;
				int diffYears = date.diffYears( today ); // = Years
				// Puts the event date in the year after its last anniversary and measures the
				// distance from today to that date.
				int diffDays = today.diffDays( date.getSetYear( date.getYear() + diffYears + 1 ) );

				// Both bounds must fail before a row is dropped, so differences at or above min
				// and at or below max are both kept.
				if( diffDays < min && diffDays > max )
					continue;

				// A difference above max, such as 360, is measured again one year earlier, which
				// gives about -5 on a 365-day year, so recent dates show as negative.
				if( diffDays > max )
					diffDays = today.diffDays( date.getSetYear( date.getYear() + diffYears ) );
				// Only a positive difference raises the year count by one.
				if( diffDays > 0 )
					diffYears++;
				table.addRow( diffDays, event, diffYears );
				items.add( sri );
			}
			newMap.put( store.getKey(), items );
		}

		// Sorting on column 0 orders the rows by day difference, which the separator rule in
		// showResult relies on.
		table.sort( 0 ); // 0 Days 1 Event 2 Year
		this.showResult( newMap, table );
		return newMap;
	}

	private void iCell( final StringBuilder sb, final Integer id, final String title, final I_Date date, final Integer years ) {
		if( this.showIDs ) {
			sb.append( "  " );
			sb.append( id );
			sb.append( " |  " );
		}

		String dateString = date.toStringDE();
		String age = "   ";

		// More than 120 years cuts the date string to its first six characters plus four spaces
		// and leaves the age column blank.
		if( years > 120 )
			dateString = dateString.substring( 0, 6 ) + "    ";
		else
			age = FormNumber.right( 3, years );
		sb.append( dateString );
		sb.append( "  " );
		sb.append( age );
		sb.append( "  " );
		sb.append( title );
		sb.append( '\n' );
	}

}
