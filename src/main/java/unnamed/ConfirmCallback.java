package unnamed;

/**
 * What a ConfirmForm does when one of its buttons is pressed.
 */
public interface ConfirmCallback {

	/** Called when yes is pressed. */
	void onYes();

	/** Called when no is pressed. */
	void onNo();
}
