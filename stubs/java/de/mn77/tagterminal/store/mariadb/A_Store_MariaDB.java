// Stand-in for the terminal framework de.mn77.tagterminal: a store in a database of a MariaDB server, with tags, hits and trash.
package de.mn77.tagterminal.store.mariadb;

import de.mn77.ext.db.sql.MariaDB;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The database is named ident, or the first of identOld that exists; when none exists, database
 * ident is created. This stand-in keeps one schema version, so pUpdateSub is not called.
 */
public abstract class A_Store_MariaDB<T extends I_ItemData> extends A_Store {

	private final String	ident;
	private final String[]	identOld;
	private String			database;
	private MariaDB			db;
	private I_Store_Tags	tags;
	private I_Store_Items<T>	items;


	public A_Store_MariaDB( final int storeID, final String[] login, final String ident, final String[] identOld ) {
		super( storeID, login );
		this.ident = ident;
		this.identOld = identOld;
	}

	protected abstract String[] pCreateIndexes();

	/**
	 * Column definitions of the item table, each ending with a comma.
	 */
	protected abstract String pCreateItemFields();

	protected abstract I_Store_Items<T> pNewItems( int storeID, MariaDB db, I_Store_Tags tableTags );

	protected abstract Integer pUpdateSub( MariaDB db, int oldVersion );

	/**
	 * The login is HOST PORT USER PASSWORD.
	 */
	@Override
	protected void connect( final String[] login ) throws Exception {
		if( login == null || login.length != 4 )
			throw new UserException( "MariaDB needs: HOST PORT USER PASSWORD" );
		this.db = new MariaDB( login[0], Integer.parseInt( login[1] ), login[2], login[3] );

		final List<String> names = new ArrayList<>( List.of( this.ident ) );
		names.addAll( Arrays.asList( this.identOld ) );
		for( final String name : names )
			if( this.database == null && !this.db.queryEmpty( "SELECT SCHEMA_NAME FROM information_schema.SCHEMATA WHERE SCHEMA_NAME=?", name ) )
				this.database = name;

		if( this.database == null ) {
			this.database = this.ident;
			this.db.exec( "CREATE DATABASE `" + this.ident + "`" );
			this.db.exec( "USE `" + this.ident + "`" );
			this.db.exec( "CREATE TABLE items (id INT NOT NULL AUTO_INCREMENT, created BIGINT NOT NULL, changed BIGINT NOT NULL, trash BOOLEAN NOT NULL DEFAULT FALSE, hits INT NOT NULL DEFAULT 0, title VARCHAR(250) NOT NULL, "
				+ this.pCreateItemFields() + " PRIMARY KEY (id))" );
			this.db.exec( "CREATE TABLE tags (id INT NOT NULL AUTO_INCREMENT, name VARCHAR(250) NOT NULL UNIQUE, PRIMARY KEY (id))" );
			this.db.exec( "CREATE TABLE tagmap (item_id INT NOT NULL, tag_id INT NOT NULL, PRIMARY KEY (item_id, tag_id))" );
			for( final String sql : this.pCreateIndexes() )
				this.db.exec( sql );
		}
		else
			this.db.exec( "USE `" + this.database + "`" );

		this.tags = new Store_MariaDB_Tags( this.db );
		this.items = this.pNewItems( this.getStoreID(), this.db, this.tags );
	}

	public boolean canHits() {
		return true;
	}

	public boolean canTags() {
		return true;
	}

	public boolean canTrash() {
		return true;
	}

	public boolean canWrite() {
		return true;
	}

	public void close() {
		this.db.close();
	}

	/**
	 * Removes the item and its tags for good.
	 */
	public void delete( final ItemID id ) {
		this.db.update( "DELETE FROM tagmap WHERE item_id=?", id.internalID );
		this.db.update( "DELETE FROM items WHERE id=?", id.internalID );
	}

	public void deleteAll() {
		this.db.update( "DELETE FROM tagmap" );
		this.db.update( "DELETE FROM items" );
	}

	public String getInfo() {
		return this.database;
	}

	public String getType() {
		return "MariaDB";
	}

	public I_Store_Items<T> items() {
		return this.items;
	}

	public I_Store_Tags tags() {
		return this.tags;
	}

}
