package unnamed;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in the headless emulator and works its screens as a user would. */
final class Emulator {

	/**
	 * Never reset, so all tests share one running MIDlet and its stores and settings.
	 */
	private static boolean started;

	/** Starts the MIDlet on first use; each test begins in the main view, where the start ends. */
	static synchronized MainMenu start() {
		if (!started) {
			started = true;
			// With the system class loader, Controller and the other classes the tests touch are
			// the ones the MIDlet runs.
			Headless.main(new String[] { "--usesystemclassloader", "unnamed.Main" });
		} else {
			Controller.showView(Controller.VIEW_MAIN);
		}
		return current(MainMenu.class);
	}

	static void waitFor(final BooleanSupplier condition) {
		// Polls every 20 ms for up to 10000 ms, then the assertion fails the test.
		final long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Controller.sleep(20);
		}
	}

	static <T> T current(final Class<T> type) {
		waitFor(() -> type.isInstance(Controller.currentScreen()));
		return type.cast(Controller.currentScreen());
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	static void select(final List list, final int index) {
		list.setSelectedIndex(index, true);
		// Sends the select command the way an IMPLICIT list delivers a selection.
		display().commandAction(Controller.selectCommand, list);
	}

	/** Types the values into the fields of the current form of that class and saves it. */
	static void fill(final Class<? extends Form> type, final String... values) throws Exception {
		final Form form = current(type);
		for (int i = 0; i < values.length; i++) {
			((TextField) form.get(i)).setString(values[i]);
		}
		press(form, "Save");
	}

	static void press(final Displayable screen, final String label) throws Exception {
		// getCommands is not public, so it is reached by reflection. The first command with a
		// matching label is used.
		final Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		for (final Object cmd : (Vector<?>) getCommands.invoke(screen)) {
			if (((Command) cmd).getLabel().equals(label)) {
				display().commandAction((Command) cmd, screen);
				return;
			}
		}
		fail("no command " + label + " on " + screen.getTitle());
	}
}
