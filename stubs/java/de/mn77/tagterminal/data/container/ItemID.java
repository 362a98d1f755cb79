// Stand-in for the terminal framework de.mn77.tagterminal: the ID of an item in a store.
package de.mn77.tagterminal.data.container;

public class ItemID {

	public final int	storeID;
	public final int	internalID;


	public ItemID( final int storeID, final int internalID ) {
		this.storeID = storeID;
		this.internalID = internalID;
	}

	/**
	 * A text unique over all stores.
	 */
	public String getAbsolute() {
		return this.storeID + ":" + this.internalID;
	}

	@Override
	public String toString() {
		return this.getAbsolute();
	}

}
