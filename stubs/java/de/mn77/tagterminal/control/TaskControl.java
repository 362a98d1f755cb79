// Stand-in for the terminal framework de.mn77.tagterminal: runs the commands, the program's own first, then the framework's.
package de.mn77.tagterminal.control;

import de.mn77.base.data.group.Group2;
import de.mn77.base.data.util.U_StringArray;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.ITEM_META_TYPE;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.data.container.SearchResult;
import de.mn77.tagterminal.data.container.SearchResultItem;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.tagterminal.util.Lib_Comply;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Keeps the IdMap of the last listing and the context tags between calls.
 */
@SuppressWarnings( { "rawtypes", "unchecked" } )
public class TaskControl {

	private static final String MANUAL = String.join( "\n",
		"manual, help             this list",
		"N ...                    open the items with these numbers",
		"show N / info N          show an item / its data",
		"new [STORE]              a new item, through the editor",
		"edit N / rename N        change an item / its title",
		"del N                    delete (where there is a trash: to the trash, there for good)",
		"trash / restore N        list the trash / bring an item back",
		"clone N / combine N M .. copy an item / join items into a new one",
		"diff N M                 compare two items",
		"export N DIR             write an item into a file in DIR",
		"search WORD ...          items whose titles hold every word",
		"list [created|changed|size|hits]  the latest items",
		"tags / tag N TAG .. / untag N TAG ..  the tags with their counts / add / remove tags",
		"context [TAG ...]        tags added to each board (none: cleared)",
		"stores / version         the stores / the version" );

	private final I_TaskControl	control;
	private IdMap				idMap		= new IdMap();
	private String[]			contextTags	= new String[0];


	public TaskControl( final I_TaskControl control ) {
		this.control = control;
	}

	public void exec( final I_DataStoreManager dsm, final String[] words ) {
		if( words.length == 0 ) {
			this.idMap = this.control.runEmpty( dsm, this.idMap );
			return;
		}
		if( words[0].matches( "[0-9]+" ) ) {
			if( this.control.runOpen( dsm, this.idMap, words ) == null )
				for( final String word : words ) {
					final ItemID id = this.iID( word );
					final I_Store store = dsm.getDataStoreMap().get( id.storeID );
					final I_ItemData item = store.items().getItem( id, store.canHits() );
					MOut.print( word + "  " + item.getTitle() );
					dsm.tool().show( item, null );
				}
			return;
		}
		final String[] args = U_StringArray.cutFrom( words, 1 );
		IdMap result = this.control.runTask( words[0], dsm, this.idMap, args, this.contextTags );
		if( result == null )
			result = this.iTask( words[0], dsm, args );
		this.idMap = result;
	}

