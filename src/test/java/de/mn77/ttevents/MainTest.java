/*
 * Each test runs the program over two CSV stores in a fresh home. Store 1 holds the six names at
 * their day offsets from today, and store 2 holds Other on today's day. The checks read the rows
 * back through names and assertDayOrder.
 */
package de.mn77.ttevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Start, switches, the terminal and the boards, on a CSV store with events around today.
 */
public class MainTest {

	private static final String[]	NAMES	= { "Back", "Past", "Today", "Soon", "Later", "Far" };
	/**
	 * OFFSETS[i] is the distance in days from today to the anniversary of NAMES[i], each in 1990.
	 */
	private static final int[]		OFFSETS	= { -5, -2, 0, 5, 12, 40 };

	private Run run;


	@Before
	public void setUp() throws Exception {
		this.run = new Run();
		final StringBuilder csv = new StringBuilder( "name;date\n" );
		for( int i = 0; i < NAMES.length; i++ )
			csv.append( NAMES[i] ).append( ';' ).append( Run.day( OFFSETS[i], 1990 ) ).append( '\n' );
		this.run.config( "t", "store ahnen " + this.run.file( "a.csv", csv.toString() ), "store ahnen " + this.run.file( "b.csv", "name;date\nOther;" + Run.day( 0, 1980 ) + "\n" ) );
	}

	@Test
	public void versionAndHelp() {
		assertTrue( this.run.main( "", "-version" ).startsWith( "Xemy-Events 0.25.0" ) );
		assertTrue( this.run.main( "", "-help" ).contains( "manual, help" ) );
	}

	@Test
	public void terminalStartsWithHeadlineAndBoardAndEnds() {
		final String out = this.run.main( "exit\n", "--config=t" );
		assertTrue( out.matches( "(?s)Xemy-Events  0\\.25\\.0  /  \\d{4}-\\d\\d-\\d\\d\n\n.*Geb\\. Today \\[Ahnen\\].*Events› \nHave a wonderful day!\n" ) );
		assertTrue( this.run.main( "", "--config=t" ).endsWith( "Events› \nHave a wonderful day!\n" ) );
	}

	@Test
	public void boardShowsTwoWeeksInDayOrderWithAges() {
		final String out = this.run.main( "", "--config=t", "board" );
		// The board keeps the rows from 5 days back to 12 days ahead and leaves out Far at 40;
		// Other, on today's day, follows Today.
		assertEquals( List.of( "Back", "Past", "Today", "Other", "Soon", "Later" ), this.names( out ) );
		this.assertDayOrder( out, false );
		// A line between past and today, and between today and future.
		assertTrue( out.matches( "(?s).*Geb\\. Past \\[Ahnen\\]\n-{70}\n.*Geb\\. Today \\[Ahnen\\]\n.*Geb\\. Other \\[Ahnen\\]\n-{70}\n.*Soon.*" ) );
		// Five rows, since Far is not on this board.
		for( int i = 0; i < 5; i++ ) {
			assertTrue( out, out.contains( Run.de( Run.day( OFFSETS[i], 1990 ) ) + String.format( "  %3d  Geb. ", Run.age( OFFSETS[i], 1990 ) ) + NAMES[i] ) );
		}
		assertEquals( this.names( out ), this.names( this.run.main( "", "--config=t", "b" ) ) );
	}

	@Test
	public void otherBoards() {
		// Smallboard and screen are narrower: Back at -5 and Later at 12 drop out, while Past at
		// -2 and Soon at 5 stay.
		assertEquals( List.of( "Past", "Today", "Other", "Soon" ), this.names( this.run.main( "", "--config=t", "smallboard" ) ) );
		final String screen = this.run.main( "", "--config=t", "screen" );
		assertEquals( List.of( "Past", "Today", "Other", "Soon" ), this.names( screen ) );
		assertFalse( screen.contains( "|" ) );
		for( final String full : new String[] { "Board", "B", "fullboard" } ) {
			final String out = this.run.main( "", "--config=t", full );
			// Seven rows: all six of store 1 plus Other.
			assertEquals( 7, this.names( out ).size() );
			this.assertDayOrder( out, true );
		}
		// Split at the prompts, piece 2 is what the empty command printed: the same rows as board,
		// even after switching to context x.
		final String empty = this.run.cli( "t", "context x", "" ).split( "Events› " )[2];
		assertEquals( List.of( "Back", "Past", "Today", "Other", "Soon", "Later" ), this.names( empty ) );
	}

	@Test
	public void boardOfOneStore() {
		assertEquals( List.of( "Other" ), this.names( this.run.main( "", "--config=t", "board", "2" ) ) );
		assertEquals( "No store with number: 8\n", this.run.main( "", "--config=t", "board", "8" ) );
	}

	@Test
	public void importIsBlocked() {
		assertEquals( "This command is blocked, sorry: import\n", this.run.main( "", "--config=t", "import", "x" ) );
	}

	@Test
	public void configAndSwitches() {
		assertTrue( this.run.main( "", "--config=t", "stores" ).startsWith( "1  Ahnen" ) );
		// A config name without a file gives the demo store.
		assertTrue( this.run.main( "", "--config=none", "stores" ).startsWith( "1  Demo" ) );
		assertTrue( this.run.main( "", "-x" ).contains( "Unknown switch: -x" ) );
		assertTrue( this.run.main( "", "--foo=1" ).contains( "Unknown property: --foo" ) );
	}

	private List<String> names( final String out ) {
		final List<String> names = new ArrayList<>();
		for( final String line : out.split( "\n" ) )
			if( line.contains( "Geb. " ) )
				names.add( line.replaceAll( ".*Geb\\. (\\w+) \\[Ahnen\\]", "$1" ) );
		return names;
	}

	/**
	 * The rows' days grow; on a board of the full year, within this year.
	 */
	private void assertDayOrder( final String out, final boolean full ) {
		int last = Integer.MIN_VALUE;
		for( final String line : out.split( "\n" ) )
			if( line.contains( "Geb. " ) ) {
				// The first dd.MM.yyyy in the row becomes the --MM-dd form that MonthDay reads, so
				// 17.05.1996 gives --05-17.
				final MonthDay md = MonthDay.parse( line.replaceAll( ".*?(\\d\\d)\\.(\\d\\d)\\.\\d{4}.*", "--$2-$1" ) );
				int days = (int)ChronoUnit.DAYS.between( LocalDate.now(), md.atYear( LocalDate.now().getYear() ) );
				// Near the year's end, an early January row lies almost a year back. On 30
				// December, 03.01 gives -361, and adding 365 makes it 4, after the late December
				// rows.
				if( !full && days < -7 )
					days += 365;
				assertTrue( out, days >= last );
				last = days;
			}
	}

}
