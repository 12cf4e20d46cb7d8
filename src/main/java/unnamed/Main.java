package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: hands itself to the Controller on its first start.
 */
public final class Main extends MIDlet {

	private boolean started;

	protected void startApp() {
		// startApp runs again after each resume; the flag starts the Controller only once.
		if (!this.started) {
			this.started = true;
			Controller.start(this);
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(final boolean unconditional) {
		Log.close();
	}
}
