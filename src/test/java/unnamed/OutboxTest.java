/*
 * Checks the outbox through the emulator: one test writes two messages from the main menu, then
 * edits and deletes the second in the outbox screen and sends all, comparing the in-memory outbox
 * with what Message.loadAll reads back; the other shows outbox screens over a hand-made list to
 * check the empty and one-message cases.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class OutboxTest {

	/**
	 * Menu entry 0 opens the editor, and the method returns only once the save has brought the
	 * main menu back.
	 */
	private static void write(final MainMenu menu, final String to, final String text) throws Exception {
		Emulator.select(menu, 0);
		Emulator.fill(MessageEditor.class, to, text);
		Emulator.waitFor(() -> Controller.currentScreen() == menu);
	}

	private static String stored() throws Exception {
		final StringBuffer all = new StringBuffer();
		final Vector messages = Message.loadAll();
		for (int i = 0; i < messages.size(); i++) {
			final Message message = (Message) messages.elementAt(i);
			all.append(message.address).append(':').append(message.text).append(';');
		}
		return all.toString();
	}

	@Test
	public void writeEditDeleteAndSendAll() throws Exception {
		final MainMenu menu = Emulator.start();
		// Earlier tests may have left messages, so positions count from this size: Ann lands at
		// index before and Bob at before+1.
		final int before = menu.outbox.size();
		write(menu, "ann@example.org", "Hello Ann");
		write(menu, "bob@example.org", "Hi Bob");
		final Message bob = (Message) menu.outbox.lastElement();

		Emulator.select(menu, 1);
		final OutboxScreen outbox = Emulator.current(OutboxScreen.class);
		// The key count alone is not trusted; the wait below checks that Bob really is the
		// selection.
		for (int i = 0; i <= before; i++) {
			Emulator.display().keyPressed(outbox.getKeyCode(Canvas.DOWN));
		}
		Emulator.waitFor(() -> outbox.getSelectedMessage() == bob);
		// edit opens the editor on the selected message with empty text
		Emulator.press(outbox, Texts.getInstance().EDIT);
		final MessageEditor editor = Emulator.current(MessageEditor.class);
		assertEquals("bob@example.org|", ((TextField) editor.get(0)).getString() + "|" + ((TextField) editor.get(1)).getString());
		Emulator.fill(MessageEditor.class, "bob@example.org", "Edited");
		Emulator.waitFor(() -> Controller.currentScreen() == outbox);
		final String edited = stored();
		assertTrue(edited, edited.endsWith("ann@example.org:Hello Ann;bob@example.org:Edited;"));

		// No must leave the message and Yes removes it, so the size ends one above before, not
		// two.
		for (final String answer : new String[] { "No", "Yes" }) {
			Emulator.press(outbox, Texts.getInstance().DELETE);
			Emulator.press(Emulator.current(ConfirmForm.class), answer);
			Emulator.waitFor(() -> Controller.currentScreen() == outbox);
		}
		assertEquals(before + 1, menu.outbox.size());
		// Trimming Bob's 23-character tail from the earlier dump shows that the selected message
		// was deleted and Ann stayed.
		assertEquals(edited.substring(0, edited.length() - "bob@example.org:Edited;".length()), stored());

		Emulator.press(outbox, Texts.getInstance().SEND_ALL);
		Emulator.waitFor(() -> Controller.currentScreen() == menu);
	}

	@Test
	public void emptyOutboxOffersNoMessageCommandsAndFireRunsTheDefault() {
		final MainMenu menu = Emulator.start();
		final Vector messages = new Vector();
		final OutboxScreen empty = new OutboxScreen(messages);
		Controller.show(empty, menu);
		Emulator.waitFor(empty::isShown);
		assertNull(empty.defaultCommand);
		// An empty outbox has no default command, so FIRE must leave the screen as it is; with
		// nothing to wait for, a fixed sleep is used.
		Emulator.display().keyPressed(empty.getKeyCode(Canvas.FIRE));
		Controller.sleep(200);
		assertSame(empty, Controller.currentScreen());

		final Message message = new Message();
		message.address = "carl@example.org";
		messages.addElement(message);
		final OutboxScreen one = new OutboxScreen(messages);
		Controller.show(one, menu);
		Emulator.waitFor(one::isShown);
		// With one message, FIRE runs a default that opens the editor on it.
		Emulator.display().keyPressed(one.getKeyCode(Canvas.FIRE));
		assertEquals("carl@example.org", ((TextField) Emulator.current(MessageEditor.class).get(0)).getString());
	}
}
