/*
 * Runs end-to-end tests through the real TalteLio windows: each test seeds reservations with
 * reserve(), which calls llmkres under stubs/, opens the main window and works its menus and
 * dialogs on the Swing event thread. It then checks both the table and the fields that llqres -r
 * reports. Before each test the Ui base deletes stubs/state and resets the static sort settings,
 * and after each test it disposes every window, so tests share neither reservations nor sort
 * order. openCreate, createAndClose and openModify are static because RulesTest reuses them to
 * reach the same windows.
 */
package taltelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.table.JTableHeader;

import org.junit.Test;

/** One test a job, through the windows as TalteLio joins them, with the stand-in answering. */
public class JobsTest extends Ui {

	/** Indexes of the Create window's text fields, after month, day, year, hour and minute. */
	static final int DURATION = 5, NUM_NODES = 6, NODE_LIST = 7, JCF = 8, LL_GROUP = 9, USERS = 10, GROUPS = 11;

	/**
	 * Makes two reservations for tomorrow at 10:00: 60 minutes on two nodes, and 30 minutes on
	 * node4. With the sort reset to column 0 ascending, the rows follow their IDs, so row 0 is the
	 * first one made.
	 */
	@Test
	public void listShowsOneRowPerReservation() {
		String a = reserve("-d", "60", "-n", "2");
		String b = reserve("-d", "30", "-h", "node4");
		TalteLio main = openMain();
		JTable t = table(main);
		String[] headers = new String[t.getColumnCount()];
		// The headers are read from the column model, so this checks the order the user sees.
		for (int i = 0; i < headers.length; i++) headers[i] = (String) t.getColumnModel().getColumn(i).getHeaderValue();
		assertEquals(List.of("Reservation ID", "Owner", "Status", "Start Time", "Duration", "#Nodes"), List.of(headers));
		assertEquals(List.of(a, b), column(main, 0));
		// Owner is the local user who ran reserve(), and the start drops the year, so a start of
		// tomorrow at 10:00 reads as MM/dd 10:00.
		assertEquals(List.of(System.getProperty("user.name"), "W", tomorrow("MM/dd") + " 10:00", "60", "2"),
				List.of(t.getValueAt(0, 1), t.getValueAt(0, 2), t.getValueAt(0, 3), t.getValueAt(0, 4), t.getValueAt(0, 5)));
	}

