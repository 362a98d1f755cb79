/*
 * Each test runs the program against a real MariaDB server. setUp empties the server through plain
 * JDBC, add creates events through the new command and Run's editor script, and the checks either
 * read the printed text or change rows directly with SQL.
 */
package de.mn77.ttevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

/**
 * The MariaDB store against the server and login that .ci/run sets up.
 */
public class MariaDBTest {

	private Run run;


	@Before
	public void setUp() throws Exception {
		// Dropping both database names makes each test start without data; after the first new
		// command, xemy-events holds the tables that the later SQL changes.
		this.sql( "DROP DATABASE IF EXISTS `xemy-events`", "DROP DATABASE IF EXISTS `events`" );
		this.run = new Run();
		this.run.config( "db", "store mariadb localhost 3306 events events" );
		// The same as db except for the last argument, to check the error of a refused login.
		this.run.config( "bad", "store mariadb localhost 3306 events wrong" );
	}

	private void sql( final String... statements ) throws Exception {
		// The URL names no database, so each statement names the database it works on.
		try( Connection c = DriverManager.getConnection( "jdbc:mariadb://localhost:3306/", "events", "events" ); Statement s = c.createStatement() ) {
			for( final String sql : statements )
				s.execute( sql );
		}
	}

	private String cli( final String... commands ) {
		return this.run.cli( "db", commands );
	}

	private void add( final String title, final LocalDate date ) throws Exception {
		this.run.next( "= " + title + "\n" + date + "\n" );
		this.cli( "new" );
		// Deleting next afterwards keeps a later edit or rename from getting the same text again.
		new File( this.run.home, "next" ).delete();
	}

	@Test
	public void newEventIsStoredAndReadBack() throws Exception {
		this.add( "Max Muster", Run.day( 2, 1990 ) );
		final String out = this.cli( "board", "search muster", "show 1", "info 1" );
		assertTrue( out.contains( "  1 |  " + Run.de( Run.day( 2, 1990 ) ) ) );
		assertTrue( out.contains( "Events›   1 |  Max Muster\n" ) );
		assertTrue( out.contains( "=== Max Muster ===\n" ) );
		assertTrue( out.contains( "ID: 1:1\nCreated: " + LocalDate.now() ) );
		assertTrue( out.contains( "Date: " + Run.day( 2, 1990 ) + "\n" ) );
	}

	@Test
	public void editAndRenameUpdate() throws Exception {
		this.add( "Max Muster", Run.day( 2, 1990 ) );
		// An ISO date is read as well; show prints it as 04.03.1991.
		this.run.next( "= Max Neu\n1991-03-04\n" );
		this.cli( "search max", "edit 1" );
		this.run.next( "Max Renamed\n" );
		this.cli( "search max", "rename 1" );
		assertTrue( this.cli( "search max", "show 1" ).contains( "=== Max Renamed ===\nDatum: 04.03.1991\n" ) );
	}

	@Test
	public void hitsAndListOrders() throws Exception {
		this.add( "A Short", Run.day( 2, 1990 ) );
		this.add( "Bbbb Longer Title", Run.day( 2, 1990 ) );
		this.sql( "UPDATE `xemy-events`.items SET created=100, changed=300 WHERE title='A Short'", "UPDATE `xemy-events`.items SET created=200, changed=200 WHERE title<>'A Short'" );
		// Split at the prompts: piece 1 is the search, pieces 2 and 3 open item 2, Bbbb, twice,
		// and pieces 4 to 7 are the four listings.
		final String[] out = this.cli( "search", "2", "2", "list hits", "list created", "list changed", "list size" ).split( "Events› " );
		final String ba = "  1 |  Bbbb Longer Title\n  2 |  A Short\n";
		// Bbbb leads by hits, having been opened, by created (200 against 100) and by size; A
		// Short leads by changed, 300 against 200.
		assertEquals( ba, out[4] );
		assertEquals( ba, out[5] );
		assertEquals( "  1 |  A Short\n  2 |  Bbbb Longer Title\n", out[6] );
		assertEquals( ba, out[7] );
	}

	@Test
	public void tagsAndContext() throws Exception {
		this.add( "Tagged", Run.day( 1, 1990 ) );
		this.add( "Plain", Run.day( 1, 1990 ) );
		final String[] out = this.cli( "search tagged", "tag 1 Family", "tags", "board family", "show 1", "context family", "board" ).split( "Events› " );
		// Tagged as Family, listed as family with a count of one.
		assertEquals( "    1  family\n", out[3] );
		assertTrue( out[4].contains( "Tagged" ) && !out[4].contains( "Plain" ) );
		assertTrue( out[5].startsWith( "=== Tagged ===\nTags: family\n" ) );
		assertTrue( out[7].contains( "Tagged" ) && !out[7].contains( "Plain" ) );
		// With no tag left, tags prints nothing, so two prompts meet, and show has no Tags line
		// after the title.
		assertTrue( this.cli( "search tagged", "untag 1 family", "tags", "show 1" ).contains( "Events› Events› === Tagged ===\nDatum" ) );
	}

	@Test
	public void trashRestoreAndDelete() throws Exception {
		this.add( "Max Muster", Run.day( 2, 1990 ) );
		// After del, the item is gone from search but counted as trash; restore brings it back
		// into the listing.
		String out = this.cli( "search", "del 1", "search", "stores", "trash", "restore 1", "search" );
		assertTrue( out.contains( "Events› Events› Events› 1  MariaDB  xemy-events  items: 0  trash: 1\nEvents›   1 |  Max Muster\nEvents› Events›   1 |  Max Muster\n" ) );
		// Deleting from the trash listing removes the item for good.
		out = this.cli( "search", "del 1", "trash", "del 1", "stores" );
		assertTrue( out.contains( "items: 0  trash: 0" ) );
	}

	@Test
	public void cloneKeepsTagsCombineJoins() throws Exception {
		this.add( "Anna", Run.day( 2, 1990 ) );
		this.add( "Bert", Run.day( 3, 1980 ) );
		// Clone keeps the tag, and combine, still working on the first listing's 1 and 2, joins
		// Anna and Bert in both title and tags.
		this.cli( "search", "tag 1 a", "tag 2 b", "clone 1", "combine 1 2" );
		final String out = this.cli( "search" );
		assertTrue( out, out.contains( "  1 |  Anna  [a]\n  2 |  Anna  [a]\n  3 |  Anna / Bert  [a, b]\n  4 |  Bert  [b]\n" ) );
		assertTrue( this.cli( "search", "show 3" ).contains( "Datum: " + Run.de( Run.day( 2, 1990 ) ) ) );
	}

	@Test
	public void olderDatabaseIsUsedAndWrongLoginReported() throws Exception {
		this.add( "Old One", Run.day( 2, 1990 ) );
		// Moves every table into the older database name and drops xemy-events, so the store can
		// find its data only in events.
		this.sql( "CREATE DATABASE `events`", "RENAME TABLE `xemy-events`.items TO `events`.items, `xemy-events`.tags TO `events`.tags, `xemy-events`.tagmap TO `events`.tagmap",
			"DROP DATABASE `xemy-events`" );
		assertTrue( this.cli( "stores", "search" ).contains( "1  MariaDB  events  items: 1  trash: 0\nEvents›   1 |  Old One\n" ) );
		assertTrue( this.run.main( "", "--config=bad", "stores" ).startsWith( "Store 1 (MariaDB): " ) );
	}

}
