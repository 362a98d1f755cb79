/*
 * Event store backed by MariaDB that gives its base class the event-specific parts. These are an
 * extra date column for the items table, an index on title, and the item accessor
 * Store_MariaDB_Tasks. That accessor shares the base class's database connection and tag table.
 * The login data and the database identifiers from Main are passed on unchanged.
 */
package de.mn77.ttevents.data.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.tagterminal.store.mariadb.A_Store_MariaDB;
import de.mn77.ttevents.Main;
import de.mn77.ttevents.data.container.EventItem;

public class Store_MariaDB extends A_Store_MariaDB<EventItem> {

	public Store_MariaDB( final int storeID, final String[] loginData ) {
		super( storeID, loginData, Main.DB_IDENT, Main.DB_IDENT_OLD );
	}

	@Override
	protected String[] pCreateIndexes() {
		return new String[] {
			"CREATE INDEX i_title ON items (title)"
		};
	}

	@Override
	protected String pCreateItemFields() {
		// A column-definition fragment ending in a comma, adding a required DATE column to the
		// items table.
		return "date DATE NOT NULL,";
	}

	@Override
	protected I_Store_Items<EventItem> pNewItems( final int storeID, final MariaDB db, final I_Store_Tags tableTags ) {
		return new Store_MariaDB_Tasks( this.getStoreID(), db, tableTags );
	}

	/**
	 * Returns null for every old version.
	 */
	@Override
	protected Integer pUpdateSub( final MariaDB db, final int oldVersion ) {
		return null;
	}

}
