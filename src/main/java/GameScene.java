/*
 * Runs one timed fishing round on a canvas. start loads the images once, takes the shared game
 * object and resets it, builds four ripples, selects the fly lure and starts a three-minute clock.
 * update moves the cursor, advances the game and the ripples, and asks the canvas to repaint.
 * paint takes the elapsed time off the clock and draws the water, the game, the overlay and the
 * status text; once the clock runs out it draws a results stringer for the current location. Key
 * presses cycle lures, steer the cursor, cast or pass input to a hooked game, and the first key
 * after time runs out saves progress. All fields are static, so every instance shares the canvas,
 * game, images, cursor and clock, and start must run before update or paint reads them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * 
 *	This class is the controlling class for the scene in the fishing
 *	game level. This class loads the scene and delegates drawing and updating
 *	to the appropriate classes.
 *
 */
public class GameScene
{
	/**
	 * Shared by all instances; each constructor call replaces it, so the most recently constructed
	 * scene's canvas is the one every method draws on.
	 */
	private static FishingCanvas canvas;
	private static FishingGame game = null;
	
	/**
	 * Built once in start with exactly four entries; update and drawWater index 0 to 3 without
	 * checking, so it must keep that length.
	 */
	public static Ripple[] ripples = null;

	/**
	 * Milliseconds left in the round; only paint counts it down, and a negative value switches
	 * paint to the results stringer.
	 */
	private static long timeLeft;
	/**
	 * Wall-clock time of the last countdown step, reset in start and on each paint while time
	 * remains.
	 */
	public static long lastTick;	
	
	public static Image buzzbaitImage;
	public static Image crankImage;
	public static Image crawdadImage;
	public static Image flyImage;
	public static Image grubImage;
	public static Image fishInterfaceImage;
	public static Image minnowImage;
	public static Image spinnerImage;	
	public static Image spoonImage;
	public static Image floridaStringerImage;
	public static Image alaskaStringerImage;
	public static Image arizonaStringerImage;
	public static Image tunaLureImage;
	public static Image tsunamiImage;
	public static Image waterBottomImage;
	public static Image waterMiddleImage;
	public static Image waterTopImage;	
	public static Image wormImage;
	public static Image striperImage;
	public static Image troutImage;
	public static Image catfishImage;
	public static Image bluegillImage;
	public static Image pikeImage;
	public static Image bootImage;
	public static Image rockfishImage;
	public static Image charImage;
	public static Image steelheadImage;
	public static Image flounderImage;
	public static Image salmonImage;	
	public static Image bluefishImage;
	public static Image redSnapperImage;
	public static Image barracudaImage;
	public static Image giantGrouperImage;
	public static Image marlinImage;
	public static Image seatImage;
	public static Image boatImage;
	public static Image fishCursorImage;	
	public static Image fishShadowImage;

	/**
	 * Set on each paint after the clock expires; the next keyPressed clears it and saves progress
	 * instead of handling the key.
	 */
	private static boolean exitPending = false;
	/**
	 * The current lure is identified by its image reference, and both lure-cycling chains compare
	 * against it with ==.
	 */
	public static Image selectedLure = null;
	
	/**
	 * Horizontal water offset in pixels, kept in 0..126 by drawWater.
	 */
	private static int waterScroll = 0;
	/**
	 * Top-left of the fish cursor image; the starting y of 75 lies above the clamp range, so the
	 * first moveCursor pulls it down to 117.
	 */
	public static int cursorX = 130;
	public static int cursorY = 75;
	/**
	 * Per-update step added by moveCursor, set to plus or minus 3 by direction keys and zeroed by
	 * any key release.
	 */
	private static int cursorDx = 0;
	private static int cursorDy = 0;
	
