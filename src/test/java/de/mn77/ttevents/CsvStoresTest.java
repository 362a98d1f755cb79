/*
 * Checks the ahnen and tamm stores. Each test writes a CSV file and a config into the fresh home
 * that Run sets up, runs the program and checks the printed text.
 */
package de.mn77.ttevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.junit.Before;
import org.junit.Test;

/**
 * The read-only stores: a CSV file, and the web service through the stand-in server of stubs/tamm/.
 */
public class CsvStoresTest {

	private Run run;


	@Before
	public void setUp() throws Exception {
		this.run = new Run();
	}

	@Test
	public void csvFileEventsOnBoardAndSearch() throws Exception {
		// Only Oma and Opa reach the output: Uralt, with a date in 1890, and Kurz, a bare year
		// without a day, appear neither on the board nor in the search.
		final File csv = this.run.file( "a.csv", "name;date\nOma;" + Run.day( 1, 1950 ) + "\nUralt;" + Run.day( 1, 1890 ) + "\nKurz;1950\nOpa;" + Run.day( -1, 1960 ) + "\n" );
		this.run.config( "a", "store ahnen " + csv );
		final String out = this.run.cli( "a", "board", "search opa" );
		assertTrue( out.contains( "  2 |  " + Run.de( Run.day( -1, 1960 ) ) ) );
		// Opa, a day in the past, is followed by the separator line; Oma, a day ahead, is not.
		assertTrue( out.contains( "Geb. Opa [Ahnen]\n-" ) && out.contains( "Geb. Oma [Ahnen]\n" ) );
		assertFalse( out.contains( "Uralt" ) || out.contains( "Kurz" ) );
		assertTrue( out.contains( "Events›   1 |  Geb. Opa [Ahnen]\nEvents› " ) );
		// Splitting on the tag yields one piece more than there are tags, so minus one counts
		// them: two, on the full board as well.
		assertEquals( 2, this.run.main( "", "--config=a", "B" ).split( "\\[Ahnen\\]" ).length - 1 );
	}

	@Test
	public void csvFileMissing() throws Exception {
		this.run.config( "a", "store ahnen" );
		assertEquals( "Store 1 (Ahnen): Location for CSV-File is missing!\n", this.run.main( "", "--config=a", "board" ) );
	}

	@Test
	public void readOnlyStoresRefuseChanges() throws Exception {
		this.run.config( "a", "store ahnen " + this.run.file( "a.csv", "name;date\nOma;" + Run.day( 1, 1950 ) + "\n" ) );
		// The board lists Oma as 1, and the three refusals follow in command order.
		final String out = this.run.cli( "a", "board", "edit 1", "new 1", "del 1" );
		assertTrue( out.endsWith( "Events› The store of this item can't do that: Ahnen\nEvents› This store is read-only!\nEvents› The store of this item can't do that: Ahnen\nEvents› \nHave a wonderful day!\n" ) );
	}

	@Test
	public void webServiceRowsOfOneNameFormOneEvent() throws Exception {
		final File csv = this.run.file( "t.csv", "name;date;kid\nBert Tamm;" + Run.day( -1, 1970 ) + ";xyz\nAnna Tamm;" + Run.day( 2, 1980 ) + ";abcdef\nAnna Tamm;" + Run.day( 2, 1980 ) + ";ghijkl\nAnna Tamm;" + Run.day( 2, 1980 ) + ";xy\n" );
		this.run.config( "t", "store tamm" );
		final Process server = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java", "stubs/tamm/TammServer.java", csv.getPath() ).redirectErrorStream( true ).start();
		try {
			// Waiting for the server's first line keeps the store from being queried before the
			// server listens.
			assertTrue( new BufferedReader( new InputStreamReader( server.getInputStream() ) ).readLine().startsWith( "Serving" ) );
			final String out = this.run.cli( "t", "board", "search bert", "del 1" );
			assertTrue( out, out.contains( "Geb. Bert Tamm [xyz]\n-" ) );
			// The three Anna rows share name and day, so they form one row whose bracket holds
			// each kid cut to four characters: abcdef becomes abcd, and xy stays as it is.
			assertTrue( out.contains( "|  " + Run.de( Run.day( 2, 1980 ) ) + String.format( "  %3d  Geb. Anna Tamm [abcd, ghij, xy]\n", Run.age( 2, 1980 ) ) ) );
			assertTrue( out.contains( "Events›   1 |  Geb. Bert Tamm [xyz]\nEvents› The store of this item can't do that: TAMM\n" ) );
		}
		finally {
			// Waiting for the process to end makes sure nothing answers any more when the board
			// runs again below.
			server.destroy();
			server.waitFor();
		}
		assertTrue( this.run.main( "", "--config=t", "board" ).startsWith( "Store 1 (TAMM): java.net.ConnectException" ) );
	}

}
