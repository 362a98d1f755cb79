/*
 * Choice of date window for Task_Board: regular, small or whole year.
 */
package de.mn77.ttevents.control;

public enum BOARD_SIZE {
	REGULAR, SMALL, FULL;
}
