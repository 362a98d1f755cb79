// Stand-in for the terminal framework de.mn77.tagterminal: the data of an item.
package de.mn77.tagterminal.data.container;

import de.mn77.base.data.datetime.I_DateTime;

public interface I_ItemData {

	ItemID getID();

	String getTitle();

	String[] getTags();

	int getHits();

	I_DateTime getCreated();

	I_DateTime getChanged();

	boolean getTrash();

	int getSize();

	String toDescribe();

}
