package de.mn77.ttevents.data.store.tamm;

import de.mn77.base.data.HtmlChars;
import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.MDate;
import de.mn77.base.data.struct.I_List;
import de.mn77.base.data.struct.SimpleList;
import de.mn77.base.data.struct.table.I_Table;
import de.mn77.base.error.Err;
import de.mn77.base.error.Err_Runtime;
import de.mn77.lib.csv.CsvParser;
import de.mn77.lib.http.Lib_Http;
import de.mn77.tagterminal.data.container.ItemID;
import de.mn77.tagterminal.store.A_Store;
import de.mn77.tagterminal.store.I_Store_Items;
import de.mn77.tagterminal.store.I_Store_Tags;
import de.mn77.ttevents.data.container.EventItem;

import java.util.Objects;

/**
 * Read-only store whose events are loaded once, in connect, from a CSV web service. Nothing is
 * ever written back.
 */
public class Store_Tamm extends A_Store {

	private final Store_Tamm_Events tableEvents;
	private final Store_Tamm_Tags   tableTags;

	private boolean connected = false;


	public Store_Tamm(final int storeID) {
		super(storeID, null);
		this.tableEvents = new Store_Tamm_Events(storeID);
		this.tableTags = new Store_Tamm_Tags();
	}

	@Override
	public boolean canHits() { return false; } // Die Hits werden nicht gezählt, sondern sind immer 0

	@Override
	public boolean canTags() { return false; } // Keine Tags unterstützt

	@Override
	public boolean canTrash() { return false; } // Der Papierkorb wird nicht unterstützt

	@Override
	public boolean canWrite() { return false; }

	@Override
	public void close() { this.connected = false; }

	@Override
	public void delete(final ItemID id) {}

	@Override
	public void deleteAll() {}

	@Override
	public String getInfo() { return ""; }

	@Override
	public String getType() { return "TAMM"; }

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
	protected void connect(final String[] login) throws Exception {
		if(this.connected) throw new Err_Runtime("Already connected!");
		// The given login is ignored, the web service has its own fixed credentials
		final String[] tammLogin = new String[] {"YOUR_USER", "YOUR_PASSWORD"};
		final String raw = Lib_Http.fetch("https://events.example/intern/webservice_geblist.php?key=YOUR_API_KEY", tammLogin, 10000);
		// Entities are decoded before parsing, so an encoded ';' or quote in the response becomes
		// CSV syntax.
		final String decoded = HtmlChars.htmlEntitiesDecode(raw);
		final CsvParser parser = new CsvParser('"', ';', "\n");
		final I_Table<String> tab = parser.parse(decoded, true, true);

		final I_List<TammEvent> list = new SimpleList<>();
		// Consecutive rows with the same name in column 0 form one group. The date comes from
		// column 1 of the group's first row, and each row adds its column 2 value as a KID.
		if(tab != null) {
			String lastName = null;
			String curDate = null;
			SimpleList<String> curKIDs = new SimpleList<>();
			final int last = tab.size() - 1;
			// One pass past the last row, with an empty row, writes out the last group.
			for(int i = 0; i <= last + 1; ++i) {
				final String[] row = i <= last ? tab.get(i) : new String[3];
				if(lastName == null) {
					lastName = row[0];
					curDate = row[1];
				}
				if(!Objects.equals(lastName, row[0])) {
					I_Date date = null;
					try {
						date = new MDate(curDate);
					}
					catch(final Throwable t) {
						//  Errors are possible here, should never stop the sync!
					}
					// A date that does not parse drops the whole group. The group state is still
					// reset below.
					if(date != null) {
						String kids = "";
						// Several KIDs are cut to at most their first 4 characters and joined. For
						// example, "abcdef" and "ghijkl" give "Geb. Name [abcd, ghij]". A single
						// KID stays whole.
						if(curKIDs.size() != 1) {
							final StringBuilder sb = new StringBuilder();
							for(int j = 0; j < curKIDs.size(); ++j) {
								if(j > 0) sb.append(", ");
								sb.append(curKIDs.get(j).substring(0, Math.min(4, curKIDs.get(j).length())));
							}
							kids = sb.toString();
						}
						else kids = curKIDs.get(0);
						final TammEvent te = new TammEvent("Geb. " + lastName + " [" + kids + "]", date);
						list.add(te);
					}
					lastName = row[0];
					curDate = row[1];
					curKIDs.clear();
				}
				curKIDs.add(row[2]);
			}
		}
		// Without a table, the store gets an empty list.
		this.tableEvents.setTable(list);
		// Set once the events are loaded; only close() clears it, so a second connect without
		// close() throws, and a failed one may be tried again.
		this.connected = true;
	}

}
