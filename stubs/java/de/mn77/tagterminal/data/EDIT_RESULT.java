// Stand-in for the terminal framework de.mn77.tagterminal: what an edit did to an item.
package de.mn77.tagterminal.data;

public enum EDIT_RESULT {
	SAME, CHANGED, DELETED;
}
