/*
 * Checks turning logging off from the settings form, trimming of the log record to its maximum
 * size, and edge cases of RecordStoreWrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.ChoiceGroup;

import org.junit.Test;

public class SettingsLoggingTest {

	@Test
	public void loggingSetOffIsShownAppliedAndStored() throws Exception {
		// Main menu entry 3 opens the settings list, and its entry 2 opens the logging form, where
		// choice 0 means Off.
		Emulator.select(Emulator.start(), 3);
		final SettingsList list = Emulator.current(SettingsList.class);
		Emulator.select(list, 2);
		final SettingsForm form = Emulator.current(SettingsForm.class);
		((ChoiceGroup) form.get(0)).setSelectedIndex(0, true);
		Emulator.press(form, "Save");

		// Saving shows a new settings list, so the old instance is excluded to avoid matching the
		// screen left before.
		Emulator.waitFor(() -> Controller.currentScreen() instanceof SettingsList && Controller.currentScreen() != list);
		assertEquals(Texts.getInstance().logging + " (Off)", ((SettingsList) Controller.currentScreen()).getString(2));
		assertEquals(-1, Log.getLogLevel());
		final Settings stored = new Settings();
		stored.load();
		assertEquals(-1, stored.logLevel);
	}

	private static String readLog() throws Exception {
		final RecordStoreWrapper log = new RecordStoreWrapper();
		log.open("Log");
		// The whole log is a single UTF string in the store's first record.
		return log.openRecordStream(log.firstId()).readUTF();
	}

	@Test
	public void sinkKeepsItsMaxSizeAndLevelOffWritesNothing() throws Exception {
		Emulator.start();
		// a log started anew at level 2 keeps 10240 characters, so the init line stays beside a
		// 6000 character line
		final Field sink = Log.class.getDeclaredField("sink");
		sink.setAccessible(true);
		// The field is static, hence the null target; clearing it lets init start the log anew.
		sink.set(null, null);
		Log.init(new LogSink(), 2);
		Log.error(new String(new char[6000]).replace('\0', 'x'));
		assertTrue(readLog().contains("[INITLOG]"));

		// An 80-character limit drops the oldest lines, so "first" is gone while "second" and
		// "third" remain, with "third" last.
		LogSink.setMaxSize(80);
		for (final String line : new String[] { "first", "second", "third" }) {
			Log.error(line);
		}
		final String log = readLog();
		assertFalse(log.contains("first"));
		assertTrue(log.contains(" [ERROR] second\n") && log.endsWith(" [ERROR] third\n"));

		Log.setLogLevel(-1);
		Log.error("hidden");
		assertEquals(log, readLog());
	}

	@Test
	public void recordStoreWrapperRules() throws Exception {
		Emulator.start();
		final RecordStoreWrapper store = new RecordStoreWrapper();
		// Size reports -1 before any open, and an empty record reads back as null.
		assertEquals(-1, store.size());
		assertTrue(store.openOrCreate("WrapperTest"));
		assertFalse(store.openOrCreate("WrapperTest"));
		final int id = store.addEmptyRecord();
		assertNull(store.readRecord(id, new Settings()));
		assertEquals(id, store.firstId());
		assertEquals(0, store.nextId());
		store.close();
	}
}
