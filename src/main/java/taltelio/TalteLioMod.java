/*
 * Builds a two-tab window for changing an existing reservation and turns edited fields into
 * llchres options. The summary constructor fills each field and keeps its text as an orig value.
 * Listeners on each field compare the current text with that value and store either null or an
 * option such as " -d 90" in the matching f field. Both Modify buttons rerun some field listeners
 * and then call llchres, which joins the non-null options, adds -R and the reservation ID, and
 * hands the line to RunCmd. Node names come from llstatus and job steps from llq while the frame
 * is built.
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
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
import javax.swing.border.TitledBorder;

/**
 * Modify reservations.
 */
public class TalteLioMod extends JFrame {

	static String sccs_id = "@(#) src/ll/loadl_monitor/java/taltelio/TalteLioMod.java, ll.gui, ll_rmer, rmer0610a 1.7 12/7/05";
	
	private JPanel jContentPane = null;

	private JTabbedPane jTabbedPane = null;

	private JPanel jPanel = null;

	private JPanel jPanel1 = null;

	private JPanel jPanel2 = null;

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

	private JDialog jDialog = null;

	private JPanel jContentPane1 = null;

	private JScrollPane jScrollPane = null;

	private JLabel jLabel13 = null;

	private JPanel jPanel18 = null;

	private JButton jButton6 = null;

	private JButton jButton7 = null;

	private JPanel jPanel19 = null;

	/**
	 * Node names, one per output line, filled when a frame builds its node panel; static, so each
	 * new frame replaces the list that every frame's node-count check reads.
	 */
	public static String machines[];

	/**
	 * Set from the summary's first token; it goes into the window and dialog titles and after -R
	 * in the command.
	 */
	private String fResId = null;    // Reservation ID

	/**
	 * After the summary's year token is merged in this holds the two-slash form MM/dd/yyyy HH:mm;
	 * it stays null for frames built without a summary.
	 */
	String origStartTime = null;     // Original start time

	String origDuration = null;      // Original duration

	String origNumNodes = null;      // Original number of nodes

	/**
	 * Blank-separated node names from the summary; used to preselect buttons in the node dialog
	 * and to decide whether a -h option is needed.
	 */
	String origNodeList = null;

	private String origStepNodes = null;

	private String origJCFNodes = null;

	/**
	 * Becomes yes or no once the summary supplies this field; it stays empty when the summary has
	 * too few tokens.
	 */
	private String origShared = "";

	/**
	 * Same rule as origShared, for the remove-on-idle choice.
	 */
	private String origRemoveOnIdle = "";

	String origUser = null;

	String origOwningGroup = null;

	/**
	 * Starts empty rather than null, so an untouched empty users field matches it and records no
	 * option.
	 */
	String origUsers = "";

	/**
	 * Starts empty for the same reason as origUsers.
	 */
	String origGroups = "";

	/**
	 * Each f field holds either null, meaning no change, or a finished option with a leading
	 * blank, such as " -t " plus the new time; llchres appends the non-null ones in a fixed order.
	 */
	String fStartTime = null;

	String fDuration = null;

	String fNumNodes = null;

	String fNodeList = null;

	/**
	 * Holds " -j " plus the job step chosen in the combo box, or null for the blank entry.
	 */
	private String fStepNodes = null;

	String fJCFNodes = null;

	/**
	 * Holds " -s yes" or " -s no" only while the box differs from origShared.
	 */
	private String fShared = null;

	/**
	 * Holds " -i yes" or " -i no" only while the box differs from origRemoveOnIdle.
	 */
	private String fRemoveOnIdle = null;

	String fUser = null;

	String fOwningGroup = null;

	String fUsers = null;

	String fGroups = null;

	private JLabel jLabel14 = null;

	private JTextField jTextFieldUser = null;

	/**
	 * This is the default constructor
	 */
	public TalteLioMod() {
		super();
		initialize();
	}

	public TalteLioMod(GraphicsConfiguration gc) {
		super(gc);
		initialize();
	}

	/**
	 * This is the constructor for modifying a reservation using
	 * a comma-separated reservation summary string
	 */

	public TalteLioMod(String resSummary) {
		// The whole summary first serves as the window title; initialize later replaces it with
		// one built from the ID.
		super(resSummary);
		// StringTokenizer skips empty fields, so an empty value between two commas moves every
		// later token to a lower index than its case expects.
		StringTokenizer st = new StringTokenizer(resSummary, ",");
		String s1;
		String fieldName = null;
		// The count is fixed here; cases 12 and 14 may take an extra token and advance i, so i
		// keeps matching the number of tokens consumed and the loop ends with the tokens.
		int nf = st.countTokens();
		for (int i = 0; i < nf; i++) { // Process tokens
			s1 = st.nextToken();
			// Indexes without a case, such as 1 and 9 to 11, are read and ignored.
			switch (i) {
			case 0:
				setFResId(s1);
				break;
			case 2:
				// The lazy getters create each field on first use, so text set here before
				// initialize is kept; initialize lays out these same instances.
				getJTextFieldUser().setText(s1);
				origUser = s1;
				break;
			case 3:
				getJTextFieldLLGroup().setText(s1);
				origOwningGroup = s1;
				break;
			case 4:
				getJTextFieldStartTime().setText(s1);
				origStartTime = s1;
				break;
			case 5:
				getJTextFieldDuration().setText(s1);
				origDuration = s1;
				break;
			case 6:
				String sst = getJTextFieldStartTime().getText();
				// Inserts the year token after the month and day: start text "MM/dd HH:mm" with
				// token "yyyy" becomes "MM/dd/yyyy HH:mm", the two-slash form checkStartTime
				// parses with a year. Case 4 must have set a start text that contains a blank.
				fieldName = sst.substring(0, sst.indexOf(" ")) + "/" + s1 + sst.substring(sst.indexOf(" "));
				getJTextFieldStartTime().setText(fieldName);
				origStartTime = fieldName;
				break;
			case 7:
				if (s1.equals("yes")) {
					// The original is stored before the box is ticked, so the item listener fired
					// by setSelected sees yes and leaves fRemoveOnIdle null.
					origRemoveOnIdle = s1;
					getJCheckBoxRemoveOnIdle().setSelected(true);
				} else {
					// Any value but yes is kept as no, which lets the box listener record -i yes
					// when the user ticks it.
					origRemoveOnIdle = "no";
				}
				break;
			case 8:
				if (s1.equals("yes")) {
					// Stored before ticking for the same reason as origRemoveOnIdle, so the
					// listener leaves fShared null.
					origShared = s1;
					getJCheckBoxShared().setSelected(true);
				} else {
					origShared = "no";
				}
				break;
			case 12:
				// A count other than "0" at index 12 means the next token is the users list; it is
				// read here and i is advanced to keep indexes aligned. A list that itself holds
				// commas would be split, and only its first piece would be kept.
				if (!s1.equals("0")) {
					if (st.hasMoreTokens()) {
						String sst1 = st.nextToken();
						i = i + 1;
						getJTextFieldUsers().setText(sst1);
						origUsers = sst1;
					}
				}
				break;
			case 14:
				// Same pairing for groups: the count is at index 14 and the list at 15.
				if (!s1.equals("0")) {
					if (st.hasMoreTokens()) {
						String sstg1 = st.nextToken();
						i = i + 1;
						getJTextFieldGroups().setText(sstg1);
						origGroups = sstg1;
					}
				}
				break;
			case 16:
				getJTextFieldNumNodes().setText(s1);
				origNumNodes = s1;
				break;
			case 17:
				getJTextFieldNodeList().setText(s1);
				// Falls through into the empty default, which has no effect.
				origNodeList = s1;
			default:
			}
		}

		// Runs after parsing because the title needs fResId and getJPanel19, first called from
		// initialize, preselects node buttons from origNodeList.
		initialize();
	}

