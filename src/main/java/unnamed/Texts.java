/*
 * Holds the fixed strings the screens show, shared through one instance made on the first
 * getInstance call.
 */
package unnamed;

/**
 * The strings the screens show.
 */
public final class Texts {

	private static Texts instance;

	public final String appTitle = "Messenger";
	public final String account = "Account";
	public final String general = "General";
	public final String logging = "Logging";
	public final String OUTBOX = "Outbox";
	public final String DELETE_MESSAGE = "Delete message";
	public final String DEL_QUESTION = "Delete the selected message?";
	public final String DELETE = "Delete";
	public final String EDIT = "Edit";
	public final String SEND_ALL = "Send all";

	private Texts() {}

	public static Texts getInstance() {
		// Created lazily, so every later call returns the same object.
		if (instance == null) {
			instance = new Texts();
		}
		return instance;
	}
}
