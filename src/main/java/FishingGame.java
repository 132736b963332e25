/*
 * Runs the cast, reel, fight and landing loop of a fishing game and keeps the session tallies in
 * static fields. The canvas calls update once per tick to advance the state machine held in state
 * and the animation frame, draw to paint the rod and any landed fish, startCasting to begin a
 * cast, and handleKeyInput for each tug. A cast that ends near one of four ripples hooks a fish
 * whose species and weight come from a table chosen by location and lure. Tugs then shrink
 * distanceSq while raising strain, and update bleeds strain off over time. Landing plays the
 * pull-up animation, which adds the catch to the counters and score once and then returns to idle.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class FishingGame {

	/**
	 * Status text for the canvas: cleared during a cast, then set to the caught species name, or
	 * to a localized default or escape text.
	 */
	public static String message;
	private static Random random;
	/**
	 * Set by the constructor and reached statically everywhere, so the most recently constructed
	 * game's canvas is used.
	 */
	public static FishingCanvas canvas; // the canvas that shows the game
	/**
	 * Index into animFrames. It is the only per-instance state; everything else is static and
	 * shared.
	 */
	public int frame = 0; 
	// 0-1 - Reel loop
	// 2-7 - Cast
	// 8-12 - Pulling fish up

	public static int state = 0;
	//			0 - Idle
	//			1 - Reeling
	//			2 - Casting
	//			3 - Catching
	private static Image currentFishImage = null;
	/**
	 * Name of the last rolled catch, shown as the message once the fish is landed.
	 */
	public static String fishName;
	/**
	 * Weight of the hooked fish. It scales both how much each tug adds to strain and how far each
	 * tug reels in.
	 */
	public static int fishWeight;
	public static int totalWeight = 0;
	public static int bassCount = 0;
	public static int catCount = 0;
	public static int troutCount = 0;
	public static int blugillCount = 0;
	public static int pikeCount = 0;
	public static int charfishCount = 0;
	public static int rockfishCount = 0;
	public static int steelheadCount = 0;
	public static int salmonCount = 0;
	public static int halibutCount = 0;
	public static int bluefishCount = 0;
	public static int redSnapperCount = 0;
	public static int barracudaCount = 0;
	public static int grouperCount = 0;
	public static int marlinCount = 0;
	public static int spareCounter = 0;
	/**
	 * Odds for the current roll, in percent. resetWeights sets the base values and a roll raises
	 * one of them for the lure in use.
	 */
	private static int bootWeight = 0;
	private static int blugillWeight = 0; 
	private static int pikeWeight = 0; 
	private static int catWeight = 0; 
	private static int bassWeight = 0; 
	private static int troutWeight = 0;
	private static int charfishWeight = 0;
	private static int rockfishWeight = 0;
	private static int steelheadWeight = 0;
	private static int salmonWeight = 0;
	private static int halibutWeight = 0;
	private static int bluefishWeight = 0;
	private static int redSnapperWeight = 0;
	private static int barracudaWeight = 0;
	private static int grouperWeight = 0;
	private static int marlinWeight = 0;
	/**
	 * Running points. Each landing adds a species base plus the weight times 1, 2 or 3.
	 */
	public static int score = 0; 

	/**
	 * Thirteen rod frames: 0 and 1 for reeling, 2 to 7 for casting, 8 to 12 for pulling up. draw
	 * indexes this array directly by frame.
	 */
	public static Image[] animFrames;
	private static byte[] lookupBytes = new byte[] {2,74,58,64,4,0,17,28,-126,-80,49,3,80,73,56,22,-128,0};
	public byte[] lookupBytesB = new byte[] {2,74,58,64,4,0,11,28,-126,-60,73,18,0,0}; 
	public byte[] lookupBytesC = new byte[] {2,74,58,64,4,0,13,28,114,5,-96,70,8,53,0,0}; 
	/**
	 * Counts reel passes after a cast that hooked nothing, up to 6, before the rod returns to
	 * idle.
	 */
	private static int reelTicks = 0;
	/**
	 * Which of the four ripples was hooked. Its shadow is hidden while reeling and shown again
	 * when the fight ends.
	 */
	private static int fishIndex;
	/**
	 * Set during a cast as the squared cursor-to-ripple distance. Once a fish is hooked, it is
	 * reused as the distance still to reel in, and reaching 0 lands the fish.
	 */
	public static int distanceSq;
	/**
	 * True after a landing has been tallied and the 2 second pause before idle is running. It
	 * keeps the tally from repeating on later ticks.
	 */
	private static boolean pullPending;
	public static boolean hooked = false;

	/**
	 * Line tension, kept at 0 or above. Tugs raise it, time lowers it, and any value above 9 loses
	 * the fish.
	 */
	public static int strain;
	/**
	 * One timer with three uses: strain decay, the moment of the last tug, and the start of the
	 * post-landing pause.
	 */
	public static long lastTickTime;


	/**
	 * Loads the 13 rod frames from /res/ and seeds the generator with the current time. If any
	 * image fails to load, the exception is ignored and that slot and every later one stay null.
	 */
	public FishingGame(FishingCanvas g) {
		canvas = g;
		String prefix = "/res/";
		
		try {
			animFrames = new Image[13];
			animFrames[0] = Image.createImage(prefix+"NormalReelLoop_1.png");
			animFrames[1] = Image.createImage(prefix+"NormalReelLoop_2.png");
			animFrames[2] = Image.createImage(prefix+"Cast_1.png");
			animFrames[3] = Image.createImage(prefix+"Cast_2.png");
			animFrames[4] = Image.createImage(prefix+"Cast_3.png");
			animFrames[5] = Image.createImage(prefix+"Cast_4.png");
			animFrames[6] = Image.createImage(prefix+"Cast_5.png");
			animFrames[7] = Image.createImage(prefix+"Cast_6.png");
			animFrames[8] = Image.createImage(prefix+"PullFishUp_1.png");
			animFrames[9] = Image.createImage(prefix+"PullFishUp_2.png");
			animFrames[10] = Image.createImage(prefix+"PullFishUp_3.png");
			animFrames[11] = Image.createImage(prefix+"PullFishUp_4.png");
			animFrames[12] = Image.createImage(prefix+"PullFishUp_5.png");
		}
		catch (Exception e) {}



		message = new String();
		random = new Random(System.currentTimeMillis());
	}

	/**
	 * Called once per tick. It first adjusts strain, then advances the current state.
	 */
	public void update() {
		if(hooked) {
			// Close to landing, with distanceSq under 10, strain drops by 1 per second. Farther
			// out, it drops by 2 every 750 ms. Every tug resets lastTickTime, so strain only
			// bleeds off during pauses between tugs.
			if(distanceSq < 10) {
				if(System.currentTimeMillis() - lastTickTime > 1000) {
					lastTickTime = System.currentTimeMillis();
					strain -= 1; 
				}

			}
			else {
				if(System.currentTimeMillis() - lastTickTime > 750) {
					lastTickTime = System.currentTimeMillis();
					strain -= 2; 
				}

			}
			if(strain < 0)
				strain = 0;
		}
		else {
			strain = 0;
		}

		switch (state) {
		case 0: { // idle
			frame = 0;
			break;
		}
		case 1: { // reel rod
			// The reel sound is requested on every reeling tick.
			canvas.sound.playSound("reel",0);
			++frame;
			if(frame > 1)
				frame = 0;

			// While a fish is on, the rod stays in state 1 and only handleKeyInput can end the
			// fight.
			if(hooked) {
				canvas.gameScene.ripples[fishIndex].visible = false;
				break;
			}
			// Example of the empty retrieve: reelTicks rises on each frame-1 tick until it reaches
			// 6. The following frame-0 tick then goes idle, so the retrieve lasts about 12 ticks.
			if(frame == 1) {
				if(reelTicks < 6) {
					reelTicks++;
					break;
				}
			}
			if(reelTicks == 6) {
				state = 0;
				frame = 0;
			}
			break;
		}
		case 2: { // cast rod
			message = " ";
			++frame;
			// The cast runs from frame 2 up to 7. The tick that would show frame 8 ends the cast
			// instead.
			if(frame > 7) {
				for(int i = 0; i < 4; i++) {
					// A squared distance under 50 means the cursor is within 7 pixels of the
					// ripple, since 7 squared is 49. The loop breaks at the first ripple in range,
					// so lower indices win.
					distanceSq =
					(canvas.gameScene.cursorX - canvas.gameScene.ripples[i].x) *  
					(canvas.gameScene.cursorX - canvas.gameScene.ripples[i].x) +
					(canvas.gameScene.cursorY - canvas.gameScene.ripples[i].y) *
					(canvas.gameScene.cursorY - canvas.gameScene.ripples[i].y);
					if(distanceSq < 50) {
						hooked = true;
						canvas.sound.playSound("hooked",1);
						lastTickTime = System.currentTimeMillis();
						// This is a placeholder until the location roll below replaces it. If
						// canvas.location is not 0, 1 or 2, no roll happens, and the catch is scored as
						// bass with the previous fishWeight.
						currentFishImage = canvas.gameScene.striperImage;
						switch(canvas.location) {
						case 0: 
							// Each roll sets currentFishImage and fishName as side effects and
							// returns the weight.
							fishWeight = rollArizonaCatch();
							break;
						case 1: 
							fishWeight = rollAlaskaCatch();
							break;
						case 2: 
							fishWeight = rollFloridaCatch();
							break;
						}
						state = 1;
						
						
						
						fishIndex = i;
						break; // found lure close to fish
					}
				} 
				// A hit or a miss both lead to reeling. On a miss, distanceSq keeps ripple 3's
				// value and hooked stays false.
				state = 1;
				frame = 0;
				reelTicks = 0;
			}
			break;
		}
		case 3: { // fish being caught
			++frame;
			// Frames 8 to 12 play once and then hold on 12. On that first tick the catch is
			// tallied; later ticks wait out the pause.
			if(frame > 12) {
				frame = 12;
				if(pullPending) {
					// After the tally, the fish stays shown for just over 2 seconds before the rod
					// goes idle and the ripple reappears.
					if(System.currentTimeMillis() - lastTickTime > 2000) {
						state = 0;
						pullPending = false;
						canvas.gameScene.ripples[fishIndex].visible = true;
						
					}
					break;
				}
				
				
				hooked = false;
				message = fishName;
				// The species is identified by comparing image references. A boot matches no
				// branch, so it adds nothing to any counter or score, but its name still becomes
				// the message. Example: a 10 lb bass adds 40 + 10 × 2 = 60 points.
				if(currentFishImage == canvas.gameScene.catfishImage) {
					catCount++;
					totalWeight += fishWeight;
					score += 30 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.striperImage) {
					bassCount++;
					totalWeight += fishWeight;
					score += 40 + (fishWeight * 2);
				}
				else if(currentFishImage == canvas.gameScene.bluegillImage) {
					blugillCount++;
					totalWeight += fishWeight;
					score += 10 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.troutImage) {
					troutCount++;
					totalWeight += fishWeight;
					score += 50 + (fishWeight * 3);
				}
				else if(currentFishImage == canvas.gameScene.pikeImage) {
					pikeCount++;
					totalWeight += fishWeight;
					score += 20 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.bluefishImage) {
					bluefishCount++;
					totalWeight += fishWeight;
					score += 10 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.redSnapperImage) {
					redSnapperCount++;
					totalWeight += fishWeight;
					score += 20 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.barracudaImage) {
					barracudaCount++;
					totalWeight += fishWeight;
					score += 30 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.giantGrouperImage) {
					grouperCount++;
					totalWeight += fishWeight;
					score += 40 + (fishWeight * 2);
				}
				else if(currentFishImage == canvas.gameScene.marlinImage) {
					marlinCount++;
					totalWeight += fishWeight;
					score += 50 + (fishWeight * 3);
				}
				else if(currentFishImage == canvas.gameScene.charImage) {
					charfishCount++;
					totalWeight += fishWeight;
					score += 10 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.rockfishImage) {
					rockfishCount++;
					totalWeight += fishWeight;
					score += 20 + fishWeight;
				}
				else if(currentFishImage == canvas.gameScene.steelheadImage) {
					steelheadCount++;
					totalWeight += fishWeight;
					score += 30 + (fishWeight * 2);
				}
				else if(currentFishImage == canvas.gameScene.salmonImage) {
					salmonCount++;
					totalWeight += fishWeight;
					score += 40 + (fishWeight * 3);
				}
				else if(currentFishImage == canvas.gameScene.flounderImage) {
					halibutCount++;
					totalWeight += fishWeight;
					score += 50 + fishWeight;
				}
				
				
				
				// Marks the tally as done and starts the pause timer used above.
				pullPending = true;
				lastTickTime = System.currentTimeMillis();
				
			}
			break;
		}
		}
	}

	/**
	 * Base odds for every table. The roll methods call this first so that a lure boost from an
	 * earlier roll does not carry over. With the lure-specific boost, each location's six weights
	 * always sum to 100.
	 */
	void resetWeights() {
		// Initialize weights
		bootWeight = 	5;
		
		bluefishWeight = 	29;
		charfishWeight = 29;
		blugillWeight = 29;

		redSnapperWeight = 19;
		rockfishWeight = 	19;
		pikeWeight = 	19;

		barracudaWeight = 	14;
		steelheadWeight = 	14;
		catWeight = 	14;

		grouperWeight = 	9;
		salmonWeight =  9;
		bassWeight = 	9;

		marlinWeight = 	4;
		halibutWeight = 	4;
		troutWeight = 	4;
	}

	/**
	 * This clears the session totals and every species counter.
	 */
	public void reset() {
		state = 0;
		frame = 0;
		message = Localization.getText(7); // set the default status message
		fishWeight = 0;
		strain = 0;
		totalWeight = 0;
		bassCount = 0;
		catCount = 0;
		troutCount = 0;
		blugillCount = 0;
		pikeCount = 0;
		charfishCount = 0;
		rockfishCount = 0;
		steelheadCount = 0;
		salmonCount = 0;
		halibutCount = 0;
		bluefishCount = 0;
		redSnapperCount = 0;
		barracudaCount = 0;
		grouperCount = 0;
		marlinCount = 0;
		score = 0;
		// A fish still on the line or being pulled up when the last round ended gets its shadow
		// back, and its pending tally is dropped so the next catch is counted.
		if(hooked || pullPending)
			canvas.gameScene.ripples[fishIndex].visible = true;
		pullPending = false;
		hooked = false;
	}

	public void draw( Graphics g ) {
		g.drawImage(animFrames[frame], 80, 173 - animFrames[frame].getHeight(), 0);
		if(frame == 11)
			g.drawImage(currentFishImage, 104 - (currentFishImage.getWidth()/2), 115, 0);
		else if(frame == 12)
			g.drawImage(currentFishImage, 115 - (currentFishImage.getWidth()/2), 126, 0);		
	}

	/**
	 * Frame 2 is the first cast frame. update advances it from here.
	 */
	public void startCasting()
	{
		state = 2;
		frame = 2;
	}

	//==========================================================================
	// Add tug
	//==========================================================================
	public void handleKeyInput(int keyCode)
	{
		// Only key code -2 counts as a tug. Each tug restarts the decay timer, adds strain scaled
		// by weight, may escape, and otherwise reels the fish closer.
		if(keyCode == -2) {
			lastTickTime = System.currentTimeMillis();
			// Example: a 30 lb fish adds 1 + 30/10 = 4 per tug. A 60 lb fish adds max(4, 3) = 4. A
			// 350 lb fish adds max(4, 4) = 4. A fish of 900 lb or more adds 10 or more, which
			// exceeds 9 on the first tug unless the random relief applies.
			if(fishWeight <=50) {
				strain += (1 + (fishWeight/10));
			}
			else if(fishWeight <=100) {
				strain += max((1 + (fishWeight/20)), 3);
			}
			else {
				strain += max((1 + (fishWeight/100)), 4);
			}
			// nextInt can be negative, but the remainder is 0 for any multiple of 10, so about one
			// tug in ten eases strain by 2.
			if(random.nextInt()%10==0) {
				strain -= 2;
				if(strain < 0)
					strain = 0;
			}
			// Escape restores the ripple and the idle state right away. No catch is tallied.
			if(strain > 9) {
				strain = 0;
				hooked = false;
				state = 0;
				frame = 0;
				canvas.gameScene.ripples[fishIndex].visible = true;
				message = Localization.getText(8); // fish got away

				canvas.sound.playSound("lost",1);
				return;
			}
			// Lighter fish come in faster. Example: a hooked distanceSq of 40 with a 20 lb fish
			// needs 20 tugs of 2.
			if(fishWeight < 5) {
				distanceSq -= 4;
			}
			else if(fishWeight < 15) {
				distanceSq -= 3;
			}
			else {
				distanceSq -= 2;
			}
			// Landing sets the pull-up state. hooked stays true until update tallies the catch.
			if(distanceSq <= 0) {
				distanceSq = 0;
				state = 3;
				// The pull-up starts on frame 8, its first frame, as a cast starts on frame 2.
				frame = 8;
				canvas.sound.playSound("caught",1);

			}
			// Caps the remaining distance at 50, the hook radius, for example when a tug follows a
			// miss that left a larger ripple-3 distance.
			if(distanceSq > 50) {
				distanceSq = 50;
			}
		}
	}

	/**
	 * Desert table. The lure raises one species' odds; any other lure raises the boot instead.
	 * Weights: bluegill 1 to 3, pike 4 to 19, cat 5 to 29, bass 5 to 39, trout 5 to 59, boot 0.
	 */
	private int rollArizonaCatch() {
		resetWeights();
		if(canvas.gameScene.selectedLure == canvas.gameScene.wormImage) {
			blugillWeight = 49;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.grubImage) {
			pikeWeight = 39;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.crawdadImage) {
			catWeight = 34;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.spinnerImage) {
			bassWeight = 29;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.flyImage) {
			troutWeight = 24;
		}
		else {
			bootWeight = 25;
		}
		// This local shadows the session totalWeight field, so the field is not touched here. The
		// sum is always 100.
		int totalWeight = blugillWeight + pikeWeight + catWeight + bassWeight + troutWeight+ bootWeight;
		// Picks 0 to 99 and walks cumulative bands. Example with the worm: 0 to 48 bluegill, 49 to
		// 67 pike, 68 to 81 cat, 82 to 90 bass, 91 to 94 trout, 95 to 99 boot.
		int weightIndex = Math.abs(random.nextInt())%totalWeight;
		int weight = 0;
		if(weightIndex < blugillWeight) {
			currentFishImage = canvas.gameScene.bluegillImage;
			fishName = "BLUGILL";
			weight = (Math.abs(random.nextInt())%3) + 1;
		}
		else if(weightIndex < blugillWeight + pikeWeight) {
			currentFishImage = canvas.gameScene.pikeImage;
			fishName = "PIKE";
			weight = (Math.abs(random.nextInt())%16) + 4;
		}
		else if(weightIndex < blugillWeight + pikeWeight + catWeight) {
			currentFishImage = canvas.gameScene.catfishImage;
			fishName = "CAT";
			weight = (Math.abs(random.nextInt())%25) + 5;
		}
		else if(weightIndex < blugillWeight + pikeWeight + catWeight + bassWeight) {
			currentFishImage = canvas.gameScene.striperImage;
			fishName = "BASS";
			weight = (Math.abs(random.nextInt())%35) + 5;
		}

		else if(weightIndex < blugillWeight + pikeWeight + catWeight + bassWeight + troutWeight) {
			currentFishImage = canvas.gameScene.troutImage;
			fishName = "TROUT";
			weight = (Math.abs(random.nextInt())%55) + 5;
		}
		else {
			currentFishImage = canvas.gameScene.bootImage;
			fishName = "BOOT";
			weight = 0;
		}
		return weight;
	}

	/**
	 * Same scheme with the northern species. Weights: char 2 to 19, rockfish 4 to 39, steelhead 5
	 * to 69, salmon 20 to 119, halibut 50 to 399. The halibut uses flounderImage, which is how
	 * update counts it.
	 */
	private int rollAlaskaCatch() {
		resetWeights();
		if(canvas.gameScene.selectedLure == canvas.gameScene.wormImage) {
			charfishWeight = 49;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.grubImage) {
			rockfishWeight = 39;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.crawdadImage) {
			steelheadWeight = 34;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.spinnerImage) {
			salmonWeight = 29;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.flyImage) {
			halibutWeight = 24;
		}
		else {
			bootWeight = 25;
		}
		int totalWeight = charfishWeight + rockfishWeight + steelheadWeight + salmonWeight + halibutWeight+ bootWeight;
		int weightIndex = Math.abs(random.nextInt())%totalWeight;
		int weight = 0;
		if(weightIndex < charfishWeight) {
			currentFishImage = canvas.gameScene.charImage;
			fishName = "CHARFISH";
			weight = (Math.abs(random.nextInt())%18) + 2;
		}
		else if(weightIndex < charfishWeight + rockfishWeight) {
			currentFishImage = canvas.gameScene.rockfishImage;
			fishName = "ROCKFISH";
			weight = (Math.abs(random.nextInt())%36) + 4;
		}
		else if(weightIndex < charfishWeight + rockfishWeight + steelheadWeight) {
			currentFishImage = canvas.gameScene.steelheadImage;
			fishName = "STEELHEAD";
			weight = (Math.abs(random.nextInt())%65) + 5;
		}
		else if(weightIndex < charfishWeight + rockfishWeight + steelheadWeight + salmonWeight) {
			currentFishImage = canvas.gameScene.salmonImage;
			fishName = "SALMON";
			weight = (Math.abs(random.nextInt())%100) + 20;
		}
		else if(weightIndex < charfishWeight + rockfishWeight + steelheadWeight + salmonWeight + halibutWeight) {
			currentFishImage = canvas.gameScene.flounderImage;
			fishName = "HALIBUT";
			weight = (Math.abs(random.nextInt())%350) + 50;
		}
		else {
			currentFishImage = canvas.gameScene.bootImage;
			fishName = "BOOT";
			weight = 0;
		}
		return weight;
	}

	/**
	 * Same scheme for the coast, with its own lure set; the worm falls to the boot boost here.
	 * Weights: bluefish 4 to 39, snapper 10 to 119, barracuda 40 to 199, grouper 50 to 599, marlin
	 * 150 to 1199, so most marlins escape on their first tug.
	 */
	private int rollFloridaCatch() {
		resetWeights();
		if(canvas.gameScene.selectedLure == canvas.gameScene.grubImage) {
			bluefishWeight = 49;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.minnowImage) {
			redSnapperWeight = 39;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.buzzbaitImage) {
			barracudaWeight = 34;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.crankImage) {
			grouperWeight = 29;
		}
		else if(canvas.gameScene.selectedLure == canvas.gameScene.tsunamiImage) {
			marlinWeight = 24;
		}
		else {
			bootWeight = 25;
		}
		int totalWeight = bluefishWeight + redSnapperWeight + barracudaWeight + grouperWeight + marlinWeight+ bootWeight;
		int weightIndex = Math.abs(random.nextInt())%totalWeight;
		int weight = 0;
		if(weightIndex < bluefishWeight) {
			currentFishImage = canvas.gameScene.bluefishImage;
			fishName = "BLUEFISH";
			weight = (Math.abs(random.nextInt())%36) + 4;
		}
		else if(weightIndex < bluefishWeight + redSnapperWeight) {
			currentFishImage = canvas.gameScene.redSnapperImage;
			fishName = "REDSNAPPER";
			weight = (Math.abs(random.nextInt())%110) + 10;
		}
		else if(weightIndex < bluefishWeight + redSnapperWeight + barracudaWeight) {
			currentFishImage = canvas.gameScene.barracudaImage;
			fishName = "BARRACUDA";
			weight = (Math.abs(random.nextInt())%160) + 40;
		}
		else if(weightIndex < bluefishWeight + redSnapperWeight + barracudaWeight + grouperWeight) {
			currentFishImage = canvas.gameScene.giantGrouperImage;
			fishName = "GROUPER";
			weight = (Math.abs(random.nextInt())%550) + 50;
		}
		else if(weightIndex < bluefishWeight + redSnapperWeight + barracudaWeight + grouperWeight + marlinWeight) {
			currentFishImage = canvas.gameScene.marlinImage;
			fishName = "MARLIN";
			weight = (Math.abs(random.nextInt())%1050) + 150;
		}
		else {
			currentFishImage = canvas.gameScene.bootImage;
			fishName = "BOOT";
			weight = 0;
		}
		return weight;
	}
	
	/**
	 * Returns the larger value, or a when the two are equal.
	 */
	private int max(int a, int b) {
		if (b>a) return b;
		return a;
	}

}
