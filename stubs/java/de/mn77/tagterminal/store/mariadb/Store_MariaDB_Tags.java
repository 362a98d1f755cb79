// Stand-in for the terminal framework de.mn77.tagterminal: the tag table of the MariaDB store, over the tables tags and tagmap.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.base.data.struct.I_Iterable;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.Map;
import java.util.TreeMap;

public class Store_MariaDB_Tags implements I_Store_Tags {

	private final MariaDB db;


	public Store_MariaDB_Tags( final MariaDB db ) {
		this.db = db;
	}

	public void classify( final ItemID id, final String tag ) {
		this.db.update( "INSERT IGNORE INTO tags (name) VALUES (?)", tag );
		this.db.update( "INSERT IGNORE INTO tagmap (item_id, tag_id) SELECT ?, id FROM tags WHERE name=?", id.internalID, tag );
	}

	public void declassify( final ItemID id, final String tag ) {
		this.db.update( "DELETE FROM tagmap WHERE item_id=? AND tag_id IN (SELECT id FROM tags WHERE name=?)", id.internalID, tag );
	}

	public I_Iterable<String> getAllTags() {
		final SimpleList<String> result = new SimpleList<>();
		for( final String[] row : this.db.queryTableString( "SELECT name FROM tags ORDER BY name" ) )
			result.add( row[0] );
		return result;
	}

	public String[] getClasses( final ItemID id ) {
		return Lib_Store_MariaDB.tags( this.db, id );
	}

	public Map<String, Integer> getTagStats() {
		final Map<String, Integer> stats = new TreeMap<>();
		for( final String[] row : this.db.queryTableString( "SELECT t.name, COUNT(*) FROM tags AS t JOIN tagmap AS m ON m.tag_id=t.id GROUP BY t.name" ) )
			stats.put( row[0], Integer.parseInt( row[1] ) );
		return stats;
	}

}
