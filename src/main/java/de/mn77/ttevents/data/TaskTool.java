/*
 * Carries out the item operations of the events module by passing events through text. Items are
 * turned into edit text by ConvertObjToEdit, written to temporary files and opened in an external
 * editor or diff tool. Edited text is turned back into an item by ConvertEditToObj. The
 * DataStoreManager given to the constructor is handed to the editor and rename helpers. In edit
 * and newItem, framework exceptions are passed on unchanged and any other failure is wrapped in a
 * CrashException.
 */
package de.mn77.ttevents.data;

import de.mn77.base.data.datetime.I_Date;
import de.mn77.base.data.datetime.MDateTime;
import de.mn77.base.data.group.Group2;
import de.mn77.base.error.Err;
import de.mn77.base.sys.MOut;
import de.mn77.base.sys.cmd.SysCmd;
import de.mn77.base.sys.file.MDir;
import de.mn77.base.sys.file.U_TextFile;
import de.mn77.tagterminal.data.EDIT_RESULT;
import de.mn77.tagterminal.data.I_TaskTool;
import de.mn77.tagterminal.data.container.I_ItemData;
import de.mn77.tagterminal.data.container.IdMap;
import de.mn77.tagterminal.exception.A_XemyException;
import de.mn77.tagterminal.exception.CrashException;
import de.mn77.tagterminal.exception.UserException;
import de.mn77.tagterminal.task.A_Task;
import de.mn77.tagterminal.util.Lib_External;
import de.mn77.tagterminal.util.U_TaskTool;
import de.mn77.ttevents.Main;
import de.mn77.ttevents.control.BOARD_SIZE;
import de.mn77.ttevents.control.Task_Board;
import de.mn77.ttevents.convert.ConvertEditToObj;
import de.mn77.ttevents.convert.ConvertObjToEdit;
import de.mn77.ttevents.convert.ConvertObjToShow;
import de.mn77.ttevents.data.container.EventItem;

import java.io.File;
import java.util.List;

public class TaskTool implements I_TaskTool<EventItem> {

	private static final String CMD_RAW = "diff -d";
	private static final String CMD_GUI = "kdiff3";

	private static final String TEMPLATE = "= \n\n";

	private final DataStoreManager dsm;


	public TaskTool(DataStoreManager dsm) { this.dsm = dsm; }


	@Override
	public EventItem clone(EventItem item) {
		MDateTime now = new MDateTime();
		return new EventItem(null, item.getTitle(), item.date, now, now, 0, false, item.getTags());
	}

	@Override
	public EventItem combine(List<I_ItemData> items) {
		MDateTime now = new MDateTime();
		String title = U_TaskTool.combineTitles(items);
		String[] tags = U_TaskTool.combineTags(items);

		I_Date date = ((EventItem)items.get(0)).date;
		return new EventItem(null, title, date, now, now, 0, false, tags);
	}

	@Override
	public String convertForEdit(EventItem item) {
		return ConvertObjToShow.convert(item);
	}

	@Override
	public void diff(EventItem page1, EventItem page2, boolean gui) {
		String output1 = ConvertObjToEdit.convert(page1);
		String output2 = ConvertObjToEdit.convert(page2);

		try {
			File tmpFile1 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(tmpFile1, output1);
			File tmpFile2 = File.createTempFile(Main.PREFIX, ".txt");
			U_TextFile.set(tmpFile2, output2);
			if(gui) SysCmd.exec(true, true, CMD_GUI, new String[] { tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath(), " >/dev/null 2>/dev/null" });
			else SysCmd.exec(true, true, CMD_RAW, new String[] { tmpFile1.getAbsolutePath(), tmpFile2.getAbsolutePath() });
			tmpFile1.delete();
			tmpFile2.delete();
		}
		catch(Exception e) {
			Err.exit(e);
		}
	}

	@Override
	public Group2<EDIT_RESULT, EventItem> edit(EventItem item, boolean gui) {
		String wiki = ConvertObjToEdit.convert(item);
		// The extra newline is part of the text compared with the file afterwards, so an editor
		// that leaves the file as written yields SAME.
		wiki += "\n";

		try {
			File tmpFile = File.createTempFile(Main.PREFIX, ".wiki");
			U_TextFile.set(tmpFile, wiki);

			String result;
			try {
				Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);

				result = U_TextFile.read(tmpFile);
			}
			finally {
				tmpFile.delete();
			}

			if(wiki.equals(result)) return new Group2<>(EDIT_RESULT.SAME, item);
			else {
				EventItem edited = ConvertEditToObj.convert(item.getID(), result, item.getTitle(), item.getCreated(), item.getChanged(), item.getHits(), item.getTrash());
				// Blank text, or text without a parseable date, counts as a deletion. The original
				// item is then returned with DELETED, so the caller still holds it.
				boolean hasContent = result.trim().length() > 0 && edited != null;
				EDIT_RESULT state = hasContent ? EDIT_RESULT.CHANGED : EDIT_RESULT.DELETED;
				if(edited == null) edited = item;
				return new Group2<>(state, edited);
			}
		}
		catch(A_XemyException e) {
			throw e;
		}
		catch(Throwable t) {
			throw new CrashException(t);
		}
	}

	@Override
	public void export(MDir dir, EventItem page) {
		String wiki = ConvertObjToEdit.convert(page);
		wiki += "\n";
		U_TaskTool.exportToTxtFile(dir, page, wiki);
	}

	@Override
	public A_Task getBoard(IdMap idMap, String[] args, boolean or) {
		return new Task_Board(this.dsm, idMap, null, BOARD_SIZE.REGULAR, true);
	}

	@Override
	public String getFilePrefix() {
		return Main.PREFIX;
	}

	@Override
	public Object getVersion() {
		return Main.versionString();
	}

	@Override
	public EventItem importItem(File file) {
		throw Err.todo(file);
	}

	@Override
	public EventItem newItem(boolean gui) {
		try {
			File tmpFile = File.createTempFile(Main.PREFIX, ".wiki");
			U_TextFile.set(tmpFile, TEMPLATE);
			Lib_External.editFile(this.dsm, tmpFile.getAbsolutePath(), gui);
			String result = U_TextFile.read(tmpFile);
			tmpFile.delete();
			// TEMPLATE trims to "=", one character long, so saving the template unchanged or
			// saving an empty file is rejected as a blank page.
			if(result.trim().length() <= TEMPLATE.trim().length()) throw new UserException("Blank page discarded.");
			MDateTime now = new MDateTime();
			// The current time serves as the title when none is entered. The result is null if the
			// text has no valid date line.
			return ConvertEditToObj.convert(null, result, now.toString(), now, now, 0, false);
		}
		catch(A_XemyException e) {
			throw e;
		}
		catch(Throwable t) {
			throw new CrashException(t);
		}
	}

	@Override
	public Group2<EDIT_RESULT, I_ItemData> rename(EventItem item, boolean gui) {
		return U_TaskTool.rename(item, gui, getFilePrefix(), this.dsm);
	}

	@Override
	public void show(EventItem item, String showViewer) {
		MOut.print("  " + item.date.toStringDE());
	}

	@Override
	public String getText(I_ItemData item) {
		return null;
	}

}
