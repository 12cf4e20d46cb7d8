package unnamed;

/**
 * An entry of a list; a contact's entry has type 14.
 */
public final class ListEntry {

	/**
	 * 14 marks a contact's entry, the only type ContactList creates.
	 */
	public int type;

	public Contact contact;

	public ListEntry(final int type, final Contact contact) {
		this.type = type;
		this.contact = contact;
	}
}
