// Stand-in for the outside library de.mn77.lib: reads CSV text, through commons-csv.
package de.mn77.lib.csv;

import de.mn77.base.data.struct.table.ArrayTable;
import de.mn77.base.data.struct.table.I_Table;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;

public class CsvParser {

	private final CSVFormat format;


	public CsvParser( final char quote, final char delimiter, final String lineEnd ) {
		this.format = CSVFormat.DEFAULT.builder().setQuote( quote ).setDelimiter( delimiter ).setRecordSeparator( lineEnd ).build();
	}

	/**
	 * The rows of the text; with header the first line is left out.
	 */
	public I_Table<String> parse( final String text, final boolean header, final boolean skipEmpty ) {
		final ArrayTable<String> table = new ArrayTable<>( 0 );
		boolean skip = header;
		try {
			for( final CSVRecord record : this.format.builder().setIgnoreEmptyLines( skipEmpty ).build().parse( new StringReader( text ) ) )
				if( skip )
					skip = false;
				else
					table.addRow( record.values() );
		}
		catch( final IOException e ) {
			throw new UncheckedIOException( e );
		}
		return table;
	}

}
