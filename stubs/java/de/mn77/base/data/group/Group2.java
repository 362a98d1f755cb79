// Stand-in for the outside library de.mn77.base: a pair of values.
package de.mn77.base.data.group;

public class Group2<A, B> {

	private final A	o1;
	private final B	o2;


	public Group2( final A o1, final B o2 ) {
		this.o1 = o1;
		this.o2 = o2;
	}

	public A get1() {
		return this.o1;
	}

	public B get2() {
		return this.o2;
	}

}
