/*
 * Builds a Swing frame for creating a reservation: two tabs collect a start date and time, a
 * duration, one of four ways to name nodes, and optional users, groups, owner group and two flags,
 * and either Create button turns them into an llmkres command line that RunCmd runs. Every
 * component comes from a lazy getter that builds it on first call and caches it in a field, so
 * building the content pane in initialize pulls in the whole component tree. On systems other than
 * Windows, building the tree runs two external queries: llq fills the job-step combo box, and
 * llstatus fills the static machines array and the node toggle buttons. The node selection dialog
 * and NumNodesFocusListener both depend on those toggles and on machines. The static
 * checkNumberField and positionCursor helpers are shared by the per-field focus listeners, which
 * hold each numeric field to its range when focus leaves it.
 */
package taltelio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Each instance is one reservation form, closed by Cancel or after a successful run; the only
 * state shared between instances is the static machines array.
 */
public class  TalteLioCreate extends JFrame {
	static String sccs_id = "@(#) src/ll/loadl_monitor/java/taltelio/TalteLioCreate.java, ll.gui, ll_rmer, rmer0610a 1.6 4/9/05";

	private JPanel jContentPane = null;
	private JTabbedPane jTabbedPane = null;
	private JPanel jPanel = null;  //  @jve:visual-info  decl-index=0 visual-constraint="277,50"
	private JPanel jPanel1 = null;  //  @jve:visual-info  decl-index=0 visual-constraint="478,34"

	private JPanel jPanel2 = null;  //  @jve:visual-info  decl-index=0 visual-constraint="15,53"
	private JPanel jPanel3 = null;
	private JLabel jLabel = null;
	private JTextField jTextFieldStartTime = null;
	private JLabel jLabel1 = null;
	private JTextField jTextFieldDuration = null;
	private JRadioButton jRadioButtonNodes = null;
	private JRadioButton jRadioButtonStepNodes = null;
	private JRadioButton jRadioButtonJCFNodes = null;
	private JLabel jLabel3 = null;
	private JLabel jLabel4 = null;
	private JLabel jLabel5 = null;
	private JLabel jLabel6 = null;
	private JTextField jTextFieldNumNodes = null;
	private JTextField jTextFieldNodeList = null;
	/**
	 * Editable combo box of job steps, filled once from llq output by fillStepComboBox with a
	 * blank entry first.
	 */
	private JComboBox jComboBox = null;
	private JButton jButton = null;
	private JTextField jTextFieldJCFNodes = null;
	private JButton jButton1 = null;
	private JRadioButton jRadioButtonNumNodes = null;
	private JPanel jPanel4 = null;
	private JButton jButton2 = null;
	private JButton jButton3 = null;
	private JLabel jLabel8 = null;
	private JPanel jPanel5 = null;
	private JPanel jPanel6 = null;
	private JCheckBox jCheckBoxRemoveOnIdle = null;
	private JPanel jPanel7 = null;
	private JPanel jPanel8 = null;
	private JCheckBox jCheckBoxShared = null;
	private JLabel jLabel7 = null;
	private JLabel jLabel9 = null;
	private JTextField jTextFieldLLGroup = null;
	private JLabel jLabel10 = null;
	private JTextField jTextFieldUsers = null;
	private JLabel jLabel11 = null;
	private JTextField jTextFieldGroups = null;
	private JPanel jPanel9 = null;
	private JButton jButton4 = null;
	private JButton jButton5 = null;
	private JPanel jPanel10 = null;
	private JPanel jPanel11 = null;
	private JPanel jPanel12 = null;
	private JPanel jPanel13 = null;
	private JPanel jPanel14 = null;
	private JPanel jPanel15 = null;
	private JPanel jPanel16 = null;
	private JLabel jLabel2 = null;
	private JPanel jPanel17 = null;
	private JLabel jLabel12 = null;
	/**
	 * Node selection dialog, built on the first press of Select and reused afterwards, so toggle
	 * selections survive between openings.
	 */
	private JDialog jDialog = null;
	private JPanel jContentPane1 = null;
	private JScrollPane jScrollPane = null;
	private JLabel jLabel13 = null;
	private JPanel jPanel18 = null;
	private JButton jButton6 = null;
	private JButton jButton7 = null;

	/**
	 * Holds one JToggleButton per node name; it is built during initialize and later shown inside
	 * the node selection dialog, whose OK button reads the toggles back.
	 */
	private JPanel jPanel19 = null;

	/**
	 * Node names read by getJPanel19, one per output line. Being static, it is shared by every
	 * frame in the process, and each newly constructed frame replaces it with its own list.
	 * NumNodesFocusListener compares the requested node count against its length.
	 */
	public static String[] machines;

	private JPanel jPanel20 = null;

	private JLabel jLabel15 = null;
	private JTextField jTextFieldHour = null;
	private JTextField jTextFieldMinute = null;
	private JLabel jLabel16 = null;
	private JTextField jTextFieldDay = null;
	private JLabel jLabel17 = null;
	private JLabel jLabel18 = null;
	private JLabel jLabel19 = null;
	private JTextField jTextFieldYear = null;

	private JTextField jTextFieldMonth = null;


	// get current time and initialize values to show in GUI
	private Calendar currentTime = Calendar.getInstance();



	/**
	 * This is the default constructor
	 */
	public TalteLioCreate() {
		super();
		// Every constructor ends here. initialize reads the currentTime field, which Java sets
		// from its initializer after super() returns and before this call, so the date and time
		// fields default to the moment of construction.
		initialize();
	}

