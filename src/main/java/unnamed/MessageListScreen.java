package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

/**
 * Shows a heading and a line for each message, with the selected one marked.
 * UP and DOWN move the selection, FIRE runs the default command.
 */
public abstract class MessageListScreen extends Canvas implements CommandListener {

	/** The command FIRE runs, or null. */
	protected Command defaultCommand;

	private final Vector messages;

	private int selected;

	public MessageListScreen(final Vector messages) {
		this.messages = messages;
		// initCommands runs inside this constructor, before addDefaultCommands and any showNotify,
		// and before subclass fields are initialized.
		initCommands();
		addDefaultCommands();
		setCommandListener(this);
	}

	public abstract String getHeading();

	public abstract void addDefaultCommands();

	public abstract void addMessageCommands();

	public abstract void removeMessageCommands();

	public abstract void initCommands();

	/**
	 * @return the selected message, or null when the list is empty
	 */
	public Message getSelectedMessage() {
		if (this.selected < this.messages.size()) {
			return (Message) this.messages.elementAt(this.selected);
		}
		return null;
	}

	/**
	 * Offers the message commands while there is a message to select.
	 */
	protected void showNotify() {
		if (this.selected >= this.messages.size()) {
			// The list may shrink while hidden, e.g. after a delete: selected 3 with two messages
			// becomes 1, and 0 when empty.
			this.selected = Math.max(0, this.messages.size() - 1);
		}
		if (this.messages.size() > 0) {
			addMessageCommands();
		} else {
			removeMessageCommands();
		}
	}

	protected void keyPressed(final int keyCode) {
		switch (getGameAction(keyCode)) {
			case UP:
				if (this.selected > 0) {
					this.selected--;
				}
				break;
			case DOWN:
				if (this.selected < this.messages.size() - 1) {
					this.selected++;
				}
				break;
			case FIRE:
				if (this.defaultCommand != null) {
					commandAction(this.defaultCommand, this);
				}
				// FIRE returns without repainting; the command decides what shows next.
				return;
		}
		repaint();
	}

	protected void paint(final Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.drawString(getHeading(), 0, 0, Graphics.TOP | Graphics.LEFT);
		for (int i = 0; i < this.messages.size(); i++) {
			final Message message = (Message) this.messages.elementAt(i);
			// Row 0 holds the heading, so message i is drawn at (i + 1) font heights, e.g. 30 for
			// the second message with a 15px font.
			g.drawString((i == this.selected ? "> " : "  ") + message.address + ": " + message.text, 0,
					(i + 1) * g.getFont().getHeight(), Graphics.TOP | Graphics.LEFT);
		}
	}
}
