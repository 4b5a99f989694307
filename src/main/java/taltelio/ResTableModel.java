package taltelio;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.table.AbstractTableModel;

//*****************************************************************************
//
// FILE: src/ll/loadl_monitor/java/taltelio/ResTableModel.java
//
// Table model.
//
// This version retrieves data using llqres then displays results.
//*****************************************************************************

public class ResTableModel extends AbstractTableModel {
  static String sccs_id = "@(#) src/ll/loadl_monitor/java/taltelio/ResTableModel.java, ll.gui, ll_rmer, rmer0610a 1.11 2/1/06";

    /**
     * Each element is a Vector of 20 cells built by setResMatrixData: fields 0-5, the time zone
     * taken from field 4, then fields 7-19. Field 6 is dropped.
     */
    public Vector rows = new Vector();
    public String[] names =
    {   "Reservation ID",
        "Owner",
        "Group",
        "Start Time",
        "Duration",
        "Expected End Time",
        "Shared",
        "Remove On Idle",
        "Status",
        "Modified By",
        "Modified Time",
        "# Users",
        "Users",
        "# Groups",
        "Groups",
        "# Nodes",
        "Nodes",
        "# Job Steps",
        "Bound Job Steps"
        };

    public ResTableModel() {
        super();
        // Loads data at construction time. On Windows the data comes from a fixed file; elsewhere
        // llqres runs and the constructor blocks until its output ends.
        initialize();
    }

    /**
     * Rebuilds rows using the current TalteLio filters. Call it after a filter changes, too.
     */
    public void refresh() {
        // The data will change often.  This method should be called
        // each time the data changes.
        setResMatrixData();  // Cause this.rows to be set.
    }


    // ############### Implementation of AbstractTableModel methods ##########
    public int getColumnCount() {
        return names==null ? 0 : names.length;
    }

    public String getColumnName(int column) {
        return names==null ? null : names[column];
    }

    public int getRowCount() {
        return rows==null ? 0 : rows.size();
    }

    public Object getValueAt(int row, int column) {
        if( rows!=null && row<=getRowCount() && column<=getColumnCount() )
            return ((Vector) rows.elementAt(row)).elementAt(column);
        else
            return null;
    }
    
    public void setValueAt(Object value, int row, int column) {
       if( rows!=null && row<=getRowCount() && column<=getColumnCount() )
            ((Vector) rows.elementAt(row)).setElementAt(value,column);
       else
            return;    	
    }
    
    // ############### End of AbstractTableModel methods #####################