	/**
	 * @param gc
	 */
	public TalteLioCreate(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	/**
	 * @param title
	 */
	public TalteLioCreate(String title) {
		super(title);
		initialize();
	}

	/**
	 * @param title
	 * @param gc
	 */
	public TalteLioCreate(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	public static void main(String[] args) {

	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize() {
		this.setSize(650, 400);
		// Setting the content pane triggers getJContentPane, which cascades through the getters.
		// Along the way getJComboBox runs the llq query, so construction blocks until that
		// command's output ends.
		this.setContentPane(getJContentPane());
		this.setTitle("Create a reservation");
		// getJPanel19 would otherwise be reached only when the Select button first opens the
		// dialog. Calling it here runs llstatus and fills machines during construction, so
		// NumNodesFocusListener has a node count to compare against before the dialog is ever
		// opened.
		getJPanel19();
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Every getter follows this pattern: build and configure on the first call only, then
		// return the cached instance. Listeners and llmkres call getters repeatedly, and this is
		// why that never creates a duplicate component.
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJTabbedPane(), BorderLayout.CENTER);
			jContentPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jContentPane;
	}

	/**
	 * This method initializes required Icon
	 *
	 * @return javax.swing.Icon
	 */
	private Icon getRequiredPane() {
		return null;
	}

	/**
	 * This method initializes jTabbedPane
	 *
	 * @return javax.swing.JTabbedPane
	 */
	private JTabbedPane getJTabbedPane() {
		// Each tab carries its own Create and Cancel buttons. Both Create buttons call llmkres,
		// which reads fields from both tabs whichever one is showing.
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();

			jTabbedPane.addTab("Required fields", null, getJPanel(), "Set required fields");

			jTabbedPane.addTab("Optional fields", null, getJPanel1(), "Set required fields");
		}
		return jTabbedPane;
	}

	/**
	 * This method initializes jPanel
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel() {
		// Required tab: the date/time row and duration at the top, the node choice rows in the
		// middle, and Create and Cancel at the bottom.
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(getJPanel2(), BorderLayout.NORTH);
			jPanel.add(getJPanel3(), BorderLayout.CENTER);
			jPanel.add(getJPanel4(), BorderLayout.SOUTH);
			jPanel.setSize(113, 90);

		}
		return jPanel;
	}

	/**
	 * This method initializes jPanel1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		// Optional tab: the two check boxes on top, the owner group, users and groups fields in
		// the middle, and the buttons below; the empty east and west panels only pad the sides.
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getJPanel5(), BorderLayout.NORTH);
			jPanel1.add(getJPanel17(), BorderLayout.CENTER);
			jPanel1.add(getJPanel9(), BorderLayout.SOUTH);
			jPanel1.add(getJPanel10(), BorderLayout.EAST);
			jPanel1.add(getJPanel11(), BorderLayout.WEST);
			jPanel1.setSize(41, 101);
		}
		return jPanel1;
	}

	/**
	 * This method initializes jPanel2
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		// A 2-by-2 grid pairs the start-time label with the date/time row, and the duration label
		// with its field.
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			GridLayout gridLayout = new GridLayout();
			gridLayout.setRows(2);
			gridLayout.setColumns(2);
			gridLayout.setHgap(2);
			gridLayout.setVgap(2);
			jPanel2.setLayout(gridLayout);
			jPanel2.add(getJLabel(), null);
			jPanel2.add(getJPanel20(), null);
			jPanel2.add(getJLabel1(), null);
			jPanel2.add(getJTextFieldDuration(), null);

		}
		return jPanel2;
	}

	/**
	 * This method initializes jPanel3
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel3() {
		// Five rows give one row to each node choice, except the job command file choice, which
		// spans two. jPanel15 holds its radio button and label, and jPanel16 holds its path field
		// and Browse button.
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.setRows(5);
			gridLayout1.setColumns(1);
			jPanel3.setLayout(gridLayout1);
			jPanel3.add(getJPanel12(), null);
			jPanel3.add(getJPanel13(), null);
			jPanel3.add(getJPanel14(), null);
			jPanel3.add(getJPanel15(), null);
			jPanel3.add(getJPanel16(), null);
			// The ButtonGroup makes the four radio buttons exclusive: selecting one deselects the
			// previous one. The ItemListener on each button then enables its own row and disables
			// the row being left.
			ButtonGroup radioButtonGroup = new ButtonGroup(); // Groups of radio buttons
			radioButtonGroup.add(getJRadioButtonNumNodes());
			radioButtonGroup.add(getJRadioButtonNodes());
			radioButtonGroup.add(getJRadioButtonStepNodes());
			radioButtonGroup.add(getJRadioButtonJCFNodes());

			Border node_box = BorderFactory.createTitledBorder(null, "  Specify nodes for the reservation ",
					TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null);
			jPanel3.setBorder(node_box);
			jPanel3.setAutoscrolls(true);
		}
		return jPanel3;
	}

	/**
	 * This method initializes jLabel
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel() {
		if (jLabel == null) {
			jLabel = new JLabel();
			jLabel.setText("Start time for this reservation ");
		}
		return jLabel;
	}

	/**
	 * This method initializes jTextFieldStartTime
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldStartTime() {
		if (jTextFieldStartTime == null) {
			jTextFieldStartTime = new JTextField();
			jTextFieldStartTime.setToolTipText("Using format mm/dd/ccyy HH:MM");

		}
		return jTextFieldStartTime;
	}

	/**
	 * This method initializes jLabel1
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			jLabel1 = new JLabel();
			jLabel1.setText("Duration in minutes ");
		}
		return jLabel1;
	}

	/**
	 * This method initializes jTextFieldDuration
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldDuration() {
		if (jTextFieldDuration == null) {
			jTextFieldDuration = new JTextField();
			// DurationFocusListener rejects anything below one minute when the field loses focus
			// permanently; llmkres separately rejects an empty duration.
			jTextFieldDuration.addFocusListener(new DurationFocusListener(this));

		}
		return jTextFieldDuration;
	}

	/**
	 * This method initializes jRadioButtonNumNodes
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonNumNodes() {
		if (jRadioButtonNumNodes == null) {
			jRadioButtonNumNodes = new JRadioButton();
			// Selected before its ItemListener is attached just below, so no event fires for this
			// initial state. This row's label and field are therefore enabled by their own
			// getters, and the other three rows start disabled there to match.
			jRadioButtonNumNodes.setSelected(true);
			jRadioButtonNumNodes.setHorizontalTextPosition(SwingConstants.LEADING);
			jRadioButtonNumNodes.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// The listener fires for both selection and deselection; the group deselecting
					// this button is what disables the count label and field when another choice
					// is picked.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						getJLabel3().setEnabled(true);
						getJTextFieldNumNodes().setEnabled(true);
					}
					else {
						getJLabel3().setEnabled(false);
						getJTextFieldNumNodes().setEnabled(false);
					}
				}
			});
		}
		return jRadioButtonNumNodes;
	}

	/**
	 * This method initializes jRadioButtonNodes
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonNodes() {
		if (jRadioButtonNodes == null) {
			jRadioButtonNodes = new JRadioButton();
			jRadioButtonNodes.setHorizontalTextPosition(SwingConstants.LEADING);
			jRadioButtonNodes.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enables the host list field, its label and the Select button only while this
					// choice is selected.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						getJLabel4().setEnabled(true);
						getJTextFieldNodeList().setEnabled(true);
						getJButton().setEnabled(true);
					}
					else {
						getJLabel4().setEnabled(false);
						getJTextFieldNodeList().setEnabled(false);
						getJButton().setEnabled(false);
					}
				}
			});
		}
		return jRadioButtonNodes;
	}

	/**
	 * This method initializes jRadioButtonStepNodes
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonStepNodes() {
		if (jRadioButtonStepNodes == null) {
			jRadioButtonStepNodes = new JRadioButton();
			jRadioButtonStepNodes.setHorizontalTextPosition(SwingConstants.LEADING);
			jRadioButtonStepNodes.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enables the step combo box and its label only while this choice is selected.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						getJLabel5().setEnabled(true);
						getJComboBox().setEnabled(true);
					}
					else {
						getJLabel5().setEnabled(false);
						getJComboBox().setEnabled(false);

					}
				}
			});
		}
		return jRadioButtonStepNodes;
	}

	/**
	 * This method initializes jRadioButtonJCFNodes
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButtonJCFNodes() {
		if (jRadioButtonJCFNodes == null) {
			jRadioButtonJCFNodes = new JRadioButton();
			jRadioButtonJCFNodes.setHorizontalTextPosition(SwingConstants.LEFT);
			jRadioButtonJCFNodes.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enables the label, path field and Browse button of the two command-file rows
					// only while this choice is selected.
					if (e.getStateChange() == ItemEvent.SELECTED) {
						getJLabel6().setEnabled(true);
						getJTextFieldJCFNodes().setEnabled(true);
						getJButton1().setEnabled(true);
					}
					else {
						getJLabel6().setEnabled(false);
						getJTextFieldJCFNodes().setEnabled(false);
						getJButton1().setEnabled(false);

					}
				}
			});
		}
		return jRadioButtonJCFNodes;
	}

	/**
	 * This method initializes jLabel3
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel3() {
		if (jLabel3 == null) {
			jLabel3 = new JLabel();
			jLabel3.setLabelFor(getJRadioButtonNumNodes());
			jLabel3.setText("Number of nodes to reserve ");
			// Enabled from the start because its radio button is the one selected initially.
			jLabel3.setEnabled(true);
		}
		return jLabel3;
	}

	/**
	 * This method initializes jLabel4
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			jLabel4 = new JLabel();
			jLabel4.setLabelFor(getJRadioButtonNodes());
			jLabel4.setText("Select nodes to reserve");
			// Starts disabled to match the unselected radio button of its row; the row's
			// ItemListener turns it on.
			jLabel4.setEnabled(false);
			jLabel4.setHorizontalTextPosition(SwingConstants.LEADING);
		}
		return jLabel4;
	}

	/**
	 * This method initializes jLabel5
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel5() {
		if (jLabel5 == null) {
			jLabel5 = new JLabel();
			jLabel5.setLabelFor(getJRadioButtonStepNodes());
			jLabel5.setText("Select nodes to reserve through a job step");
			jLabel5.setEnabled(false);
		}
		return jLabel5;
	}

	/**
	 * This method initializes jLabel6
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel6() {
		if (jLabel6 == null) {
			jLabel6 = new JLabel();
			jLabel6.setLabelFor(getJRadioButtonJCFNodes());
			jLabel6.setText("Select nodes to reserve through a job command file");
			jLabel6.setEnabled(false);
		}
		return jLabel6;
	}

	/**
	 * This method initializes jTextFieldNumNodes
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNumNodes() {
		if (jTextFieldNumNodes == null) {
			jTextFieldNumNodes = new JTextField();
			jTextFieldNumNodes.setEnabled(true);
			jTextFieldNumNodes.setMinimumSize(new Dimension(24, 19));
			jTextFieldNumNodes.setPreferredSize(new Dimension(49, 19));
			// When focus leaves the field, NumNodesFocusListener checks the count against 1 and
			// against the length of machines.
			jTextFieldNumNodes.addFocusListener(new NumNodesFocusListener(this));
		}
		return jTextFieldNumNodes;
	}

	/**
	 * This method initializes jTextFieldNodeList
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldNodeList() {
		if (jTextFieldNodeList == null) {
			jTextFieldNodeList = new JTextField();
			jTextFieldNodeList.setEnabled(false);
			jTextFieldNodeList.setMinimumSize(new Dimension(54, 19));
			jTextFieldNodeList.setPreferredSize(new Dimension(200, 19));
			jTextFieldNodeList.setEnabled(false);
		}
		return jTextFieldNodeList;
	}

	/**
	 * This method initializes jComboBox
	 *
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getJComboBox() {
		if (jComboBox == null) {
			jComboBox = new JComboBox();
			jComboBox.setEnabled(false);
			// Editable, so the user may type a step that is not in the list; llmkres reads
			// whatever getSelectedItem returns, whether typed or picked.
			jComboBox.setEditable(true);
			// fillStepComboBox uses the combo box both through the field and through getJComboBox,
			// so it must run only after the assignment above. Called earlier, it would find the
			// field still null.
			fillStepComboBox();
		}
		return jComboBox;
	}

	/**
	 * This method fills jComboBox
	 */
	private void fillStepComboBox() {

		// Clearing first means that a repeated call replaces the list instead of appending a
		// second copy.
		jComboBox.removeAllItems();
		String s1 = null;
		BufferedReader stdInput = null;
		try {
			// On Windows the step list is read from a fixed local data file instead of running a
			// command. Otherwise llq runs from an install prefix chosen by whether the OS name
			// starts with AIX.
			String os = System.getProperty("os.name");
			if (os != null && os.startsWith("Win")) {
				String datafile = "llstepdata.txt ";
				String FullDatafile = null;
				FullDatafile = "C:\\Documents and Settings\\Administrator\\My Documents\\test\\" + datafile;
				try {
					BufferedReader file = new BufferedReader(new FileReader(FullDatafile));
					stdInput = file;
				} catch (FileNotFoundException f) {
					System.err.println("Exception occurred reading data file in table model");
					f.printStackTrace(System.out);
				}
			}
			else {
				String command = null;
				String prefix = null;
				if (os != null && os.startsWith("AIX")) {
					prefix = "/usr/lpp/LoadL/full";
				}
				else {
					prefix = "/opt/ibmll/LoadL/full";
				}
				// Runtime.exec(String) splits the command string on whitespace, so neither the
				// prefix nor the argument may contain spaces.
				command = prefix + "/bin/llq -r %id";
				Process p = Runtime.getRuntime().exec(command);

				// Nothing reads it, so it is drained on a thread of its own, and the command can't
				// block on a full error pipe.
				RunCmd.drain(p.getErrorStream(), OutputStream.nullOutputStream());
				stdInput = null;
				// Standard output is wrapped for line reading; below, each line becomes one entry
				// in the combo box.
				stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
			}

			// read the output from the command
			s1 = null;
			// The blank first entry is the one selected by default, so the step choice counts as
			// unset in llmkres until the user picks or types a step.
			getJComboBox().addItem("");
			// Reads until the command closes its output. This runs on the thread building the
			// frame, so the frame cannot appear until the command ends.
			while ((s1 = stdInput.readLine()) != null) {
				getJComboBox().addItem(s1);
			}

		} catch (IOException io) {
			System.out.println("IO exception -  ");
			io.printStackTrace();
			// Any failure to start the command or read its output ends the whole process with
			// status -1, not only this frame.
			System.exit(-1);
		} catch (Exception e) {
			System.out.println("exception -  ");
			e.printStackTrace();
			System.exit(-1);
		}
	}

	/**
	 * This method initializes jButton
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton() {
		if (jButton == null) {
			jButton = new JButton();
			jButton.setText("Select");
			jButton.setEnabled(false);
			jButton.setHorizontalAlignment(SwingConstants.LEADING);
			jButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Shows the cached node dialog; its OK button writes the chosen names back
					// into the host list field.
					getJDialog().show();
				}
			});
		}
		return jButton;
	}

	/**
	 * This method initializes jTextFieldJCFNodes
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldJCFNodes() {
		if (jTextFieldJCFNodes == null) {
			jTextFieldJCFNodes = new JTextField();
			jTextFieldJCFNodes.setEnabled(false);
			jTextFieldJCFNodes.setMinimumSize(new Dimension(50, 19));
			jTextFieldJCFNodes.setHorizontalAlignment(SwingConstants.LEFT);
			jTextFieldJCFNodes.setPreferredSize(new Dimension(154, 19));

		}
		return jTextFieldJCFNodes;
	}

	/**
	 * This method initializes jButton1
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {
		if (jButton1 == null) {
			jButton1 = new JButton();
			jButton1.setText("Browse");
			jButton1.setEnabled(false);
			jButton1.setHorizontalAlignment(SwingConstants.LEADING);
			jButton1.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ea) {
					// A fresh chooser is made on each press, so it opens at its default directory
					// every time.
					JFileChooser FC = new JFileChooser();
					FC.setDialogTitle("Select nodes using this job command file: ");
					FC.setFileSelectionMode(JFileChooser.FILES_ONLY);
					FC.showOpenDialog(getJContentPane());
					File selectedFile = FC.getSelectedFile();
					String Fileselected;
					// Only a non-null selected file replaces the field text, so when nothing is
					// chosen the earlier path stays in place.
					if (selectedFile != null) {
						Fileselected = selectedFile.toString();
						getJTextFieldJCFNodes().setText(Fileselected);
						selectedFile = null;

					}
				}
			});
		}
		return jButton1;
	}

	/**
	 * This method initializes jRadioButton4
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getJRadioButton4() {
		if (jRadioButtonNumNodes == null) {
			jRadioButtonNumNodes = new JRadioButton();
			jRadioButtonNumNodes.setBounds(11, 42, 30, 21);
		}
		return jRadioButtonNumNodes;
	}

	/**
	 * This method initializes jButton4
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton4() {
		if (jButton4 == null) {
			jButton4 = new JButton();
			jButton4.setText("Create");
			jButton4.setToolTipText("Create reservation from specified values.");
			jButton4.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Same action as the Create button on the required tab.
					llmkres();
				}
			});
		}
		return jButton4;
	}

	/**
	 * Run the llmkres command with the specified arguments.
	 * The frame is disposed when the command succeeds.
	 *
	 */
	private void llmkres() {
		// The command is built up as one string: the -t and -d parts, then exactly one node
		// option, then the optional flags, in that order. Any validation failure shows a dialog,
		// moves focus to the offending field and returns without running anything.
		String cmd = "llmkres ";
		// llmkres -t StartTime -d Duration -n Nodes
		// llmkres -t StartTime -d Duration -h Hostlist
		// llmkres -t StartTime -d Duration -j JobStep
		// llmkres -t StartTime -d Duration -f JobCommandFile

		String start_time = null;
		/**
		 * 1) first check whether start time has been set if not display error message and ask for it 2) check that the start time
		 * is valid and in the future 3) work with the duration's values
		 */
		String hour = getJTextFieldHour().getText();
		String minute = this.getJTextFieldMinute().getText();
		// A start time counts as missing only when both fields are empty. If just one is blank,
		// the text goes on to the parser; for example hour 14 with no minute gives "14:", which
		// fails parsing and shows the ParseException dialog below.
		if (hour.equals("") && minute.equals("")) // not #1
		{
			JOptionPane.showMessageDialog(this, "A start time is required.", "Start Time is required",
					JOptionPane.ERROR_MESSAGE);
			getJPanel().setVisible(true); // Required Panel
			getJTextFieldHour().requestFocus();
			return;

		}
		String month = getJTextFieldMonth().getText();
		String day = getJTextFieldDay().getText();
		String year = getJTextFieldYear().getText();
		String date = "";
		String time = "";
		String sdlgfmt = "MM/dd/yyyy HH:mm"; // format to use into SimpleDateFormat
		// If month or day is blank, the date part is today's date and the year field is ignored.
		// Only when both are filled are month, day and year joined; for example 3, 7 and 2030 give
		// "3/7/2030 ".
		if (month.equals("") || day.equals("")) {// otherwise use the current month, day and year from the system.
			Date now = new Date();
			SimpleDateFormat sdf_md = new SimpleDateFormat("MM/dd/yyyy");
			date = sdf_md.format(now);
			date = date + " "; // add blank between date and time.
		}
		else {
			date = month + "/" + day + "/" + year + " ";
		}
		// Hour 14 and minute 5 give "14:5". When parsing numbers, SimpleDateFormat ignores the
		// pattern's digit counts, so "3/7/2030 14:5" parses under MM/dd/yyyy HH:mm.
		time = hour + ":" + minute;
		start_time = date + time;

		// Parse start_time string into SimpleDateFormat
		try {
			// SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
			// failing. Hour 24 becomes midnight of the next day, and day 31 of a 30-day month
			// becomes the first of the next month. The focus listeners, not this parse, keep each
			// field within its range.
			SimpleDateFormat format = new SimpleDateFormat(sdlgfmt);
			// parse(String) reads from the start of the text and does not require the whole text
			// to be consumed, so text left over after the minutes is not rejected here.
			Date parsedTimeStamp = format.parse(start_time);
			Date now = new Date();
			// The comparison uses the moment Create is pressed. The defaults point to the next
			// whole hour at construction, so a frame left open past that hour fails this check
			// until the fields are changed.
			if (parsedTimeStamp.before(now)) {
				JOptionPane.showMessageDialog(this, "Start time must be after the current time.",
						"Start Time has passed", JOptionPane.ERROR_MESSAGE);
				getJPanel().setVisible(true); // current panel
				getJTextFieldMonth().requestFocus();
				return;

			}
		} catch (ParseException pe) {
			JOptionPane.showMessageDialog(this, pe + " is not a valid Start Time.", "Not a valid start time",
					JOptionPane.ERROR_MESSAGE);
			getJPanel().setVisible(true); // Tab 1
			getJTextFieldMonth().requestFocus();
			return;
		}

		// The text as typed goes into the command, not a reformatted form of the parsed date, so
		// "3/7/2030 14:5" is passed unchanged, including its embedded space.
		cmd = cmd + " -t " + start_time;
		String duration = getJTextFieldDuration().getText();

		// Only emptiness is checked here. Any range check on a non-empty duration happens in
		// DurationFocusListener when the field loses focus.
		if (duration.equals("")) // test #3
		{
			JOptionPane.showMessageDialog(this, "A duration in minutes is required.", "Duration is required",
					JOptionPane.ERROR_MESSAGE);
			getJPanel().setVisible(true); // Tab 1
			getJTextFieldDuration().requestFocus();
			return;

		}

		cmd = cmd + " -d " + duration;
		// The node option follows the selected radio button: -n for a count, -h for a host list,
		// -j for a job step, -f for a command file.
		if (getJRadioButtonNumNodes().isSelected()) {
			String nodes = getJTextFieldNumNodes().getText();
			if (nodes.equals("")) {
				JOptionPane.showMessageDialog(this, "A node specification for the reservation is needed."
						+ System.getProperty("line.separator")
						+ "Enter a number representing nodes for the reservation or select another radio button.",
						"Node specification is required", JOptionPane.ERROR_MESSAGE);
				getJTextFieldNumNodes().requestFocus();

				getJPanel().setVisible(true); // Required
				return;

			}
			cmd = cmd + " -n " + nodes;
		}
		else if (getJRadioButtonNodes().isSelected()) {
			String nodelist = getJTextFieldNodeList().getText();

			if (nodelist.equals("")) {
				JOptionPane.showMessageDialog(this, "A node specification for the reservation is needed."
						+ System.getProperty("line.separator")
						+ "Enter a list of nodes for the reservation or select another radio button.",
						"Node specification is required", JOptionPane.ERROR_MESSAGE);

				getJPanel().setVisible(true); // Required
				getJTextFieldNodeList().requestFocus();

				return;
			}
			cmd = cmd + " -h " + nodelist;

		}
		else if (getJRadioButtonStepNodes().isSelected()) {
			Object obj = getJComboBox().getSelectedItem();
			// getSelectedItem returns either the typed text or a chosen line. The blank first
			// entry from fillStepComboBox arrives here as "" and is refused.
			if (obj.toString().equals("")) {
				JOptionPane
						.showMessageDialog(
								this,
								"A node specification for the reservation is needed."
										+ System.getProperty("line.separator")
										+ "Specify nodes for the reservation as the nodes required for a job step"
										+ " or select another radio button.",
								"Node specification is required", JOptionPane.ERROR_MESSAGE);
				getJPanel().setVisible(true); // Required
				getJComboBox().requestFocus();
				return;
			}
			cmd = cmd + " -j " + obj.toString();

		}
		else // reservation from file
		{

			// Reached only for the command-file button, the one group member left after the three
			// checks above.
			String JCFFilePathandName = getJTextFieldJCFNodes().getText();
			if (JCFFilePathandName.equals("")) {
				JOptionPane.showMessageDialog(this, "A node specification for the reservation is needed.",
						"Node specification is required", JOptionPane.ERROR_MESSAGE);
				getJPanel().setVisible(true); // Required
				getJTextFieldJCFNodes().requestFocus();
				return;
			}
			cmd = cmd + " -f " + JCFFilePathandName;
		}

		// Adding the optional arguments -U -G -s -i -g to cmd string
		String users = getJTextFieldUsers().getText();

		// Optional values are appended as typed, each only when the field is non-empty. The two
		// check boxes each add a fixed "yes" value instead of text.
		if (!users.equals("")) cmd = cmd + " -U " + users;

		String groups = getJTextFieldGroups().getText();

		if (!groups.equals("")) cmd = cmd + " -G " + groups;

		if (getJCheckBoxShared().isSelected()) cmd = cmd + " -s yes";


		if (getJCheckBoxRemoveOnIdle().isSelected()) cmd = cmd + " -i yes";

		String loadl_group = getJTextFieldLLGroup().getText();
		// The owner group option comes last, after the sharing and idle flags.
		if (!loadl_group.equals("")) cmd = cmd + " -g " + loadl_group;


		// The frame closes only when RunCmd reports the command done with return code 0. On any
		// other code it stays open with all entries intact, so the user can correct them and press
		// Create again.
		new RunCmd(cmd).addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Matching the property name means that only the cmdIsDone notification can close
				// the frame. The return code is read through RunCmd's static accessor, not taken
				// from the event.
				if (evt.getPropertyName().equals("cmdIsDone") && RunCmd.getCmdReturnCode() == 0) {
					dispose();
				}
			}
		});

	}

	/**
	 * This method initializes jButton5
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton5() {
		if (jButton5 == null) {
			jButton5 = new JButton();
			jButton5.setText("Cancel");
			jButton5.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Closes the frame without running any command; the static machines array
					// keeps the list this frame filled in.
					dispose();
				}
			});
		}
		return jButton5;
	}

	/**
	 * This method initializes jPanel4
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel4() {
		if (jPanel4 == null) {
			jPanel4 = new JPanel();
			// Buttons for the required tab, with the same actions as jButton4 and jButton5 on the
			// optional tab.
			jPanel4.add(getJButton2(), null);
			jPanel4.add(getJButton3(), null);
		}
		return jPanel4;
	}

	/**
	 * This method initializes jButton2
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton2() {
		if (jButton2 == null) {
			jButton2 = new JButton();
			jButton2.setText("Create");
			jButton2.setToolTipText("Create reservation from specified values.");
			jButton2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					llmkres();
				}
			});
		}
		return jButton2;
	}

	/**
	 * This method initializes jButton3
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton3() {
		if (jButton3 == null) {
			jButton3 = new JButton();
			jButton3.setText("Cancel");
			jButton3.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					dispose();
				}
			});
		}
		return jButton3;
	}

	/**
	 * This method initializes jLabel8
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel8() {
		if (jLabel8 == null) {
			jLabel8 = new JLabel();
			jLabel8.setText("Start sharing reserved nodes when no other bound jobs can run.");
			jLabel8.setHorizontalTextPosition(SwingConstants.LEADING);

		}
		return jLabel8;
	}

	/**
	 * This method initializes jPanel5
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel5() {
		if (jPanel5 == null) {
			jPanel5 = new JPanel();
			GridLayout gridLayout3 = new GridLayout();
			gridLayout3.setRows(2);
			gridLayout3.setColumns(1);
			jPanel5.setLayout(gridLayout3);

			// Two rows: the shared check box with its label, then the remove-on-idle check box
			// with its label.
			jPanel5.add(getJPanel7(), null);
			jPanel5.add(getJPanel8(), null);

		}
		return jPanel5;
	}

	/**
	 * This method initializes jPanel6
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel6() {
		if (jPanel6 == null) {
			jPanel6 = new JPanel();
			GridLayout gridLayout6 = new GridLayout();
			gridLayout6.setRows(5);
			gridLayout6.setColumns(2);
			gridLayout6.setVgap(2);
			gridLayout6.setHgap(3);
			jPanel6.setLayout(gridLayout6);

			// Three label/field pairs fill the first three of the five rows. With a non-zero row
			// count, GridLayout keeps five rows and derives the column count itself, so the last
			// two rows stay empty.
			jPanel6.add(getJLabel9(), null);
			jPanel6.add(getJTextFieldLLGroup(), null);
			jPanel6.add(getJLabel10(), null);
			jPanel6.add(getJTextFieldUsers(), null);
			jPanel6.add(getJLabel11(), null);
			jPanel6.add(getJTextFieldGroups(), null);
			jPanel6.setPreferredSize(new Dimension(450, 51));

		}
		return jPanel6;
	}

	/**
	 * This method initializes jRemoveOnIdle
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxRemoveOnIdle() {
		if (jCheckBoxRemoveOnIdle == null) {
			jCheckBoxRemoveOnIdle = new JCheckBox();
			jCheckBoxRemoveOnIdle.setHorizontalAlignment(SwingConstants.LEFT);
			jCheckBoxRemoveOnIdle.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jCheckBoxRemoveOnIdle;
	}

	/**
	 * This method initializes jPanel7
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel7() {
		if (jPanel7 == null) {
			jPanel7 = new JPanel();
			GridBagConstraints GBC1 = new GridBagConstraints();
			GridBagConstraints GBC = new GridBagConstraints();
			// The large right inset pads this label's cell. The other row uses 176 for its shorter
			// label, so changing either text shifts how the two rows line up.
			GBC.insets = new Insets(8, 3, 8, 92);
			GBC.gridy = 0;
			GBC.gridx = 1;
			GBC1.insets = new Insets(5, 5, 5, 2);
			GBC1.gridy = 0;
			GBC1.gridx = 0;
			jPanel7.setLayout(new GridBagLayout());
			jPanel7.add(getJCheckBoxShared(), GBC1);
			jPanel7.add(getJLabel8(), GBC);

		}
		return jPanel7;
	}

	/**
	 * This method initializes jPanel8
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel8() {
		if (jPanel8 == null) {
			jPanel8 = new JPanel();
			GridBagConstraints GBC1 = new GridBagConstraints();
			GridBagConstraints GBC2 = new GridBagConstraints();
			GBC1.insets = new Insets(5, 5, 5, 2);
			GBC1.gridy = 0;
			GBC1.gridx = 0;
			GBC2.insets = new Insets(8, 3, 8, 176);
			GBC2.gridy = 0;
			GBC2.gridx = 1;
			jPanel8.setLayout(new GridBagLayout());
			jPanel8.add(getJCheckBoxRemoveOnIdle(), GBC1);
			jPanel8.add(getJLabel7(), GBC2);

		}
		return jPanel8;
	}

	/**
	 * This method initializes jShared
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxShared() {
		if (jCheckBoxShared == null) {
			jCheckBoxShared = new JCheckBox();
			jCheckBoxShared.setHorizontalAlignment(SwingConstants.LEADING);
		}
		return jCheckBoxShared;
	}

	/**
	 * This method initializes jLabel7
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel7() {
		if (jLabel7 == null) {
			jLabel7 = new JLabel();
			jLabel7.setText("Remove reservation if all reserved nodes are idle.");
			jLabel7.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel7.setHorizontalTextPosition(SwingConstants.LEFT);
		}
		return jLabel7;
	}

	/**
	 * This method initializes jLabel9
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel9() {
		if (jLabel9 == null) {
			jLabel9 = new JLabel();
			jLabel9.setText("LoadLeveler group to own reservation");
			jLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
		}
		return jLabel9;
	}

	/**
	 * This method initializes jTextFieldLLGroup
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldLLGroup() {
		if (jTextFieldLLGroup == null) {
			jTextFieldLLGroup = new JTextField();
			jTextFieldLLGroup.setMargin(new Insets(0, 0, 0, 0));
		}
		return jTextFieldLLGroup;
	}

	/**
	 * This method initializes jLabel10
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel10() {
		if (jLabel10 == null) {
			jLabel10 = new JLabel();
			jLabel10.setText("Users who can use this reservation");
			jLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
		}
		return jLabel10;
	}

	/**
	 * This method initializes jTextFieldUsers
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldUsers() {
		if (jTextFieldUsers == null) {
			jTextFieldUsers = new JTextField();

		}
		return jTextFieldUsers;
	}

	/**
	 * This method initializes jLabel11
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel11() {
		if (jLabel11 == null) {
			jLabel11 = new JLabel();
			jLabel11.setText("Groups which can use this reservation");
			jLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
		}
		return jLabel11;
	}

	/**
	 * This method initializes jTextFieldGroups
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldGroups() {
		if (jTextFieldGroups == null) {
			jTextFieldGroups = new JTextField();

		}
		return jTextFieldGroups;
	}

	/**
	 * This method initializes jPanel9
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel9() {
		if (jPanel9 == null) {
			jPanel9 = new JPanel();
			jPanel9.add(getJButton4(), null);
			jPanel9.add(getJButton5(), null);

		}
		return jPanel9;
	}

	/**
	 * This method initializes jPanel10
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel10() {
		if (jPanel10 == null) {
			jPanel10 = new JPanel();
		}
		return jPanel10;
	}

	/**
	 * This method initializes jPanel11
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel11() {
		if (jPanel11 == null) {
			jPanel11 = new JPanel();
		}
		return jPanel11;
	}

	/**
	 * This method initializes jPanel12
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel12() {
		if (jPanel12 == null) {
			jPanel12 = new JPanel();
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			jPanel12.setLayout(flowLayout);
			jPanel12.add(getJRadioButtonNumNodes(), null);
			jPanel12.add(getJLabel3(), null);
			jPanel12.add(getJTextFieldNumNodes(), null);

		}
		return jPanel12;
	}

	/**
	 * This method initializes jPanel13
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel13() {
		if (jPanel13 == null) {
			jPanel13 = new JPanel();
			FlowLayout flowLayout3 = new FlowLayout();
			flowLayout3.setAlignment(FlowLayout.LEFT);
			jPanel13.setLayout(flowLayout3);
			jPanel13.add(getJRadioButtonNodes(), null);
			jPanel13.add(getJLabel4(), null);
			jPanel13.add(getJTextFieldNodeList(), null);
			jPanel13.add(getJButton(), null);
		}
		return jPanel13;
	}

	/**
	 * This method initializes jPanel14
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel14() {
		if (jPanel14 == null) {
			jPanel14 = new JPanel();
			FlowLayout flowLayout4 = new FlowLayout();
			flowLayout4.setAlignment(FlowLayout.LEFT);
			jPanel14.setLayout(flowLayout4);
			jPanel14.add(getJRadioButtonStepNodes(), null);
			jPanel14.add(getJLabel5(), null);
			jPanel14.add(getJComboBox(), null);

		}
		return jPanel14;
	}

	/**
	 * This method initializes jPanel15
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel15() {
		if (jPanel15 == null) {
			jPanel15 = new JPanel();
			FlowLayout flowLayout5 = new FlowLayout();
			flowLayout5.setAlignment(FlowLayout.LEFT);
			jPanel15.setLayout(flowLayout5);
			jPanel15.add(getJRadioButtonJCFNodes(), null);
			jPanel15.add(getJLabel6(), null);
		}
		return jPanel15;
	}

	/**
	 * This method initializes jPanel16
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel16() {
		if (jPanel16 == null) {
			jPanel16 = new JPanel();
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setAlignment(FlowLayout.LEFT);
			jPanel16.setLayout(flowLayout1);
			jPanel16.add(getJLabel2(), null);
			jPanel16.add(getJTextFieldJCFNodes(), null);
			jPanel16.add(getJButton1(), null);
		}
		return jPanel16;
	}

	/**
	 * This method initializes jLabel2
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			jLabel2 = new JLabel();
			// Blank text makes this label a spacer that indents the path field under the
			// command-file radio row.
			jLabel2.setText("       ");
		}
		return jLabel2;
	}

	/**
	 * This method initializes jPanel17
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel17() {
		if (jPanel17 == null) {
			jPanel17 = new JPanel();
			jPanel17.setLayout(new BorderLayout());
			jPanel17.add(getJPanel6(), BorderLayout.CENTER);
			jPanel17.add(getJLabel12(), BorderLayout.NORTH);
		}
		return jPanel17;
	}

	/**
	 * This method initializes jLabel12
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel12() {
		if (jLabel12 == null) {
			jLabel12 = new JLabel();
			// Blank label with a fixed preferred size; it only adds space above the optional
			// fields.
			jLabel12.setText("  ");
			jLabel12.setPreferredSize(new Dimension(26, 15));
		}
		return jLabel12;
	}

	/**
	 * This method initializes jContentPane1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane1() {
		if (jContentPane1 == null) {
			jContentPane1 = new JPanel();
			// Dialog content: node toggles in a scroll pane, a blank label above for spacing, and
			// OK and Cancel below.
			jContentPane1.setLayout(new BorderLayout());
			jContentPane1.add(getJScrollPane(), BorderLayout.CENTER);
			jContentPane1.add(getJLabel13(), BorderLayout.NORTH);
			jContentPane1.add(getJPanel18(), BorderLayout.SOUTH);
		}
		return jContentPane1;
	}

	/**
	 * This method initializes jDialog
	 *
	 * @return javax.swing.JDialog
	 */
	private JDialog getJDialog() {
		if (jDialog == null) {
			// Created with no owner, so it is a separate modeless window, and the reservation
			// frame stays usable while it is open.
			jDialog = new JDialog();
			jDialog.setContentPane(getJContentPane1());
			jDialog.setSize(450, 200);
			jDialog.setTitle("Select nodes to reserve");
		}
		return jDialog;
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// The scroll pane shows the toggle panel already built during initialize, so opening
			// the dialog does not run llstatus again.
			jScrollPane.setViewportView(getJPanel19());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jLabel13
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel13() {
		if (jLabel13 == null) {
			jLabel13 = new JLabel();
			jLabel13.setText(" ");
		}
		return jLabel13;
	}

	/**
	 * This method initializes jPanel18
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel18() {
		if (jPanel18 == null) {
			jPanel18 = new JPanel();
			FlowLayout flowLayout2 = new FlowLayout();
			flowLayout2.setAlignment(FlowLayout.CENTER);
			jPanel18.setLayout(flowLayout2);
			jPanel18.add(getJButton6(), null);
			jPanel18.add(getJButton7(), null);
		}
		return jPanel18;
	}

	/**
	 * This method initializes jButton6
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton6() {
		if (jButton6 == null) {
			jButton6 = new JButton();
			jButton6.setText("OK");
			jButton6.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					Component[] Buttons;
					// jPanel19 holds one toggle button per node this frame listed, as getJPanel19
					// adds them. The static machines may since hold another frame's list, so the
					// buttons are counted instead.
					Buttons = jPanel19.getComponents();
					// Selected names are joined with a space after each one; for example, nodes a
					// and c give "a c ". With none selected the result is "", and the host list
					// field is cleared.
					String nodelist = new String();
					for (int i = 0; i < Buttons.length; i++) {
						// The cast relies on jPanel19 holding only toggle buttons, since
						// getJPanel19 adds nothing else to it.
						if (((JToggleButton) Buttons[i]).isSelected()) nodelist = nodelist + ((JToggleButton) Buttons[i]).getText()
								+ " ";
					}
					// The dialog is disposed but stays cached, so reopening it shows the same
					// toggles with their previous selections.
					getJDialog().dispose();
					getJTextFieldNodeList().setText(nodelist);
					// The tooltip repeats the full list, because the host list field may be too
					// narrow to show it all.
					getJTextFieldNodeList().setToolTipText(nodelist);
				}
			});
		}
		return jButton6;
	}

	/**
	 * This method initializes jButton7
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButton7() {
		if (jButton7 == null) {
			jButton7 = new JButton();
			jButton7.setText("Cancel");
			jButton7.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Closes without touching the host list field; any toggle changes made
					// meanwhile remain and show again on reopen.
					getJDialog().dispose();
				}
			});
		}
		return jButton7;
	}

	/**
	 * This method initializes jPanel19
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel19() {
		if (jPanel19 == null) {
			jPanel19 = new JPanel();
			String s1 = null;
			BufferedReader stdInput = null;
			try {
				String os = System.getProperty("os.name");
				// On Windows the names come from the same fixed data file that fillStepComboBox
				// reads, so both lists show the same lines.
				if (os != null && os.startsWith("Win")) {
					String datafile = "llstepdata.txt ";
					String FullDatafile = null;
					FullDatafile = "C:\\Documents and Settings\\Administrator\\My Documents\\test\\" + datafile;
					try {
						BufferedReader file = new BufferedReader(new FileReader(FullDatafile));
						stdInput = file;
					} catch (FileNotFoundException f) {
						System.err.println("Exception occurred reading data file in table model");
						f.printStackTrace(System.out);
					}
				}
				else {
					String command = null;
					String prefix = null;
					if (os != null && os.startsWith("AIX")) {
						prefix = "/usr/lpp/LoadL/full";
					}
					else {
						prefix = "/opt/ibmll/LoadL/full";
					}
					// Each line of llstatus output becomes one node name and one toggle button.
					command = prefix + "/bin/llstatus -r %n";
					Process p1 = Runtime.getRuntime().exec(command);
					// Command output and error messaging handling
					// Drained unread, as in fillStepComboBox.
					RunCmd.drain(p1.getErrorStream(), OutputStream.nullOutputStream());

					stdInput = null;
					stdInput = new BufferedReader(new InputStreamReader(p1.getInputStream()));
				}

				// initialize output vector
				s1 = null;
				Vector table_data_0 = new Vector();

				// read the output from the command
				while ((s1 = stdInput.readLine()) != null) {
					table_data_0.addElement(s1);
				}

				// The array is sized to exactly the number of lines read and replaces whatever
				// machines held before.
				machines = new String[table_data_0.size()];
				table_data_0.toArray(machines);

				int gridcolnum = 3;
				for (int i = 0; i < machines.length; i++) {
					// One toggle per name, in output order; a toggle's text is what the OK button
					// later copies into the host list.
					jPanel19.add(new JToggleButton(machines[i]));
				}
				GridLayout gridLayout7 = new GridLayout();
				// Three columns, or four above 50 nodes, and rows equal to the node count divided
				// by that, rounded down. GridLayout gives a non-zero row count priority and
				// derives the columns itself. So 7 nodes give 2 rows of 4, 60 nodes give 15 rows
				// of 4, and fewer than 3 nodes give 0 rows, so the 3 columns apply.
				if (machines.length > 50) gridcolnum = 4;
				int nrows = machines.length / gridcolnum;
				gridLayout7.setColumns(gridcolnum);
				gridLayout7.setRows(nrows);
				jPanel19.setLayout(gridLayout7);

			} catch (IOException io) {
				System.out.println("IO exception -  ");
				io.printStackTrace();
				System.exit(-1);
			} catch (Exception e) {
				System.out.println("exception -  ");
				e.printStackTrace();
				// As in fillStepComboBox, any failure ends the whole process with status -1.
				System.exit(-1);
			}
		}
		return jPanel19;
	}

	/** Check to see if a field contains only a number.
	 * If it does perform an integer conversion and return it.
	 * If it does not contain solely a number, popup a dialog showing the error,
	 * sound the beep and return -1.
	 *
	 * @param fe the focus event whose source is the text field to be checked.
	 * @return the integer representation of the number inside the field or -1.
	 */
	public static int checkNumberField(FocusEvent fe) {

		// Checks every character; the first non-digit shows the dialog, beeps, refocuses the field
		// and returns -1 without parsing. -1 falls outside every range the field listeners accept,
		// so a field with a non-digit also gets that listener's own range dialog.
		JTextField JTF = (JTextField) fe.getSource();
		String numberstr = JTF.getText();
		// -1 is also returned silently for an empty field, since parseInt rejects "", and for
		// digit strings too large for an int such as "3000000000"; the caller's range message then
		// covers them.
		int number = -1;
		for (int j = 0; j < numberstr.length(); j++) {
			// Character.isDigit also accepts digits from other scripts, and parseInt accepts those
			// too, so such text parses instead of being refused.
			if (!Character.isDigit(numberstr.charAt(j))) {
				JOptionPane.showMessageDialog(JTF, "This field must contain only digits.", "Input error",
						JOptionPane.ERROR_MESSAGE);
				JTF.getToolkit().beep();
				JTF.requestFocus();
				return number;
			}
		}

		try {
			// A NumberFormatException is swallowed, leaving number at -1.
			number = Integer.parseInt(numberstr);
		} catch (NumberFormatException f) {
		}
		return number;
	}

	/** Position the cursor to the first non-digit character in the field,
	 * so the user can correct invalid input inline.
	 *
	 * @param fe the focus event whose source is the text field to position the cursor into.
	 */
	public static void positionCursor(FocusEvent fe) {
		// Setting selection start and end to the same index collapses the selection to a caret.
		// For "12a4" the caret lands at index 2, just before the "a"; an empty or all-digit field
		// leaves the caret unchanged.
		JTextField JTF = (JTextField) fe.getSource();
		String numberstr = JTF.getText();
		for (int j = 0; j < numberstr.length(); j++) {
			if (!Character.isDigit(numberstr.charAt(j))) {
				JTF.setSelectionStart(j);
				JTF.setSelectionEnd(j);
				break;
			}
		}
	}

	/**
	 * This method initializes jPanel20
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel20() {
		// Date row in the order month / day / year, then Time hour : minute, laid out by the
		// panel's default FlowLayout.
		if (jPanel20 == null) {
			jPanel20 = new JPanel();
			jPanel20.add(getJLabel18(), null);
			jPanel20.add(getJTextFieldMonth(), null);
			jPanel20.add(getJLabel16(), null);
			jPanel20.add(getJTextFieldDay(), null);
			jPanel20.add(getJLabel19(), null);
			jPanel20.add(getJTextFieldYear(), null);
			jPanel20.add(getJLabel17(), null);
			jPanel20.add(getJTextFieldHour(), null);
			jPanel20.add(getJLabel15(), null);
			jPanel20.add(getJTextFieldMinute(), null);
		}
		return jPanel20;
	}

	/**
	 * This method initializes jLabel15
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel15() {
		if (jLabel15 == null) {
			jLabel15 = new JLabel();
			jLabel15.setText(":");
			jLabel15.setToolTipText("Date(mm/dd) Time(HH:MM)");
		}
		return jLabel15;
	}

	/**
	 * This method initializes jTextFieldHour
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldHour() {
		if (jTextFieldHour == null) {
			jTextFieldHour = new JTextField();
			// Defaults to the hour after the current one. HOUR_OF_DAY runs from 0 to 23, so this
			// gives 1 to 24; for example 23 becomes 24, which parsing in llmkres rolls over to
			// midnight of the next day. With the "00" minute, a frame opened at 14:20 defaults to
			// 15:00.
			int hour = currentTime.get(Calendar.HOUR_OF_DAY);
			hour = hour + 1; // add 1 hour
			if (hour == 25) hour = 1;
			String hour_str = String.valueOf(hour);
			jTextFieldHour.setText(hour_str);
			jTextFieldHour.setToolTipText("Hour, 1-24");
			jTextFieldHour.setMinimumSize(new Dimension(18, 19));
			jTextFieldHour.setPreferredSize(new Dimension(19, 19));
			// HourFocusListener holds the field to 1-24, the range this default is computed into.
			jTextFieldHour.addFocusListener(new HourFocusListener(this));

		}
		return jTextFieldHour;
	}

	/**
	 * This method initializes jTextFieldMinute
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMinute() {
		if (jTextFieldMinute == null) {
			jTextFieldMinute = new JTextField();
			// "00" lies within the 0-59 range MinuteFocusListener accepts, and makes the default
			// start a whole hour.
			jTextFieldMinute.setText("00");
			jTextFieldMinute.setToolTipText("Minute, 00-59");
			jTextFieldMinute.setMinimumSize(new Dimension(18, 19));
			jTextFieldMinute.addFocusListener(new MinuteFocusListener(this));
		}
		return jTextFieldMinute;
	}

	/**
	 * This method initializes jTextFieldMonth
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldMonth() {
		if (jTextFieldMonth == null) {
			jTextFieldMonth = new JTextField();
			// Calendar.MONTH counts from 0, so January's 0 becomes 1 here to match the 1-12 range
			// MonthFocusListener checks.
			int month = currentTime.get(Calendar.MONTH);
			month = month + 1; // add 1 month
			String month_str = String.valueOf(month);
			jTextFieldMonth.setText(month_str);
			jTextFieldMonth.setToolTipText("Month, 1-12");
			jTextFieldMonth.setPreferredSize(new Dimension(19, 19));
			jTextFieldMonth.setMinimumSize(new Dimension(18, 19));
			jTextFieldMonth.addFocusListener(new MonthFocusListener(this));
		}
		return jTextFieldMonth;
	}

	/**
	 * This method initializes jLabel16
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel16() {
		if (jLabel16 == null) {
			jLabel16 = new JLabel();
			jLabel16.setText("/");
		}
		return jLabel16;
	}

	/**
	 * This method initializes jTextFieldDay
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldDay() {
		if (jTextFieldDay == null) {
			jTextFieldDay = new JTextField();
			// Calendar.DATE is already the day of the month, 1 to 31, so it needs no adjustment.
			int day = currentTime.get(Calendar.DATE);
			String day_str = String.valueOf(day);
			jTextFieldDay.setText(day_str);
			jTextFieldDay.setToolTipText("Day, 1-31");
			jTextFieldDay.setMinimumSize(new Dimension(18, 19));
			jTextFieldDay.setPreferredSize(new Dimension(19, 19));
			jTextFieldDay.addFocusListener(new DayFocusListener(this));

		}
		return jTextFieldDay;
	}

	/**
	 * This method initializes jLabel17
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel17() {
		if (jLabel17 == null) {
			jLabel17 = new JLabel();
			jLabel17.setText("  Time ");
			jLabel17.setToolTipText("Date(mm/dd/yyyy) Time(HH:MM)");
		}
		return jLabel17;
	}

	/**
	 * This method initializes jLabel18
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel18() {
		if (jLabel18 == null) {
			jLabel18 = new JLabel();
			jLabel18.setText("Date ");
			jLabel18.setToolTipText("Date(mm/dd/yyyy) Time(HH:MM)");
		}
		return jLabel18;
	}

	/**
	 * This method initializes jLabel19
	 *
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel19() {
		if (jLabel19 == null) {
			jLabel19 = new JLabel();
			jLabel19.setText("/");
		}
		return jLabel19;
	}

	/**
	 * This method initializes jTextFieldYear
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldYear() {
		if (jTextFieldYear == null) {
			jTextFieldYear = new JTextField();
			// The full calendar year, for example four digits, which is above the lower bound
			// YearFocusListener checks.
			int year = currentTime.get(Calendar.YEAR);
			String year_str = String.valueOf(year);
			jTextFieldYear.setText(year_str);
			jTextFieldYear.setToolTipText("Year");
			jTextFieldYear.setMinimumSize(new Dimension(36, 19));
			jTextFieldYear.setPreferredSize(new Dimension(38, 19));
			jTextFieldYear.addFocusListener(new YearFocusListener(this));
		}
		return jTextFieldYear;
	}

}
