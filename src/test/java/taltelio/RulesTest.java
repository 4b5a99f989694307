/*
 * Tests the pieces below the windows one at a time: ResTableModel's parsing of llqres lines,
 * RunCmd's output dialog, ByColumnSorter, and the focus-lost checks of the Create and Modify
 * fields, which leave() fires directly. Two tests go through the windows again, using JobsTest's
 * openCreate and openModify. One checks how Modify maps a row into its fields; the other checks
 * the order in which Create's checks refuse a reservation. Like JobsTest, it relies on Ui clearing
 * stubs/state and TalteLio's static sort fields before each test.
 */
package taltelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.FocusEvent;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Test;

/** The rules, branches and error paths that the jobs rest on. */
public class RulesTest extends Ui {

	/**
	 * Builds an llqres line of 20 '!'-separated fields in which only the ID, start, state and node
	 * list vary. The fixed fields hold a duration of 60 at 5, a node count of 2 at 16, and empty
	 * texts at 10, 11, 13, 15 and 19.
	 */
	static String line(String id, String start, String state, String nodes) {
		return String.join("!", id, "Thu Dec 17 09:00:00 2026", "alice", "staff", start, "60", "end", "no", "yes",
				state, "", "", "0", "", "0", "", "2", nodes, "0", "");
	}

	@Test
	public void resTableModelParsesLlqresLines() throws Exception {
		// The code reads these lines from its fixed data file when os.name starts with "Win".
		File data = new File("C:\\Documents and Settings\\Administrator\\My Documents\\test\\llqresdata.txt ");
		// Writes four lines: one with long host names and a cancelled state, one waiting, one
		// whose start "soon" is not a date, and one with too few fields. The model drops the last,
		// leaving three rows.
		Files.write(data.toPath(), List.of(
				line("n1.cluster.example.1.r", "Fri Dec 18 10:00:00 2026", "CANCEL", "n1.cluster.example n2 login-cluster.example"),
				line("n1.3.r", "Fri Dec 18 11:00:00 2026", "WAITING", "n3"),
				line("n1.2.r", "soon", "ACTIVE_SHARED", "n4"),
				"n1.4.r!too!few!fields!"));
		String os = System.getProperty("os.name");
		// Swing loads its native font library on first use, which fails under a "Win" os.name.
		new javax.swing.JViewport();
		ResTableModel model;
		try {
			// The property is restored in finally along with deleting the file, so a constructor
			// that throws leaves neither behind.
			System.setProperty("os.name", "Windows");
			model = new ResTableModel();
		} finally {
			System.setProperty("os.name", os);
			data.delete();
		}
		// Rows come sorted by ID (n1.1.r, n1.2.r, then the waiting n1.3.r). n1.cluster.example.1.r
		// is listed as n1.1.r and host n1.cluster.example as n1, while login-cluster.example stays
		// whole.
		assertEquals(3, model.getRowCount());
		// Column 4 holds the start as MM/dd HH:mm and column 6 its year; a start that does not
		// parse, such as soon, fills both as it stands. The states become CA, AS and W, and empty
		// fields read NULL.
		assertEquals(List.of("n1.1.r", "12/18 10:00", "2026", "CA", "NULL", "n1 n2 login-cluster.example", "NULL"),
				List.of(model.getValueAt(0, 0), model.getValueAt(0, 4), model.getValueAt(0, 6), model.getValueAt(0, 9),
						model.getValueAt(0, 10), model.getValueAt(0, 17), model.getValueAt(0, 19)));
		assertEquals(List.of("n1.2.r", "soon", "soon", "AS"),
				List.of(model.getValueAt(1, 0), model.getValueAt(1, 4), model.getValueAt(1, 6), model.getValueAt(1, 9)));
		assertEquals("W", model.getValueAt(2, 9));
	}

	/**
	 * The script prints 20000 lines, about 109 KB, to standard error and "done" to standard
	 * output. The dialog shows the output before the errors, and getCmdIsDone must turn true
	 * afterwards.
	 */
	@Test
	public void runCmdShowsOutputThenErrorsHoweverLong() throws Exception {
		File script = File.createTempFile("noisy", ".sh", new File("target"));
		Files.writeString(script.toPath(), "#!/bin/sh\nseq 20000 >&2\necho done\n");
		script.setExecutable(true);
		openMain();
		try {
			RunCmd run = new RunCmd(script.getPath());
			assertTrue(answer(null).startsWith("done\n1\n2\n"));
			until(run::getCmdIsDone);
		} finally {
			script.delete();
		}
	}

	/**
	 * Builds a 20-column row of "x" with the ID at column 0 and the duration text at column 5, the
	 * two columns the sorter runs on.
	 */
	static Vector<Object> row(Object id, Object duration) {
		Vector<Object> row = new Vector<>(Collections.nCopies(20, "x"));
		row.set(0, id);
		row.set(5, duration);
		return row;
	}

