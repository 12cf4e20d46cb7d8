package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

public final class BlockingAlert extends Alert implements CommandListener {

    private volatile boolean dismissed;

    public BlockingAlert(String title, String text, AlertType type) {
        super(title, text, Images.getAlertIcon(), type);
    }

    /**
     * Shows the Alert in a blocking fashion.
     * Runs on the current thread.
     * 
     * @param display MIDlet's Display on which to show the alert
     */
    public final void showAndWait(Display display) {
        setCommandListener(this);
        this.dismissed = false;
        display.setCurrent(this);

        // Polls every 500 ms until commandAction sets the flag. This blocks the calling thread, so
        // it must not run on the UI event thread, or the dismiss command is never delivered.
        while (!this.dismissed) {
            Controller.sleep(500);  // Sleep a bit
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * javax.microedition.lcdui.CommandListener#commandAction(javax.microedition
     * .lcdui.Command, javax.microedition.lcdui.Displayable)
     */
    public final void commandAction(Command cmd, Displayable disp) {
        // Only the dismiss command ends the wait; any other command leaves showAndWait blocked.
        if (cmd == Alert.DISMISS_COMMAND) {
            this.dismissed = true;
        }
    }
}
