// Stand-in for the terminal framework de.mn77.tagterminal: opens the stores of a config.
package de.mn77.tagterminal.data;

import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class A_DataStoreManager implements I_DataStoreManager {

	private final I_TT_Config			config;
	private final Map<Integer, I_Store>	stores	= new LinkedHashMap<>();


	/**
	 * A store that fails to open ends the start with its message, or where it has none, with the
	 * exception and its causes.
	 */
	public A_DataStoreManager( final String configName ) {
		this.config = this.pNewConfig( configName );
		for( final I_Store store : this.config.getStores() ) {
			try {
				store.open();
			}
			catch( final Exception e ) {
				throw new UserException( "Store " + (this.stores.size() + 1) + " (" + store.getType() + "): " + (e.getMessage() != null ? e.getMessage() : Stream.iterate( (Throwable)e, c -> c != null, Throwable::getCause ).map( String::valueOf ).collect( Collectors.joining( ", " ) )) );
			}
			this.stores.put( this.stores.size() + 1, store );
		}
	}

	protected abstract I_TT_Config pNewConfig( String configName );

	public Map<Integer, I_Store> getDataStoreMap() {
		return this.stores;
	}

	public I_TT_Config getConfig() {
		return this.config;
	}

	public void close() {
		for( final I_Store store : this.stores.values() )
			store.close();
	}

}