	public TalteLioMod(String title, GraphicsConfiguration gc) {
		super(title, gc);
		initialize();
	}

	/**
	 * This method initializes jDialog	
	 * 	
	 * @return javax.swing.JDialog	
	 */
	private JDialog getJDialog() {
		// Built once and reused, so its title keeps the ID known at the first Select and later
		// Selects show the same buttons.
		if (jDialog == null) {
			jDialog = new JDialog();
			jDialog.setContentPane(getJContentPane1());
			jDialog.setSize(450, 200);
			jDialog.setTitle("Select nodes for reservation " + fResId);
		}
		return jDialog;
	}

	/**
	 * This method initializes jContentPane1	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane1() {
		if (jContentPane1 == null) {
			jContentPane1 = new JPanel();
			jContentPane1.setLayout(new BorderLayout());
			// The node buttons scroll in the center, with a blank label above and OK and Cancel
			// below.
			jContentPane1.add(getJScrollPane(), java.awt.BorderLayout.CENTER);
			jContentPane1.add(getJLabel13(), java.awt.BorderLayout.NORTH);
			jContentPane1.add(getJPanel18(), java.awt.BorderLayout.SOUTH);
		}
		return jContentPane1;
	}

	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getJScrollPane() {
		if (jScrollPane == null) {
			jScrollPane = new JScrollPane();
			// The viewport shows the jPanel19 that initialize already filled, so opening the
			// dialog runs no command.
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
			flowLayout2.setAlignment(java.awt.FlowLayout.CENTER);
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
					// jPanel19 holds one toggle button per node this frame listed, in order. The
					// static machines may since hold another frame's list, so the buttons are
					// counted instead.
					Component jpc[] = jPanel19.getComponents();
					String nodes = new String();
					for (int i = 0; i<jpc.length;i++) {
						// The cast holds because jPanel19 receives only JToggleButton children.
						if (((JToggleButton) jpc[i]).isSelected()) {
							/*
							 * Produce a blank-separated list of the names
							 * of the selected nodes
							 */
							nodes = nodes+((JToggleButton) jpc[i]).getText()+" ";
						}
					}
					// Picking a and c gives "a c " in the loop and "a c" after the trim; with
					// nothing picked the list is empty.
					nodes=nodes.trim();                    // Strip trailing blank
					getJDialog().dispose();
					// The field shows the nodes picked, also when they are the original ones.
					getJTextFieldNodeList().setText(nodes);
					getJTextFieldNodeList().setToolTipText(nodes);
					// Names come out in panel order, which is llstatus order, so the same nodes
					// listed in another order in origNodeList still count as a change.
					if (!nodes.equals(origNodeList)){
						fNodeList=" -h "+nodes;
					}
					else
					{
						fNodeList=null;
					}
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
					// Only hides the reused dialog: the toggle states stay, so reopening shows the
					// buttons as last left, and the node field is not touched.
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
			// Rows and columns are set later, once the number of nodes is known.
			GridLayout gridLayout7 = new GridLayout();
			BufferedReader output = null;
			try {
				String thisOS = System.getProperty("os.name");
				// On Windows the names come from a local text file instead of a command.
				if (thisOS != null && thisOS.startsWith("Win")) {
					try {
						output = new BufferedReader(new FileReader("C:\\Documents and Settings\\Administrator\\My Documents\\test\\llstepdata.txt "));
					} catch (FileNotFoundException fex) {
						System.err.println("Exception occurred reading data file in table model");
						fex.printStackTrace(System.out);
					}
				} else {
					String llDir = null;
					// The install directory is chosen from the reported OS name.
					if (thisOS != null && thisOS.startsWith("AIX")) {
						llDir = "/usr/lpp/LoadL/full";
					} else {
						llDir = "/opt/ibmll/LoadL/full";
					}
					// Runtime.exec splits this string on whitespace and passes %n to llstatus as a
					// literal argument; each line of its output is read as one node name.
					String command = llDir + "/bin/llstatus -r %n" ;
					Process process = Runtime.getRuntime().exec(command);
					// Nothing reads it, so it is drained on a thread of its own, and the command
					// can't block on a full error pipe.
					RunCmd.drain(process.getErrorStream(), OutputStream.nullOutputStream());
					output = new BufferedReader(new InputStreamReader(process.getInputStream()));
				}
				String line = null;
				Vector lines = new Vector();
				// Reading to the end of the stream waits until the command closes its output.
				while (((line = output.readLine()) != null)) {
					lines.addElement(line);
				}
				// Replaces the static list for every frame, including ones opened earlier.
				machines = (String[])lines.toArray(new String[lines.size()]);
				// use 3 columns unless there are more than 50 nodes
				int ncol = 3;
				if(machines.length > 50) ncol = 4;
				// With a non-zero row count GridLayout ignores the column setting and derives
				// columns from the component count: 10 nodes give 3 rows and 4 columns. Fewer
				// nodes than ncol give 0 rows, and then the column count decides the layout.
				int nrow = machines.length/ncol;
				gridLayout7.setColumns(ncol);
				gridLayout7.setRows(nrow);
				jPanel19.setLayout(gridLayout7);

				for (int i = 0; i < machines.length; i++){
					JToggleButton button = new JToggleButton(machines[i]);
					jPanel19.add(button);
					// Preselects buttons named in origNodeList, whose names are split on blanks; a
					// single name is compared whole. For origNodeList "a c" and nodes a, b and c,
					// buttons a and c start selected.
					if (origNodeList != null) {
						if (origNodeList.indexOf(" ") != -1) {
							StringTokenizer st = new StringTokenizer(origNodeList, " ");
							while (st.hasMoreTokens()) {
								String s = st.nextToken();
								if (machines[i].equals(s)) {
									button.setSelected(true);
								}
							}
						} else {
							if (machines[i].equals(origNodeList)) {
								button.setSelected(true);
							}
						}
					}
				}

			} catch (IOException ioex) {
				System.out.println("IO exception -  ");
				ioex.printStackTrace();
				// Any failure to launch or read the command prints a trace and ends the whole
				// process with status -1, not just this frame.
				System.exit(-1);
			} catch (Exception ex) {
				System.out.println("exception -  ");
				ex.printStackTrace();
				System.exit(-1);
			}
		}
		return jPanel19;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Shared by every constructor; the summary constructor calls it only after all tokens are
		// stored.
		setSize(650, 400);
		// Building the content pane also builds the step combo box, which runs llq.
		setContentPane(getJContentPane());
		setTitle("Modify reservation " + fResId);
		// Also fills machines, which NumNodesFocusListener reads for its node limit, so the limit
		// is known before the user can leave the count field.
		jPanel19=getJPanel19();                                // get the list of nodes, in case
		// user wants to use it in modifying
	}

	/**
	 * This method initializes jContentPane	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJTabbedPane(), java.awt.BorderLayout.CENTER);
			jContentPane.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jContentPane;
	}

	private Icon getRequiredPane() {
		return null;
	}

	/**
	 * This method initializes jTabbedPane	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */
	private JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			// The first tab holds times and the node choice with its own Modify button; the second
			// holds sharing, idle removal and ownership with another Modify; both end in llchres.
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
		if (jPanel == null) {
			jPanel = new JPanel();
			jPanel.setLayout(new BorderLayout());
			jPanel.add(getJPanel2(), java.awt.BorderLayout.NORTH);
			jPanel.add(getJPanel3(), java.awt.BorderLayout.CENTER);
			jPanel.add(getJPanel4(), java.awt.BorderLayout.SOUTH);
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
		if (jPanel1 == null) {
			jPanel1 = new JPanel();
			jPanel1.setLayout(new BorderLayout());
			jPanel1.add(getJPanel5(), java.awt.BorderLayout.NORTH);
			jPanel1.add(getJPanel17(), java.awt.BorderLayout.CENTER);
			jPanel1.add(getJPanel9(), java.awt.BorderLayout.SOUTH);
			jPanel1.add(getJPanel10(), java.awt.BorderLayout.EAST);
			jPanel1.add(getJPanel11(), java.awt.BorderLayout.WEST);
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
		if (jPanel2 == null) {
			jPanel2 = new JPanel();
			GridLayout gridLayout3 = new GridLayout();
			gridLayout3.setRows(2);
			gridLayout3.setColumns(2);
			gridLayout3.setHgap(2);
			gridLayout3.setVgap(2);
			jPanel2.setLayout(gridLayout3);
			jPanel2.add(getJLabel(), null);
			jPanel2.add(getJTextFieldStartTime(), null);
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
		if (jPanel3 == null) {
			jPanel3 = new JPanel();
			GridLayout gridLayout4 = new GridLayout();
			gridLayout4.setRows(5);
			gridLayout4.setColumns(1);
			jPanel3.setLayout(gridLayout4);
			jPanel3.add(getJPanel12(), null);
			jPanel3.add(getJPanel13(), null);
			jPanel3.add(getJPanel14(), null);
			jPanel3.add(getJPanel15(), null);
			jPanel3.add(getJPanel16(), null);
			// The group lets only one node choice be selected at a time; llchres sends only the
			// option that belongs to the selected one.
			ButtonGroup bg = new ButtonGroup();
			bg.add(getJRadioButtonNumNodes());
			bg.add(getJRadioButtonNodes());
			bg.add(getJRadioButtonStepNodes());
			bg.add(getJRadioButtonJCFNodes());
			jPanel3.setBorder(BorderFactory.createTitledBorder(null, "  Specify nodes for the reservation ", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, null));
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
	final JTextField getJTextFieldStartTime() {
		if (jTextFieldStartTime == null) {
			jTextFieldStartTime = new JTextField();

			// Focus loss and Enter apply the same rule: unchanged text clears fStartTime, and
			// changed text must pass checkStartTime before it is stored.
			jTextFieldStartTime.addFocusListener(new StartTimeFocusListener(this));

			jTextFieldStartTime.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					if (getJTextFieldStartTime().getText().equals(origStartTime)) {
						fStartTime = null;
					} else {
						// A refused time returns early, so fStartTime keeps whatever it held
						// before.
						if (!checkStartTime((JTextField) e.getSource())) return;
						fStartTime = " -t " + getJTextFieldStartTime().getText();
					}
				}
			});    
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
	final JTextField getJTextFieldDuration() {
		if (jTextFieldDuration == null) {
			jTextFieldDuration = new JTextField();

			// Two focus listeners are attached: DurationCursorListener acts when focus is gained,
			// and DurationFocusListener checks the number when focus is lost.
			jTextFieldDuration.addFocusListener(new DurationCursorListener(this));

			jTextFieldDuration.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Enter records the text without the number check that focus loss does; the
					// first tab's Modify button also runs this listener.
					if (getJTextFieldDuration().getText().equals(origDuration)) {
						fDuration = null;
					} else {
						fDuration = " -d " + getJTextFieldDuration().getText();
					}
				}
			});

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
			// Number of nodes is the default choice, which is why its label and field start
			// enabled and the other choices' controls start disabled.
			jRadioButtonNumNodes.setSelected(true);
			jRadioButtonNumNodes.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

			jRadioButtonNumNodes.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enable or disable the fields that belong to this choice
					if (e.getStateChange()==ItemEvent.SELECTED) {
						// Within the button group, choosing another option fires DESELECTED here,
						// so each listener toggles only its own controls.
						getJLabel3().setEnabled(true);
						getJTextFieldNumNodes().setEnabled(true);
					} else {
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

			jRadioButtonNodes.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

			jRadioButtonNodes.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enable or disable the fields that belong to this choice
					if (e.getStateChange()==ItemEvent.SELECTED) {
						getJLabel4().setEnabled(true);
						getJTextFieldNodeList().setEnabled(true);
						// The Select button opens the node dialog only while this choice is
						// active.
						getJButton().setEnabled(true);
					} else {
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

			jRadioButtonStepNodes.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);

			jRadioButtonStepNodes.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enable or disable the fields that belong to this choice
					if (e.getStateChange()==ItemEvent.SELECTED) {
						getJLabel5().setEnabled(true);
						// The step list is usable only while this choice is selected.
						getJComboBox().setEnabled(true);
					} else {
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

			jRadioButtonJCFNodes.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			jRadioButtonJCFNodes.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					// Enable or disable the fields that belong to this choice
					if (e.getStateChange()==ItemEvent.SELECTED) {
						getJLabel6().setEnabled(true);
						getJTextFieldJCFNodes().setEnabled(true);
						// Browse and the command file field are usable only with this choice.
						getJButton1().setEnabled(true);
					} else {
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
			jLabel4.setEnabled(false);
			jLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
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
	final JTextField getJTextFieldNumNodes() {
		if (jTextFieldNumNodes == null) {
			jTextFieldNumNodes = new JTextField();
			jTextFieldNumNodes.setEnabled(true);
			jTextFieldNumNodes.setMinimumSize(new java.awt.Dimension(24, 19));
			jTextFieldNumNodes.setPreferredSize(new java.awt.Dimension(49, 19));
			jTextFieldNumNodes.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Enter records any text as -n without checking it; the focus listener does
					// the checking.
					if (getJTextFieldNumNodes().getText().equals(origNumNodes)) {
						fNumNodes = null;
					} else {
						fNumNodes = " -n " + getJTextFieldNumNodes().getText();
					}
				}
			});

			// NumNodesFocusListener positions the cursor on focus gained and checks the count on
			// focus lost.
			jTextFieldNumNodes.addFocusListener(new NumNodesFocusListener(this));

		}
		return jTextFieldNumNodes;
	}

	/**
	 * This method initializes jTextFieldNodeList	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	final JTextField getJTextFieldNodeList() {
		if (jTextFieldNodeList == null) {
			jTextFieldNodeList = new JTextField();
			jTextFieldNodeList.setEnabled(false);
			jTextFieldNodeList.setMinimumSize(new java.awt.Dimension(54, 19));
			jTextFieldNodeList.setPreferredSize(new java.awt.Dimension(200, 19));
			jTextFieldNodeList.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Enter or the first tab's Modify records typed names; the Select dialog's OK
					// sets the same flag from the buttons.
					if (getJTextFieldNodeList().getText().equals(origNodeList)) {
						fNodeList = null;
					} else {
						fNodeList = " -h " + getJTextFieldNodeList().getText();
					}
				}
			});

			jTextFieldNodeList.addFocusListener(new NodeListFocusListener(this));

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
			// Editable, so a step that llq did not list can be typed in.
			jComboBox.setEditable(true);

			jComboBox.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// The blank entry means no step and clears fStepNodes. The first addItem in
					// fillStepComboBox selects "" and fires this listener while fStepNodes is
					// still null.
					if (!"".equals(getJComboBox().getSelectedItem())) {
						fStepNodes = " -j " + getJComboBox().getSelectedItem();
					} else {
						fStepNodes = null;
					}
				}
			});
			// jComboBox is assigned before the fill, so the getJComboBox call inside
			// fillStepComboBox returns this box instead of recursing.
			fillStepComboBox();
		}
		return jComboBox;
	}

	private void fillStepComboBox() {

		// Clears earlier items so a second fill does not duplicate entries.
		jComboBox.removeAllItems();
		BufferedReader output = null;
		try {
			String thisOS = System.getProperty("os.name");
			if (thisOS != null && thisOS.startsWith("Win")) {
				try {
					output = new BufferedReader(new FileReader("C:\\Documents and Settings\\Administrator\\My Documents\\test\\llstepdata.txt "));
				} catch (FileNotFoundException fex) {
					System.err.println("Exception occurred reading data file in table model");
					fex.printStackTrace(System.out);
				}
			} else {
				String llDir = null;
				if (thisOS != null && thisOS.startsWith("AIX")) {
					llDir = "/usr/lpp/LoadL/full";
				} else {
					llDir = "/opt/ibmll/LoadL/full";
				}
				// Each line that llq prints becomes one entry, after the leading blank one.
				String command = llDir + "/bin/llq -r %id" ;
				Process process = Runtime.getRuntime().exec(command);
				// Drained unread, as in getJPanel19.
				RunCmd.drain(process.getErrorStream(), OutputStream.nullOutputStream());
				output = new BufferedReader(new InputStreamReader(process.getInputStream()));
			}
			String line = null;
			getJComboBox().addItem("");
			while (((line = output.readLine()) != null)) {
				jComboBox.addItem(line);

			}
		} catch (IOException ioex) {
			System.out.println("IO exception -  ");
			ioex.printStackTrace();
			// As with the node list, any failure ends the whole process with status -1.
			System.exit(-1);
		} catch (Exception ex) {
			System.out.println("exception -  ");
			ex.printStackTrace();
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
			jButton.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			jButton.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// new JDialog() is modeless, so show returns at once; the node field is
					// updated later by the dialog's OK handler.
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
	final JTextField getJTextFieldJCFNodes() {
		if (jTextFieldJCFNodes == null) {
			jTextFieldJCFNodes = new JTextField();
			jTextFieldJCFNodes.setEnabled(false);
			jTextFieldJCFNodes.setMinimumSize(new java.awt.Dimension(50, 19));
			jTextFieldJCFNodes.setHorizontalAlignment(JTextField.LEFT);
			jTextFieldJCFNodes.setPreferredSize(new java.awt.Dimension(154, 19));

			jTextFieldJCFNodes.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// There is no original to compare with, so any text, empty included, becomes a
					// -f option whenever this runs.
					fJCFNodes = " -f " + getJTextFieldJCFNodes().getText();
				}
			});

			jTextFieldJCFNodes.addFocusListener(new JcfNodesFocusListener(this));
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
			jButton1.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			jButton1.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					JFileChooser jfc = new JFileChooser();
					jfc.setDialogTitle("Select nodes using this job command file: ");
					jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
					// The chooser's return code is not checked; a null selection leaves the field
					// alone. Setting the text does not set fJCFNodes, which waits for Enter, focus
					// loss or the first tab's Modify.
					jfc.showOpenDialog(getJContentPane());
					File f = jfc.getSelectedFile();
					if (f != null) {
						String fname = f.toString();
						getJTextFieldJCFNodes().setText(fname);
					}
				}
			});
		}
		return jButton1;
	}

	/**
	 * This method initializes jRadioButtonNumNodes	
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
			jButton4.setText("Modify");
			jButton4.setToolTipText("Modify reservation using changed fields");
			jButton4.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {

					// Index 0 is the one action listener each field's getter adds. Rerunning these
					// four covers edits whose focus was never lost. This tab does not refresh
					// start time, duration or nodes, whose flags keep what was last recorded.
					ActionListener al = getJTextFieldUser().getListeners(ActionListener.class)[0];
					al.actionPerformed(e);
					al = getJTextFieldLLGroup().getListeners(ActionListener.class)[0];
					al.actionPerformed(e);
					al = getJTextFieldUsers().getListeners(ActionListener.class)[0];
					al.actionPerformed(e);
					al = getJTextFieldGroups().getListeners(ActionListener.class)[0];
					al.actionPerformed(e);
					// Do an llchres command to modify the reservation.
					llchres();
				}
			});
		}
		return jButton4;
	}

	/**
	 *  Modify the reservation.
	 * 
	 */
	private void llchres() {
		// The line starts with llchres, and each option brings its own leading blank, appended in
		// the fixed order below.
		String resCmd = new String("llchres ");
		boolean paramsReceived = false;
		// A changed start time that checkStartTime refused, and so is not in fStartTime, stops the
		// command; the refusal was shown when the time was checked.
		if (!getJTextFieldStartTime().getText().equals(origStartTime)
				&& !(" -t " + getJTextFieldStartTime().getText()).equals(fStartTime)) return;
		if (fStartTime != null) {
			paramsReceived = true;
			resCmd += fStartTime;
		}
		if (fDuration != null) {
			paramsReceived = true;
			resCmd += fDuration;
		}
		// Only the option for the selected node choice is sent; options recorded under other
		// choices are ignored.
		if (getJRadioButtonNumNodes().isSelected()) {
			if (fNumNodes != null) {
				paramsReceived = true;
				resCmd += fNumNodes;
			}
		} else if (getJRadioButtonNodes().isSelected()) {
			if (fNodeList != null) {
				paramsReceived = true;
				resCmd += fNodeList;
			}
		} else if (getJRadioButtonStepNodes().isSelected()) {
			if (fStepNodes != null) {
				paramsReceived = true;
				resCmd += fStepNodes;
			}
		} else {
			if (fJCFNodes != null) {
				paramsReceived = true;
				resCmd += fJCFNodes;
			}
		}
		if (fUser != null) {
			paramsReceived = true;
			resCmd += fUser;
		}
		if (fUsers != null) {
			paramsReceived = true;
			resCmd += fUsers;
		}
		if (fGroups != null) {
			paramsReceived = true;
			resCmd += fGroups;
		}
		if (fShared != null) {
			paramsReceived = true;
			resCmd += fShared;
		}
		if (fRemoveOnIdle != null) {
			paramsReceived = true;
			resCmd += fRemoveOnIdle;
		}
		if (fOwningGroup != null) {
			paramsReceived = true;
			resCmd += fOwningGroup;
		}
		// For example, a duration changed to 90 and sharing turned on yield "llchres  -d 90 -s yes
		// -R " plus the ID, which goes to RunCmd before the frame closes.
		if (paramsReceived) {
			resCmd += " -R " + fResId;
			new RunCmd(resCmd);
			dispose();
		} else {
			// With nothing changed the frame stays open for further edits.
			JOptionPane.showMessageDialog(this, "No changes to the reservaton are specified.", "Information", JOptionPane.INFORMATION_MESSAGE);
		}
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
					// Closes the frame without running any command, and the recorded options go
					// with it.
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
			jButton2.setText("Modify");
			jButton2.setToolTipText("Modify reservation using changed fields");
			jButton2.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					ActionListener[] al = getJTextFieldStartTime().getListeners(ActionListener.class);
					// The start listener casts e.getSource() to JTextField inside checkStartTime,
					// so it gets an event whose source is the start field instead of the button's
					// own event.
					ActionEvent x=new ActionEvent(getJTextFieldStartTime(),ActionEvent.ACTION_PERFORMED,"StartTime");
					al[0].actionPerformed(x);
					// The duration and node listeners read their fields directly, so the button's
					// event is enough. An invalid start time leaves fStartTime as it was, and
					// llchres then sends nothing.
					al = getJTextFieldDuration().getListeners(ActionListener.class);
					al[0].actionPerformed(e);
					// Only the listener of the selected node choice is rerun, matching the one
					// option llchres will send.
					if (getJRadioButtonNumNodes().isSelected()) {
						al = getJTextFieldNumNodes().getListeners(ActionListener.class);
					} else if (getJRadioButtonNodes().isSelected()) {
						al = getJTextFieldNodeList().getListeners(ActionListener.class);
					} else if (getJRadioButtonStepNodes().isSelected()) {
						al = getJComboBox().getListeners(ActionListener.class);
					} else {
						al = getJTextFieldJCFNodes().getListeners(ActionListener.class);
					}
					al[0].actionPerformed(e);
					// Do an llchres command to modify the reservation.
					llchres();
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
			jLabel8.setHorizontalTextPosition(JLabel.LEADING);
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
			GridLayout gridLayout5 = new GridLayout();
			gridLayout5.setRows(2);
			gridLayout5.setColumns(1);
			jPanel5.setLayout(gridLayout5);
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
			jPanel6.add(getJLabel14(), null);
			jPanel6.add(getJTextFieldUser(), null);
			jPanel6.add(getJLabel9(), null);
			jPanel6.add(getJTextFieldLLGroup(), null);
			jPanel6.add(getJLabel10(), null);
			jPanel6.add(getJTextFieldUsers(), null);
			jPanel6.add(getJLabel11(), null);
			jPanel6.add(getJTextFieldGroups(), null);
			jPanel6.setPreferredSize(new java.awt.Dimension(450, 51));

		}
		return jPanel6;
	}

	/**
	 * This method initializes jCheckBoxRemoveOnIdle	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxRemoveOnIdle() {
		if (jCheckBoxRemoveOnIdle == null) {
			jCheckBoxRemoveOnIdle = new JCheckBox();

			jCheckBoxRemoveOnIdle.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);

			jCheckBoxRemoveOnIdle.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// An option is recorded only while the box differs from the original: with
						// origRemoveOnIdle no, ticking gives -i yes and unticking again clears it.
						// When the summary lacked this field the original is empty, and neither
						// state records an option.
						if (origRemoveOnIdle.equals("no")) {
							fRemoveOnIdle = " -i yes";
						} else {
							fRemoveOnIdle = null;
						}
					} else {
						if (origRemoveOnIdle.equals("yes")) {
							fRemoveOnIdle = " -i no";
						} else {
							fRemoveOnIdle = null;
						}
					}
				}
			});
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
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(8, 3, 8, 92);
			gridBagConstraints.gridy = 0;
			gridBagConstraints.gridx = 1;
			gridBagConstraints11.insets = new Insets(5, 5, 5, 2);
			gridBagConstraints11.gridy = 0;
			gridBagConstraints11.gridx = 0;
			jPanel7.setLayout(new GridBagLayout());
			jPanel7.add(getJCheckBoxShared(), gridBagConstraints11);
			jPanel7.add(getJLabel8(), gridBagConstraints);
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
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.insets = new Insets(5, 5, 5, 2);
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.gridx = 0;
			gridBagConstraints3.insets = new Insets(8, 3, 8, 176);
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.gridx = 1;
			jPanel8.setLayout(new GridBagLayout());
			jPanel8.add(getJCheckBoxRemoveOnIdle(), gridBagConstraints1);
			jPanel8.add(getJLabel7(), gridBagConstraints3);
		}
		return jPanel8;
	}

	/**
	 * This method initializes jCheckBoxShared	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxShared() {
		if (jCheckBoxShared == null) {
			jCheckBoxShared = new JCheckBox();

			jCheckBoxShared.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);

			jCheckBoxShared.addItemListener(new java.awt.event.ItemListener() { 

				public void itemStateChanged(java.awt.event.ItemEvent e) {
					if (e.getStateChange() == ItemEvent.SELECTED) {
						// Same rule as the remove-on-idle box, with -s.
						if (origShared.equals("no")) {
							fShared = " -s yes";
						} else {
							fShared = null;
						}
					} else {
						if (origShared.equals("yes")) {
							fShared = " -s no";
						} else {
							fShared = null;
						}
					}
				}
			});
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
			jLabel7.setHorizontalAlignment(JLabel.LEADING);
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
			jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		}
		return jLabel9;
	}

	/**
	 * This method initializes jTextFieldLLGroup	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	final JTextField getJTextFieldLLGroup() {
		if (jTextFieldLLGroup == null) {
			jTextFieldLLGroup = new JTextField();
			jTextFieldLLGroup.setMargin(new java.awt.Insets(0, 0, 0, 0));

			jTextFieldLLGroup.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// -g is recorded only when the owning group text differs from the summary's
					// value.
					if (getJTextFieldLLGroup().getText().equals(origOwningGroup)) {
						fOwningGroup = null;
					} else {
						fOwningGroup = " -g " + getJTextFieldLLGroup().getText();
					}
				}
			});

			jTextFieldLLGroup.addFocusListener(new LLGroupFocusListener(this));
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
			jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		}
		return jLabel10;
	}

	/**
	 * This method initializes jTextFieldUsers	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	final JTextField getJTextFieldUsers() {
		if (jTextFieldUsers == null) {
			jTextFieldUsers = new JTextField();

			jTextFieldUsers.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// An empty field matches the empty origUsers, so a summary without users and
					// an untouched field record nothing.
					if (getJTextFieldUsers().getText().equals(origUsers)) {
						fUsers = null;
					} else {
						fUsers = " -U " + getJTextFieldUsers().getText();
					}
				}
			});

			jTextFieldUsers.addFocusListener(new UsersFocusListener(this));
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
			jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
		}
		return jLabel11;
	}

	/**
	 * This method initializes jTextFieldGroups	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	final JTextField getJTextFieldGroups() {
		if (jTextFieldGroups == null) {
			jTextFieldGroups = new JTextField();
			jTextFieldGroups.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Same rule as the users field, with -G and origGroups.
					if (getJTextFieldGroups().getText().equals(origGroups)) {
						fGroups = null;
					} else {
						fGroups = " -G " + getJTextFieldGroups().getText();
					}
				}
			});

			jTextFieldGroups.addFocusListener(new GroupsFocusListener(this));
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
			flowLayout.setAlignment(java.awt.FlowLayout.LEFT);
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
			FlowLayout flowLayout1 = new FlowLayout();
			flowLayout1.setAlignment(java.awt.FlowLayout.LEFT);
			jPanel13.setLayout(flowLayout1);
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
			FlowLayout flowLayout3 = new FlowLayout();
			flowLayout3.setAlignment(java.awt.FlowLayout.LEFT);
			jPanel14.setLayout(flowLayout3);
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
			FlowLayout flowLayout4 = new FlowLayout();
			flowLayout4.setAlignment(java.awt.FlowLayout.LEFT);
			jPanel15.setLayout(flowLayout4);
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
			FlowLayout flowLayout5 = new FlowLayout();
			flowLayout5.setAlignment(java.awt.FlowLayout.LEFT);
			jPanel16.setLayout(flowLayout5);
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
			jPanel17.add(getJPanel6(), java.awt.BorderLayout.CENTER);
			jPanel17.add(getJLabel12(), java.awt.BorderLayout.NORTH);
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
			jLabel12.setText("  ");
			jLabel12.setPreferredSize(new Dimension(26, 15));
		}
		return jLabel12;
	}

	public static void main(String[] args) {
	}

	public String getFResId() {
		return fResId;
	}

	/**
	 * Only sets the field; the titles already built keep the earlier ID.
	 */
	public void setFResId(String resId) {
		fResId = resId;
	}

	public String getFNumNodes() {
		return fNumNodes;
	}

	/**
	 * llchres appends whatever is set here unchanged, so the value needs the same " -n " form the
	 * listeners produce.
	 */
	public void setFNumNodes(String numNodes) {
		fNumNodes = numNodes;
	}

	/**
	 * This method initializes jLabel14	
	 * 	
	 * @return javax.swing.JLabel	
	 */
	private JLabel getJLabel14() {
		if (jLabel14 == null) {
			jLabel14 = new JLabel();
			jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
			jLabel14.setText("User owning this reservation");
		}
		return jLabel14;
	}

	/**
	 * This method initializes jTextFieldUser	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	final JTextField getJTextFieldUser() {
		if (jTextFieldUser == null) {
			jTextFieldUser = new JTextField();
			jTextFieldUser.addActionListener(new java.awt.event.ActionListener() { 

				public void actionPerformed(java.awt.event.ActionEvent e) {
					// -u is recorded only for an owner different from the summary's; unchanged
					// text clears it.
					if (getJTextFieldUser().getText().equals(origUser)) {
						fUser = null;
					} else {
						fUser = " -u " + getJTextFieldUser().getText();
					}
				}
			});

			jTextFieldUser.addFocusListener(new UserFocusListener(this));
		}
		return jTextFieldUser;
	}

	/**
	 * Check the Start Time field for validity.  Must be in appropriate format 
	 * and must be after the current time.
	 *
	 * @return true if start time is valid, false if invalid
	 */
	final boolean checkStartTime(JTextField jtf) {
		/* Check the time in the Start Time field to make sure it isn't already past */

		try {
			Date startTime = null;
			SimpleDateFormat smmdd = null;
			String fmt1 = "MM/dd HH:mm", fmt2 = "MM/dd/yyyy HH:mm";
			String sdate = jtf.getText();
			// One slash, or none, selects the form without a year; two or more select the form
			// with a year. Text with no slash fails the parse and gets the format message.
			if (sdate.indexOf("/") == sdate.lastIndexOf("/")) {
				smmdd = new SimpleDateFormat(fmt1);
			} else {
				smmdd = new SimpleDateFormat(fmt2);
			}
			// SimpleDateFormat is lenient by default, so an out-of-range month or day rolls into a
			// later date instead of failing, and parse(String) ignores text after a complete
			// match.
			startTime = smmdd.parse(sdate);
			// One slash: the date is in the current year
			if (sdate.indexOf("/") == sdate.lastIndexOf("/")) startTime.setYear(new Date().getYear());
			// A parse without a year gives 1970, so the year reset above is what keeps such times
			// from always counting as past.
			Date date = new Date();
			// The test is against the current moment; before is strict, so only times already past
			// are refused.
			if (startTime.before(date)) {
				JOptionPane.showMessageDialog(this, "The modified start time must be after the current time.", "Start Time has passed", JOptionPane.ERROR_MESSAGE);
				getJPanel().setVisible(true);
				// Focus returns to the checked field, and both callers then skip storing
				// fStartTime.
				jtf.requestFocus();
				return false;
			} else {
				return true;
			}
		} catch (ParseException pe) {
			JOptionPane.showMessageDialog(this, "Format for start time is mm/dd/ccyy HH:MM", "Check Start Time", JOptionPane.ERROR_MESSAGE);
			getJPanel().setVisible(true);
			jtf.requestFocus();
			return false;
		}
	}

	/**
	 * Check a JTextField for valid number
	 *
	 * @param fe FocusEvent for text field
	 * @return Integer contents of field or -1 if not a valid number
	 *
	 */
	public static int checkNumberField(FocusEvent fe) {
		// Returns the parsed value or -1. A leading plus is dropped and a leading minus kept, so
		// "+20" gives 20 and "-15" gives -15. Any other non-digit shows an error, beeps, refocuses
		// and returns -1 at once. Empty text, or a value too large for int, returns -1 from the
		// failed parse with no message.
		JTextField jtf = (JTextField) fe.getSource();
		String s = jtf.getText(); // get the contents of the field
		int fval = -1;
		for (int i = 0; i<s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				if (i == 0) {
					if (s.charAt(i) == '+') {          // First character can be a + or -
						s = s.substring(1);
						continue;
					}
					if (s.charAt(i) == '-') {
						continue;
					}
				}
				JOptionPane.showMessageDialog(jtf, "This field must contain only digits.", "Input error", JOptionPane.ERROR_MESSAGE);
				jtf.getToolkit().beep();
				jtf.requestFocus();
				return fval;
			}
		}
		try {
			fval = Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
		}
		return fval;
	}

	/**
	 * Checks the duration when focus leaves for good. Positive numbers, with or without a plus,
	 * are recorded as -d; negative changes are checked against the original duration, and zero
	 * changes or zero durations are refused with a message and focus back in the field.
	 */
	static class DurationFocusListener extends FocusAdapter {
	  private final TalteLioMod owner;

	  DurationFocusListener(TalteLioMod instance) {
	      // Reference to the frame whose fields this listener checks and updates
	      owner = instance;
	  }

	  @Override
	public void focusLost(FocusEvent fe) { // Check for valid integer
	    if(fe.isTemporary()) return;
	    int diff = TalteLioMod.checkNumberField(fe);
	    // "+30" also lands here, since checkNumberField drops the plus, and is stored as " -d
	    // +30"; the later plus branch therefore sees only "+0" or invalid text.
	    if (diff > 0) { // both valid and positive
	      if (owner.getJTextFieldDuration().getText().equals(owner.origDuration)) {
	        owner.fDuration = null;
	      } else {
	        owner.fDuration = " -d " + owner.getJTextFieldDuration().getText();
	      }
	    } else if (owner.getJTextFieldDuration().getText().startsWith("-")) {
	      // A negative change is only checked here; its -d option comes from the Enter listener,
	      // which the first tab's Modify also runs.
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in duration of 0 is not valid.", "Duration specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	      // Falls back to 1 when the original is missing or not a number; Integer.parseInt throws
	      // NumberFormatException for null as well.
	      int origDuration = 1;
	      try {
	        origDuration = Integer.parseInt(owner.origDuration);
	      } catch (NumberFormatException jbe) {
	      }
	      // With an original of 30, "-30" sums to 0 and is refused, while "-29" passes.
	      if ((diff + origDuration) <= 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A duration of at least one minute is required for a reservation.", "Duration specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    } else if (owner.getJTextFieldDuration().getText().startsWith("+")) {
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in duration of 0 is not valid.", "Duration specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    } else {
	      // Here diff is 0 or -1; an invalid entry already got checkNumberField's message, or was
	      // empty, and gets nothing more.
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A duration of at least one minute is required for a reservation.", "Duration specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    }
	  }
	} // DurationFocusListener

	/**
	 * NumNodesFocusListener validates the contents of the JTextField
	 * of its owner frame when focus is lost.
	 *
	 */
	static class NumNodesFocusListener extends FocusAdapter {
	  private final TalteLioMod owner;

	  NumNodesFocusListener(TalteLioMod instance) {
	      // Reference to the frame whose fields this listener checks and updates
	      owner = instance;
	  }

	  @Override
	public void focusGained(FocusEvent fe) {
	    TalteLioCreate.positionCursor(fe);
	  }

	  @Override
	public void focusLost(FocusEvent fe) {
	    if (fe.isTemporary()) return;
	    int diff = TalteLioMod.checkNumberField(fe);
	    // Same fallback of 1 as for duration when the original count is missing or not a number.
	    int origNumNodes = 1;
	    try {
	      origNumNodes = Integer.parseInt(owner.origNumNodes);
	    } catch (NumberFormatException jbe) {
	    }

	    // The plus test runs before the positive test, so "+3" is judged as an increase over the
	    // original rather than as an absolute count of 3.
	    if (owner.getJTextFieldNumNodes().getText().startsWith("+")) {
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in number of nodes of 0 is not valid.", "Node specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	      // With 4 original nodes and 8 listed, "+3" reaches 7 and passes, while "+5" reaches 9
	      // and is refused. Even when accepted, this branch records no -n; Enter or the Modify
	      // button does.
	      if ((origNumNodes + diff) > TalteLioMod.machines.length) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "More nodes are requested than available." + "The number of available nodes is " + TalteLioMod.machines.length + ".", "Node specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    } else if (diff > TalteLioMod.machines.length) {
	      // An absolute count above the number of listed nodes is refused; a count equal to it
	      // passes to the next branch.
	      JOptionPane.showMessageDialog((Component) (fe.getSource()), "More nodes are requested than available." + "The number of available nodes is " + TalteLioMod.machines.length + ".", "Node specification", JOptionPane.ERROR_MESSAGE);
	      owner.getToolkit().beep();
	      ((JTextField) (fe.getSource())).requestFocus();
	    } else if (diff > 0) {
	      // Only an accepted absolute count is recorded on focus loss.
	      if (owner.getJTextFieldNumNodes().getText().equals(owner.origNumNodes)) {
	        owner.fNumNodes = null;
	      } else {
	        owner.fNumNodes = " -n " + owner.getJTextFieldNumNodes().getText();
	      }
	    } else if (owner.getJTextFieldNumNodes().getText().startsWith("-")) {
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "A change in number of nodes of 0 is not valid.", "Node specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	      // With 4 original nodes, "-4" leaves none and is refused.
	      if ((origNumNodes + diff) <= 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "At least one node is required for a reservation.", "Node specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    } else {
	      // A plain 0 is refused; -1 from an invalid entry gets no further message.
	      if (diff == 0) {
	        JOptionPane.showMessageDialog((Component) (fe.getSource()), "At least one node is required for a reservation.", "Node specification", JOptionPane.ERROR_MESSAGE);
	        owner.getToolkit().beep();
	        ((JTextField) (fe.getSource())).requestFocus();
	      }
	    }
	  }
	} // NumNodesFocusListener

} //  @jve:decl-index=0:visual-constraint="47,7"
