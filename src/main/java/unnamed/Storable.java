package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * An object that can be kept in a record of a RecordStoreWrapper.
 */
public interface Storable {

	/** Writes the object's fields to the record. */
	void writeTo(DataOutputStream out) throws IOException;

	/** Reads the object's fields, in the order writeTo wrote them. */
	void readFrom(DataInputStream in) throws IOException;
}
