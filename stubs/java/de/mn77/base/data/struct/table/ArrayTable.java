// Stand-in for the outside library de.mn77.base: a table of rows over java.util.ArrayList.
package de.mn77.base.data.struct.table;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public class ArrayTable<T> implements I_Table<T> {

	private final ArrayList<T[]> rows = new ArrayList<>();


	/**
	 * The width is the number of columns the rows are meant to have.
	 */
	public ArrayTable( final int width ) {}

	@SafeVarargs
	public final void addRow( final T... row ) {
		this.rows.add( row );
	}

	public T[] get( final int index ) {
		return this.rows.get( index );
	}

	public int size() {
		return this.rows.size();
	}

	@SuppressWarnings( { "unchecked", "rawtypes" } )
	public void sort( final int column ) {
		this.rows.sort( Comparator.comparing( row -> (Comparable)row[column] ) );
	}

	public Iterator<T[]> iterator() {
		return this.rows.iterator();
	}

}
