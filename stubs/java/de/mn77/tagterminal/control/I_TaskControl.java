// Stand-in for the terminal framework de.mn77.tagterminal: the program's own commands.
package de.mn77.tagterminal.control;

import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface I_TaskControl {

	/**
	 * Null: a word that is no command is a user error.
	 */
	TASK_DEFAULT defaultTask();

	IdMap runEmpty( I_DataStoreManager dsm, IdMap idMap );

	/**
	 * Null: the framework opens the numbered items itself.
	 */
	IdMap runOpen( I_DataStoreManager dsm, IdMap idMap, String[] args );

	/**
	 * Null: the command is not the program's.
	 */
	IdMap runTask( String task, I_DataStoreManager dsm, IdMap idMap, String[] args, String[] contextTags );

	/**
	 * The args followed by the context tags they lack.
	 */
	default String[] addContext( final String[] args, final String[] contextTags ) {
		final List<String> result = new ArrayList<>( Arrays.asList( args ) );
		for( final String tag : contextTags )
			if( !result.contains( tag ) )
				result.add( tag );
		return result.toArray( new String[0] );
	}

}
