package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordStoreException;

/**
 * The contacts, kept in a record store and enumerated by name.
 */
public final class ContactStore {

	private final RecordStoreWrapper store = new RecordStoreWrapper();

	/** Opens or creates the record store of that name. */
	public ContactStore(final String name) throws RecordStoreException {
		this.store.openOrCreate(name);
		// Sorts by name ignoring case, so "bob" and "Bob" are equivalent and "alice" precedes
		// both.
		this.store.enumSorter = new RecordComparator() {
			public int compare(final byte[] rec1, final byte[] rec2) {
				try {
					final int order = name(rec1).compareTo(name(rec2));
					// compareTo may return any number; this maps its sign to the three
					// RecordComparator constants.
					return order < 0 ? PRECEDES : order > 0 ? FOLLOWS : EQUIVALENT;
				} catch (final IOException e) {
					// A record that can't be read counts as equal to any other, so compare never
					// throws.
					return EQUIVALENT;
				}
			}

			private String name(final byte[] rec) throws IOException {
				final Contact contact = new Contact();
				contact.readFrom(new DataInputStream(new ByteArrayInputStream(rec)));
				return contact.getName().toLowerCase();
			}
		};
	}

	public void add(final Contact contact) throws RecordStoreException, IOException {
		this.store.addRecord(contact);
	}

	/**
	 * @return the contacts, ordered by name
	 */
	public Enumeration contacts() {
		return this.store.enumerate(new Contact());
	}
}
