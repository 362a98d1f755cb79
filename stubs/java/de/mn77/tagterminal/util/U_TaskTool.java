// Stand-in for the terminal framework de.mn77.tagterminal: helpers for the program's TaskTool.
package de.mn77.tagterminal.util;

import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemMetaData;
import de.mn77.tagterminal.exception.CrashException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class U_TaskTool {

	public static String combineTitles( final List<I_ItemData> items ) {
		final List<String> titles = new ArrayList<>();
		for( final I_ItemData item : items )
			titles.add( item.getTitle() );
		return String.join( " / ", titles );
	}

	/**
	 * The union of the items' tags.
	 */
	public static String[] combineTags( final List<I_ItemData> items ) {
		final TreeSet<String> tags = new TreeSet<>();
		for( final I_ItemData item : items )
			if( item.getTags() != null )
				tags.addAll( Arrays.asList( item.getTags() ) );
		return tags.toArray( new String[0] );
	}

	/**
	 * Writes the text into a file in the folder, named after the title.
	 */
	public static void exportToTxtFile( final MDir dir, final I_ItemData item, final String text ) {
		final File file = dir.getFile( item.getTitle().replaceAll( "[/\\\\:]", "_" ) + ".txt" );
		try {
			U_TextFile.set( file, text );
		}
		catch( final Exception e ) {
			throw new CrashException( "Export failed!", e );
		}
		MOut.print( "Exported to: " + file.getPath() );
	}

	/**
	 * The title is edited in a temporary file. SAME when it is unchanged or blank, else CHANGED
	 * with the new title.
	 */
	public static <T extends ItemMetaData & I_ItemData> Group2<EDIT_RESULT, I_ItemData> rename( final T item, final boolean gui, final String filePrefix, final I_DataStoreManager dsm ) {
		try {
			final File file = File.createTempFile( filePrefix, ".txt" );
			U_TextFile.set( file, item.getTitle() + "\n" );
			Lib_External.editFile( dsm, file.getAbsolutePath(), gui );
			final String title = U_TextFile.read( file ).trim().split( "\n" )[0].trim();
			file.delete();
			if( title.isEmpty() || title.equals( item.getTitle() ) )
				return new Group2<>( EDIT_RESULT.SAME, item );
			item.setTitle( title );
			return new Group2<>( EDIT_RESULT.CHANGED, item );
		}
		catch( final Exception e ) {
			throw new CrashException( "Rename failed!", e );
		}
	}

}
