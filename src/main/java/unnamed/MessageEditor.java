package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Edits a message's recipient and text.
 */
public final class MessageEditor extends Form implements CommandListener {

	private final Command saveCommand = new Command("Save", Command.OK, 1);

	private final TextField recipient = new TextField("To", "", 100, TextField.EMAILADDR);

	private final TextField text = new TextField("Text", "", 500, TextField.ANY);

	private Message message;

	public MessageEditor() {
		super("Message");
		append(this.recipient);
		append(this.text);
		addCommand(this.saveCommand);
		addCommand(Controller.backCommand);
		setCommandListener(this);
	}

	/** Puts a message, the one Save stores, and a text into the editor. */
	public void setMessage(final Message message, final String text) {
		this.message = message;
		this.recipient.setString(message.address);
		this.text.setString(text);
	}

	/**
	 * Save stores the message and goes back; Back leaves it as it was.
	 */
	public final void commandAction(final Command cmd, final Displayable s) {
		if (cmd == this.saveCommand) {
			// setMessage must have been called first; Save copies the fields into that message
			// before storing it.
			this.message.address = this.recipient.getString();
			this.message.text = this.text.getString();
			try {
				this.message.save(Controller.getRootMenu().outbox);
			} catch (final Exception e) {
				Log.error("Can't save message: " + e);
			}
		}
		// Every command, Back included, returns to the remembered screen; only Save changes the
		// message.
		Controller.goBack();
	}
}
