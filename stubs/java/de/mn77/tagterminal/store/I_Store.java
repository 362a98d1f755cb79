// Stand-in for the terminal framework de.mn77.tagterminal: a store of items.
package de.mn77.tagterminal.store;

import de.mn77.tagterminal.data.container.ItemID;

public interface I_Store {

	boolean canHits();

	boolean canTags();

	boolean canTrash();

	boolean canWrite();

	void open() throws Exception;

	void close();

	/**
	 * Deletes the item for good.
	 */
	void delete( ItemID id );

	void deleteAll();

	String getInfo();

	String getType();

	I_Store_Items items();

	I_Store_Tags tags();

}
