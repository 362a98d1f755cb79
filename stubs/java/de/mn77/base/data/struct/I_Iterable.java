// Stand-in for the outside library de.mn77.base: an iterable sequence.
package de.mn77.base.data.struct;

public interface I_Iterable<T> extends Iterable<T> {}
