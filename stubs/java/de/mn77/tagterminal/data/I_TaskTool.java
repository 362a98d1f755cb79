// Stand-in for the terminal framework de.mn77.tagterminal: the program's handling of its items.
package de.mn77.tagterminal.data;

import de.mn77.base.data.group.Group2;
import de.mn77.base.sys.file.MDir;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.task.A_Task;

import java.io.File;
import java.util.List;

public interface I_TaskTool<T extends I_ItemData> {

	T clone( T item );

	T combine( List<I_ItemData> items );

	String convertForEdit( T item );

	void diff( T item1, T item2, boolean gui );

	Group2<EDIT_RESULT, T> edit( T item, boolean gui );

	void export( MDir dir, T item );

	A_Task getBoard( IdMap idMap, String[] args, boolean or );

	String getFilePrefix();

	Object getVersion();

	T importItem( File file );

	/**
	 * Null when nothing is to be saved.
	 */
	T newItem( boolean gui );

	Group2<EDIT_RESULT, I_ItemData> rename( T item, boolean gui );

	void show( T item, String showViewer );

	String getText( I_ItemData item );

}
