/*
 * A form that edits one group of Controller.settings chosen by kind: a text field for the address,
 * or an exclusive choice for the network type or the log level. Save writes the chosen value into
 * the shared settings and stores them; Back drops the edit.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

/**
 * Edits the account (0), general (1) or logging (2) settings.
 */
public final class SettingsForm extends Form implements CommandListener {

	private final Command saveCommand = new Command("Save", Command.OK, 1);

	/** Which settings: 0 account, 1 general, 2 logging. */
	private final int kind;

	private TextField address;

	/** The network type, or the log level from -1 at index 0. */
	private ChoiceGroup choice;

	public SettingsForm(final int kind) {
		super(kind == 0 ? Texts.getInstance().account
				: kind == 1 ? Texts.getInstance().general : Texts.getInstance().logging);
		this.kind = kind;
		final Settings settings = Controller.settings;
		if (kind == 0) {
			this.address = new TextField("Address", settings.address, 100, TextField.EMAILADDR);
			append(this.address);
		} else {
			this.choice = kind == 1 ? new ChoiceGroup("Network type", Choice.EXCLUSIVE, new String[] { "0", "1" }, null)
					: new ChoiceGroup("Log level", Choice.EXCLUSIVE, new String[] { "Off", "0", "1", "2" }, null);
			// The choice index equals the network type. For the log level it is the level plus
			// one, so -1 (Off) is index 0 and 2 is index 3.
			this.choice.setSelectedIndex(kind == 1 ? settings.network : settings.logLevel + 1, true);
			append(this.choice);
		}
		addCommand(this.saveCommand);
		addCommand(Controller.backCommand);
		setCommandListener(this);
	}

	/**
	 * Save stores the settings and returns to a new SettingsList showing them;
	 * Back leaves them as they were.
	 */
	public final void commandAction(final Command cmd, final Displayable s) {
		if (cmd == this.saveCommand) {
			final Settings settings = Controller.settings;
			if (this.kind == 0) {
				settings.address = this.address.getString();
			} else if (this.kind == 1) {
				settings.network = this.choice.getSelectedIndex();
			} else {
				// Undoes the offset, so index 0 saves -1; the new level also applies to Log at
				// once.
				settings.logLevel = this.choice.getSelectedIndex() - 1;
				Log.setLogLevel(settings.logLevel);
			}
			try {
				settings.save();
			} catch (final Exception e) {
				Log.error("Can't save settings: " + e);
			}
			Controller.goBack();
			// goBack pops the screen remembered when this form opened, then a new SettingsList
			// replaces it without adding to the history.
			Controller.show(new SettingsList(), 1);
		} else if (cmd == Controller.backCommand) {
			Controller.goBack();
		}
	}
}
