// Stand-in for the outside library de.mn77.base: a list.
package de.mn77.base.data.struct;

public interface I_List<T> extends I_Iterable<T> {

	void add( T item );

	T get( int index );

	int size();

	void removeIndex( int index );

	void clear();

}
