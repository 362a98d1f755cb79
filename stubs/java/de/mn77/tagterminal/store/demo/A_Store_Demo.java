// Stand-in for the terminal framework de.mn77.tagterminal: an in-memory store, writable, with tags, no hits and no trash.
package de.mn77.tagterminal.store.demo;

import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;

public abstract class A_Store_Demo extends A_Store {

	public A_Store_Demo( final int storeID ) {
		super( storeID, null );
	}

	public abstract I_Store_Items items2();

	public abstract I_Store_Tags tags2();

	public I_Store_Items items() {
		return this.items2();
	}

	public I_Store_Tags tags() {
		return this.tags2();
	}

	public boolean canHits() {
		return false;
	}

	public boolean canTags() {
		return true;
	}

	public boolean canTrash() {
		return false;
	}

	public boolean canWrite() {
		return true;
	}

	public String getInfo() {
		return "in memory";
	}

	public String getType() {
		return "Demo";
	}

	public void close() {}

	protected void connect( final String[] args ) {}

}
