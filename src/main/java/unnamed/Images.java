/*
 * Loads PNG images by name from the jar root, for example "alert" from "/alert.png", and caches
 * each loaded image in a shared table so later calls reuse it.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads the images from the jar, each once.
 */
public final class Images {

	private Images() {}

	private static final Hashtable images = new Hashtable();

	private static Image get(final String name) {
		Image image = (Image) images.get(name);
		if (image == null) {
			try {
				image = Image.createImage("/" + name + ".png");
				images.put(name, image);
			} catch (final IOException e) {
				Log.error("Can't load image " + name + ": " + e);
			}
		}
		return image;
	}

	public static Image getAlertIcon() {
		return get("alert");
	}

	public static Image getAccountIcon() {
		return get("account");
	}

	public static Image getGeneralIcon() {
		return get("general");
	}

	public static Image getLoggingIcon() {
		return get("logging");
	}

	public static Image getSplashImage() {
		return get("splash");
	}

	public static Image getLeftKeyImage() {
		return get("leftkey");
	}

	public static Image getRightKeyImage() {
		return get("rightkey");
	}
}
