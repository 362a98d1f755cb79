/*
 * Each test starts from a fresh home whose config d holds one demo store and Run's editor script,
 * and each cli call is one terminal session. The text an editing command receives is set
 * beforehand with run.next. The script copies that text over the edited file, and without a next
 * file it leaves the file untouched.
 */
package de.mn77.ttevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.junit.Before;
import org.junit.Test;

/**
 * The framework's item commands on the demo store, whose four events are Anna, Paula, Lena and
 * Tester; "search beispiel" numbers them Anna 1, Paula 2, Lena 3.
 */
public class ItemCommandsTest {

	private Run run;


	@Before
	public void setUp() throws Exception {
		this.run = new Run();
		this.run.config( "d", "store demo" );
	}

	private String cli( final String... commands ) {
		return this.run.cli( "d", commands );
	}

	@Test
	public void openShowInfo() {
		final String out = this.cli( "search beispiel", "1", "show 2", "info 3" );
		assertTrue( out.contains( "Events› 1  Anna Beispiel\n  06.12.1977\n" ) );
		// Whole years between the birth date and today, so the age is one less until this year's
		// birthday has come.
		final int age = (int)ChronoUnit.YEARS.between( LocalDate.of( 1996, 5, 17 ), LocalDate.now() );
		assertTrue( out.contains( "=== Paula Beispiel ===\nDatum: 17.05.1996\nAlter:   " + age + "\n" ) );
		assertTrue( out.contains( "ID: 1:3\nCreated: 2021-02-13 12:14:16\nTitle: Lena Beispiel\nDate: 1957-04-13\nTrash: false\n" ) );
	}

	@Test
	public void newEventIsListed() throws Exception {
		final LocalDate date = Run.day( 3, 1990 );
		// The edit text is a title line starting with "= ", then the date, here in dd.MM.yyyy
		// form; the text the program writes uses yyyy-MM-dd, as the export test shows.
		this.run.next( "= Max Muster\n" + Run.de( date ) + "\n" );
		final String out = this.cli( "new", "board", "search max", "show 1" );
		assertTrue( out, out.contains( " |  " + Run.de( date ) + String.format( "  %3d  Max Muster\n", Run.age( 3, 1990 ) ) ) );
		assertTrue( out.contains( "  1 |  Max Muster\n" ) );
		assertTrue( out.contains( "=== Max Muster ===" ) );
	}

	@Test
	public void newWithBlankPageOrNoDate() throws Exception {
		// A blank title with no date counts as a blank page. A title with an unreadable date is
		// refused, and the store keeps its four items.
		this.run.next( "= \n\n" );
		assertTrue( this.cli( "new" ).contains( "Blank page discarded." ) );
		this.run.next( "= Foo\nno date\n" );
		final String out = this.cli( "new", "search foo", "stores" );
		assertTrue( out.contains( "No valid date, nothing saved." ) );
		assertTrue( out.contains( "items: 4" ) );
	}

	@Test
	public void editChangesKeepsOrDeletes() throws Exception {
		// There is no next file yet, so the editor leaves the text as it was.
		assertTrue( this.cli( "search anna", "edit 1" ).contains( "No changes." ) );
		this.run.next( "= Anna Neu\n01.02.1977\n" );
		assertTrue( this.cli( "search anna", "edit 1", "show 1" ).contains( "=== Anna Neu ===\nDatum: 01.02.1977\n" ) );
		// An empty text deletes the item. Split at the prompts, piece 3 is the output of the
		// second search, which is empty.
		this.run.next( "" );
		final String out = this.cli( "search anna", "edit 1", "search anna", "stores" );
		assertEquals( "", out.split( "Events› " )[3] );
		assertTrue( out.contains( "items: 3" ) );
	}

	@Test
	public void renameChangesTheTitleOnly() throws Exception {
		this.run.next( "Anna Renamed\n" );
		final String out = this.cli( "search anna", "rename 1", "show 1" );
		assertTrue( out.contains( "=== Anna Renamed ===\nDatum: 06.12.1977\n" ) );
	}

	@Test
	public void delRemovesAndKeepsTheListing() {
		// Numbers refer to the last listing, so after deleting 2 (Paula), number 3 is still Lena;
		// only the new search renumbers Lena to 2.
		final String out = this.cli( "search beispiel", "del 2", "show 3", "B", "search beispiel", "stores" );
		assertTrue( out.contains( "=== Lena Beispiel ===\nDatum: 13.04.1957\n" ) );
		// The age is this year minus 1957, whether or not 13 March has passed.
		assertTrue( out, out.contains( String.format( " |  13.03.1957  %3d  Tester Testi\n", LocalDate.now().getYear() - 1957 ) ) );
		assertTrue( out.endsWith( "Events›   1 |  Anna Beispiel\n  2 |  Lena Beispiel\nEvents› 1  Demo  in memory  items: 3\nEvents› \nHave a wonderful day!\n" ) );
	}

	@Test
	public void cloneAndCombine() {
		// Clone 1 adds a second Anna. Combine 1 2 still takes Anna and Paula from the first
		// listing, joins their titles with " / " and keeps Anna's date.
		final String out = this.cli( "search beispiel", "clone 1", "combine 1 2", "search anna", "show 3" );
		assertTrue( out, out.contains( "  1 |  Anna Beispiel\n  2 |  Anna Beispiel\n  3 |  Anna Beispiel / Paula Beispiel\n" ) );
		assertTrue( out.contains( "=== Anna Beispiel / Paula Beispiel ===\nDatum: 06.12.1977\n" ) );
	}

	@Test
	public void diffPrintsTheDifference() {
		final String out = this.cli( "search beispiel", "diff 1 2" );
		assertTrue( out, out.contains( "1,2c1,2\n< = Anna Beispiel\n< 1977-12-06\n---\n> = Paula Beispiel\n> 1996-05-17\n" ) );
	}

	@Test
	public void exportWritesTheEditText() throws Exception {
		final File dir = new File( this.run.home, "out" );
		dir.mkdir();
		// The file is named after the title and holds the edit text with a trailing empty line.
		this.cli( "search anna", "export 1 " + dir );
		assertEquals( "= Anna Beispiel\n1977-12-06\n\n", Files.readString( new File( dir, "Anna Beispiel.txt" ).toPath() ) );
	}

	@Test
	public void searchListStoresVersionContextManual() {
		// Search ignores case and needs every word, so only Anna matches.
		assertTrue( this.cli( "search BEISPIEL anna" ).contains( "Events›   1 |  Anna Beispiel\nEvents› " ) );
		assertTrue( this.cli( "search x", "list", "1" ).contains( "No item with number 1 in the last listing!" ) );
		assertTrue( this.cli( "version" ).contains( "Events› Xemy-Events 0.25.0 (" ) );
		// No demo item falls under context family, so the board prints nothing.
		assertTrue( this.cli( "context family", "board" ).contains( "Context: family\nEvents› \nEvents› " ) );
		assertTrue( this.cli( "manual" ).contains( "search WORD ...          items whose titles hold every word" ) );
	}

	@Test
	public void numberNotListedIsUserError() {
		assertTrue( this.cli( "edit 99" ).contains( "Events› No item with number 99 in the last listing!\n" ) );
		assertTrue( this.cli( "edit" ).contains( "Missing argument, see: manual" ) );
	}

}
