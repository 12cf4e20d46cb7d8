package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * A custom class for a choice dialog with a question and two buttons.
 * @see Form
 * @see CommandListener
 * @see ConfirmCallback
 */
public final class ConfirmForm extends Form implements CommandListener {

	/** The command for the yes button */
	private Command yesCommand;
	/** The command for the no button */
	private Command noCommand;
	
	/** The callback to execute after a button is pressed */
	private ConfirmCallback callback;
	
	/**
	 * Initializes a new instance of this dialog.
	 * @param title the heading text.
	 * @param message the main text.
	 * @param action the callback to execute after a button is pressed.
	 */
	public ConfirmForm(String title, String message, ConfirmCallback action) {
		super(title);
		this.callback = action;
		
		this.yesCommand = new Command("Yes", Command.OK, 0);
		this.noCommand = new Command("No", Command.CANCEL, 0);
		
		this.addCommand(yesCommand);
		this.addCommand(noCommand);
		this.append(message);
		this.setCommandListener(this);
	}
	
	/**
	 * Handles the button press.
	 * @see CommandListener#commandAction(Command, Displayable)
	 */
	public final void commandAction(Command c, Displayable d) {
		// Commands are matched by identity, so only the two instances created in the constructor
		// reach the callback; any other command skips both branches but still removes the buttons
		// below.
		if(c == yesCommand) {
			callback.onYes();
		} else if(c == noCommand) {
			callback.onNo();
		}
		// Both buttons are removed after any press, so the callback fires at most once per dialog.
		this.removeCommand(yesCommand);
		this.removeCommand(noCommand);
	}
}
