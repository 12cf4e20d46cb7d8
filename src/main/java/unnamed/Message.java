package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStoreException;

/**
 * A message of the outbox, kept in record store "Outbox".
 */
public final class Message implements Storable {

	/**
	 * Shared by every message; loadAll opens it, and save and delete use it as opened.
	 */
	private static final RecordStoreWrapper store = new RecordStoreWrapper();

	/** The id of the message's record, 0 until it is stored. */
	public int id;

	/** The recipient's address. */
	public String address = "";

	public String text = "";

	/** @return the stored messages, in the order they were added */
	public static Vector loadAll() throws RecordStoreException, IOException {
		store.openOrCreate("Outbox");
		final Vector messages = new Vector();
		for (int id = store.firstId(); id != 0; id = store.nextId()) {
			final Message message = new Message();
			if (store.readRecord(id, message) != null) {
				message.id = id;
				int at = messages.size();
				// Each message goes after the last one with a smaller id, keeping the list ordered
				// by record id: ids 5, 2, 9 give 2, 5, 9.
				while (at > 0 && ((Message) messages.elementAt(at - 1)).id > id) {
					at--;
				}
				messages.insertElementAt(message, at);
			}
		}
		return messages;
	}

	/**
	 * Stores the message: a new one is added to the store and the outbox, an
	 * existing one is updated.
	 */
	public void save(final Vector outbox) throws RecordStoreException, IOException {
		// id 0 marks an unsaved message; after the first save the record id is kept, so saving
		// again updates it.
		if (this.id == 0) {
			this.id = store.addRecord(this);
			outbox.addElement(this);
		} else {
			store.updateRecord(this.id, this);
		}
	}

	/** Deletes the message from the store and the outbox. */
	public void delete(final Vector outbox) throws RecordStoreException {
		store.deleteRecord(this.id);
		// removeElement matches by equals, which Message doesn't override, so the same instance
		// must be in the outbox.
		outbox.removeElement(this);
	}

	public void writeTo(final DataOutputStream out) throws IOException {
		out.writeUTF(this.address);
		out.writeUTF(this.text);
	}

	public void readFrom(final DataInputStream in) throws IOException {
		this.address = in.readUTF();
		this.text = in.readUTF();
	}
}
