/*
 * Draws a full-screen loading screen: a background fill, a splash image, one or more centered text
 * lines under it, and optional key icons near the bottom. Callers change the text and icon choice
 * through showMessage or showMessages, and each forces an immediate repaint.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class LoadingCanvas extends Canvas {

	private int backgroundColor = 0xFFFFFF;

	private String[] messages = { "Loading..." };

	private Font font = Font.getDefaultFont();

	private int foregroundColor = 0x000000;

	/** 1 draws the left key icon, 2 draws both key icons, anything else none */
	private int iconMode;

	private int width = 0;

	private int height = 0;
	
	public LoadingCanvas() {
		super();
		width = this.getWidth();
		// The height read here comes before paint switches to full-screen mode; the 50 extra
		// pixels enlarge the fill and lower the key icons.
		height = this.getHeight() + 50;
	}
	
	public final void showMessage(String message, int iconMode) {
		messages = new String[] { message };
		this.iconMode = iconMode;
		this.repaint();
		// Blocks until paint has run, so the new text is on screen before the caller continues.
		this.serviceRepaints();
	}
	public final void showMessages(String[] messages, int iconMode) {
		this.messages = messages;
		this.iconMode = iconMode;
		this.repaint();
		this.serviceRepaints();
	}

	public final void paint(Graphics g) {
		this.setFullScreenMode(true);
		g.setColor(backgroundColor);
		g.fillRect(0, 0, width, height);
		// With height 370 and three 15-pixel lines, the image center sits at (370 - 45) / 2 = 162.
		g.drawImage(Images.getSplashImage(), width / 2, (height - messages.length * font.getHeight()) / 2, Graphics.HCENTER | Graphics.VCENTER);
		g.setColor(foregroundColor);
		for(int i = 0; i < messages.length; i++) {
			// Each line's top is the image center plus half the image height (the image's bottom
			// edge), then i font heights lower.
			g.drawString(messages[i], width / 2, (height + Images.getSplashImage().getHeight() - messages.length * font.getHeight()) / 2 + i * font.getHeight(), Graphics.HCENTER | Graphics.TOP);
		}
		if(iconMode == 1) {
			g.drawImage(Images.getLeftKeyImage(), width/2 - 40, height - 20, Graphics.HCENTER | Graphics.VCENTER);
		} else if(iconMode == 2) {
			g.drawImage(Images.getLeftKeyImage(), width/2 - 40, height - 20, Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(Images.getRightKeyImage(), width/2 + 40, height - 20, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
}
