/*
 * Builds the stores and the editor command that the framework reads through getStores and
 * getEditor. The constructor does all the work. The editor starts as EDITOR or "vi", and each
 * editor line replaces it, so the last one wins. Each store line becomes a store object numbered
 * by its place among the stores. A malformed line, an unknown store type or an unreadable file
 * ends construction with a UserException.
 */
package de.mn77.ttevents.config;

import de.mn77.base.error.Err_FileSys;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.config.I_TT_Config;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.store.I_Store;
import de.mn77.ttevents.Main;
import de.mn77.ttevents.data.store.ahnen.Store_Ahnen;
import de.mn77.ttevents.data.store.demo.Store_Demo;
import de.mn77.ttevents.data.store.mariadb.Store_MariaDB;
import de.mn77.ttevents.data.store.tamm.Store_Tamm;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads <user.home>/.config/events/<name>.conf: "store TYPE ARGS..." lines, numbered 1, 2, ... in
 * order, and an "editor COMMAND..." line. Blank and "#" lines are skipped. Without a file there is
 * one demo store.
 */
public class EventsConfig implements I_TT_Config {

	private final List<I_Store> stores = new ArrayList<>();
	private String[] editor;


	public EventsConfig( final String configName ) {
		final String envEditor = System.getenv( "EDITOR" );
		// Kept as one element, so an EDITOR value with spaces is not split into arguments.
		this.editor = new String[] { envEditor != null && !envEditor.isBlank() ? envEditor : "vi" };
		final File file = new File( System.getProperty( "user.home" ), ".config/" + Main.USER_CONFIG_DIR + "/" + configName + ".conf" );

		if( !file.exists() ) {
			this.stores.add( new Store_Demo( 1 ) );
			return;
		}

		final String text;
		try {
			text = U_TextFile.read( file );
		}
		catch( final Err_FileSys e ) {
			throw new UserException( "Config can't be read: " + file );
		}

		// A Windows line end leaves "\r", which trim removes; a blank line gives the single word
		// "", which is skipped.
		for( final String line : text.split( "\n" ) ) {
			final String[] words = line.trim().split( "\\s+" );
			if( words[0].isEmpty() || words[0].startsWith( "#" ) )
				continue;
			// Computed for every line before the line is checked, so Math.min keeps a one-word
			// line such as "editor" from asking for the range 2..1, which copyOfRange rejects;
			// such a line reaches the UserException instead.
			final String[] args = Arrays.copyOfRange( words, Math.min( 2, words.length ), words.length );
			// Taken before the store is added, so the first store is 1, and editor lines use up no
			// number.
			final int storeID = this.stores.size() + 1;

			if( words[0].equals( "editor" ) && words.length > 1 )
				this.editor = Arrays.copyOfRange( words, 1, words.length );
			else if( !words[0].equals( "store" ) || words.length < 2 )
				throw new UserException( "Invalid config line: " + line );
			else
				switch( words[1] ) {
					case "demo":
						this.stores.add( new Store_Demo( storeID ) );
						break;
					case "ahnen":
						this.stores.add( new Store_Ahnen( storeID, args ) );
						break;
					case "mariadb":
						this.stores.add( new Store_MariaDB( storeID, args ) );
						break;
					case "tamm":
						this.stores.add( new Store_Tamm( storeID ) );
						break;
					default:
						throw new UserException( "Unknown store type: " + words[1] );
				}
		}
	}

	@Override
	public List<I_Store> getStores() {
		return this.stores;
	}

	@Override
	public String[] getEditor() {
		return this.editor;
	}

}
