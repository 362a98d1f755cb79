// Stand-in for the terminal framework de.mn77.tagterminal: a store that connects with the args of its config line.
package de.mn77.tagterminal.store;

public abstract class A_Store implements I_Store {

	private final int		storeID;
	private final String[]	args;


	public A_Store( final int storeID, final String[] args ) {
		this.storeID = storeID;
		this.args = args;
	}

	public int getStoreID() {
		return this.storeID;
	}

	public void open() throws Exception {
		this.connect( this.args );
	}

	protected abstract void connect( String[] args ) throws Exception;

}
