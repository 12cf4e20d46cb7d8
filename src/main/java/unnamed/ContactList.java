/*
 * A contact screen that lists every stored contact by name. Its constructor loads all contacts
 * from the store into entries. The Add form saves a new contact and reloads the list, and the
 * Search box narrows the shown names through a SearchFilter. All three screens share this object
 * as command listener and use Controller's history to return to the list.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * Lists the contacts by name, adds contacts and searches them by prefix.
 */
public final class ContactList extends List implements CommandListener {

	private final Command addCommand = new Command("Add", Command.SCREEN, 1);
	private final Command searchCommand = new Command("Search", Command.SCREEN, 2);
	private final Command saveCommand = new Command("Save", Command.OK, 1);

	private final ContactStore store;

	private final SearchFilter filter = new SearchFilter();

	/** Every contact's entry. */
	private final Vector entries = new Vector();

	private final TextField name = new TextField("Name", "", 50, TextField.ANY);
	private final TextField address = new TextField("Address", "", 100, TextField.EMAILADDR);
	private final TextField nickname = new TextField("Nickname", "", 50, TextField.ANY);
	private final Form addForm = new Form("Add contact", new Item[] { this.name, this.address, this.nickname });

	private final TextBox searchBox = new TextBox("Search", "", 50, TextField.ANY);

	public ContactList(final ContactStore store) {
		super("Contacts", List.IMPLICIT);
		this.store = store;
		this.addForm.addCommand(this.saveCommand);
		this.addForm.addCommand(Controller.backCommand);
		this.addForm.setCommandListener(this);
		this.searchBox.addCommand(this.searchCommand);
		this.searchBox.addCommand(Controller.backCommand);
		this.searchBox.setCommandListener(this);
		addCommand(this.addCommand);
		addCommand(this.searchCommand);
		addCommand(Controller.backCommand);
		setCommandListener(this);
		load();
	}

	/**
	 * Reads every contact from the store and shows them all.
	 */
	private void load() {
		// Cleared first so a reload after Add doesn't duplicate entries; the store's enumeration
		// already yields contacts ordered by name.
		this.entries.removeAllElements();
		for (final Enumeration e = this.store.contacts(); e.hasMoreElements();) {
			this.entries.addElement(new ListEntry(14, (Contact) e.nextElement()));
		}
		showEntries(this.entries);
	}

	private void showEntries(final Vector shown) {
		// Replaces every item, so the list's indexes follow the order of shown.
		deleteAll();
		for (int i = 0; i < shown.size(); i++) {
			append(((ListEntry) shown.elementAt(i)).contact.getName(), null);
		}
	}

	/**
	 * Shows the entries that match the prefix, all of them for an empty one.
	 * When none matches, an alert says so from a thread of its own, then all
	 * are shown.
	 */
	private void search(final String prefix) {
		if (StringUtil.isEmpty(prefix)) {
			this.filter.clearPrefix();
			showEntries(this.entries);
			return;
		}
		this.filter.setPrefix(prefix);
		try {
			showEntries(this.filter.filterEntries(this.entries, null));
		} catch (final EmptyResultException e) {
			// The alert runs on a new thread so search returns at once. Once the alert is
			// dismissed, search(null) clears the prefix and shows all entries, and the list is
			// shown again without adding to the history.
			new Thread() {
				public void run() {
					new BlockingAlert("Search", "No contact matches " + prefix, AlertType.INFO)
							.showAndWait(Controller.display);
					search(null);
					Controller.show(ContactList.this, 1);
				}
			}.start();
		}
	}

	public final void commandAction(final Command cmd, final Displayable s) {
		if (cmd == Controller.backCommand) {
			Controller.goBack();
		} else if (cmd == this.addCommand) {
			// Cleared so the form never shows the previous contact; the list is remembered so Save
			// or Back returns to it.
			this.name.setString("");
			this.address.setString("");
			this.nickname.setString("");
			Controller.show(this.addForm, this);
		} else if (cmd == this.saveCommand) {
			try {
				this.store.add(new Contact(this.name.getString(), this.address.getString(), this.nickname.getString()));
			} catch (final Exception e) {
				Log.error("Can't add contact: " + e);
			}
			// Reloads even when adding failed, then returns to the list remembered by Add.
			load();
			Controller.goBack();
		} else if (s == this.searchBox) {
			Controller.goBack();
			search(this.searchBox.getString());
		} else if (cmd == this.searchCommand) {
			Controller.show(this.searchBox, this);
		}
	}
}
