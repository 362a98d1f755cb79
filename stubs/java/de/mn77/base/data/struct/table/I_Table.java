// Stand-in for the outside library de.mn77.base: a table of rows.
package de.mn77.base.data.struct.table;

public interface I_Table<T> extends Iterable<T[]> {

	@SuppressWarnings( "unchecked" )
	void addRow( T... row );

	T[] get( int index );

	int size();

	/**
	 * Sorts the rows ascending by the Comparable values of the column.
	 */
	void sort( int column );

}
