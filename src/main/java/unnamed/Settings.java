package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordStoreException;

/**
 * The settings, kept in record store "Settings".
 */
public final class Settings implements Storable {

	/** Log level, -1 (off) to 2. */
	public int logLevel = 1;

	/** The account's address. */
	public String address = "";

	/** Network type, 0 or 1. */
	public int network = 0;

	/**
	 * Opened by load and kept open, so save writes to the same store.
	 */
	private final RecordStoreWrapper store = new RecordStoreWrapper();

	private int id;

	/**
	 * Reads the settings from the store, if they were saved before.
	 */
	public void load() throws RecordStoreException, IOException {
		this.store.openOrCreate("Settings");
		this.id = this.store.firstId();
		// Id 0 means nothing has been saved yet, so the fields keep their defaults.
		if (this.id != 0) {
			this.store.readRecord(this.id, this);
		}
	}

	/**
	 * Saves the settings to the store opened by {@link #load()}.
	 */
	public void save() throws RecordStoreException, IOException {
		// load must run first; it sets id and opens the store.
		if (this.id == 0) {
			this.id = this.store.addRecord(this);
		} else {
			this.store.updateRecord(this.id, this);
		}
	}

	/**
	 * The field order must match readFrom, or records already saved read back wrong.
	 */
	public void writeTo(final DataOutputStream out) throws IOException {
		out.writeInt(this.logLevel);
		out.writeUTF(this.address);
		out.writeInt(this.network);
	}

	public void readFrom(final DataInputStream in) throws IOException {
		this.logLevel = in.readInt();
		this.address = in.readUTF();
		this.network = in.readInt();
	}
}
