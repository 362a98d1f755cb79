// Stand-in for the outside library de.mn77.base: a list over java.util.ArrayList.
package de.mn77.base.data.struct;

import java.util.ArrayList;
import java.util.Iterator;

public class SimpleList<T> implements I_List<T> {

	private final ArrayList<T> list = new ArrayList<>();


	public void add( final T item ) {
		this.list.add( item );
	}

	public T get( final int index ) {
		return this.list.get( index );
	}

	public int size() {
		return this.list.size();
	}

	public void removeIndex( final int index ) {
		this.list.remove( index );
	}

	public void clear() {
		this.list.clear();
	}

	public Iterator<T> iterator() {
		return this.list.iterator();
	}

}
