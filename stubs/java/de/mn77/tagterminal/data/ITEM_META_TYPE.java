// Stand-in for the terminal framework de.mn77.tagterminal: the meta data a listing is ordered by.
package de.mn77.tagterminal.data;

public enum ITEM_META_TYPE {
	CREATED, CHANGED, SIZE, HITS;
}
