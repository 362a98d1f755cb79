// Stand-in for the terminal framework de.mn77.tagterminal: a command that lists items.
package de.mn77.tagterminal.task;

import de.mn77.base.data.struct.table.I_Table;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.UserException;

public abstract class A_Task {

	private final I_DataStoreManager	dsm;
	private final IdMap					idMap;
	private final String[]				args;
	private final int					minArgs;
	private final String				usage;


	/**
	 * Null input means no arguments.
	 */
	public A_Task( final I_DataStoreManager dsm, final IdMap idMap, final String[] input, final int minArgs, final String usage ) {
		this.dsm = dsm;
		this.idMap = idMap;
		this.args = input == null ? new String[0] : input;
		this.minArgs = minArgs;
		this.usage = usage;
	}

	/**
	 * Returns the IdMap of the listing.
	 */
	public IdMap exec() {
		if( this.args.length < this.minArgs )
			throw new UserException( "Usage: " + this.usage );
		return this.exec( this.dsm, this.idMap, this.args );
	}

	protected abstract IdMap exec( I_DataStoreManager dsm, IdMap idMap, String[] args );

	public abstract void showResult( IdMap map, I_Table<Object> table );

}