	@Test
	public void byColumnSorterComparesNumbersReversesAndPutsNullsLast() {
		List<Vector<Object>> rows = new ArrayList<>(List.of(row("b", "10"), row("c", null), row("a", "9")));
		rows.sort(new ByColumnSorter(5));
		assertEquals(List.of("a", "b", "c"), List.of(rows.get(0).get(0), rows.get(1).get(0), rows.get(2).get(0)));
		rows.sort(new ByColumnSorter(0));
		assertEquals(List.of("a", "b", "c"), List.of(rows.get(0).get(0), rows.get(1).get(0), rows.get(2).get(0)));
		TalteLio.sortAscending = false;
		rows.sort(new ByColumnSorter(5));
		assertEquals(List.of("c", "b", "a"), List.of(rows.get(0).get(0), rows.get(1).get(0), rows.get(2).get(0)));
	}

	@Test
	public void createFieldListenersKeepTheirBounds() {
		TalteLioCreate[] made = new TalteLioCreate[1];
		edt(() -> made[0] = new TalteLioCreate());
		TalteLioCreate create = made[0];
		// field index, values refused, then the lowest or highest value taken
		Object[][] bounds = {
				{ 0, "0", "13", "12" }, { 1, "0", "32", "31" }, { 2, "2003", "2004" }, { 3, "0", "25", "24" },
				{ 4, "60", "0" }, { 5, "0", "", "1" }, { 6, "0", "7", "6" } };
		// Every value between the first and last entries of a row must bring a dialog, and the
		// last value none. So month takes 12 but not 13, and node count takes 6 but not 7.
		for (Object[] b : bounds) {
			JTextField f = field(create, (Integer) b[0]);
			for (int i = 1; i < b.length - 1; i++)
				assertFalse(b[0] + ":" + b[i], leave(f, (String) b[i]).isEmpty());
			assertEquals(b[0] + ":" + b[b.length - 1], "", leave(f, (String) b[b.length - 1]));
		}
		// The node refusal names the 6 available nodes. A signed hour fails both the digits check
		// and the range, so both messages appear in turn.
		assertEquals("More nodes are requested than available.The number of available nodes is 6.\n", leave(field(create, 6), "7"));
		assertEquals("This field must contain only digits.\nEnter an integer from 1-24 indicating the hour.\n",
				leave(field(create, 3), "+1"));
	}

	/**
	 * Holds the last return of checkNumberField; it is set on the event thread inside messages()
	 * and read after messages() returns.
	 */
	static int[] checked = new int[1];

	/**
	 * checkNumberField is static and takes the text from the event's source, so a bare field is
	 * enough, with no window.
	 */
	static String checkNumber(String text) {
		JTextField f = new JTextField(text);
		return messages(() -> checked[0] = TalteLioMod.checkNumberField(new FocusEvent(f, FocusEvent.FOCUS_LOST)));
	}

	/**
	 * A leading sign is kept in the value. A sign after the digits brings the digits message and
	 * -1, while an empty field gives -1 with no message.
	 */
	@Test
	public void modCheckNumberFieldTakesASign() {
		assertEquals("", checkNumber("+3"));
		assertEquals(3, checked[0]);
		assertEquals("", checkNumber("-2"));
		assertEquals(-2, checked[0]);
		assertEquals("This field must contain only digits.\n", checkNumber("3-"));
		assertEquals(-1, checked[0]);
		assertEquals("", checkNumber(""));
		assertEquals(-1, checked[0]);
	}

	/**
	 * Builds a Modify window from a comma-separated row: start 12/18 10:00 in 2099, duration 60,
	 * and 4 nodes, node1 to node4.
	 */
	static TalteLioMod mod() {
		TalteLioMod[] mod = new TalteLioMod[1];
		edt(() -> mod[0] = new TalteLioMod(
				"h.1.r,created,alice,staff,12/18 10:00,60,2099,no,no,W,NULL,NULL,0,NULL,0,NULL,4,node1 node2 node3 node4,0"));
		return mod[0];
	}

	@Test
	public void modDurationAndNodesListenersKeepRelativeBounds() {
		TalteLioMod mod = mod();
		JTextField duration = mod.getJTextFieldDuration();
		assertTrue(leave(duration, "-60").contains("A duration of at least one minute is required"));
		assertTrue(leave(duration, "+0").contains("A change in duration of 0 is not valid."));
		assertEquals("", leave(duration, "-30"));
		assertEquals("", leave(duration, "+30"));
		assertEquals(" -d +30", mod.fDuration);
		assertEquals("", leave(duration, "60"));
		assertNull(mod.fDuration);

		// For nodes, +3 and 7 are both refused as more than available, while -4 and 0 leave none.
		// +2 reaches 6 and -3 leaves 1, and both pass; an absolute 5 is kept as " -n 5".
		JTextField nodes = mod.getJTextFieldNumNodes();
		assertTrue(leave(nodes, "+3").contains("More nodes are requested than available"));
		assertTrue(leave(nodes, "-4").contains("At least one node is required"));
		assertTrue(leave(nodes, "0").contains("At least one node is required"));
		assertTrue(leave(nodes, "7").contains("More nodes are requested than available"));
		assertEquals("", leave(nodes, "+2"));
		assertEquals("", leave(nodes, "-3"));
		assertEquals("", leave(nodes, "5"));
		assertEquals(" -n 5", mod.fNumNodes);
	}

