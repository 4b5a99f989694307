package taltelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Test helper: starts each test from an empty stand-in state, drives the windows on the event
 * thread, and finds and answers the modal dialogs that the program shows.
 */
public abstract class Ui {

	@Before
	public void emptyState() {
		new File("stubs/state").delete();
		TalteLio.sortColumnTableIndex = 0;
		TalteLio.sortColumnModelIndex = 0;
		TalteLio.sortAscending = true;
	}

	@After
	public void closeWindows() {
		JOptionPane p;
		while ((p = showing(JOptionPane.class)) != null) close(p, null);
		edt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	static void edt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) fail("timed out");
			pause(50);
		}
	}

	static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** The component itself and all below it, menus' items included. */
	static <T> List<T> all(Component c, Class<T> type) {
		List<T> out = new ArrayList<>();
		if (type.isInstance(c)) out.add(type.cast(c));
		Component[] kids = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component k : kids) out.addAll(all(k, type));
		return out;
	}

	/** The first component of the type in a showing window, or null. */
	static <T> T showing(Class<T> type) {
		for (Window w : Window.getWindows()) {
			List<T> found = w.isShowing() ? all(w, type) : List.of();
			if (!found.isEmpty()) return found.get(0);
		}
		return null;
	}

	static <T> T await(Class<T> type) {
		until(() -> showing(type) != null);
		return showing(type);
	}

	/** The button or menu item with this name or text. */
	static AbstractButton item(Component root, String key) {
		for (AbstractButton b : all(root, AbstractButton.class))
			if (key.equals(b.getName())) return b;
		for (AbstractButton b : all(root, AbstractButton.class))
			if (key.equals(b.getText()) && !(b instanceof JMenu)) return b;
		throw new AssertionError("no " + key);
	}

	/** Text fields in window order, leaving out the editors of combo boxes. */
	static JTextField field(Component root, int index) {
		List<JTextField> fields = new ArrayList<>();
		for (JTextField f : all(root, JTextField.class))
			if (!(f.getParent() instanceof javax.swing.JComboBox)) fields.add(f);
		return fields.get(index);
	}

	/** Waits for a message dialog, answers it with the input (if not null) and OK, returns its text. */
	static String answer(String input) {
		return close(await(JOptionPane.class), input);
	}

	static String close(JOptionPane pane, String input) {
		pause(150);
		StringBuilder text = new StringBuilder();
		edt(() -> {
			for (Component c : all(pane, Component.class)) {
				if (c instanceof JLabel && ((JLabel) c).getText() != null && !((JLabel) c).getText().isEmpty()) text.append(((JLabel) c).getText()).append('\n');
				if (c instanceof JTextArea) text.append(((JTextArea) c).getText());
			}
			if (input != null) all(pane, JTextField.class).get(0).setText(input);
			for (JButton b : all(pane, JButton.class))
				if ("OK".equals(b.getText())) b.doClick();
		});
		until(() -> !pane.isShowing());
		return text.toString();
	}

	/**
	 * Runs the action on the event thread, answering the dialogs it shows with the inputs in turn,
	 * then OK; returns their text once the action is done.
	 */
	static String messages(Runnable action, String... inputs) {
		AtomicBoolean done = new AtomicBoolean();
		int[] answered = new int[1];
		StringBuilder text = new StringBuilder();
		SwingUtilities.invokeLater(() -> {
			try {
				action.run();
			} finally {
				done.set(true);
			}
		});
		until(() -> {
			JOptionPane p = showing(JOptionPane.class);
			if (p != null) text.append(close(p, answered[0] < inputs.length ? inputs[answered[0]++] : null));
			return done.get();
		});
		return text.toString();
	}

	/** Fires the program's own focus-lost listeners of the field, after setting its text. */
	static String leave(JTextField f, String text) {
		return messages(() -> {
			f.setText(text);
			for (FocusListener l : f.getFocusListeners())
				if (l.getClass().getName().startsWith("taltelio.")) l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
		});
	}

	/** Runs a stand-in command; returns what it prints. */
	static String ll(String... args) {
		try {
			args[0] = "stubs/" + args[0];
			Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			p.getInputStream().transferTo(out);
			assertEquals(out.toString(), 0, p.waitFor());
			return out.toString();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Makes a reservation tomorrow at 10:00 with these options; returns its ID. */
	static String reserve(String... options) {
		List<String> args = new ArrayList<>(List.of("llmkres", "-t", tomorrow("MM/dd/yyyy"), "10:00"));
		args.addAll(List.of(options));
		return ll(args.toArray(new String[0])).split(" ")[3];
	}

	static String tomorrow(String format) {
		return new SimpleDateFormat(format).format(new Date(System.currentTimeMillis() + 86400000L));
	}

	/** The '!' fields of the stand-in's llqres -r lines. */
	static List<String[]> reservations() {
		List<String[]> out = new ArrayList<>();
		for (String line : ll("llqres", "-r").split("\n"))
			if (!line.isEmpty()) out.add(line.split("!", -1));
		out.sort((a, b) -> a[0].compareTo(b[0]));
		return out;
	}

	static TalteLio openMain() {
		TalteLio[] main = new TalteLio[1];
		edt(() -> {
			main[0] = new TalteLio();
			main[0].setVisible(true);
		});
		return main[0];
	}

	static JTable table(TalteLio main) {
		return all(main, JTable.class).get(0);
	}

	/** The values of a view column of the main table. */
	static List<Object> column(TalteLio main, int viewColumn) {
		List<Object> out = new ArrayList<>();
		edt(() -> {
			JTable t = table(main);
			for (int i = 0; i < t.getRowCount(); i++) out.add(t.getValueAt(i, viewColumn));
		});
		return out;
	}

	static void select(TalteLio main, int row) {
		edt(() -> table(main).setRowSelectionInterval(row, row));
	}

	/** Clicks a menu item or button on the event thread, without waiting for it. */
	static void click(Component root, String key) {
		AbstractButton b = item(root, key);
		SwingUtilities.invokeLater(b::doClick);
	}
}
