package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * Starts the program and switches between its screens, remembering the
 * screens to go back to.
 */
public final class Controller {

	private Controller() {}

	public static final int VIEW_MAIN = 0;

	public static final Command backCommand = new Command("Back", Command.BACK, 1);
	public static final Command selectCommand = new Command("Select", Command.ITEM, 1);
	public static final Command exitCommand = new Command("Exit", Command.EXIT, 1);

	public static final Settings settings = new Settings();

	static Display display;

	private static Main midlet;

	private static MainMenu rootMenu;

	/** Screens to go back to, the last one on top. */
	private static final Vector history = new Vector();

	/**
	 * Loads the program in a thread of its own, showing what it loads, then
	 * shows the main view.
	 */
	static void start(final Main main) {
		midlet = main;
		display = Display.getDisplay(main);
		// Loading runs in its own thread so startApp returns at once.
		new Thread() {
			public void run() {
				final LoadingCanvas canvas = new LoadingCanvas();
				display.setCurrent(canvas);
				canvas.showMessage("Loading settings...", 0);
				try {
					settings.load();
				} catch (final Exception e) {
					// Log.init has not run yet, so this error goes to standard output.
					Log.error("Can't load settings: " + e);
				}
				Log.init(new LogSink(), settings.logLevel);
				canvas.showMessage("Loading outbox...", 0);
				// Starts empty so the menu gets an outbox even if loading fails.
				Vector outbox = new Vector();
				try {
					outbox = Message.loadAll();
				} catch (final Exception e) {
					Log.error("Can't load outbox: " + e);
				}
				rootMenu = new MainMenu(outbox);
				showView(VIEW_MAIN);
			}
		}.start();
	}

	/** Closes the log and ends the MIDlet. */
	static void exit() {
		Log.close();
		midlet.notifyDestroyed();
	}

	/** Sleeps the calling thread for ms milliseconds. */
	public static void sleep(final long ms) {
		try {
			// An interrupt only ends the sleep early; callers waiting for a condition loop.
			Thread.sleep(ms);
		} catch (final InterruptedException e) {
			// woken early
		}
	}

	/** Shows a screen and remembers back, the screen {@link #goBack()} shows. */
	public static void show(final Displayable screen, final Displayable back) {
		// The pushed screen is back, which need not be the screen now current.
		history.addElement(back);
		display.setCurrent(screen);
	}

	/** Shows a screen without remembering the one it replaces (mode 1, the only mode). */
	public static void show(final Displayable screen, final int mode) {
		// Nothing is pushed, so goBack returns to the screen remembered before this call.
		display.setCurrent(screen);
	}

	/** Puts a message and a text into the editor of the root menu. */
	public static void show(final Message message, final String text) {
		rootMenu.editorScreen.setMessage(message, text);
	}

	/** Shows the screen remembered last, or the main view when none is left. */
	public static void goBack() {
		if (history.isEmpty()) {
			showView(VIEW_MAIN);
		} else {
			final Displayable back = (Displayable) history.lastElement();
			history.removeElementAt(history.size() - 1);
			display.setCurrent(back);
		}
	}

	/** Shows the view ({@link #VIEW_MAIN}) and forgets the remembered screens. */
	public static void showView(final int view) {
		// With the history cleared, a later goBack from here shows the main view again.
		history.removeAllElements();
		display.setCurrent(rootMenu);
	}

	public static Displayable currentScreen() {
		return display.getCurrent();
	}

	public static MainMenu getRootMenu() {
		// Null until the start thread has built the menu.
		return rootMenu;
	}

	public static void showAccountSettings(final Displayable back) {
		show(new SettingsForm(0), back);
	}

	public static void showGeneralSettings(final Displayable back) {
		show(new SettingsForm(1), back);
	}

	public static void showLoggingSettings(final Displayable back) {
		show(new SettingsForm(2), back);
	}
}
