/*
 * An Enumeration over a record store that reads each record's bytes into a fresh instance of the
 * template's class, so that class needs a public no-argument constructor.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;

import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Enumerates the records of a store, filtered and sorted as given, each read
 * into a new instance of the template's class.
 */
public final class StoreEnumeration implements Enumeration {

	private RecordEnumeration records;

	private final Storable template;

	public StoreEnumeration(final RecordStore store, final RecordFilter filter, final RecordComparator sorter,
			final Storable template) {
		this.template = template;
		try {
			// If enumerating fails, records stays null and hasMoreElements returns false, which
			// gives an empty enumeration.
			this.records = store.enumerateRecords(filter, sorter, false);
		} catch (final RecordStoreException e) {
			Log.error("Can't enumerate records: " + e);
		}
	}

	public final boolean hasMoreElements() {
		return this.records != null && this.records.hasNextElement();
	}

	public final Object nextElement() {
		try {
			final Storable rec = (Storable) this.template.getClass().newInstance();
			rec.readFrom(new DataInputStream(new ByteArrayInputStream(this.records.nextRecord())));
			return rec;
		} catch (final Exception e) {
			// Any failure, whether creating the instance or reading the record, is rethrown
			// unchecked because nextElement can't declare checked exceptions.
			throw new RuntimeException("Can't read record: " + e);
		}
	}
}
