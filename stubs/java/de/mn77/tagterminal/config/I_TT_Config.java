// Stand-in for the terminal framework de.mn77.tagterminal: the settings of a config.
package de.mn77.tagterminal.config;

import de.mn77.tagterminal.store.I_Store;

import java.util.List;

public interface I_TT_Config {

	/**
	 * The stores in config order, not yet opened.
	 */
	List<I_Store> getStores();

	/**
	 * The editor command and its arguments; the file to edit is added last.
	 */
	String[] getEditor();

}
