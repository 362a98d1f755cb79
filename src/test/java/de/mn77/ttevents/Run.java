package de.mn77.ttevents;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Runs the program through Main.main in a home folder of its own and gives what it printed.
 */
public class Run {

	public final File home;


	public Run() throws Exception {
		this.home = Files.createTempDirectory( "events-home" ).toFile();
		System.setProperty( "user.home", this.home.getPath() );
		new File( this.home, ".config/events" ).mkdirs();
	}

	/**
	 * Writes the config NAME with the lines and an editor that puts the text of the file "next" in
	 * place of the edited file.
	 */
	public void config( final String name, final String... lines ) throws Exception {
		final File editor = this.file( "editor.sh", "#!/bin/sh\n[ -f " + new File( this.home, "next" ) + " ] && cp " + new File( this.home, "next" ) + " \"$1\"\nexit 0\n" );
		editor.setExecutable( true );
		this.file( ".config/events/" + name + ".conf", String.join( "\n", lines ) + "\neditor " + editor + "\n" );
	}

	/**
	 * What the editor writes at its next start.
	 */
	public void next( final String text ) throws Exception {
		this.file( "next", text );
	}

	public File file( final String name, final String text ) throws Exception {
		final File file = new File( this.home, name );
		Files.writeString( file.toPath(), text );
		return file;
	}

	/**
	 * Runs Main with the arguments and the input lines as standard input.
	 */
	public String main( final String input, final String... args ) {
		final PrintStream out = System.out;
		final InputStream in = System.in;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut( new PrintStream( buffer, true, StandardCharsets.UTF_8 ) );
		System.setIn( new ByteArrayInputStream( input.getBytes( StandardCharsets.UTF_8 ) ) );
		try {
			Main.main( args );
		}
		finally {
			System.setOut( out );
			System.setIn( in );
		}
		return buffer.toString( StandardCharsets.UTF_8 );
	}

	/**
	 * The interactive terminal on the config, with one command a line.
	 */
	public String cli( final String config, final String... commands ) {
		return this.main( String.join( "\n", commands ) + "\nexit\n", "--config=" + config );
	}

	/**
	 * A date in the given year whose day and month lie days away from today.
	 */
	public static LocalDate day( final int days, final int year ) {
		return LocalDate.now().plusDays( days ).withYear( year );
	}

	/**
	 * The date as the board shows it.
	 */
	public static String de( final LocalDate date ) {
		return date.format( DateTimeFormatter.ofPattern( "dd.MM.yyyy" ) );
	}

	/**
	 * The age the board shows for an anniversary days away from today.
	 */
	public static int age( final int days, final int year ) {
		return LocalDate.now().plusDays( days ).getYear() - year;
	}

}
