/*
 * A Swing frame lists reservations in a JTable backed by ResTableModel, with File, Actions,
 * Refresh and Filter menus and a status label underneath. Nearly every component comes from a
 * getter that builds it on the first call and returns the cached one after that, and initialize
 * pulls in the whole tree through getJContentPane. getResMatrixData is the one reload path. Timer
 * ticks, the Refresh item, the filter items, header clicks and finished Cancel or Show Jobs
 * commands all call it, and it reloads the model, reapplies the column layout and restores the
 * selection by reservation ID. The sort and filter fields are static, so every window shares them,
 * and HeaderCellRenderer reads the sort fields.
 */
package taltelio;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimerTask;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class TalteLio extends JFrame {
	static String sccs_id = "@(#) "
			+ "src/ll/loadl_monitor/java/taltelio/TalteLio.java, ll.gui, ll_rmer, rmer0610a 1.8 2/3/06";
	public static String msg = null;
	private JPanel jContentPane = null;
	private JMenuBar jJMenuBar = null;
	private JMenu jMenu = null;
	private JMenu jMenu1 = null;
	private JMenuItem jMenuItem = null;
	private JMenuItem jMenuItem1 = null;
	private JMenuItem jMenuItem2 = null;
	private JMenuItem jMenuItem3 = null;
	private JMenuItem jMenuItem4 = null;
	private JMenuItem jMenuItem5 = null;
	private JMenuItem jMenuItem6 = null;
	private JTable jTable = null;
	private ResTableModel ivjResTableModel = null;
	private SimpleDateFormat formatter = null;
	private JScrollPane jScrollPane = null;
	private JMenuItem jMenuItem7 = null;
	private JLabel jLabel = null;
	private RunCmd resRunCmd = null;
	/**
	 * One handler instance serves as the timer's ActionListener and as the property listener added
	 * to the RunCmd objects of Cancel and Show Jobs.
	 */
	IvjEventHandler ivjEventHandler = new TalteLio.IvjEventHandler();
	protected transient PropertyChangeSupport propertyChange;
	private javax.swing.JMenu jMenu2 = null;
	private javax.swing.JMenuItem jMenuItem8 = null;
	private javax.swing.JMenuItem jMenuItem9 = null;
	private TimerTask getResData;
	/**
	 * A Swing timer, so each tick runs getResMatrixData on the event thread; only getIvjTimer
	 * creates it.
	 */
	private javax.swing.Timer ivjTimer = null;
	/**
	 * Filters are static and so shared by every TalteLio window. Null and empty both mean no filter,
	 * and the getters turn null into an empty string.
	 */
	private static String ivjUserFilter = null;
	private static String ivjHostFilter = null;
	private static String ivjGroupFilter = null;
	/**
	 * Refresh interval in milliseconds, where 120000 is two minutes; a value of 0 makes initialize
	 * skip creating the timer.
	 */
	private static int refresh = 120000;
	/**
	 * Static sort state, shared by all TalteLio windows and read by HeaderCellRenderer. The table
	 * index is the view column and the model index is the data column.
	 */
	public static int sortColumnTableIndex = 0;
	public static int sortColumnModelIndex = 0;
	public static boolean sortAscending = true;
	private javax.swing.JMenu jMenu3 = null;
	private javax.swing.JMenuItem jMenuItem10 = null;
	private javax.swing.JMenuItem jMenuItem11 = null;
	private javax.swing.JMenuItem jMenuItem12 = null;
	private javax.swing.JMenuItem jMenuItemShowFilters = null;
	private javax.swing.JMenuItem jMenuItemClearFilters = null;

	/**
	 * Both timer ticks and command completion end in getResMatrixData; the window callbacks have
	 * empty bodies.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener,
			java.awt.event.WindowListener,
			java.beans.PropertyChangeListener {

		/**
		 * Reloads the table, on the event thread, when a RunCmd it is registered on (Cancel, Show
		 * Jobs) reports its command done.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			// Only the cmdIsDone property triggers a reload. invokeLater queues it on the event
			// thread whichever thread fired the event, since Swing components must be changed
			// there.
			if (evt.getPropertyName().equals("cmdIsDone"))
				javax.swing.SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						getResMatrixData();
					}
				});
		}

		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Events from any other source are ignored, so only this frame's timer causes a reload
			// here.
			if (e.getSource() == TalteLio.this.getIvjTimer())
				getResMatrixData();
		}

		public void windowOpened(java.awt.event.WindowEvent e) {
		}

		public void windowClosing(java.awt.event.WindowEvent e) {
		}

		public void windowClosed(java.awt.event.WindowEvent e) {
		}

		public void windowIconified(java.awt.event.WindowEvent e) {
		}

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		}

		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		}
	}

	/**
	 * Each constructor hands its arguments to JFrame and then runs initialize, so all four build
	 * the same window.
	 */
	public TalteLio() {
		super();
		initialize();
	}

	public TalteLio(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	public TalteLio(String title) {
		super(title);
		initialize();
	}

	public TalteLio(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	/**
	 * Builds and shows one window; any Throwable during construction is printed instead of
	 * propagated.
	 */
	public static void main(String[] args) {
		try {
			TalteLio taltelio = new TalteLio();
			taltelio.setVisible(true);
		} catch (Throwable exception) {
			System.err
					.println("Exception occured in main() of TalteLio: "
							+ exception);
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Builds the full component tree before the window is shown, and closing the window ends the
	 * JVM.
	 */
	private void initialize() {
		this.setSize(550, 200);
		this.setContentPane(getJContentPane());
		this.setTitle("Reservations");
		this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		// With the default 120000 ms the timer starts here, and the first automatic reload comes
		// two minutes later. Until a reload, the table shows the ResTableModel made in getJTable,
		// which is a different instance from the one getResTableModel returns.
		if (this.getRefresh() != 0) {
			getIvjTimer();
		}
	}

	/**
	 * The first call builds the menu bar, the scroll pane with its table, and the status label, in
	 * that order. The menu bar is placed in the panel's north area rather than set on the frame.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJJMenuBar(), BorderLayout.NORTH);
			jContentPane.add(getJScrollPane(), BorderLayout.CENTER);
			jContentPane.add(getJLabel(), BorderLayout.SOUTH);
		}
		return jContentPane;
	}

	private JMenuBar getJJMenuBar() {
		if (jJMenuBar == null) {
			jJMenuBar = new JMenuBar();
			jJMenuBar.add(getJMenu());
			jJMenuBar.add(getJMenu1());
			jJMenuBar.add(getJMenu2());
			jJMenuBar.add(getJMenu3());
		}
		return jJMenuBar;
	}

	private JMenu getJMenu() {
		if (jMenu == null) {
			jMenu = new JMenu();
			jMenu.add(getJMenuItem());
			jMenu.add(getJMenuItem2());
			jMenu.setName("MenuFile");
			jMenu.setText("File");
			jMenu.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Hides the status message whenever this menu fires an action event.
					getJLabel().setVisible(false);
				}
			});
		}
		return jMenu;
	}

	private JMenu getJMenu1() {
		if (jMenu1 == null) {
			jMenu1 = new JMenu();
			jMenu1.add(getJMenuItem1());
			jMenu1.add(getJMenuItem3());
			jMenu1.add(getJMenuItem7());
			jMenu1.add(getJMenuItem4());
			jMenu1.addSeparator();
			jMenu1.add(getJMenuItem5());
			jMenu1.add(getJMenuItem6());
			jMenu1.setName("MenuActions");
			jMenu1.setText("Actions");
			jMenu1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					getJLabel().setVisible(false);
				}
			});
		}
		return jMenu1;
	}

	private JMenuItem getJMenuItem() {
		if (jMenuItem == null) {
			jMenuItem = new JMenuItem();
			jMenuItem.setName("MenuFileResCreate");
			jMenuItem.setText("Create Reservation");
			// Opens the creation window only; the table is not reloaded here, so a new reservation
			// appears at the next timer, Refresh, filter or sort reload.
			jMenuItem.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					TalteLioCreate taltelioCreate = new TalteLioCreate();
					taltelioCreate.show();
				}
			});
		}
		return jMenuItem;
	}

	private JMenuItem getJMenuItem1() {
		if (jMenuItem1 == null) {
			jMenuItem1 = new JMenuItem();
			jMenuItem1.setName("MenuActionsCancel");
			jMenuItem1.setText("Cancel");
			jMenuItem1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					String resIds;
					resIds = getSelectedResID();

					// getSelectedResID returns null when no row is selected, which leads to the
					// message branch.
					if (resIds != null)
					{
						// All selected IDs go into one command, blank separated. The table is
						// reloaded once the command is done.
						String cmd = "llrmres -R " + resIds;
						RunCmd runCmdT = new RunCmd(cmd);
						runCmdT.addPropertyChangeListener(ivjEventHandler);
					} else {
						String command = new String(
								"For Cancel, select at least one reservation.");
						showMsg(command);
					}

				}
			});
		}
		return jMenuItem1;
	}

	private JMenuItem getJMenuItem2() {
		if (jMenuItem2 == null) {
			jMenuItem2 = new JMenuItem();
			jMenuItem2.setName("MenuFileExit");
			jMenuItem2.setText("Exit");
			// System.exit ends the whole JVM, so any windows opened from this frame close as well.
			jMenuItem2.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					dispose();
					System.exit(0);
				}
			});
		}
		return jMenuItem2;
	}

	private JMenuItem getJMenuItem3() {
		if (jMenuItem3 == null) {
			jMenuItem3 = new JMenuItem();
			jMenuItem3.setName("MenuActionsModify");
			jMenuItem3.setText("Modify ...");
			jMenuItem3.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					int selectedRows = getSelectedCount();

					// Exactly one selected row is required; zero rows or two or more rows show the
					// message instead.
					if (selectedRows == 1) {
						// build setup data

						int selectedRow = getJTable().getSelectedRow();
						String setup = "";
						// join all model columns of the selected row,
						// comma separated
						setup = (String) getJTable().getModel().getValueAt(
								selectedRow, 0);

						// Reads model columns 0 to 18, including those hidden from the view, so
						// TalteLioMod gets all 19 fields as "f0,f1,...,f18". The view row is used as
						// a model row, and both agree because no row sorter is set on the table.
						for (int i = 1; i < 19; i++) {
							// The cast requires every model cell to be a String, and a null cell
							// is appended as the text "null".
							String columnSetup = (String) getJTable()
									.getModel()
									.getValueAt(selectedRow, i);
							setup = setup + "," + columnSetup;
						}

						// send along all setup data
						TalteLioMod resModFrame = new TalteLioMod(setup);
						resModFrame.show();
					} else {
						String command = new String(
								"For Modify, select one, and only one, reservation.");
						showMsg(command);
					}

				}
			});
		}
		return jMenuItem3;
	}

	private JMenuItem getJMenuItem4() {
		if (jMenuItem4 == null) {
			jMenuItem4 = new JMenuItem();
			jMenuItem4.setName("MenuActionsJobs");
			jMenuItem4.setText("Show Jobs");
			jMenuItem4.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					String resIds;

					resIds = getSelectedResID();

					if (resIds != null)
					{
						// Show Jobs follows the same pattern as Cancel: one command for all
						// selected IDs, with a reload when it reports cmdIsDone.
						String cmd = "llq -R " + resIds;
						RunCmd runCmdT = new RunCmd(cmd);
						runCmdT.addPropertyChangeListener(ivjEventHandler);
					} else {
						String command = new String(
								"For Show Jobs, select at least one reservation.");
						showMsg(command);
					}

				}
			});
		}
		return jMenuItem4;
	}

	private JMenuItem getJMenuItem5() {
		if (jMenuItem5 == null) {
			jMenuItem5 = new JMenuItem();
			jMenuItem5.setName("MenuActionsSelAll");
			jMenuItem5.setText("Select All");
			jMenuItem5.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					// Uses the jTable field directly; it is set because initialize has already
					// built the table through getJContentPane.
					jTable.selectAll();
				}
			});
		}
		return jMenuItem5;
	}

	private JMenuItem getJMenuItem6() {
		if (jMenuItem6 == null) {
			jMenuItem6 = new JMenuItem();
			jMenuItem6.setName("MenuActionsDeselAll");
			jMenuItem6.setText("Deselect All");
			jMenuItem6.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					jTable.clearSelection();
				}
			});
		}
		return jMenuItem6;
	}

	private JTable getJTable() {
		if (jTable == null) {
			// This model belongs to the table alone; the first getResMatrixData call replaces it
			// with getResTableModel's instance through customResTable.
			ResTableModel myModel = new ResTableModel();
			jTable = new JTable(myModel);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

			DefaultTableCellRenderer dataRenderer = new DefaultTableCellRenderer();
			dataRenderer.setHorizontalAlignment(SwingConstants.CENTER);

			// These indices are model column numbers, as nothing has been removed or moved yet: 0
			// ID, 2 owner, 4 start, 5 duration, 9 status, 16 node count.
			TableColumn idColumn = jTable.getColumnModel().getColumn(0);
			idColumn.setHeaderValue("Reservation ID");
			idColumn.setPreferredWidth(150);

			TableColumn ownerColumn = jTable.getColumnModel().getColumn(2);
			ownerColumn.setHeaderValue("Owner");
			ownerColumn.setPreferredWidth(50);

			TableColumn startColumn = jTable.getColumnModel().getColumn(4);
			startColumn.setHeaderValue("Start Time");
			startColumn.setPreferredWidth(50);
			startColumn.setCellRenderer(dataRenderer);

			TableColumn durColumn = jTable.getColumnModel().getColumn(5);
			durColumn.setHeaderValue("Duration");
			durColumn.setPreferredWidth(30);
			durColumn.setCellRenderer(dataRenderer);

			TableColumn statusColumn = jTable.getColumnModel().getColumn(9);
			statusColumn.setHeaderValue("Status");
			statusColumn.setPreferredWidth(20);
			statusColumn.setCellRenderer(dataRenderer);

			TableColumn nodeColumn = jTable.getColumnModel().getColumn(16);
			nodeColumn.setHeaderValue("#Nodes");
			nodeColumn.setPreferredWidth(20);
			nodeColumn.setCellRenderer(dataRenderer);

			// Removes 13 of the 19 columns from the view only, highest index first so each index
			// still to be removed stays valid. The model keeps all 19, which Modify reads. The
			// view is left with model columns 0, 2, 4, 5, 9 and 16.
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(18));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(17));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(15));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(14));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(13));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(12));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(11));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(10));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(8));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(7));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(6));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(3));
			jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(1));

			// View column 4 is model column 9, Status; moving it to position 2 gives the order ID,
			// Owner, Status, Start Time, Duration, #Nodes.
			jTable.moveColumn(4, 2);

			JTableHeader header = jTable.getTableHeader();
			TableCellRenderer defaultRenderer = header
					.getDefaultRenderer();
			// The header's current default renderer is passed in, so HeaderCellRenderer can
			// delegate to it and add only the sort mark.
			header.setDefaultRenderer(new HeaderCellRenderer(this,
					defaultRenderer, header));
			// The click listener only changes the static sort fields and reloads; this class never
			// reorders rows itself.
			header.addMouseListener(new TableHeaderListener(this));
			jTable.setName("TableReservation");

		}
		return jTable;
	}

	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			jScrollPane.setViewportView(getJTable());
			jScrollPane.setName("ScrollTableReservations");
			jScrollPane.setToolTipText("");
		}
		return jScrollPane;
	}

	private JMenuItem getJMenuItem7() {
		if (jMenuItem7 == null) {
			jMenuItem7 = new JMenuItem();
			jMenuItem7.setText("Show Details");
			jMenuItem7.setName("MenuActionsDetails");
			jMenuItem7.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					String resIds;

					resIds = getSelectedResID();

					if (resIds != null)
					{
						// No listener is added, unlike Cancel and Show Jobs, so Show Details never
						// triggers a reload.
						String cmd = "llqres -l -R " + resIds;
						new RunCmd(cmd);
					} else {
						String command = new String(
								"For Show Details, select at least one reservation.");
						showMsg(command);
					}

				}
			});
		}
		return jMenuItem7;
	}

	/**
	 * @return the IDs of the selected reservations separated by blanks,
	 *         or null if nothing is selected
	 */
	private String getSelectedResID() {

		String resIds = null;
		int selectedRows = 0;
		int selectedRow = 0;

		// Reads the jTable field, so it must not run before getJTable has built the table.
		selectedRows = jTable.getSelectedRowCount();
		int[] selectedRowIndices = jTable.getSelectedRows();

		for (int i = 0; i < selectedRows; i++) {
			selectedRow = selectedRowIndices[i];
			// Example: rows with IDs a.1 and b.2 selected give "a.1 b.2". IDs are read from view
			// column 0, which holds the ID while that column stays first in the view; later values
			// are joined through string conversion.
			if (i == 0)
				resIds = (String) jTable.getValueAt(
						selectedRow,
						0);
			else
				resIds = resIds
						+ " "
						+ jTable.getValueAt(
								selectedRow,
								0);
		}

		return resIds;
	}

	private int getSelectedCount() {
		return jTable.getSelectedRowCount();
	}

	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			// A single blank instead of an empty text keeps the label one line tall when there is
			// no message.
			jLabel.setText(" ");
			jLabel.setName("msg0");
		}
		return jLabel;
	}

	/**
	 * Shows a message in the status label.
	 * @param msg java.lang.String
	 */
	public void showMsg(String msg) {
		// A null message is ignored and the old text stays, which is why the actions clear the
		// label with " " instead.
		if (msg != null) {
			getJLabel().setText(msg);
			getJLabel().setToolTipText(msg);
			getJLabel().setVisible(true);
		}
	}

	private RunCmd getRunCmd() {
		if (resRunCmd == null) {
			try {
				resRunCmd = new RunCmd();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return resRunCmd;
	}

	/**
	 * Prints the stack trace and returns. The lazy getters that call it then return null, and
	 * their next call tries to build the object again.
	 */
	private void handleException(java.lang.Throwable exception) {

		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);

	}

	private javax.swing.JMenu getJMenu2() {
		if (jMenu2 == null) {
			jMenu2 = new javax.swing.JMenu();
			jMenu2.add(getJMenuItem8());
			jMenu2.add(getJMenuItem9());

			jMenu2.setText("Refresh");
		}
		return jMenu2;
	}

	private javax.swing.JMenuItem getJMenuItem8() {
		if (jMenuItem8 == null) {
			jMenuItem8 = new javax.swing.JMenuItem();
			jMenuItem8.setText("Refresh Reservations");
			jMenuItem8.setName("Refresh");
			jMenuItem8.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					showMsg(" ");
					getResMatrixData();
				}
			});
		}
		return jMenuItem8;
	}

	/**
	 * Reloads the reservation table and restores the previous selection.
	 */
	void getResMatrixData() {

		// getTopLevelAncestor is the frame here, because initialize installs the content pane
		// before any reload can run.
		getJContentPane().getTopLevelAncestor().setCursor(
				Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		// Save any previously selected rows
		String prevSelResIds = getSelectedResID();

		getJMenuItem8().setToolTipText("Updating");
		getJScrollPane().setToolTipText("Updating");

		// customResTable looks up view columns by indices up to 18, so it relies on the view
		// holding all 19 model columns again after this reload. IDs are saved first because rows
		// can change order and number.
		getResTableModel().setResMatrixData();
		customResTable();

		// Reselect the rows whose reservation IDs are still present
		if (prevSelResIds != null) {
			// Splits on blanks, matching how getSelectedResID joined the IDs, so an ID containing
			// a blank would not be found again.
			StringTokenizer st = new StringTokenizer(prevSelResIds, " ");

			String delimitedId = null;

			while (st.hasMoreTokens()) {
				delimitedId = st.nextToken();
				// Each saved ID is compared with every row, and addRowSelectionInterval adds to
				// the selection, so several rows with the same ID would all be reselected.
				for (int i = 0;
					i < getJTable().getRowCount();
					i++) {
					if (delimitedId.equals(
							getJTable().getValueAt(i, 0)))
						getJTable().addRowSelectionInterval(
								i,
								i);
				}
			}
		}

		Date now = new Date();
		// A SimpleDateFormat built without a pattern uses the default locale's short date and time
		// style.
		String sDate = getFormatter().format(now);

		getJMenuItem8().setToolTipText("Last update: " + sDate);

		getJScrollPane().setToolTipText("Last update: " + sDate);
		getJTable().setToolTipText("Last update: " + sDate);

		getJContentPane().getTopLevelAncestor().setCursor(
				Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

	}

	/**
	 * Re-applies the model, column headers, widths and hidden columns.
	 */
	private void customResTable() {

		// On the first reload this moves the table from its own model to the shared one from
		// getResTableModel.
		getJTable().setModel(getResTableModel());

		jTable.setAutoCreateColumnsFromModel(true);

		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

		DefaultTableCellRenderer dataRenderer = new DefaultTableCellRenderer();
		dataRenderer.setHorizontalAlignment(SwingConstants.CENTER);

		// Uses the same indices, widths and renderers as getJTable; the two must change together,
		// or the first display and later reloads will differ.
		TableColumn idColumn = jTable.getColumnModel().getColumn(0);
		idColumn.setHeaderValue("Reservation ID");
		idColumn.setPreferredWidth(150);

		TableColumn ownerColumn = jTable.getColumnModel().getColumn(2);
		ownerColumn.setHeaderValue("Owner");
		ownerColumn.setPreferredWidth(50);

		TableColumn startColumn = jTable.getColumnModel().getColumn(4);
		startColumn.setHeaderValue("Start Time");
		startColumn.setCellRenderer(dataRenderer);
		startColumn.setPreferredWidth(50);

		TableColumn durColumn = jTable.getColumnModel().getColumn(5);
		durColumn.setHeaderValue("Duration");
		durColumn.setPreferredWidth(30);
		durColumn.setCellRenderer(dataRenderer);

		TableColumn statusColumn = jTable.getColumnModel().getColumn(9);
		statusColumn.setHeaderValue("Status");
		statusColumn.setPreferredWidth(20);
		statusColumn.setCellRenderer(dataRenderer);

		TableColumn nodeColumn = jTable.getColumnModel().getColumn(16);
		nodeColumn.setHeaderValue("#Nodes");
		nodeColumn.setPreferredWidth(20);
		nodeColumn.setCellRenderer(dataRenderer);

		// Same removal as in getJTable, highest index first, leaving six view columns.
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(18));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(17));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(15));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(14));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(13));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(12));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(11));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(10));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(8));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(7));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(6));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(3));
		jTable.getColumnModel().removeColumn(jTable.getColumnModel().getColumn(1));

		// Same move as in getJTable, so Status again comes third.
		jTable.moveColumn(4, 2);

	}

	private SimpleDateFormat getFormatter() {
		if (formatter == null) {
			try {
				formatter = new SimpleDateFormat();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return formatter;
	}

	private javax.swing.JMenuItem getJMenuItem9() {
		if (jMenuItem9 == null) {
			jMenuItem9 = new javax.swing.JMenuItem();
			jMenuItem9.setText("Set Auto Refresh");
			jMenuItem9.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					String sRefresh = JOptionPane.showInputDialog(
							getJContentPane(),
							"Enter refresh time in seconds.",
							"Set Auto Refresh Interval",
							JOptionPane.PLAIN_MESSAGE);

					if ((sRefresh != null)
							&& !sRefresh.equals("")
							&& !sRefresh.equals(" ")) {
						// Input is in seconds and the timer wants milliseconds, so "30" gives
						// 30000. Only the timer delay changes, and the refresh field keeps its
						// value. A cancelled, empty or single-blank entry leaves the delay as it
						// was; so does any entry but a number above 0, with a message.
						int seconds = 0;
						try {
							seconds = Integer.parseInt(sRefresh);
						} catch (NumberFormatException nfe) {
						}
						// Example: "30" gives a 30000 ms delay. "0", "-5" and "abc" all leave
						// seconds at 0 or below and show the error.
						if (seconds > 0)
							getIvjTimer().setDelay(1000 * seconds);
						else
							JOptionPane.showMessageDialog(getJContentPane(),
									"The refresh time must be a whole number of seconds above 0.",
									"Set Auto Refresh Interval", JOptionPane.ERROR_MESSAGE);
					}
				};
			});
		}
		return jMenuItem9;
	}

	/**
	 * The one model instance that reloads fill and that customResTable installs in the table; if
	 * its constructor throws, handleException runs and null is returned.
	 */
	public ResTableModel getResTableModel() {
		if (ivjResTableModel == null) {
			try {
				ivjResTableModel = new ResTableModel();

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjResTableModel;
	}

	public TalteLio getTalteLio() {
		return this;
	}

	/**
	 * The first call creates and starts the timer with both the initial and the repeat delay equal
	 * to refresh, and coalescing merges queued ticks into one. If initialize skipped the timer
	 * because refresh was 0, Set Auto Refresh creates it here with 0 ms delays before calling
	 * setDelay, so the first tick comes almost at once.
	 */
	private javax.swing.Timer getIvjTimer() {
		if (ivjTimer == null) {
			ivjTimer = new javax.swing.Timer(getRefresh(), ivjEventHandler);
			ivjTimer.setInitialDelay(getRefresh());
			ivjTimer.setCoalesce(true);
			ivjTimer.start();
		}
		return ivjTimer;
	}

	private int getRefresh() {
		return refresh;
	}

	/**
	 * @param newRefresh refresh interval in seconds
	 */
	private void setRefresh(int newRefresh) {
		refresh = newRefresh * 1000;
		getResMatrixData();
		getIvjTimer().setDelay(refresh);
	}

	public static String getIvjUserFilter() {
		// The dialogs and Show Filters read the field directly rather than through this getter, so
		// they can still see null.
		if (ivjUserFilter == null) {
			ivjUserFilter = new String();
		}
		return ivjUserFilter;
	}

	public static String getIvjHostFilter() {
		if (ivjHostFilter == null) {
			ivjHostFilter = new String();
		}
		return ivjHostFilter;
	}

	public static String getIvjGroupFilter() {
		if (ivjGroupFilter == null) {
			ivjGroupFilter = new String();
		}
		return ivjGroupFilter;
	}

	private javax.swing.JMenu getJMenu3() {
		if (jMenu3 == null) {
			jMenu3 = new javax.swing.JMenu();
			jMenu3.add(getJMenuItem10());
			jMenu3.add(getJMenuItem11());
			jMenu3.add(getJMenuItem12());
			jMenu3.add(getJMenuItemShowFilters());
			jMenu3.add(getJMenuItemClearFilters());

			jMenu3.setText("Filter");
		}
		return jMenu3;
	}

	private javax.swing.JMenuItem getJMenuItem10() {
		if (jMenuItem10 == null) {
			jMenuItem10 = new javax.swing.JMenuItem();
			jMenuItem10.setText("By User");
			jMenuItem10.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Cancelling the dialog returns null, which clears the user filter just as a
					// blank entry does. The dialog opens with the current value as its default,
					// and the table reloads either way.
					ivjUserFilter =
						(String) JOptionPane.showInputDialog(
								getJContentPane(),
								"Enter one or more user names or leave blank for no filter.",
								"Reservation Filter By User",
								JOptionPane.PLAIN_MESSAGE,
								null,
								null,
								ivjUserFilter);
					
					getResMatrixData();
				};
			});
		}
		return jMenuItem10;
	}

	private javax.swing.JMenuItem getJMenuItem11() {
		if (jMenuItem11 == null) {
			jMenuItem11 = new javax.swing.JMenuItem();
			jMenuItem11.setText("By Host");
			jMenuItem11.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Works like the user filter: Cancel clears it, and a reload always follows.
					ivjHostFilter =
						(String) JOptionPane.showInputDialog(
								getJContentPane(),
								"Enter one or more host names or leave blank for no filter.",
								"Reservation Filter By Host",
								JOptionPane.PLAIN_MESSAGE,
								null,
								null,
								ivjHostFilter);
					getResMatrixData();
				};
			});
		}
		return jMenuItem11;
	}

	private javax.swing.JMenuItem getJMenuItem12() {
		if (jMenuItem12 == null) {
			jMenuItem12 = new javax.swing.JMenuItem();
			jMenuItem12.setText("By Group");
			jMenuItem12.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Works like the user filter: Cancel clears it, and a reload always follows.
					ivjGroupFilter =
						(String) JOptionPane.showInputDialog(
								getJContentPane(),
								"Enter one or more group names or leave blank for no filter.",
								"Reservation Filter By Group",
								JOptionPane.PLAIN_MESSAGE,
								null,
								null,
								ivjGroupFilter);
					getResMatrixData();
				};
			});
		}
		return jMenuItem12;
	}

	private javax.swing.JMenuItem getJMenuItemShowFilters() {
		if (jMenuItemShowFilters == null) {
			jMenuItemShowFilters = new javax.swing.JMenuItem();
			jMenuItemShowFilters.setName("Show Reservation Filters");
			jMenuItemShowFilters.setText("Show Filters");
			jMenuItemShowFilters.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Null, an empty string and a single blank all count as unset. Each set filter
					// adds a line, joined to the one before by " ;" and the line separator. For
					// example, user u1 and group g1 give "User filter=u1 ;" and then "Group
					// filter=g1" on the next line. tempMsg stays empty until some message exists,
					// so the first line has no leading separator.
					String ls = System.getProperty("line.separator");
					String msg = null;
					String tempMsg = "";
					if (ivjUserFilter != null && !ivjUserFilter.equals("") && !ivjUserFilter.equals(" "))
						msg = "User filter=" + ivjUserFilter;
					if (ivjHostFilter != null && !ivjHostFilter.equals("") && !ivjHostFilter.equals(" ")) {
						if (msg != null)
							tempMsg = msg + " ;" + ls;
						msg = tempMsg + "Host filter=" + ivjHostFilter;
					}
					if (ivjGroupFilter != null && !ivjGroupFilter.equals("") && !ivjGroupFilter.equals(" ")) {
						if (msg != null)
							tempMsg = msg + " ;" + ls;
						msg = tempMsg + "Group filter=" + ivjGroupFilter;
					}
					if (msg == null)
						msg = "No reservation filters are set.";
					JOptionPane.showMessageDialog(
						getJContentPane(),
						msg, 
						"Show Filters",
						JOptionPane.PLAIN_MESSAGE);
				};
			});
		}
		return jMenuItemShowFilters;
	}

	private javax.swing.JMenuItem getJMenuItemClearFilters() {
		if (jMenuItemClearFilters == null) {
			jMenuItemClearFilters = new javax.swing.JMenuItem();
			jMenuItemClearFilters.setName("Clear Reservation Filters");
			jMenuItemClearFilters.setText("Clear Filters");
			jMenuItemClearFilters.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Sets null rather than an empty string; the getters and Show Filters both
					// treat null as no filter.
					ivjUserFilter = null;
					ivjHostFilter = null;
					ivjGroupFilter = null;
					getResMatrixData();
				};
			});
		}
		return jMenuItemClearFilters;
	}
	
	// Clicking a header sorts by that column; clicking it again reverses the order.
	private static class TableHeaderListener extends MouseAdapter {
	    private final TalteLio res;

	    private TableHeaderListener (TalteLio res) {
	      this.res = res;
	    }

	    public void mouseClicked (MouseEvent evt) {
	      // Saved before the update so that a second click on the same header can be detected.
	      int previousColumnTableIndex = sortColumnTableIndex;

	      JTableHeader table_header = (JTableHeader)evt.getSource();
	      JTable table = table_header.getTable();
	      TableColumnModel columnModel = table.getColumnModel();
	      // getColumnIndexAtX gives a view index, or -1 when the click lands past the last column.
	      int column = columnModel.getColumnIndexAtX(evt.getX());
	      if (column == -1)
	        return;

	      sortColumnTableIndex = column;
	      // The model index is kept as well, because the view order differs from the model's. A
	      // click on the third header, Status, gives table index 2 and model index 9.
	      sortColumnModelIndex = table.convertColumnIndexToModel(sortColumnTableIndex);
	      // Clicking the same header again flips the direction, and a new header always starts
	      // ascending. The fields are static, so a click in one window changes the sort state that
	      // every window uses.
	      if (sortColumnTableIndex == previousColumnTableIndex)
	        sortAscending = !sortAscending;
	      else
	        sortAscending = true;

	      // The reload is what applies the new sort, since this listener changes no rows itself.
	      res.getResMatrixData();
	    }
	  }
}
