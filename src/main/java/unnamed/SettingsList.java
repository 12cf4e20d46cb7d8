/*
 * Shows a three-entry settings menu and hands each choice to Controller, passing this list along,
 * while Back calls Controller.goBack. The logging label's On/Off suffix is read from
 * Controller.settings.logLevel only at construction, so it stays unchanged until a new list is
 * built.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class SettingsList extends List implements CommandListener {

	/** Back command. */
    public Command backCommand = Controller.backCommand;

    /**
	 * Creates a new Settings list.
	 */
	public SettingsList() {
        // The texts and icons are parallel arrays, so the order here must match the indexes 0, 1
        // and 2 handled in commandAction.
        super(
            "Settings",
            List.IMPLICIT,
            new String[] {
                Texts.getInstance().account,
                Texts.getInstance().general,
                Texts.getInstance().logging + " " + (Controller.settings.logLevel == -1 ? "(Off)" : "(On)"),
            },
            new Image[] {
                Images.getAccountIcon(), Images.getGeneralIcon(),
                Images.getLoggingIcon()
            }
        );

		addCommand(backCommand);
		// An implicit-list selection then reaches commandAction as Controller.selectCommand, which
		// the first branch tests for.
		this.setSelectCommand(Controller.selectCommand);
		addCommand(Controller.selectCommand);
		setCommandListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * javax.microedition.lcdui.CommandListener#commandAction(javax.microedition
	 * .lcdui.Command, javax.microedition.lcdui.Displayable)
	 */
	public final void commandAction(final Command cmd, final Displayable s) {
		if (cmd == Controller.selectCommand) {
			switch (this.getSelectedIndex()) {
				case 0:
					Controller.showAccountSettings(this);
					break;
				case 1:
					Controller.showGeneralSettings(this);
					break;
				case 2:
					Controller.showLoggingSettings(this);
					break;
			}
		} else if (cmd == this.backCommand) {
			Controller.goBack();
		}
	}
}
