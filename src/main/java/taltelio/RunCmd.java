package taltelio;

import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//*****************************************************************************
//
// FILE: src/ll/loadl_monitor/java/taltelio/RunCmd.java
//
//*****************************************************************************

// Runs a command in its own thread and shows its output

public class RunCmd implements Runnable {

  static String sccs_id =
    "@(#) src/ll/loadl_monitor/java/taltelio/RunCmd.java, ll.gui, ll_rmer, rmer0610a 1.4 4/3/05";

  Thread  thread;
  Process p;
  String  the_command;

  /**
   * Neither sets a command nor starts a thread, so main() runs nothing.
   */
  public RunCmd() {
  }

  public RunCmd(String command) {

    // Must be set before start(). start() makes the value visible to run() on the new thread.
    the_command = command;

    // Start thread. The method run() will be executed from now on independent
    // of the calling thread! This is done by calling start() here.
    thread = new Thread(this,"cmdThread");
    thread.start();

  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
  }

  public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
  }

  protected transient java.beans.PropertyChangeSupport propertyChange;

private boolean fieldCmdIsDone = false;

  public boolean getCmdIsDone() {
    return fieldCmdIsDone;
  }

    /**
     * Static, so all RunCmd instances share it, and the last command to finish or fail decides the
     * value.
     */
    private static int fieldCmdReturnCode = 0;

  public static int getCmdReturnCode() {
    return fieldCmdReturnCode;
  }

  private String fieldCmdReturnMsg = new String();

  public String getCmdReturnMsg() {
	return fieldCmdReturnMsg;
  }

  protected synchronized java.beans.PropertyChangeSupport getPropertyChange() {
		if (propertyChange == null) {
			propertyChange = new java.beans.PropertyChangeSupport(this);
		};
		return propertyChange;
  }

  private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
  }

  private void initialize() {

  }

  /**
   * Runs only on AIX or Linux. Elsewhere it shows an error, sets return code 1 and returns, and
   * cmdIsDone stays false.
   */
  public void run() {

    // Clear any previous message
    TalteLio.msg = null;

    try {

        String osName = System.getProperty("os.name");

        if( osName == null ||
            (osName.startsWith("AIX") == false &&
            osName.toLowerCase().startsWith("linux") == false) )
          {
          String llMsg = new String("RunCmd cannot run on " + osName +
                       "; invoke on AIX. ");
          JOptionPane.showMessageDialog(TalteLio.getFrames()[0],
                llMsg,"Error in RunCmd",
                JOptionPane.ERROR_MESSAGE);
          setCmdReturnCode(1);
          return;
          }

        // exec(String) splits the command on whitespace without a shell, so quotes, pipes and
        // redirections are passed through literally.
        p = Runtime.getRuntime().exec(the_command);

        // Get program's output
        BufferedReader br_in = null;
        br_in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line_in = "";

        // Get program's error output. It is collected on a thread of its own while the output is
        // read below, so a command can't block on a full error pipe.
        ByteArrayOutputStream err_bytes = new ByteArrayOutputStream();
        Thread err_thread = drain(p.getErrorStream(), err_bytes);
        BufferedReader br_err = null;
        String err_line_in = "";

        // Read output and error output

        // Collect lines in line_in and err_line_in
        int line_in_count = 0;
        String line;
	// All standard output is taken before the collected error output, so the message shows output
	// first and errors after.
	while ((line = br_in.readLine()) != null) {
	  line_in = line_in + line + System.getProperty("line.separator");
          line_in_count++;
        }

        err_thread.join();
        br_err = new BufferedReader(new StringReader(err_bytes.toString()));
        String err_line;
        while ((err_line = br_err.readLine()) != null) {
	  err_line_in = err_line_in + err_line + System.getProperty("line.separator");
          line_in_count++;
        }

        // Set getMsg() result for caller to examine.
        setCmdReturnMsg(new String(line_in + err_line_in));

        // too long output is put in dialog with scroll bar
        if( line_in_count > 15 ) {
          // More than 15 lines in total, counting both streams, go into a 500x250 scrolling text
          // area instead of a plain dialog.
          JTextArea textArea = new JTextArea(line_in + err_line_in);
          JScrollPane pane = new JScrollPane(textArea);
          pane.setPreferredSize(new Dimension(500,250));
          textArea.setFont(new Font("Monospaced", Font.PLAIN, 10 ));

          JOptionPane.showMessageDialog(TalteLio.getFrames()[0],
                pane, "Information", JOptionPane.PLAIN_MESSAGE); 
        }
        else if(line_in_count != 0)
          JOptionPane.showMessageDialog(TalteLio.getFrames()[0],line_in + err_line_in,
                "Information", JOptionPane.PLAIN_MESSAGE); 

	// Wait for the command to finish.
        p.waitFor();

        // An exit value of -1 is treated as success
        if( p.exitValue() == -1 ) setCmdReturnCode(0);
        else setCmdReturnCode(p.exitValue());

	// Set only on the normal path; every exception path exits the JVM first.
	setCmdIsDone(true);

    } catch (IOException e) {

      System.out.println("IO exception -  ");
      e.printStackTrace();
      System.exit(-1);

    } catch (Exception e) {

      System.out.println("exception -  ");
      e.printStackTrace();
      System.exit(-1);

    }

  }

  /**
   * Copies in to out on a thread of its own, so that a command writing to that stream can't block
   * while its other stream is read. Join the thread before reading out.
   */
  static Thread drain(final InputStream in, final OutputStream out) {
    Thread thread = new Thread(new Runnable() {
      public void run() {
        try {
          in.transferTo(out);
        } catch (IOException e) {
        }
      }
    }, "drainThread");
    thread.start();
    return thread;
  }

  public static void main(String[] args) {

    try {

	new RunCmd();
    } catch (Throwable exception) {
	System.err.println("Exception occurred in main() of RunCmd");
	exception.printStackTrace(System.out);
    }
  }

  public void setCmdIsDone(boolean newCmdIsDone) {
	boolean oldValue = fieldCmdIsDone;
	fieldCmdIsDone = newCmdIsDone;
	// The event is skipped when the value doesn't change, e.g. false to false.
	firePropertyChange("cmdIsDone", new Boolean(oldValue), new Boolean(newCmdIsDone));
}

public void setCmdReturnCode(int newCmdReturnCode) {
	int oldValue = fieldCmdReturnCode;
	fieldCmdReturnCode = newCmdReturnCode;
	firePropertyChange("cmdReturnCode", new Integer(oldValue), new Integer(newCmdReturnCode));
}

public void setCmdReturnMsg(String newCmdReturnMsg) {
	String oldValue = fieldCmdReturnMsg;
	fieldCmdReturnMsg = newCmdReturnMsg;
	firePropertyChange("cmdReturnMsg", oldValue, newCmdReturnMsg);
}

  public void stop() {

    // p is set only once run() has called exec, so calling this earlier throws
    // NullPointerException.
    p.destroy();

  }

} // RunCmd