	/**
	 * The framework's own commands. A listing returns its new IdMap, the others the last one.
	 */
	private IdMap iTask( final String task, final I_DataStoreManager dsm, final String[] args ) {
		final I_TaskTool tool = dsm.tool();
		final Map<Integer, I_Store> stores = dsm.getDataStoreMap();
		switch( task ) {
			case "manual":
			case "help":
				MOut.print( TaskControl.MANUAL );
				break;
			case "show":
				MOut.print( tool.convertForEdit( this.iItem( dsm, args, 0 ) ) );
				break;
			case "info":
				MOut.print( this.iItem( dsm, args, 0 ).toDescribe() );
				break;
			case "new": {
				I_Store store = args.length > 0 ? stores.get( Lib_Comply.checkStoreID( dsm, args[0] ) ) : null;
				for( final I_Store s : stores.values() )
					if( store == null && s.canWrite() )
						store = s;
				if( store == null || !store.canWrite() )
					throw new UserException( "This store is read-only!" );
				final I_ItemData item = tool.newItem( false );
				if( item == null )
					MOut.print( "No valid date, nothing saved." );
				else
					store.items().add( item );
				break;
			}
			case "edit": {
				final I_Store store = this.iStore( dsm, args, 1, I_Store::canWrite );
				final Group2<EDIT_RESULT, I_ItemData> edited = tool.edit( this.iItem( dsm, args, 0 ), false );
				if( edited.get1() == EDIT_RESULT.SAME )
					MOut.print( "No changes." );
				else if( edited.get1() == EDIT_RESULT.CHANGED )
					store.items().update( edited.get2() );
				else
					this.iDelete( store, this.iID( args[0] ) );
				break;
			}
			case "rename": {
				final I_Store store = this.iStore( dsm, args, 1, I_Store::canWrite );
				final Group2<EDIT_RESULT, I_ItemData> renamed = tool.rename( this.iItem( dsm, args, 0 ), false );
				if( renamed.get1() == EDIT_RESULT.CHANGED )
					store.items().update( renamed.get2() );
				break;
			}
			case "del":
				this.iDelete( this.iStore( dsm, args, 1, I_Store::canWrite ), this.iID( args[0] ) );
				break;
			case "trash": {
				final Map<Integer, SearchResult> results = new LinkedHashMap<>();
				for( final Map.Entry<Integer, I_Store> e : stores.entrySet() )
					if( e.getValue().canTrash() )
						results.put( e.getKey(), e.getValue().items().trash() );
				return this.iListing( results );
			}
			case "restore":
				this.iStore( dsm, args, 1, I_Store::canTrash ).items().unTrash( this.iID( args[0] ) );
				break;
			case "clone":
				this.iStore( dsm, args, 1, I_Store::canWrite ).items().add( tool.clone( this.iItem( dsm, args, 0 ) ) );
				break;
			case "combine": {
				final I_Store store = this.iStore( dsm, args, 2, I_Store::canWrite );
				final List<I_ItemData> items = new ArrayList<>();
				for( int i = 0; i < args.length; i++ )
					items.add( this.iItem( dsm, args, i ) );
				store.items().add( tool.combine( items ) );
				break;
			}
			case "diff":
				tool.diff( this.iItem( dsm, args, 0 ), this.iItem( dsm, args, 1 ), false );
				break;
			case "export":
				this.iArgs( args, 2 );
				tool.export( new MDir( args[1] ), this.iItem( dsm, args, 0 ) );
				break;
			case "search": {
				final String[] words = new String[args.length];
				for( int i = 0; i < args.length; i++ )
					words[i] = args[i].toLowerCase();
				final Map<Integer, SearchResult> results = new LinkedHashMap<>();
				for( final Map.Entry<Integer, I_Store> e : stores.entrySet() )
					results.put( e.getKey(), e.getValue().items().search( words, false, false ) );
				return this.iListing( results );
			}
			case "list": {
				final ITEM_META_TYPE type = args.length == 0 ? ITEM_META_TYPE.CHANGED : this.iMetaType( args[0] );
				final Map<Integer, SearchResult> results = new LinkedHashMap<>();
				for( final Map.Entry<Integer, I_Store> e : stores.entrySet() ) {
					final Collection<ItemMetaData> metas = e.getValue().items().requestMetaData( type, false, 10 );
					if( metas == null )
						continue;
					final SearchResult result = new SearchResult( false );
					for( final ItemMetaData meta : metas )
						result.add( new SearchResultItem( meta.getID(), meta.getTitle(), null ) );
					results.put( e.getKey(), result );
				}
				return this.iListing( results );
			}
			case "tags":
				for( final I_Store store : stores.values() )
					if( store.canTags() )
						for( final Map.Entry<String, Integer> e : store.tags().getTagStats().entrySet() )
							MOut.print( String.format( "%5d  %s", e.getValue(), e.getKey() ) );
				break;
			case "tag":
			case "untag": {
				final I_Store store = this.iStore( dsm, args, 2, I_Store::canTags );
				for( int i = 1; i < args.length; i++ )
					if( task.equals( "tag" ) )
						store.tags().classify( this.iID( args[0] ), args[i].toLowerCase() );
					else
						store.tags().declassify( this.iID( args[0] ), args[i].toLowerCase() );
				break;
			}
			case "context":
				this.contextTags = args;
				MOut.print( "Context: " + String.join( " ", args ) );
				break;
			case "stores":
				for( final Map.Entry<Integer, I_Store> e : stores.entrySet() ) {
					final I_Store store = e.getValue();
					final String trash = store.canTrash() ? "  trash: " + store.items().getSize( true ) : "";
					MOut.print( e.getKey() + "  " + store.getType() + "  " + store.getInfo() + "  items: " + store.items().getSize( false ) + trash );
				}
				break;
			case "version":
				MOut.print( tool.getVersion() );
				break;
			default:
				throw new UserException( "Unknown command: " + task );
		}
		return this.idMap;
	}

	/**
	 * Where the store can trash, an item moves there first and is deleted for good from there.
	 */
	private void iDelete( final I_Store store, final ItemID id ) {
		if( !store.canTrash() )
			store.items().delete( id );
		else if( store.items().isInTrash( id ) )
			store.delete( id );
		else
			store.items().moveToTrash( id );
	}

	private IdMap iListing( final Map<Integer, SearchResult> results ) {
		final IdMap map = new IdMap();
		int number = 0;
		for( final Map.Entry<Integer, SearchResult> e : results.entrySet() ) {
			map.put( e.getKey(), e.getValue() );
			for( final SearchResultItem item : e.getValue() ) {
				final String tags = item.getTags() == null || item.getTags().length == 0 ? "" : "  [" + String.join( ", ", item.getTags() ) + "]";
				MOut.print( String.format( "  %d |  %s%s", ++number, item.getTitle(), tags ) );
			}
		}
		return map;
	}

	private void iArgs( final String[] args, final int min ) {
		if( args.length < min )
			throw new UserException( "Missing argument, see: manual" );
	}

	private ItemID iID( final String number ) {
		if( !number.matches( "[0-9]+" ) )
			throw new UserException( "Not a number: " + number );
		return this.idMap.get( Integer.parseInt( number ) );
	}

	private I_ItemData iItem( final I_DataStoreManager dsm, final String[] args, final int index ) {
		this.iArgs( args, index + 1 );
		final ItemID id = this.iID( args[index] );
		return dsm.getDataStoreMap().get( id.storeID ).items().getItem( id, false );
	}

	private ITEM_META_TYPE iMetaType( final String word ) {
		try {
			return ITEM_META_TYPE.valueOf( word.toUpperCase() );
		}
		catch( final IllegalArgumentException e ) {
			throw new UserException( "Unknown order: " + word );
		}
	}

	/**
	 * The store of the item numbered by args[0], a user error when it lacks the ability.
	 */
	private I_Store iStore( final I_DataStoreManager dsm, final String[] args, final int minArgs, final Predicate<I_Store> ability ) {
		this.iArgs( args, minArgs );
		final I_Store store = dsm.getDataStoreMap().get( this.iID( args[0] ).storeID );
		if( !ability.test( store ) )
			throw new UserException( "The store of this item can't do that: " + store.getType() );
		return store;
	}

}
