/*
 * Drives the contact screens through Emulator: it adds contacts through the Add form, searches by
 * prefix and checks the names the list shows, in order. A second test checks SearchFilter's rules
 * on a small vector of entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;

import org.junit.Test;

public class ContactsTest {

	private static void add(final ContactList list, final String... fields) throws Exception {
		Emulator.press(list, "Add");
		Emulator.fill(Form.class, fields);
		// Done when Save has returned the display to the list.
		Emulator.waitFor(() -> Controller.currentScreen() == list);
	}

	private static void search(final ContactList list, final String prefix) throws Exception {
		Emulator.press(list, "Search");
		final TextBox box = Emulator.current(TextBox.class);
		box.setString(prefix);
		Emulator.press(box, "Search");
	}

	/**
	 * Joins the shown names with commas, for example "Anna,bob,carl".
	 */
	private static String names(final ContactList list) {
		final StringBuffer names = new StringBuffer();
		for (int i = 0; i < list.size(); i++) {
			names.append(i == 0 ? "" : ",").append(list.getString(i));
		}
		return names.toString();
	}

	@Test
	public void addSortedAndSearch() throws Exception {
		final MainMenu menu = Emulator.start();
		// network type 1 has no contact store until one is opened: an alert, then the main view
		Controller.settings.network = 1;
		Emulator.select(menu, 2);
		Emulator.display().commandAction(Alert.DISMISS_COMMAND, Emulator.current(Alert.class));
		Emulator.waitFor(() -> Controller.currentScreen() == menu);

		Controller.settings.network = 0;
		Emulator.select(menu, 2);
		final ContactList list = Emulator.current(ContactList.class);
		add(list, "carl", "carl@example.org", "zed");
		add(list, "Anna", "anna@example.org", "");
		add(list, "bob", "bob@example.org", "bobby");
		// Added as carl, Anna, bob but shown by name, since the store enumerates contacts sorted
		// by lowercase name.
		assertEquals("Anna,bob,carl", names(list));

		search(list, "aN");
		Emulator.waitFor(() -> "Anna".equals(names(list)));
		search(list, "ze");
		// "ze" is expected to match carl through its nickname "zed", not its name.
		Emulator.waitFor(() -> "carl".equals(names(list)));
		search(list, "q");
		// "q" matches nothing, so the BlockingAlert is dismissed and the list returns with every
		// contact.
		Emulator.display().commandAction(Alert.DISMISS_COMMAND, Emulator.current(BlockingAlert.class));
		Emulator.waitFor(() -> Controller.currentScreen() == list && "Anna,bob,carl".equals(names(list)));
	}

	@Test(expected = EmptyResultException.class)
	public void searchFilterRules() throws Exception {
		final SearchFilter filter = new SearchFilter();
		final Vector entries = new Vector();
		entries.addElement(new ListEntry(3, null));
		entries.addElement(new ListEntry(14, new Contact("", "", "")));
		// entries of another type pass whatever the prefix; an empty field never matches, even ""
		filter.setPrefix("");
		// Only the entry of type 3 passes; the contact with empty fields fails even the "" prefix.
		assertEquals(1, filter.filterEntries(entries, null).size());
		// filtering to nothing throws
		entries.removeElementAt(0);
		// Nothing is left to pass, so this call throws the expected exception.
		filter.filterEntries(entries, null);
	}
}