    private void handleException(Throwable exception) {
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * setResMatrixData catches every Exception itself and exits the JVM, so only Errors reach this
     * catch.
     */
    private void initialize() {
        try {
            setResMatrixData();
        }
        catch (Throwable exception) {
            handleException(exception);
        }
    }

    public static void main(String[] args) {
        try {
          //	Initialize reservation data by setting rows and columns.
            new ResTableModel();
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of javax.swing.table.AbstractTableModel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Replaces rows with one Vector per '!'-separated line, sorts them by
     * TalteLio.sortColumnModelIndex, and fires change events. Any exception here ends the process
     * with exit code -1.
     */
    public void setResMatrixData() {
    BufferedReader br_in = null;
    

    // Get data depending upon the platform
	    try {

		String osName = System.getProperty("os.name");
		Process p = null;

        // On any "Win..." os.name no command is run; a local file is read instead.
        if( osName != null && osName.startsWith("Win") ) {

		  br_in   = null;

		  //	Open a local data file obtained from llqres -r cmd
		  //	Since the actual cmd takes so long to respond, the
		  //	output from the cmd had been put in a file.
        
          try { 
			br_in = new BufferedReader
			(new FileReader("C:\\Documents and Settings\\Administrator\\My Documents\\test\\llqresdata.txt "));
		  }
		  catch (java.io.FileNotFoundException e) {
			System.err.println("Exception occurred reading data file in table model");
			e.printStackTrace(System.out);
		  }
		}

        else {  // UNIX

            String cmd = "";

            //	Run the llqres -r command and read its output
            //	line by line for further processing.
            if( osName != null && osName.startsWith("AIX") ) cmd = "/usr/lpp/LoadL/full";
            else cmd = "/opt/ibmll/LoadL/full";
            cmd = cmd + "/bin/llqres -r ";

		 	// Appended selected options:
			if( TalteLio.getIvjUserFilter() != null &&
			    TalteLio.getIvjUserFilter().equals("") == false ) cmd = cmd + " -u " + TalteLio.getIvjUserFilter();
			if( TalteLio.getIvjHostFilter() != null &&
			    TalteLio.getIvjHostFilter().equals("") == false ) cmd = cmd + " -h " + TalteLio.getIvjHostFilter();
			if( TalteLio.getIvjGroupFilter() != null &&
			    TalteLio.getIvjGroupFilter().equals("") == false ) cmd = cmd + " -g " + TalteLio.getIvjGroupFilter();

            // On non-AIX systems the child gets an environment holding only LANG=C. This keeps
            // state names and dates in the untranslated form that the parsing below compares
            // against.
            if( osName != null && osName.startsWith("AIX") ) p = Runtime.getRuntime().exec(cmd);
            else {
              String[] envp = {"LANG=C"};
              p = Runtime.getRuntime().exec(cmd,envp);
              }

			// Get program's error output.
			// Nothing reads it, so it is drained on a thread of its own, and the command can't
			// block on a full error pipe.
			RunCmd.drain(p.getErrorStream(), OutputStream.nullOutputStream());

			// Get program's output.
			br_in = null;
			br_in = new BufferedReader(new InputStreamReader(p.getInputStream()));
        }

        String aLine = null;
		// Cleared in place, so the table never shows old and new rows mixed.
		rows.removeAllElements(); // clean out old data

        // Each line holds 20 fields separated by '!'.

              // Read all the records represented by rows in the vector.

              while ((aLine = br_in.readLine()) != null ) { // Read one row

                Vector aCellVector = new Vector();

                String modifiedLine=aLine;
                int start = 0;
                // First fill in any null w/ "NULL"
                // to ensure all entries have values
                int index;
                // StringTokenizer drops empty fields between adjacent '!' characters, so each "!!"
                // gets a "NULL" placeholder first. For example, "a!!!b" becomes "a!NULL!NULL!b".
                // The loop always rescans from 0 and ends because every pass removes one "!!".
                while( (index = modifiedLine.indexOf("!!", start)) != -1 )
                    modifiedLine = modifiedLine.substring(start, index+1) + "NULL" + modifiedLine.substring(index+1);
                // The count includes the "NULL" token appended just below. Lines that don't give
                // exactly 20 tokens are skipped without notice.
                int columns = 20;

                // Now take care of the situation
                // where the last value is null
                modifiedLine = modifiedLine + "NULL!";
                // Now that the string has values for all entries
                // use StringTokenizer to separate entries
                StringTokenizer st = new StringTokenizer(modifiedLine,"!");

                // Lines without exactly 20 fields are skipped
                if( st.countTokens() != columns ) continue;

                // 0. ID
                aCellVector.addElement(trimDomain((String) st.nextElement()));
                // 1.
                aCellVector.addElement(st.nextElement());
                // 2.
                aCellVector.addElement(st.nextElement());
                // 3.
                aCellVector.addElement(st.nextElement());
                // 4. start time; its last word is the time zone
                String start_time = (String) st.nextElement();
                // Takes the text after the last space, e.g. "EST" from "... 13:50:43 EST". With no
                // space, lastIndexOf gives -1 and the whole string is kept.
                String reference_timezone =
                    start_time.substring(start_time.lastIndexOf(" ") + 1);
                // formatTime returns the raw text when it cannot parse it, so this column can mix
                // formats.
                aCellVector.addElement(formatTime(start_time));
                // 5.
                aCellVector.addElement(st.nextElement());
                // time zone taken from field 4
                aCellVector.addElement(reference_timezone);
                // 6. not used
                st.nextElement();
                // 7.
                aCellVector.addElement(st.nextElement());
                // 8.
                aCellVector.addElement(st.nextElement());
                // 9. state
                String state = (String) st.nextElement();
                    // "CANCEL" becomes "CA" and "ACTIVE_SHARED" becomes "AS". Any other state
                    // becomes its first letter, so the "NULL" placeholder shows as "N". An empty
                    // state would throw from substring and exit.
                    if (state.equals("CANCEL")) state = "CA";
                    else if (state.equals("ACTIVE_SHARED")) state = "AS";
                    else state = state.substring(0,1); // otherwise the first letter
                aCellVector.addElement(state);
                // 10. - 16.
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                aCellVector.addElement(st.nextElement());
                // 17. node list, separated by ' '

				// Get all node names in one line
				String nodeNames = (String) st.nextElement();
				// Nodes are joined with single spaces after trimDomain. The cell stays null only
				// when the field holds nothing but spaces, and the sorter places such a null cell
				// last in ascending order.
				String fullNodeNames = null; // form line
                StringTokenizer st2 = null;
                // If there are nodes in this reservation, separate them out
                if( nodeNames != null ) st2 = new StringTokenizer(nodeNames, " ");
                while( st2 != null && st2.hasMoreTokens() == true ) {
					String aNodeName = st2.nextToken();
                    aNodeName = trimDomain(aNodeName);

					if( fullNodeNames == null ) fullNodeNames = aNodeName;
					else fullNodeNames = fullNodeNames + " " + aNodeName;
				    }
				aCellVector.addElement(fullNodeNames);

                // 18.
                aCellVector.addElement(st.nextElement());
                // 19. ID (not displayed but be careful not to lose value)
                aCellVector.addElement(st.nextElement() );

                rows.addElement(aCellVector); // add a row

                } // end while reading llqres stream
          //	Sort the rows.
          Collections.sort( rows, new ByColumnSorter( TalteLio.sortColumnModelIndex ) );

          //	Trigger the table to be updated of changes.
          fireTableDataChanged();
		  // The structure event makes a JTable with auto-created columns rebuild its columns from
		  // getColumnCount/getColumnName. It must come after rows is complete.
		  fireTableStructureChanged();

		  } catch (IOException e) {
			System.out.println("IO exception -  ");
				e.printStackTrace();
				  // Any read or command failure ends the whole program, not just this refresh.
				  System.exit(-1);
            } catch (Exception e) {
            System.out.println("exception -  ");
                e.printStackTrace();
                  System.exit(-1);
			} // Catch input/output and any other errors

   } // Method end setResMTData

   /**
    * Parses with the Date(String) constructor, e.g. "Wed Dec 11 13:50:43 2002", and formats it as
    * "MM/dd HH:mm", giving "12/11 13:50". Unparseable input is returned unchanged.
    */
   public String formatTime(String aTime) {
   String formatted_time = null; // daily start time, 24 hr cycle

// Convert time to desired format.  First put in java data form, then format the java data
       // Examples:   Wed Dec 11 13:50:43 2002
        Date o1 = null;
        try { // Catch format execeptions

            o1 = new Date(aTime);

            formatted_time = (new SimpleDateFormat("MM/dd HH:mm")).format(o1);
	} catch (Exception e) { // catch format execeptions
		System.err.println(new StringBuffer().append("Parse exception - ").append(e).toString());

		// Leave the value unchanged
		formatted_time = aTime;

   }

   return(formatted_time);

   }

   public void setColumnName(String name, int col) {
        if( col>getColumnCount() ) return;
        names[col] = name;
    }

        /*
		 *  longValues is an array of string values.  The values
		 *  in the array are the longest item in each column of the
		 *  ResTable, so each column can be given the space necessary
		 *  to keep all data on one line in the table cell.
	    */
	    public Object[] longValues;

        /**
         * Created lazily with getColumnCount()+10 slots (29 for 19 names). Each slot holds " ", so
         * length comparisons always have a String to work with.
         */
        public Object[] getLongValues() {
          if( longValues == null ) {
            longValues = new Object[this.getColumnCount()+10];
            for( int i=0; i<longValues.length; i++ ) longValues[i] = " ";
            }
          return longValues;
          }

        /**
         * Needs getLongValues or updateLongValues to run first; until then longValues is null.
         */
        public void setLongValueAt(Object aValue,int column) {
          longValues[column] = aValue;
          }

		/**
		 * The first call copies longVector. Later calls keep the longer string per column, and the
		 * old one wins on equal length. longVector must hold at least getColumnCount() Strings.
		 */
		public void updateLongValues(Vector longVector) {
	    if( longValues == null ) {
			longValues = new Object[this.getColumnCount()+10];
			for(int i=0; i < this.getColumnCount(); i++) {
			  longValues[i] = longVector.elementAt(i);
			  }
			for(int i=0; i < 10; i++) {
			  longValues[this.getColumnCount() + i] = " ";
			  }
			}
		else { // Find any longer values than what is in 'longValues already
			if( this.getColumnCount() > longValues.length ) {
			  System.err.println("Internal error - longValues");
			} else {
			  for( int i=0; i < this.getColumnCount(); i++ ) {
				 String compareValue = (String) longVector.elementAt(i);
				 String longValue = (String) longValues[i];
				 if( compareValue.length() >
					 longValue.length() )
					 longValues[i] = compareValue;
				 }
               }
           }
       }

    private String[] fieldNames= null;

    private Vector fieldRows = new Vector();
    protected transient java.beans.PropertyChangeSupport propertyChange;

    public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

    public synchronized void addPropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(propertyName, listener);
    }

    public void firePropertyChange(java.beans.PropertyChangeEvent event) {
        getPropertyChange().firePropertyChange(event);
    }

    public void firePropertyChange(String propertyName, int oldValue, int newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }

    public void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Returns the "names" bean property (fieldNames), not the names array the table displays.
     */
    public String[] getNames() {
    	return fieldNames;
    }

    /**
     * Created on first use. The field is transient, so it is rebuilt after deserialization.
     */
    protected java.beans.PropertyChangeSupport getPropertyChange() {
        if (propertyChange == null) {
            propertyChange = new java.beans.PropertyChangeSupport(this);
        };
        return propertyChange;
    }

	/**
	 * Returns the "rows" bean property (fieldRows), not the rows Vector the table displays.
	 */
	public Vector getRows() {
    	return fieldRows;
    }

    public synchronized boolean hasListeners(String propertyName) {
		return getPropertyChange().hasListeners(propertyName);
    }

public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(listener);
}

public synchronized void removePropertyChangeListener(String propertyName, java.beans.PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(propertyName, listener);
}

	public void setNames(String[] newNames) {
		String[] oldValue = fieldNames;
		fieldNames = newNames;
		// PropertyChangeSupport sends nothing when old and new values are equal and non-null.
		firePropertyChange("names", oldValue, newNames);
	}

	public void setRows(Vector newRows) {
		Vector oldValue = fieldRows;
		fieldRows = newRows;
		firePropertyChange("rows", oldValue, newRows);
	}
		public JList listCol1;
		public JViewport viewport;
	/**
	 * Gets the listCol1.
	 * @return Returns a JList
	 */
	public JList getListCol1() {
		return listCol1;
	}

	/**
	 * Sets the listCol1.
	 * @param listCol1 The listCol1 to set
	 */
	void setListCol1(JList listCol1) {
		this.listCol1 = listCol1;
	}
	/**
	 * Gets the viewport.
	 * @return Returns a JViewport
	 */
	public JViewport getViewport() {
		return viewport;
	}

	/**
	 * Sets the viewport.
	 * @param viewport The viewport to set
	 */
	void setViewport(JViewport viewport) {
		this.viewport = viewport;
	}
		private JViewport fieldViewport = new JViewport();

	public int activeTimeSliceIndex = -1;

	public int getActiveTimeSliceIndex() {
	   return activeTimeSliceIndex;
	}
	public String LocalHost = null;
	public String LocalHostDomain = null;

	public String getDomain() {
		return LocalHostDomain;
	}
	public String getLocalHost() {
		return LocalHost;
	}
	void setActiveTimeSliceIndex(int newValue) {
		activeTimeSliceIndex = newValue;
	}
	// Returns the part of the name after the first '.', or null if there is none
	public String setDomain(String string) {
		// Returns the text after the first '.', e.g. "b.c" for "n1.b.c", or null when there is no
		// '.'. It does not store the result; LocalHostDomain is unchanged.
		int index = string.indexOf(".");
		if( index == -1 ) return( null );
		else return( string.substring( index+1 ) );
		}

	void setLocalHost(String localHost) {
		LocalHost = localHost;
	}

   // Trim domain name from any string passed into method
    public String trimDomain(String longName) {
       int index = 0; // 'work' index
       String internalLocalHostDomain = getDomain();
       // When no domain is known, "cluster.example" is used.
       if( internalLocalHostDomain == null ) internalLocalHostDomain = "cluster.example";
        // With domain "b.c", "n1.b.c" becomes "n1", and "n1.b.c.r" has the inner ".b.c" cut out,
        // giving "n1.r". "xb.c" has no ".b.c" and is kept. longName must not be null.
        if( longName.endsWith(".".concat(internalLocalHostDomain)) == true ) {
          longName = longName.substring(0,longName.lastIndexOf(".".concat(internalLocalHostDomain)));
          }
          else { // domain inside the name: cut it out
            if( (index=longName.lastIndexOf(".".concat(internalLocalHostDomain))) != -1 ) {
				longName = longName.substring(0,index) + longName.substring(index+internalLocalHostDomain.length()+1);
                }
            }

          return(longName);
    }

}
