package unnamed;

/**
 * Deletes a message when the delete is confirmed, then goes back to the
 * outbox.
 */
public final class DeleteConfirmListener implements ConfirmCallback {

	private final Message message;

	public DeleteConfirmListener(final Message message) {
		this.message = message;
	}

	public void onYes() {
		try {
			this.message.delete(Controller.getRootMenu().outbox);
		} catch (final Exception e) {
			Log.error("Can't delete message: " + e);
		}
		// goBack runs even when deleting failed, so the dialog is left either way.
		Controller.goBack();
	}

	public void onNo() {
		Controller.goBack();
	}
}
