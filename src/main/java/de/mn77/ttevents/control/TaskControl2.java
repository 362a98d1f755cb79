/*
 * Maps command names to event board views for the terminal framework. runTask blocks "import" and
 * hands back the given IdMap unchanged. It appends the context tags to the arguments of each board
 * command and builds a Task_Board with the fitting size and ID display; "screen" is the small
 * board without IDs. Unknown names return null, as do defaultTask and runOpen, while an empty
 * input shows the regular board with no filter.
 */
package de.mn77.ttevents.control;

import de.mn77.base.sys.MOut;
import de.mn77.tagterminal.control.I_TaskControl;
import de.mn77.tagterminal.control.TASK_DEFAULT;
import de.mn77.tagterminal.data.I_DataStoreManager;
import de.mn77.tagterminal.data.container.IdMap;

public class TaskControl2 implements I_TaskControl {

	@Override public TASK_DEFAULT defaultTask() {
		return null;
	}

	@Override public IdMap runEmpty( final I_DataStoreManager dsm, final IdMap idMap ) {
		// A null input array is passed here, unlike the board commands in runTask.
		return new Task_Board( dsm, idMap, null, BOARD_SIZE.REGULAR, true ).exec();
	}

	@Override public IdMap runOpen( final I_DataStoreManager dsm, final IdMap idMap, final String[] args ) {
		return null;
	}

	@Override public IdMap runTask( String task, final I_DataStoreManager dsm, final IdMap idMap, String[] args, final String[] contextTags ) {
		switch( task ) {
			case "import":
				MOut.print( "This command is blocked, sorry: " + task );
				return idMap;
			case "B":
			case "Board":
			case "fullboard":
				// Context tags join the arguments, so they act as extra tag search terms in
				// Task_Board.
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, BOARD_SIZE.FULL, true ).exec();
			case "b":
			case "board":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, BOARD_SIZE.REGULAR, true ).exec();
			case "smallboard":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, BOARD_SIZE.SMALL, true ).exec();
			case "screen":
				args = this.addContext( args, contextTags );
				return new Task_Board( dsm, idMap, args, BOARD_SIZE.SMALL, false ).exec();
		}
		// null signals that this control does not handle the task name.
		return null;
	}

}