	/**
	 * Durations 60, 100 and 5 are compared as numbers. A text sort would give 100, 5, 60, while
	 * the first click gives 5, 60, 100 and the second click reverses that.
	 */
	@Test
	public void headerClickSortsAndAgainReverses() {
		reserve("-d", "60", "-n", "1");
		reserve("-d", "100", "-n", "1");
		reserve("-d", "5", "-n", "1");
		TalteLio main = openMain();
		JTableHeader header = table(main).getTableHeader();
		// Builds one click at the horizontal centre of view column 4 (Duration), 5 pixels down, so
		// the header's own mouse listener finds the column from the point. Dispatching it through
		// edt keeps it on the event thread.
		Runnable clickDuration = () -> header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED,
				System.currentTimeMillis(), 0, (int) header.getHeaderRect(4).getCenterX(), 5, 1, false));
		edt(clickDuration);
		assertEquals(List.of("5", "60", "100"), column(main, 4));
		// Asks the header's renderer for the Duration cell as the table would, with row -1 for a
		// header. The sorted column gets a bold label ending in " ^" when ascending and " v" when
		// descending.
		JLabel label = (JLabel) header.getDefaultRenderer().getTableCellRendererComponent(table(main), "Duration", false, false, -1, 4);
		assertEquals("Duration  ^", label.getText());
		assertTrue(label.getFont().isBold());
		edt(clickDuration);
		assertEquals(List.of("100", "60", "5"), column(main, 4));
		label = (JLabel) header.getDefaultRenderer().getTableCellRendererComponent(table(main), "Duration", false, false, -1, 4);
		assertEquals("Duration  v", label.getText());
	}

	/**
	 * Selects both rows, then removes b and adds c outside the window. After Refresh only a stays
	 * selected, because b is gone and c was never selected, and both the Refresh item and the
	 * table get a "Last update: " tooltip.
	 */
	@Test
	public void refreshKeepsTheSelectedIdsStillThere() {
		String a = reserve("-d", "60", "-n", "1");
		String b = reserve("-d", "60", "-n", "1");
		TalteLio main = openMain();
		edt(() -> table(main).selectAll());
		ll("llrmres", "-R", b);
		String c = reserve("-d", "60", "-n", "1");
		edt(() -> item(main, "Refresh").doClick());
		assertEquals(List.of(a, c), column(main, 0));
		assertEquals(1, table(main).getSelectedRowCount());
		assertEquals(a, table(main).getValueAt(table(main).getSelectedRow(), 0));
		assertTrue(item(main, "Refresh").getToolTipText().startsWith("Last update: "));
		assertTrue(table(main).getToolTipText().startsWith("Last update: "));
	}

	/**
	 * The prompt takes seconds and the timer holds milliseconds, so 30 becomes a delay of 30000;
	 * ivjTimer is private, hence the reflection. Zero and a non-number each bring the same error
	 * after the prompt, which the replace strips, and both leave the delay at 30000.
	 */
	@Test
	public void setAutoRefreshSetsTheTimersInterval() throws Exception {
		TalteLio main = openMain();
		assertTrue(messages(() -> item(main, "Set Auto Refresh").doClick(), "30").contains("Enter refresh time in seconds."));
		Field timer = TalteLio.class.getDeclaredField("ivjTimer");
		timer.setAccessible(true);
		assertEquals(30000, ((javax.swing.Timer) timer.get(main)).getDelay());
		for (String refused : new String[] { "0", "x" })
			assertEquals("The refresh time must be a whole number of seconds above 0.\n",
					messages(() -> item(main, "Set Auto Refresh").doClick(), refused).replace("Enter refresh time in seconds.\n", ""));
		assertEquals(30000, ((javax.swing.Timer) timer.get(main)).getDelay());
	}

	/**
	 * Only a has user alice, and only b has host node5 and group staff, so the host and group
	 * filters together still leave b. Show Filters joins the set filters with " ;\n" and reports
	 * that none are set once they are cleared.
	 */
	@Test
	public void filtersNarrowTheListAndShowAndClear() {
		String a = reserve("-d", "60", "-n", "2", "-U", "alice");
		String b = reserve("-d", "60", "-h", "node5", "-G", "staff");
		TalteLio main = openMain();
		try {
			messages(() -> item(main, "By User").doClick(), "alice");
			assertEquals(List.of(a), column(main, 0));
			edt(() -> item(main, "Clear Filters").doClick());
			assertEquals(2, column(main, 0).size());
			messages(() -> item(main, "By Host").doClick(), "node5");
			assertEquals(List.of(b), column(main, 0));
			messages(() -> item(main, "By Group").doClick(), "staff");
			assertEquals(List.of(b), column(main, 0));
			assertEquals("Host filter=node5 ;\nGroup filter=staff\n", messages(() -> item(main, "Show Filters").doClick()));
		} finally {
			edt(() -> item(main, "Clear Filters").doClick());
		}
		assertEquals(2, column(main, 0).size());
		assertEquals("No reservation filters are set.\n", messages(() -> item(main, "Show Filters").doClick()));
	}

	/**
	 * Opens the Create window from the File menu and fills in tomorrow at 10:00, with month and
	 * day unpadded, plus a 30-minute duration. Callers then add only the node choice and any
	 * extras, and the window comes back still open.
	 */
	static TalteLioCreate openCreate(TalteLio main) {
		edt(() -> item(main, "MenuFileResCreate").doClick());
		TalteLioCreate create = await(TalteLioCreate.class);
		edt(() -> {
			// Real focus moves would run the fields' own checks at times that vary from run to run.
			create.setFocusableWindowState(false);
			field(create, 0).setText(tomorrow("M"));
			field(create, 1).setText(tomorrow("d"));
			field(create, 2).setText(tomorrow("yyyy"));
			field(create, 3).setText("10");
			field(create, 4).setText("00");
			field(create, DURATION).setText("30");
		});
		return create;
	}

	/**
	 * click() does not wait, so the result dialog can be read while the Create action is still
	 * running. The window closes only after a successful create, which is what until waits for.
	 */
	static void createAndClose(TalteLioCreate create) {
		click(create, "Create");
		assertTrue(answer(null).contains("successfully made"));
		until(() -> !create.isDisplayable());
	}

	/**
	 * Makes one reservation with each of the four node-choice radio buttons: a node count, a
	 * picked node list, a job step and a job command file. reservations() sorts by ID, so made
	 * lists them in the order they were created.
	 */
	@Test
	public void createTakesEachNodeChoiceWithTheOptionalFields() throws Exception {
		TalteLio main = openMain();
		TalteLioCreate create = openCreate(main);
		edt(() -> {
			// Asks for 2 nodes with the LL group, users and groups filled in; ticking both check
			// boxes turns llqres fields 7 and 8 to yes.
			field(create, NUM_NODES).setText("2");
			field(create, LL_GROUP).setText("users");
			field(create, USERS).setText("alice bob");
			field(create, GROUPS).setText("staff");
			for (JCheckBox box : all(create, JCheckBox.class)) box.doClick();
		});
		createAndClose(create);

		TalteLioCreate byList = openCreate(main);
		// The second radio button asks for a node list. Select opens a dialog with one toggle
		// button per node, and OK writes the picked names, each followed by a space.
		edt(() -> all(byList, JRadioButton.class).get(1).doClick());
		click(byList, "Select");
		JDialog nodes = await(JDialog.class);
		edt(() -> {
			for (JToggleButton node : all(nodes, JToggleButton.class))
				if (node.getText().equals("node2") || node.getText().equals("node4")) node.doClick();
			item(nodes, "OK").doClick();
		});
		assertEquals("node2 node4 ", field(byList, NODE_LIST).getText());
		createAndClose(byList);

		TalteLioCreate byStep = openCreate(main);
		edt(() -> {
			// With the third radio button, the step node2.7.0 gives a reservation whose fields 16
			// and 18 read 3 and 1.
			all(byStep, JRadioButton.class).get(2).doClick();
			all(byStep, JComboBox.class).get(0).setSelectedItem("node2.7.0");
		});
		createAndClose(byStep);

		// The command file asks for 4 nodes through its "# @ node" line, and field 16 of the
		// fourth reservation shows that count.
		File jcf = File.createTempFile("job", ".cmd");
		Files.writeString(jcf.toPath(), "# @ job_type = parallel\n# @ node = 4\n# @ queue\n");
		TalteLioCreate byFile = openCreate(main);
		edt(() -> all(byFile, JRadioButton.class).get(3).doClick());
		click(byFile, "Browse");
		JFileChooser chooser = await(JFileChooser.class);
		edt(() -> {
			chooser.setSelectedFile(jcf);
			chooser.approveSelection();
		});
		// The field is filled after the chooser closes, outside this edt call, so the test polls
		// for it.
		until(() -> field(byFile, JCF).getText().equals(jcf.getPath()));
		createAndClose(byFile);

		List<String[]> made = reservations();
		assertEquals(4, made.size());
		String[] first = made.get(0);
		// Checks, in the '!' fields of llqres -r: 5 is the duration, 3 the LL group, 13 the users,
		// 15 the groups and 16 the node count.
		assertEquals(List.of("30", "yes", "yes", "users", "alice bob", "staff", "2"),
				List.of(first[5], first[7], first[8], first[3], first[13], first[15], first[16]));
		assertEquals("node2 node4", made.get(1)[17]);
		assertEquals(List.of("3", "1"), List.of(made.get(2)[16], made.get(2)[18]));
		assertEquals("4", made.get(3)[16]);
	}

	/**
	 * llmkres refuses the unknown step node9.1.0, and the window must then stay open with its
	 * inputs kept. A valid step chosen in the same window then makes the only reservation.
	 */
	@Test
	public void createRefusedStaysOpenAndTheNextGoodOneCloses() {
		TalteLio main = openMain();
		TalteLioCreate create = openCreate(main);
		JComboBox<?> steps = all(create, JComboBox.class).get(0);
		edt(() -> {
			all(create, JRadioButton.class).get(2).doClick();
			steps.setSelectedItem("node9.1.0");
		});
		click(create, "Create");
		assertTrue(answer(null).contains("no such job step: node9.1.0"));
		// Waits a second so that any close following the error dialog would already have happened
		// before isShowing is checked.
		pause(1000);
		assertTrue(create.isShowing());
		assertEquals("node9.1.0", steps.getSelectedItem());
		assertEquals("30", field(create, DURATION).getText());
		edt(() -> steps.setSelectedItem("node1.102.0"));
		createAndClose(create);
		assertEquals(1, reservations().size());
	}

	/**
	 * Selects row 0 first, because the Modify item acts on the selected reservation, and makes the
	 * window unfocusable for the same reason as in openCreate.
	 */
	static TalteLioMod openModify(TalteLio main) {
		select(main, 0);
		edt(() -> item(main, "MenuActionsModify").doClick());
		TalteLioMod mod = await(TalteLioMod.class);
		edt(() -> mod.setFocusableWindowState(false));
		return mod;
	}

	@Test
	public void modifySendsChangedAndRelativeFields() {
		String id = reserve("-d", "60", "-n", "2");
		TalteLio main = openMain();
		TalteLioMod mod = openModify(main);
		assertEquals("Modify reservation " + id, mod.getTitle());
		// A later day this year, typed mm/dd HH:MM
		boolean sameYear = tomorrow("yyyy").equals(new SimpleDateFormat("yyyy").format(new Date()));
		edt(() -> {
			if (sameYear) mod.getJTextFieldStartTime().setText(tomorrow("MM/dd") + " 09:00");
			// "+30" is relative, so the 60-minute reservation becomes 90. The start is typed only
			// when tomorrow falls in this year, because a bare mm/dd is read as this year.
			mod.getJTextFieldDuration().setText("+30");
			mod.getJTextFieldNumNodes().setText("3");
		});
		click(mod, "Modify");
		assertTrue(answer(null).contains("llchres: The reservation " + id + " has been successfully changed."));
		String[] changed = reservations().get(0);
		assertEquals(List.of("90", "3"), List.of(changed[5], changed[16]));
		// llqres prints the start as a full date text, so only its time part is checked.
		if (sameYear) assertTrue(changed[4].contains(" 09:00:00 "));

		edt(() -> item(main, "Refresh").doClick());
		TalteLioMod unchanged = openModify(main);
		// A second Modify with no field edited sends nothing, shows this message and keeps the
		// window open.
		assertEquals("No changes to the reservaton are specified.\n", messages(() -> item(unchanged, "Modify").doClick()));
		assertTrue(unchanged.isShowing());
	}

	/**
	 * A 2020 start is refused when Modify is pressed, before llchres runs, so the typed duration
	 * of 90 never reaches the reservation, which keeps 60.
	 */
	@Test
	public void modifyWithARefusedStartTimeSendsNothing() {
		reserve("-d", "60", "-n", "2");
		TalteLio main = openMain();
		TalteLioMod mod = openModify(main);
		edt(() -> {
			mod.getJTextFieldStartTime().setText("12/18/2020 10:00");
			mod.getJTextFieldDuration().setText("90");
		});
		assertEquals("The modified start time must be after the current time.\n", messages(() -> item(mod, "Modify").doClick()));
		pause(1000);
		assertTrue(mod.isShowing());
		assertEquals("60", reservations().get(0)[5]);
	}

	/**
	 * The reservation is on node1 and node3. Toggling node2 in two Select dialogs adds it and then
	 * takes it out again, so the list matches the original and Modify has nothing to send.
	 */
	@Test
	public void modifyNodesPickedBackToTheOriginalChangeNothing() {
		reserve("-d", "60", "-h", "node1", "node3");
		TalteLio main = openMain();
		TalteLioMod mod = openModify(main);
		edt(() -> all(mod, JRadioButton.class).get(1).doClick());
		for (int pick = 0; pick < 2; pick++) {
			click(mod, "Select");
			JDialog nodes = await(JDialog.class);
			edt(() -> {
				for (JToggleButton node : all(nodes, JToggleButton.class))
					if (node.getText().equals("node2")) node.doClick();
				item(nodes, "OK").doClick();
			});
		}
		assertEquals("node1 node3", mod.getJTextFieldNodeList().getText());
		assertEquals("No changes to the reservaton are specified.\n", messages(() -> item(mod, "Modify").doClick()));
	}

	/**
	 * Row 0 is a. The result dialog is held open while c is made; once it closes, the table lists
	 * b and c, and until polls because the reload follows the dialog.
	 */
	@Test
	public void cancelDropsTheRowOnceLlrmresIsDone() {
		String a = reserve("-d", "60", "-n", "1");
		String b = reserve("-d", "60", "-n", "1");
		TalteLio main = openMain();
		select(main, 0);
		click(main, "MenuActionsCancel");
		JOptionPane done = await(JOptionPane.class);
		// One made meanwhile is listed too: the table is reloaded after llrmres, not before.
		String c = reserve("-d", "60", "-n", "1");
		assertTrue(close(done, null).contains("The reservation " + a + " has been cancelled."));
		until(() -> column(main, 0).equals(List.of(b, c)));
		assertEquals(2, reservations().size());
	}

	/**
	 * The details arrive in a text area inside the dialog, which close() reads whole, so the ID
	 * and duration lines are found even in a long listing.
	 */
	@Test
	public void showDetailsScrollsTheLongListing() {
		String a = reserve("-d", "60", "-n", "1");
		TalteLio main = openMain();
		select(main, 0);
		click(main, "MenuActionsDetails");
		JOptionPane pane = await(JOptionPane.class);
		assertFalse(all(pane, JTextArea.class).isEmpty());
		String text = close(pane, null);
		assertTrue(text.contains("Reservation ID: " + a + "\n"));
		assertTrue(text.contains("Duration: 60\n"));
	}

	/**
	 * -j binds step node1.101.0 to the reservation. The Jobs item shows one line per bound step:
	 * the step, its owner and the reservation ID.
	 */
	@Test
	public void showJobsListsTheBoundSteps() {
		String a = reserve("-d", "60", "-j", "node1.101.0");
		TalteLio main = openMain();
		select(main, 0);
		click(main, "MenuActionsJobs");
		assertEquals("node1.101.0 alice " + a + "\n", answer(null));
	}

	/**
	 * Both menu items act on every row of the table.
	 */
	@Test
	public void selectAllAndDeselectAll() {
		reserve("-d", "60", "-n", "1");
		reserve("-d", "60", "-n", "1");
		TalteLio main = openMain();
		edt(() -> item(main, "MenuActionsSelAll").doClick());
		assertEquals(2, table(main).getSelectedRowCount());
		edt(() -> item(main, "MenuActionsDeselAll").doClick());
		assertEquals(0, table(main).getSelectedRowCount());
	}

	/**
	 * With no row selected, Cancel puts its hint in the status label named msg0 instead of opening
	 * a dialog, and the reservation stays.
	 */
	@Test
	public void actionWithNothingSelectedGivesItsHint() {
		reserve("-d", "60", "-n", "1");
		TalteLio main = openMain();
		edt(() -> item(main, "MenuActionsCancel").doClick());
		JLabel status = all(main, JLabel.class).stream().filter(l -> "msg0".equals(l.getName())).findFirst().get();
		assertEquals("For Cancel, select at least one reservation.", status.getText());
		assertEquals(1, reservations().size());
	}
}
