package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Wraps a RecordStore and provides basic methods for opening, enumerating,
 * reading, writing and deleting object records.
 * <p>
 * A store has to be opened with <code>open(...)</code> or
 * <code>openOrCreate(...)</code> before the other methods are used.
 */

public final class RecordStoreWrapper {

	// ------------------------------------------------------------------------
	// variables / objects
	// ------------------------------------------------------------------------

	private RecordStore store = null;
	private RecordEnumeration enumeration = null;

	public RecordFilter enumFilter;
	public RecordComparator enumSorter;

	public final Enumeration enumerate(Storable template) {
		return new StoreEnumeration(this.store, this.enumFilter, this.enumSorter, template);
	}

	public final boolean open(final String name) throws RecordStoreException {
		return openStore(name, false);
	}

	public final boolean openOrCreate(final String name) throws RecordStoreException {
		return openStore(name, true);
	}

	private boolean openStore(final String name, final boolean create) throws RecordStoreException {
		if (this.store != null) {
			// Reopening the already open store is a no-op that returns false and keeps the current
			// enumeration.
			if (this.store.getName().equals(name)) {
				return false;
			} else {
				// A store with a different name is closed first, which also drops the enumeration.
				close();
			}
		}
		// If this throws, store stays null because close has already run.
		this.store = RecordStore.openRecordStore(name, create);
		return true;
	}

	public final void close() throws RecordStoreException {
		if (this.store != null) {
			this.store.closeRecordStore();
		}
		this.store = null;

		this.enumeration = null;
	}

	/**
	 * Returns the number of records in the store.
	 * 
	 * @return number of records, or -1 if no store is open
	 */
	public final int size() {
		// -1 separates "no store open" from an empty store, which returns 0.
		int size = -1;
		try {
			if (this.store == null) {
				return -1;
			}
			size = this.store.getNumRecords();
		} catch (final RecordStoreNotOpenException rsnoe) {
			Log.error("Can't get size of ObjectStore: recordstore not open.");
		}
		return size;
	}

	/**
	 * Starts a new enumeration and returns the first record id.
	 * 
	 * @return id, or 0 if there are no records
	 * @throws RecordStoreException
	 */
	public final int firstId() throws RecordStoreException {
		// keepUpdated is true, so the enumeration follows records added or deleted while
		// iterating. Throws if no store is open.
		this.enumeration = this.store.enumerateRecords(null, null, true);
		return nextId();
	}

	/**
	 * Returns the next record id of the current enumeration.
	 * 
	 * @return id, or 0 if there are no more records
	 * @throws RecordStoreException
	 */
	public final int nextId() throws RecordStoreException {
		// firstId must be called before this; otherwise enumeration is null.
		if (this.enumeration.hasNextElement()) {
			return this.enumeration.nextRecordId();
		}
		// 0 works as the end marker because record ids start at 1.
		return 0;
	}
	
	public final int addRecord(final Storable rec) throws RecordStoreException, IOException {
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		rec.writeTo(new DataOutputStream(bout));
		final byte[] data = bout.toByteArray();
		return this.store.addRecord(data, 0, data.length);
	}
	
	public final int addEmptyRecord() throws RecordStoreException, IOException {
		// Reserves an id with no data; getRecord then returns null, so readRecord and
		// openRecordStream return null for it.
		return this.store.addRecord(null, 0, 0);
	}
	
	public final int updateRecord(final int id, final Storable rec) throws RecordStoreException, IOException {
		final ByteArrayOutputStream bout = new ByteArrayOutputStream();
		rec.writeTo(new DataOutputStream(bout));
		final byte[] data = bout.toByteArray();
		this.store.setRecord(id, data, 0, data.length);
		return id;
	}
		
	/**
	 * Fills and returns the given rec, or null for an empty record, leaving rec untouched.
	 */
	public final Storable readRecord(final int id, final Storable rec) throws RecordStoreException, IOException {
		byte data[] = this.store.getRecord(id);
		if (data != null) {
			final ByteArrayInputStream bin = new ByteArrayInputStream(data);
			rec.readFrom(new DataInputStream(bin));
			return rec;
		}
		return null;
	}
	
	public final DataInputStream openRecordStream(final int id) throws RecordStoreException, IOException {
		byte data[] = this.store.getRecord(id);
		if (data != null) {
			final ByteArrayInputStream bin = new ByteArrayInputStream(data);
			return new DataInputStream(bin);
		}
		return null;
	}
	
	public final void deleteRecord(final int id) throws RecordStoreException {
		this.store.deleteRecord(id);
	}
	
	public final void clearEnumFilter() {
		this.enumFilter = null;
	}
}
