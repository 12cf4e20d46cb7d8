/*
 * A contact's name, address and nickname, written to and read from a record as three UTF strings
 * in that order, so readFrom must stay in step with writeTo.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A contact of the ContactStore.
 */
public final class Contact implements Storable {

	/**
	 * Fields start as "" so a contact made by the no-argument constructor can still be written,
	 * since writeUTF rejects null.
	 */
	private String name = "";

	public String address = "";

	public String nickname = "";

	public Contact() {
	}

	public Contact(final String name, final String address, final String nickname) {
		this.name = name;
		this.address = address;
		this.nickname = nickname;
	}

	public String getName() {
		return this.name;
	}

	public void writeTo(final DataOutputStream out) throws IOException {
		out.writeUTF(this.name);
		out.writeUTF(this.address);
		out.writeUTF(this.nickname);
	}

	public void readFrom(final DataInputStream in) throws IOException {
		this.name = in.readUTF();
		this.address = in.readUTF();
		this.nickname = in.readUTF();
	}
}
