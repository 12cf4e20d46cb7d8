/*
 * The main menu list. Selecting an item opens the editor on a new message, the outbox, the contact
 * list or the settings, and each remembers this menu as the screen to go back to. Exit ends the
 * program.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStoreException;

/**
 * The main view: new message, outbox, contacts and settings.
 */
public final class MainMenu extends List implements CommandListener {

	/** The editor of new and outbox messages. */
	public final MessageEditor editorScreen;

	/** The outbox's messages. */
	public final Vector outbox;

	public MainMenu(final Vector outbox) {
		super(Texts.getInstance().appTitle, List.IMPLICIT,
				new String[] { "New message", Texts.getInstance().OUTBOX, "Contacts", "Settings" }, null);
		this.outbox = outbox;
		this.editorScreen = new MessageEditor();
		addCommand(Controller.exitCommand);
		setSelectCommand(Controller.selectCommand);
		setCommandListener(this);
	}

	public final void commandAction(final Command cmd, final Displayable s) {
		if (cmd == Controller.exitCommand) {
			Controller.exit();
			return;
		}
		// Indexes follow the item array above: 0 new message, 1 outbox, 2 contacts, 3 settings.
		switch (getSelectedIndex()) {
			case 0:
				// The editor is reused, so it is given a fresh empty message before it is shown.
				Controller.show(new Message(), "");
				Controller.show(this.editorScreen, this);
				break;
			case 1:
				Controller.show(new OutboxScreen(this.outbox), this);
				break;
			case 2:
				try {
					final ContactStore store = ContactStoreHolder.getStore(Controller.settings.network);
					if (store != null) {
						Controller.show(new ContactList(store), this);
						// This break leaves the switch; a null store or a failed open falls
						// through to the alert, which then returns to this menu.
						break;
					}
				} catch (final RecordStoreException e) {
					Log.error("Can't open contact store: " + e);
				}
				Controller.display.setCurrent(new Alert("Contacts", "No contact store for this network", null,
						AlertType.ERROR), this);
				break;
			case 3:
				Controller.show(new SettingsList(), this);
				break;
		}
	}
}
