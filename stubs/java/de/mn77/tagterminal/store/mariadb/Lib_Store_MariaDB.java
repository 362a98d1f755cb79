// Stand-in for the terminal framework de.mn77.tagterminal: helpers of the MariaDB store.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;

import java.util.ArrayList;
import java.util.List;

public class Lib_Store_MariaDB {

	/**
	 * The tag names of the item.
	 */
	public static String[] tags( final MariaDB db, final ItemID id ) {
		final List<String> result = new ArrayList<>();
		for( final String[] row : db.queryTableString( "SELECT t.name FROM tags AS t JOIN tagmap AS m ON m.tag_id=t.id WHERE m.item_id=? ORDER BY t.name", id.internalID ) )
			result.add( row[0] );
		return result.toArray( new String[0] );
	}

}
