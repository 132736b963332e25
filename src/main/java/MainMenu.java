import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/* Main menu drawing and screen transitions
 */

public class MainMenu {
	/**
	 * Screen states: 0 intro animation, 1 main menu, 2 help, 3 location picker; any other value
	 * falls back to 1 on the next paint.
	 */
	private static int screenState = 0;
	private static int logoSpeed;
	private static int indicatorSpeed;
	private static int indicatorPos;
	private static int selection;
	private static int logoY;
	private static Image indicatorImage;
	private static Image logoImage;
	private static Image optionsImage;
	private static Image menuOnImage;
	private static Image menuOffImage;
	private static Image backgroundImage;
	private static Image waterImage;
	private static boolean soundOn = true;
	private static boolean running = false;
	private static boolean initialized = false;
	private static FishingCanvas canvas;
	private static int menuCounter = 0;
	private static int spareCounter = 0;
	private int frameCount = 0;
	private IntroAnimation intro;
	private Font smallFont;
	private Font mediumFont;

	// Set up the menu and load the images from resources

	public MainMenu(FishingCanvas fishingCanvas) {
		// Constructing Localization resets the language to English (1), so this must run before
		// any getText call in paint.
		new Localization();
		canvas = fishingCanvas;
		intro = new IntroAnimation(fishingCanvas.getWidth(), fishingCanvas
				.getHeight());
		smallFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
		mediumFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,
				Font.SIZE_MEDIUM);
		loadImages();
	}

	public boolean isRunning() {
		return running;
	}

	public void refresh() {
		// Repaint the screen
		canvas.repaint();
	}

	/*
	 * Handle the drawing of different menu states
	 */
	public void paint(Graphics graphics) {
		// Set up the clipping rectangle to use the whole canvas.
		graphics.setClip(0, 0, canvas.getWidth(), canvas.getHeight());

		//--- Determine how to draw the screen based on the current state
		if (screenState == 0) {
			// Draw an intro animation
			if (!intro.drawFrame(graphics)) {
				// The intro is dropped once it reports its last frame so its images can be
				// collected; state 0 must never be re-entered after this.
				screenState = 1;
				intro = null;
			}
		} else if (screenState == 1) {
			// Draw the main menu
			// Blank the canvas
			graphics.setColor(0x0A, 0x47, 0x2D);
			graphics.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());

			// Draw the background image
			graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP
					| Graphics.LEFT);

			// When the menu logo is not moving
			if (logoSpeed == 0) {
				// Move the indicator based on the current selection
				indicatorSpeed = (-(indicatorPos - 15)) / 6;
				// The indicator eases toward 15 by a sixth of the remaining distance each frame;
				// from the start value of 128 the first step is -18. Integer division stops it
				// within 5 of 15.
				indicatorPos += indicatorSpeed;
				// When the indicator is not moving anymore
				if (indicatorSpeed == 0) {
					// Correct the selection
					if (selection < 0) {
						// Selection wraps here rather than in moveSelection, so between key
						// presses it may briefly hold -1 or 6 and activateSelection then matches
						// no case.
						selection = 5;
					}
					if (selection > 5) {
						selection = 0;
					}
					// Draw the indicator image
					graphics.drawImage(indicatorImage, 22, canvas.getHeight()
							- logoY - 65 + (selection * 12), Graphics.TOP
							| Graphics.LEFT);
				}
			}

			// Draw the main logo
			graphics.drawImage(logoImage, canvas.getWidth() / 2
					- logoImage.getWidth() / 2, logoY - 45, Graphics.TOP
					| Graphics.LEFT);

			// Draw menu list text
			graphics.setFont(smallFont);
			// Menu rows are 12 pixels apart starting 70 above the logo-relative bottom; the
			// indicator offset of 65 plus selection*12 lines it up with row number selection.
			graphics.setColor(0xFF, 0xFF, 0xFF);
			graphics.drawString(Localization.getText(0), 34, canvas.getHeight()
					- logoY - 70, Graphics.TOP | Graphics.LEFT);
			graphics.drawString(Localization.getText(1), 34, canvas.getHeight()
					- logoY - 58, Graphics.TOP | Graphics.LEFT);
			graphics.drawString(Localization.getText(2), 34, canvas.getHeight()
					- logoY - 46, Graphics.TOP | Graphics.LEFT);
			graphics.drawString(Localization.getText(3), 34, canvas.getHeight()
					- logoY - 34, Graphics.TOP | Graphics.LEFT);
			// Row 4 shows label 11 ("Language") while label 4 ("Quit") is drawn last, matching the
			// selection order handled in activateSelection.
			graphics.drawString(Localization.getText(11), 34, canvas.getHeight()
					- logoY - 22, Graphics.TOP | Graphics.LEFT);
			graphics.drawString(Localization.getText(4), 34, canvas.getHeight()
					- logoY - 10, Graphics.TOP | Graphics.LEFT);

			// Display details for each option
			if (FishingCanvas.soundOn)
				graphics.drawString(Localization.getText(5), 102, canvas
						.getHeight()
						- logoY - 58, Graphics.TOP | Graphics.LEFT);
			else
				graphics.drawString(Localization.getText(6), 102, canvas
						.getHeight()
						- logoY - 58, Graphics.TOP | Graphics.LEFT);

			graphics.drawString(Localization.getLanguageName(), 102, canvas
					.getHeight()
					- logoY - 22, Graphics.TOP | Graphics.LEFT);

			switch (FishingCanvas.location) {
			case 0:
				graphics.drawString("ARIZONA", 102, canvas.getHeight() - logoY
						- 46, Graphics.TOP | Graphics.LEFT);
				break;
			case 1:
				graphics.drawString("ALASKA", 102, canvas.getHeight() - logoY
						- 46, Graphics.TOP | Graphics.LEFT);
				break;
			case 2:
				graphics.drawString("FLORIDA", 102, canvas.getHeight() - logoY
						- 46, Graphics.TOP | Graphics.LEFT);
				break;
			}

			// Move the logo and ease it towards its final destination
			logoY += logoSpeed;
			// The logo eases toward y = 50 by a third of the remaining distance; speed becomes 0
			// once within 2 pixels, which is what lets the indicator start drawing.
			logoSpeed = (-(logoY - 50)) / 3;
		} else if (screenState == 2) {
			// Draw the help menu
			graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP
					| Graphics.LEFT);
			// Set up the drawing details
			graphics.setFont(smallFont);
			graphics.setColor(0xFF, 0xFF, 0xFF);
			// Determine the horizontal location in the center of the canvas
			int centerX = canvas.getWidth() >> 1;
			// Display the help text
			String[] lines = Localization.getHelpText();
			// Help lines are centred and spaced 12 pixels apart from y = 10, so long help arrays
			// can run off the bottom on short screens.
			for (int i = 0; i < lines.length; i++) {
				graphics.drawString(lines[i], centerX
						- (smallFont.stringWidth(lines[i]) / 2), 10 + i * 12,
						Graphics.TOP | Graphics.LEFT);
			}
			graphics.drawString(Localization.getText(9), canvas.getWidth()
					- smallFont.stringWidth(Localization.getText(9)), canvas
					.getHeight()
					- smallFont.getHeight(), Graphics.TOP | Graphics.LEFT);
		} else if (screenState == 3) {
			// Draw the location menu

			if (selection < 0)
				selection = 2;
			if (selection > 2)
				selection = 0;
			// Change the location in game based on current selected option
			FishingCanvas.location = selection;
			
			// Draw the background image
			graphics.drawImage(backgroundImage, 0, 0, Graphics.TOP
					| Graphics.LEFT);

			// Set up the drawing details
			graphics.setFont(mediumFont);
			graphics.setColor(0xFF, 0xFF, 0xFF);

			// Draw the title
			String title = Localization.getText(10);
			graphics.drawString(title, canvas.getWidth() / 2
					- (mediumFont.stringWidth(title) / 2), 30, Graphics.TOP
					| Graphics.LEFT);

			// Draw the indicator image
			graphics.drawImage(indicatorImage, 35, 54 + (selection * 12),
					Graphics.TOP | Graphics.LEFT);
			graphics.drawString("ARIZONA", 48, 50, Graphics.TOP | Graphics.LEFT);
			graphics
					.drawString("ALASKA", 48, 62, Graphics.TOP | Graphics.LEFT);
			graphics.drawString("FLORIDA", 48, 74, Graphics.TOP
					| Graphics.LEFT);

			// Draw water and stringer
			graphics.drawImage(waterImage, canvas.getWidth() >> 1, canvas
					.getHeight(), Graphics.BOTTOM | Graphics.HCENTER);
			// Lifts the stringer 15 pixels above the bottom edge, where the water image sits.
			int offset = 15;

			switch (FishingCanvas.location) {
			case 0:
				graphics.drawImage(FishingCanvas.arizonaImage, canvas
						.getWidth() >> 1, canvas.getHeight() - offset,
						Graphics.BOTTOM | Graphics.HCENTER);
				break;
			case 1:
				graphics.drawImage(FishingCanvas.alaskaImage, canvas
						.getWidth() >> 1, canvas.getHeight() - offset,
						Graphics.BOTTOM | Graphics.HCENTER);
				break;
			case 2:
				graphics.drawImage(FishingCanvas.floridaImage, canvas
						.getWidth() >> 1, canvas.getHeight() - offset,
						Graphics.BOTTOM | Graphics.HCENTER);
				break;
			}
			graphics.drawString(Localization.getText(9), canvas.getWidth(),
					canvas.getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
		} else {
			screenState = 1;
		}
	}

	// Move the indicator based on its current selection and the amount given
	public void moveSelection(int difference) {
		selection += difference;
	}

	/*
	 * Choose is called when a selection is made in the menu
	 */
	public void activateSelection() {
		// Case numbers must match the row order drawn in paint for state 1.
		switch (selection) {
		case 0:
			// If "Play" is selected, start the game

			// Get rid of the images to save on memory (each scene will load them if needed)
			canvas.midlet.setScreenState(4);
			// Menu images are released before the game starts; start() reloads them via loadImages
			// when the menu returns.
			releaseImages();
			FishingCanvas.fishingGame.resetWeights();

			// Start the game
			FishingCanvas.gameRequested = true;
			canvas.midlet.setSoundEnabled(true);
			canvas.midlet.setScreenState(1);
			canvas.repaint();
			running = false;
			break;
		case 1:
			// If "Sound" is selected, toggle between states
			if (FishingCanvas.soundOn) {
				FishingCanvas.soundOn = false;
			} else {
				FishingCanvas.soundOn = true;
			}
			// Off mutes the sound object and On unmutes it, matching the On/Off label shown.
			FishingCanvas.sound.setMuted(!FishingCanvas.soundOn);
			break;
		case 2:
			// If "Location" is selected, switch to location selection mode
			screenState = 3;
			selection = 0;
			break;
		case 3:
			// If "Help" is selected, switch to help viewing mode
			screenState = 2;
			break;
		case 4:
			// If "Language" is selected, switch languages
			Localization.nextLanguage();
			break;
		case 5:
			// If "Quit" is selected, end the application
			try {
				// Closing failures are ignored so quitting always proceeds.
				FishingCanvas.recordStore.closeRecordStore();
			} catch (Exception e) {
			}
			canvas.midlet.exitApp();
			break;
		}
	}

	// Start the menu drawing and initialization
	public void start() {
		loadImages();
		running = true;
		// The logo starts fully above the screen and slides down; logoSpeed 1 is nonzero so the
		// indicator stays hidden until the logo settles.
		logoY = -logoImage.getHeight();
		logoSpeed = 1;
		indicatorSpeed = 0;
		indicatorPos = 128;
		selection = 0;
	}

	// Set all the images to null to free up memory
	public void releaseImages() {
		indicatorImage = null;
		logoImage = null;
		optionsImage = null;
		menuOnImage = null;
		menuOffImage = null;
		backgroundImage = null;
		waterImage = null;

		// Suggest the garbage collector to now dispose of the images
		System.gc();
	}

	// Load the images from resources
	public void loadImages() {
		// Only indicatorImage is checked, since all images are loaded and released together.
		if (indicatorImage == null) {
			try {
				indicatorImage = Image.createImage("/res/Indicator.png");
				logoImage = Image.createImage("/res/FishLogo.png");
				optionsImage = Image.createImage("/res/menuOptions.png");
				menuOnImage = Image.createImage("/res/menuOn.png");
				menuOffImage = Image.createImage("/res/menuOff.png");
				backgroundImage = Image.createImage("/res/background.png");
				waterImage = Image.createImage("/res/water_middle.png");
			} catch (IOException exception) {
				// A missing resource becomes an unchecked exception, which stops the menu from
				// continuing without images.
				throw new RuntimeException("Menu Error: "
						+ exception.toString());
			}
		}
	}

	// Handle user input (raw device key codes)
	public void handleKey(int key) {
		switch (key) {
		// Raw key codes: -1 up, -2 down, -5 select, -6 left soft key, -7 right soft key.
		case -2:
			moveSelection(1);
			break;
		case -1:
			moveSelection(-1);
			break;
		case -5:
		case -6:
			// Select and the left soft key are ignored in help and the location picker, so they are
			// only left through the back key.
			if (screenState != 2 && screenState != 3)
				activateSelection();
			break;
		case -7:
			// Back returns to the main menu from help or location, and the selection resets to the
			// top row.
			if (screenState == 2 || screenState == 3) {
				screenState = 1;
				selection = 0;
			}
		}
	}
}
