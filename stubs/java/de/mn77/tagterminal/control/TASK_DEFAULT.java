// Stand-in for the terminal framework de.mn77.tagterminal: what a word that is no command runs; none is known here.
package de.mn77.tagterminal.control;

public enum TASK_DEFAULT {}