	@Test
	public void modMapsTheRowIntoItsFieldsAndFlags() {
		String id = reserve("-d", "45", "-h", "node1", "node3", "-U", "alice", "bob", "-G", "staff", "-i", "yes", "-g", "users");
		TalteLio main = openMain();
		TalteLioMod mod = JobsTest.openModify(main);
		assertEquals(List.of(tomorrow("MM/dd/yyyy") + " 10:00", "45", "2", "node1 node3", System.getProperty("user.name"), "users",
				"alice bob", "staff"),
				List.of(mod.getJTextFieldStartTime().getText(), mod.getJTextFieldDuration().getText(),
						mod.getJTextFieldNumNodes().getText(), mod.getJTextFieldNodeList().getText(),
						mod.getJTextFieldUser().getText(), mod.getJTextFieldLLGroup().getText(),
						mod.getJTextFieldUsers().getText(), mod.getJTextFieldGroups().getText()));
		List<JCheckBox> boxes = all(mod, JCheckBox.class);
		assertFalse(boxes.get(0).isSelected());
		assertTrue(boxes.get(1).isSelected());
		// After both boxes are flipped and the optional tab's Modify is pressed, field 7 reads no
		// and field 8 yes.
		edt(() -> {
			boxes.get(0).doClick();
			boxes.get(1).doClick();
		});
		// The optional fields' tab has the second Modify button.
		edt(all(mod, JButton.class).stream().filter(b -> "Modify".equals(b.getText())).skip(1).findFirst().get()::doClick);
		assertTrue(answer(null).contains(id + " has been successfully changed"));
		String[] changed = reservations().get(0);
		assertEquals(List.of("no", "yes"), List.of(changed[7], changed[8]));
	}

	@Test
	public void modCheckStartTimeTakesOneOrTwoSlashesAndRefusesThePast() {
		TalteLioMod mod = mod();
		JTextField start = mod.getJTextFieldStartTime();
		boolean[] ok = new boolean[1];
		String[] typed = { "12/18/2020 10:00", "soon", tomorrow("MM/dd/yyyy") + " 10:00", tomorrow("MM/dd") + " 10:00" };
		String[] said = new String[typed.length];
		for (int i = 0; i < typed.length; i++) {
			String text = typed[i];
			said[i] = messages(() -> {
				start.setText(text);
				ok[0] = mod.checkStartTime(start);
			}) + ok[0];
		}
		assertEquals("The modified start time must be after the current time.\nfalse", said[0]);
		assertEquals("Format for start time is mm/dd/ccyy HH:MM\nfalse", said[1]);
		assertEquals("true", said[2]);
		// mm/dd is this year, so on the last day of a year tomorrow is past
		boolean sameYear = tomorrow("yyyy").equals(new SimpleDateFormat("yyyy").format(new Date()));
		assertEquals(sameYear ? "true" : "The modified start time must be after the current time.\nfalse", said[3]);
	}

	@Test
	public void llmkresChecksStartThenPastThenDurationThenNodeChoice() {
		TalteLio main = openMain();
		TalteLioCreate create = JobsTest.openCreate(main);
		String[] said = new String[9];
		Runnable pressCreate = () -> item(create, "Create").doClick();
		edt(() -> {
			field(create, 2).setText("2020");
			field(create, 3).setText("");
			field(create, 4).setText("");
			field(create, JobsTest.DURATION).setText("");
		});
		said[0] = messages(pressCreate);
		edt(() -> {
			field(create, 3).setText("10");
			field(create, 4).setText("00");
		});
		said[1] = messages(pressCreate);
		edt(() -> {
			field(create, 2).setText(tomorrow("yyyy"));
			field(create, 3).setText("1x");
		});
		said[2] = messages(pressCreate);
		edt(() -> field(create, 3).setText("10"));
		said[3] = messages(pressCreate);
		edt(() -> field(create, JobsTest.DURATION).setText("30"));
		for (int choice = 0; choice < 4; choice++) {
			JRadioButton radio = all(create, JRadioButton.class).get(choice);
			edt(radio::doClick);
			said[4 + choice] = messages(pressCreate);
		}
		assertEquals("A start time is required.\n", said[0]);
		assertEquals("Start time must be after the current time.\n", said[1]);
		assertTrue(said[2].endsWith(" is not a valid Start Time.\n"));
		assertEquals("A duration in minutes is required.\n", said[3]);
		assertTrue(said[4].contains("Enter a number representing nodes"));
		assertTrue(said[5].contains("Enter a list of nodes"));
		assertTrue(said[6].contains("the nodes required for a job step"));
		assertEquals("A node specification for the reservation is needed.\n", said[7]);
		assertTrue(create.isShowing());
		assertEquals(0, reservations().size());
	}
}
