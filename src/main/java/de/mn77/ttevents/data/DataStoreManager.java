/*
 * Connects the events module to the shared data store framework. It supplies an EventsConfig for
 * the given configuration name and one TaskTool, built with this manager, which tool() returns on
 * every call.
 */
package de.mn77.ttevents.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.data.A_DataStoreManager;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.ttevents.config.EventsConfig;

public class DataStoreManager extends A_DataStoreManager {

	private final I_TaskTool tool;


	public DataStoreManager(String configName) {
		super(configName);
		this.tool = new TaskTool(this);
	}


	@Override
	public I_TaskTool tool() { return this.tool; }


	@Override
	protected I_TT_Config pNewConfig(String configName) {
		return new EventsConfig(configName);
	}

}
