// Stand-in for the terminal framework de.mn77.tagterminal: the open stores of a config.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.store.I_Store;

import java.util.Map;

public interface I_DataStoreManager {

	/**
	 * The stores by their number, from 1 in config order.
	 */
	Map<Integer, I_Store> getDataStoreMap();

	I_TaskTool tool();

	I_TT_Config getConfig();

	void close();

}
