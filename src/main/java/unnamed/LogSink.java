package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Date;

import javax.microedition.rms.RecordStoreException;

/**
 * Keeps the log as one record in record store "Log", dropping the oldest
 * lines while it is longer than the maximum size.
 */
public final class LogSink implements Storable {

	private static int maxSize = 5120;

	private final RecordStoreWrapper store = new RecordStoreWrapper();

	/** The log's lines, each ended by '\n'. */
	private String text = "";

	private int id;

	/** Sets the number of characters the log keeps. */
	public static void setMaxSize(final int size) {
		maxSize = size;
	}

	/**
	 * Appends a line <code>date [prefix] message</code> to the log.
	 * 
	 * @throws LogException if the record store fails
	 */
	public void write(final String prefix, final String message) throws LogException {
		try {
			// Only when openOrCreate returns true is the stored text read back; id 0 means no
			// record yet.
			if (this.store.openOrCreate("Log")) {
				this.id = this.store.firstId();
				if (this.id != 0) {
					this.store.readRecord(this.id, this);
				}
			}
			String log = new StringBuffer(this.text).append(DateUtil.format(new Date())).append(" [")
					.append(prefix).append("] ").append(message).append('\n').toString();
			int lineEnd = log.indexOf('\n');
			// Whole lines are dropped from the front while over maxSize, but the newest line is
			// always kept. With maxSize 5120, a 5200-char log whose first line is 100 chars
			// becomes 5100.
			while (log.length() > maxSize && lineEnd < log.length() - 1) {
				log = log.substring(lineEnd + 1);
				lineEnd = log.indexOf('\n');
			}
			this.text = log;
			if (this.id == 0) {
				this.id = this.store.addRecord(this);
			} else {
				this.store.updateRecord(this.id, this);
			}
		} catch (final RecordStoreException e) {
			// Both failures become LogException so Log handles a single type.
			throw new LogException(e.toString());
		} catch (final IOException e) {
			throw new LogException(e.toString());
		}
	}

	public void close() {
		try {
			this.store.close();
		} catch (final RecordStoreException e) {
			e.printStackTrace();
		}
	}

	public void writeTo(final DataOutputStream out) throws IOException {
		out.writeUTF(this.text);
	}

	public void readFrom(final DataInputStream in) throws IOException {
		this.text = in.readUTF();
	}
}
