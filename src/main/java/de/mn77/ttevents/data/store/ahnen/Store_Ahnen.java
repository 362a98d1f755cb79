/*
 * Provides a read-only event store filled from one CSV file. connect reads the file, keeps each
 * row whose date is less than 120 years from today per diffYears as an AhnenEvent, and hands the
 * list to the events table. items() and tags() can be used only after connect has succeeded, and
 * close clears that state again. The can methods report no support for hits, tags, trash or
 * writing.
 */
package de.mn77.ttevents.data.store.ahnen;

import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.lib.csv.CsvParser;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.ttevents.data.container.EventItem;

import java.io.File;

public class Store_Ahnen extends A_Store {

	private final Store_Ahnen_Events tableEvents;
	private final Store_Ahnen_Tags tableTags;

	/**
	 * Guards items() and tags(), which call Err.invalid while this is false.
	 */
	private boolean connected;


	public Store_Ahnen(int storeID, String[] args) {
		super(storeID, args);

		this.connected = false;
		this.tableEvents = new Store_Ahnen_Events(storeID);
		this.tableTags = new Store_Ahnen_Tags();
	}


	@Override
	public boolean canHits() { return false; }

	@Override
	public boolean canTags() { return false; }

	@Override
	public boolean canTrash() { return false; }

	@Override
	public boolean canWrite() { return false; }

	@Override
	public void close() {
		this.connected = false;
	}

	@Override
	public void delete(ItemID id) {}

	@Override
	public void deleteAll() {}

	@Override
	public String getInfo() {
		return "";
	}

	@Override
	public String getType() {
		return "Ahnen";
	}

	@Override
	public I_Store_Items<EventItem> items() {
		if(!this.connected) Err.invalid();
		return this.tableEvents;
	}

	@Override
	public I_Store_Tags tags() {
		if(!this.connected) Err.invalid();
		return this.tableTags;
	}

	@Override
	protected void connect(String[] args) throws Exception {
		if(this.connected) throw new Err_Runtime("Already connected!");

		// Connect -----
		if(args.length != 1) throw new Err_Runtime("Location for CSV-File is missing!");
		File file = new File(args[0]);
		String raw = U_TextFile.read(file);
		// Fields are split on semicolons and quoted with double quotes, and each row ends at a
		// line feed.
		CsvParser parser = new CsvParser('"', ';', "\n");
		I_Table<String> tab = parser.parse(raw, true, true);

		// Import -----
		SimpleList<AhnenEvent> list = new SimpleList<>();
		for(String[] row: tab) {
			// Only rows whose second column is exactly ten characters long are read as dates. The
			// first column is used in the title, so a value of X becomes "Geb. X [Ahnen]".
			if(row[1].length() == 10) {
				I_Date date = new MDate(row[1]);
				if(date.diffYears(new MDate()) < 120) {
					AhnenEvent te = new AhnenEvent("Geb. " + row[0] + " [Ahnen]", date);
					list.add(te);
				}
			}
		}
		this.tableEvents.setTable(list);
		// The flag is set once the file is read, so a failed read may be tried again.
		this.connected = true;
	}

}