	// Time of the last cast, used for a 2 second cooldown between casts
	private static long lastCastTime = 0;
	
	
	/*************************************
	 * Constructor
	 * 
	 * @param parent Canvas to display this scene on
	 *************************************/
	public GameScene(FishingCanvas parent)
	{
		// Assigns the static field, so it affects every GameScene, not just this one.
		canvas = parent;
	}
	
	
	/*************************************
	 * Startup method that prepares the
	 * level to begin play
	 *************************************/
	public void start()
	{
		loadImages();
		
		// The game object is fetched only on the first start; later starts reuse it but still
		// reset it.
		if(game == null)
		{
			game = FishingCanvas.fishingGame;
		}
		game.reset();
		// Ripples are created only once, so later rounds keep the same four Ripple objects.
		if(ripples == null)
		{
			ripples = new Ripple[4];
			for(int i = 0; i < 4; i++)
			{
				ripples[i] = new Ripple(canvas);
			}
		}		

		// Every round begins with the fly lure regardless of what was chosen last round.
		selectedLure = flyImage;

		// 180000 ms is three minutes; stamping lastTick here makes the first paint subtract only
		// the time since start.
		timeLeft = 180000;
		lastTick = System.currentTimeMillis();
	}
	
	
	/************************************
	 *	Loads the images for the level. The images
	 *	are loaded all at once and not on an as
	 *  needed basis.
	 *
	 ************************************/
	private void loadImages()
	{
		// Resources are read from the /res/ folder on the classpath.
		String prefix = "/res/";

		// Only the first image is checked, so repeated start calls reuse everything loaded the
		// first time.
		if(buzzbaitImage == null)
		{
			try
			{
				buzzbaitImage = Image.createImage(prefix + "Buzzbait.png");
				crankImage = Image.createImage(prefix + "Crank.png");
				crawdadImage = Image.createImage(prefix + "Crawdad.png");
				flyImage = Image.createImage(prefix + "Fly.png");
				grubImage = Image.createImage(prefix + "Grub.png");
				fishInterfaceImage = Image.createImage(prefix + "FishInterface.png");
				minnowImage = Image.createImage(prefix + "Minnow.png");
				spinnerImage = Image.createImage(prefix + "Spinner.png");
				spoonImage = Image.createImage(prefix + "Spoon.png");

				arizonaStringerImage = Image.createImage(prefix + "ArizonaStringer.png");
				floridaStringerImage = Image.createImage(prefix + "FloridaStringer.png");
				alaskaStringerImage = Image.createImage(prefix + "AlaskaStringer.png");

				tunaLureImage = Image.createImage(prefix + "TunaLure.png");			
				tsunamiImage = Image.createImage(prefix + "Tsunami.png");
				waterBottomImage = Image.createImage(prefix + "water_bottom.png");
				waterMiddleImage = Image.createImage(prefix + "water_middle.png");
				waterTopImage = Image.createImage(prefix + "water_top.png");							
				wormImage = Image.createImage(prefix + "Worm.png");
				striperImage = Image.createImage(prefix + "Striper.png");
				troutImage = Image.createImage(prefix + "Trout.png");
				catfishImage = Image.createImage(prefix + "Catfish.png");
				bluegillImage = Image.createImage(prefix + "Blugill.png");
				pikeImage = Image.createImage(prefix + "Pike.png");
				bootImage = Image.createImage(prefix + "boot.png");
				rockfishImage = Image.createImage(prefix + "Rockfish.png");
				charImage = Image.createImage(prefix + "Char.png");
				steelheadImage = Image.createImage(prefix + "Steelhead.png");
				flounderImage = Image.createImage(prefix + "Flounder.png");
				salmonImage = Image.createImage(prefix + "Salmon.png");
				bluefishImage = Image.createImage(prefix + "Bluefish.png");
				redSnapperImage = Image.createImage(prefix + "RedSnapper.png");
				barracudaImage = Image.createImage(prefix + "Barracuda.png");
				giantGrouperImage = Image.createImage(prefix + "GiantGrouper.png");
				marlinImage = Image.createImage(prefix + "Marlin.png");
				seatImage = Image.createImage(prefix + "Seat.png");
				boatImage = Image.createImage(prefix + "Boat.png");

				fishCursorImage = Image.createImage(prefix + "FishCursor.png");
				fishShadowImage = Image.createImage(prefix + "FishShadow.png");
			}
			catch(Exception e)
			{

			}
		}
		
		// Runs on every start, outside the guard, so the localized interface images are loaded
		// each round.
		Localization.loadInterfaceImages(this, prefix);
	}
	
	
	/***************************************
	 *	Updates the level for the next frame
	 ***************************************/
	public void update()
	{
		// The clock is not advanced here; the countdown happens only in paint.
		moveCursor();
		game.update();
		
		for(int i = 0; i < 4; i++)
		{
			ripples[i].move();
		}
		// Only requests a redraw; the drawing itself happens later in paint.
		canvas.repaint();
	}
	
	
	/****************************************
	 *	Draws the level for the next frame
	 *
	 *	@param g Graphics object to draw with
	 ****************************************/
	public void paint(Graphics g)
	{
		// Subtracts the real time since the last paint, e.g. 180000 with 40 ms elapsed leaves
		// 179960.
		timeLeft -= System.currentTimeMillis() - lastTick;
		
		// A clock at exactly zero still draws the play screen; only a negative value ends the
		// round.
		if(timeLeft >= 0)
		{
			drawWater(g);	
			
			// The game is drawn after the water and before the overlay, so the seat, interface and
			// lure images cover anything the game draws beneath them.
			game.draw(g);
			
			drawOverlay(g);
			
			g.setColor(0xff, 0x0, 0x0);
			// Each strain unit is a 6x3 red segment on a 7-pixel stride starting at x 7, so a
			// strain of 3 fills x 7, 14 and 21.
			for(int i = 0; i < game.strain; i++)
			{
				g.fillRect(7 + i *6 + i, 23, 6, 3);
			}			

			Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			g.setFont(font);
			g.setColor(0xff, 0xdd, 0x66);			
			
			// Messages are matched by reference with ==, so game.message must hold the same String
			// object used here; identical literals are interned and so match.
			if(game.message == Localization.getText(7))
			{
				// Text is centred by subtracting half its font width from the canvas midpoint, on
				// the line at y 176.
				g.drawString(Localization.getText(7), canvas.getWidth() / 2 - font.stringWidth(Localization.getText(7))/2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == Localization.getText(8))
			{
				g.drawString(Localization.getText(8), canvas.getWidth() / 2 - font.stringWidth(Localization.getText(8))/2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "BASS")
			{
				// The message code need not match the label: BASS is shown as Striper, and the
				// weight is concatenated the same way for both drawing and measuring.
				g.drawString(game.fishWeight + "lb Striper", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Striper") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "PIKE")
			{
				g.drawString(game.fishWeight + "lb Pike", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Pike") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "BLUGILL")
			{
				g.drawString(game.fishWeight + "lb Blugill", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Blugill") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "TROUT")
			{
				g.drawString(game.fishWeight + "lb Trout", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Trout") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "CAT")
			{
				g.drawString(game.fishWeight + "lb Cat", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Cat") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "CHARFISH")
			{
				g.drawString(game.fishWeight + "lb Char", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Char") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "ROCKFISH")
			{
				g.drawString(game.fishWeight + "lb Rockfish", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Rockfish") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "STEELHEAD")
			{
				g.drawString(game.fishWeight + "lb Steelhead", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Steelhead") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "SALMON")
			{
				g.drawString(game.fishWeight + "lb Salmon", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Salmon") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "HALIBUT")
			{
				g.drawString(game.fishWeight + "lb Halibut", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Halibut") / 2, 176, g.LEFT | g.TOP);
			}
			else if(game.message == "BLUEFISH")
			{
				g.drawString(game.fishWeight + "lb Bluefish", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Bluefish") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "REDSNAPPER")
			{
				g.drawString(game.fishWeight + "lb Red Snapper", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Red Snapper") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "BARRACUDA")
			{
				g.drawString(game.fishWeight + "lb Barracuda", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Barracuda") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "GROUPER")
			{
				g.drawString(game.fishWeight + "lb Giant Grouper", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Giant Grouper") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "MARLIN")
			{
				g.drawString(game.fishWeight + "lb Marlin", canvas.getWidth() / 2 - font.stringWidth("" + game.fishWeight + "lb Marlin") / 2, 176, g.LEFT | g.TOP);
			}	
			else if(game.message == "BOOT")
			{
				// A boot shows fixed text and no weight.
				g.drawString("Throw it back!", canvas.getWidth() / 2 - font.stringWidth("Throw it back!") / 2, 176, g.LEFT | g.TOP);
			}
			
			// lastTick is reset only while time remains, after the messages are drawn.
			lastTick = System.currentTimeMillis();		
			
			// From 179960 ms this gives 2 minutes and (59960 / 1000) = 59 seconds, shown as 2:59.
			int minutesLeft = (int)timeLeft/60000;
			int secondsLeft = (int)(timeLeft % 60000)/1000;			
			g.drawString("" + minutesLeft + ":", 131, 192, g.LEFT | g.TOP);
			
			// Single-digit seconds get a leading zero drawn separately at x 140, so 2:05 shows as
			// "2:" then "0" then "5".
			if(secondsLeft < 10)
			{
				g.drawString("0", 140, 192, g.LEFT | g.TOP);
				g.drawString(String.valueOf(secondsLeft), 147, 192, g.LEFT | g.TOP);
			}
			else
			{
				g.drawString(String.valueOf(secondsLeft), 142, 192, g.LEFT | g.TOP);
			}
			
			// The distance value is shown at the top of the screen only while a fish is hooked.
			if(game.hooked)
			{
				g.drawString(String.valueOf(game.distanceSq), 88, 16, g.LEFT | g.TOP);
			}
			
			// The caught count on the panel adds every species counter.
			g.drawString(String.valueOf(game.bassCount + game.catCount + game.troutCount + game.blugillCount + game.pikeCount + game.charfishCount +
					game.rockfishCount + game.steelheadCount + game.salmonCount + game.halibutCount + game.bluefishCount + 
					game.redSnapperCount + game.barracudaCount + game.grouperCount + game.marlinCount), 42, 192, g.LEFT | g.TOP);
			
			//total weight of fish caught
			g.drawString("" + game.totalWeight, 89, 192, g.LEFT | g.TOP);
		}
		else 
		{
			// Setting this on every expired paint arms keyPressed to treat the next key as the
			// exit.
			exitPending = true;

			Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
			g.setFont(font);			
			g.setColor(0xff, 0xdd, 0x66);
			
			// The stringer layout follows canvas.location: 0 uses the Arizona image, 1 Alaska, 2
			// Florida; any other mode draws only the font and colour.
			switch(canvas.location)
			{
			// Each stringer is centred on the canvas, with the score at (100, 154) and five
			// species counts in columns 24 or 25 pixels apart along y 62.
			case 0:
				g.drawImage(arizonaStringerImage, canvas.getWidth() / 2 - arizonaStringerImage.getWidth() / 2, 
						canvas.getHeight() / 2 - arizonaStringerImage.getHeight() / 2, g.LEFT | g.TOP);
				g.drawString(game.score + "", 100, 154, g.LEFT | g.TOP);
				g.drawString(game.catCount + "", 32, 62, g.LEFT | g.TOP);
				g.drawString(game.blugillCount + "", 57, 62, g.LEFT | g.TOP);
				g.drawString(game.bassCount + "", 82, 62, g.LEFT | g.TOP);
				g.drawString(game.troutCount + "", 107, 62, g.LEFT | g.TOP);	
				g.drawString(game.pikeCount + "", 131, 62, g.LEFT | g.TOP);	
				break;
				
			case 1:
				g.drawImage(alaskaStringerImage, canvas.getWidth() / 2 - alaskaStringerImage.getWidth() / 2, 
						canvas.getHeight() / 2 - alaskaStringerImage.getHeight() / 2, g.LEFT | g.TOP);			
				g.drawString(game.score + "", 100, 154, g.LEFT | g.TOP);
				g.drawString(game.charfishCount + "", 32, 62, g.LEFT | g.TOP);	
				g.drawString(game.halibutCount + "", 57, 62, g.LEFT | g.TOP);
				g.drawString(game.salmonCount + "", 82, 62, g.LEFT | g.TOP);
				g.drawString(game.rockfishCount + "", 107, 62, g.LEFT | g.TOP);
				g.drawString(game.steelheadCount + "", 131, 62, g.LEFT | g.TOP);		
				break;
				
			case 2:
				g.drawImage(floridaStringerImage, canvas.getWidth() / 2 - floridaStringerImage.getWidth() / 2, 
						canvas.getHeight() / 2 - floridaStringerImage.getHeight() / 2, g.LEFT | g.TOP);
				g.drawString(game.score + "", 100, 154, g.LEFT | g.TOP);
				g.drawString(game.marlinCount + "", 32, 62, g.LEFT | g.TOP);	
				g.drawString(game.redSnapperCount + "", 57, 62, g.LEFT | g.TOP);
				g.drawString(game.bluefishCount + "", 82, 62, g.LEFT | g.TOP);
				g.drawString(game.barracudaCount + "", 107, 62, g.LEFT | g.TOP);
				g.drawString(game.grouperCount + "", 131, 62, g.LEFT | g.TOP);
				break;
			}
			
		}
	}

	
	/******************************************
	 *	Draws the user interface overlay on top
	 *	of the water image.
	 *
	 *	@param g Graphics object to draw with
	 ******************************************/
	private void drawOverlay(Graphics g)
	{		
		// The seat is centred at y 151, and the interface image is drawn at the origin over it.
		g.drawImage(seatImage, canvas.getWidth() / 2 - seatImage.getWidth() / 2, 151, g.LEFT | g.TOP);
		g.drawImage(fishInterfaceImage, 0, 0, g.LEFT | g.TOP);
		
		// The current lure is drawn into the interface at (122, 3).
		g.drawImage(selectedLure, 122, 3, g.LEFT | g.TOP);	
	}
	

	/******************************************
	 *	Draws the scrolling water background
	 *
	 *	@param g Graphics object to draw with
	 ******************************************/
	private void drawWater(Graphics g)
	{
		// The dark green fill covers any area the water tiles leave bare.
		g.setColor(10, 71, 45);
		g.fillRect(0, 0, canvas.getWidth(), canvas.getHeight());
				
		// Each column stacks middle, bottom, middle and top tiles downward from y 97, each placed
		// below the sum of the heights above it, and shifts left by waterScroll.
		g.drawImage(waterMiddleImage, 3 - waterScroll, 97, Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterBottomImage, 3 - waterScroll, 97 + waterMiddleImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterMiddleImage, 3 - waterScroll, 97 + waterMiddleImage.getHeight() + waterBottomImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterTopImage, 3 - waterScroll, 97 + 2 * waterMiddleImage.getHeight() + waterBottomImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		
		// The second column sits 128 pixels to the right of the first.
		g.drawImage(waterMiddleImage, 131 - waterScroll, 97, Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterBottomImage, 131 - waterScroll, 97 + waterMiddleImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterMiddleImage, 131 - waterScroll, 97 + waterMiddleImage.getHeight() + waterBottomImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		g.drawImage(waterTopImage, 131 - waterScroll, 97 + 2 * waterMiddleImage.getHeight() + waterBottomImage.getHeight(), Graphics.LEFT | Graphics.TOP);
		// The offset advances one pixel per paint and wraps at 127, so it cycles through 0..126.
		waterScroll += 1;
		if(waterScroll >= 127)
		{
			waterScroll = 0;
		}		

		// Ripples are drawn over the water tiles and under the location image, boat and cursor.
		for(int k = 0; k < 4; k++)
		{
			ripples[k].draw(g);
		}
		
		// Location 0, 1 or 2 picks the map image at (4, 28); any other value draws none.
		switch(canvas.location)
		{
		case 0:
			g.drawImage(canvas.arizonaImage, 4, 28, g.LEFT | g.TOP);
			break;
			
		case 1:
			g.drawImage(canvas.alaskaImage, 4, 28, g.LEFT | g.TOP);
			break;
			
		case 2:
			g.drawImage(canvas.floridaImage, 4, 28, g.LEFT | g.TOP);
			break;
		}		
		
		// The cursor is drawn last in the water layer, but game.draw and the overlay are still
		// drawn over it afterwards.
		g.drawImage(boatImage, canvas.getWidth() / 2 - boatImage.getWidth() / 2, 154, g.LEFT | g.TOP);
		g.drawImage(fishCursorImage, cursorX, cursorY, g.LEFT | g.TOP);
	}
	
	
	/**************************************
	 *	Delegates pressed key events to
	 *	proper handlers
	 *
	 *	@param key Key code of key pressed
	 **************************************/
	public void keyPressed(int key)
	{
		// After the round ends, any key saves progress and is consumed, so it is not handled as a
		// normal key.
		if(exitPending)
		{
			exitPending = false;
			canvas.saveProgress(true);
			return;
		}
		
		switch(key)
		{
		// Key 1 steps backward through the lure cycle worm, crank, buzzbait, crawdad, fly, grub,
		// minnow, spinner, spoon, tuna lure, tsunami and back to worm.
		case Canvas.KEY_NUM1:
			// If the current lure is not in the chain, for example if it is null, the selection
			// stays unchanged.
			if(selectedLure == crankImage)
			{
				selectedLure = wormImage;
			}
			else if(selectedLure == buzzbaitImage)
			{
				selectedLure = crankImage;
			}
			else if(selectedLure == crawdadImage)
			{
				selectedLure = buzzbaitImage;
			}
			else if(selectedLure == flyImage)
			{
				selectedLure = crawdadImage;
			}
			else if(selectedLure == grubImage)
			{
				selectedLure = flyImage;
			}
			else if(selectedLure == minnowImage)
			{
				selectedLure = grubImage;
			}
			else if(selectedLure == spinnerImage)
			{
				selectedLure = minnowImage;
			}
			else if(selectedLure == spoonImage)
			{
				selectedLure = spinnerImage;
			}
			else if(selectedLure == tunaLureImage)
			{
				selectedLure = spoonImage;
			}
			else if(selectedLure == tsunamiImage) 
			{
				selectedLure = tunaLureImage;
			}
			else if(selectedLure == wormImage)
			{
				selectedLure = tsunamiImage;
			}		
			break;
			
		// Key 0 steps forward through the same cycle, so the two keys are exact inverses and any
		// new lure must be added to both chains.
		case Canvas.KEY_NUM0:
			if(selectedLure == crankImage)
			{
				selectedLure = buzzbaitImage;
			}
			else if(selectedLure == buzzbaitImage)
			{
				selectedLure = crawdadImage;
			}
			else if(selectedLure == crawdadImage)
			{
				selectedLure = flyImage;
			}
			else if(selectedLure == flyImage)
			{
				selectedLure = grubImage;
			}
			else if(selectedLure == grubImage)
			{
				selectedLure = minnowImage;
			}
			else if(selectedLure == minnowImage)
			{
				selectedLure = spinnerImage;
			}
			else if(selectedLure == spinnerImage)
			{
				selectedLure = spoonImage;
			}
			else if(selectedLure == spoonImage)
			{
				selectedLure = tunaLureImage;
			}
			else if(selectedLure == tunaLureImage) 
			{
				selectedLure = tsunamiImage;
			}
			else if(selectedLure == tsunamiImage)
			{
				selectedLure = wormImage;
			}
			else if(selectedLure == wormImage)
			{
				selectedLure = crankImage;
			}
			break;
			
		// A positive x step moves the cursor right each update until any key is released.
		case -4:
			cursorDx = 3;
			break;
			
		// A negative x step moves the cursor left.
		case -3:
			cursorDx = -3;
			break;
			
		// A negative y step moves the cursor up.
		case -1:
			cursorDy = -3;
			break;
			
		case -2:
			// This key has two roles: while a fish is hooked it goes to the game, otherwise it
			// moves the cursor down.
			if(game.hooked)
			{
				game.handleKeyInput(key);
			}
			else
			{
				cursorDy = 3;
			}
			break;
			
		case -5:
		case -6:
			// Cast only when nothing is hooked, the game is not in state 3, and 2 seconds have passed since the last cast
			if(!game.hooked && game.state != 3 && (System.currentTimeMillis() - lastCastTime) > 2000)
			{
				// The cast sound plays before the game is told to start casting.
				canvas.sound.playSound("cast",0);
				game.startCasting();
				// The cooldown starts only when a cast actually begins, so rejected presses do not
				// extend it.
				lastCastTime = System.currentTimeMillis();
			}
			break;
			
			// This key saves progress immediately unless the game is in state 3.
			case -7:
				if(game.state != 3)
				{
					canvas.saveProgress(true);
				}
			break;
		}
	}
	
	
	/***************************************
	 * Delegates released key events to
	 * proper handlers.
	 *
	 * @param key Key code of released key.
	 ***************************************/
	public void keyReleased(int key)
	{
		// Stop the cursor movement.
		cursorDx = 0;
		// Any release stops both axes, so releasing one key while holding another also halts the
		// cursor.
		cursorDy = 0;
	}
	
	
	/***************************************
	 *	Moves the fish cursor within
	 *	allowed bounds
	 ***************************************/
	private void moveCursor()
	{
		// The step is applied first and then clamped, so a large step can never leave the cursor
		// out of bounds.
		cursorX += cursorDx;
		cursorY += cursorDy;
		// The right limit keeps the whole cursor image on screen; because the left clamp runs
		// after it, x ends at 3 if the canvas is narrower than the image plus 3.
		if(cursorX > (canvas.getWidth() - fishCursorImage.getWidth()))
		{
			cursorX = canvas.getWidth() - fishCursorImage.getWidth();
		}
		if(cursorX < 3)
		{
			cursorX = 3;
		}
		// The vertical range is 117..175, so y 174 moving down by 3 reaches 177 and is clamped
		// back to 175.
		if(cursorY > 175)
		{
			cursorY = 175;
		}
		if(cursorY < 117)
		{
			cursorY = 117;
		}
	}
}
