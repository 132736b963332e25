/*
 * Plays a short intro as a frame-driven animation: each drawFrame call advances a frame counter
 * and fills the screen. The fill color fades from black toward a fixed blue-green, and once it
 * arrives two images slide down toward fixed positions. approach supplies every eased step.
 * drawFrame returns false from frame 45 on, so the caller knows when to stop.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * Draws the intro animation
 */

public class IntroAnimation {
	private Image inkyImage;

	private Image octopusImage;

	private short frame = 0;

	private int blueLevel = 0;

	private int greenLevel = 0;

	private int inkyY = -200;

	private int octopusY = -100;

	private int width, height;

	public IntroAnimation(int sizex, int sizey) {
		width = sizex;
		height = sizey;
		try {
			inkyImage = Image.createImage("/res/InkyBig.png");
			octopusImage = Image.createImage("/res/Octopi.png");
		} catch (Exception e) {
		}// LOAD THOSE IMAGES
	}

	public boolean drawFrame(Graphics graphics) {
		// Animate those suckers
		frame++;

		graphics.setColor(0, greenLevel, blueLevel);
		graphics.fillRect(0, 0, width, height);

		if (frame > 5 && frame < 45) {
			greenLevel = approach(greenLevel, 102, 2);
			blueLevel = approach(blueLevel, 153, 2);

			// Images appear only after both color channels reach their targets exactly, which
			// approach guarantees.
			if (greenLevel == 102 && blueLevel == 153) {
				graphics.drawImage(inkyImage, 88, inkyY,
						Graphics.HCENTER | Graphics.VCENTER);
				graphics.drawImage(octopusImage, 88, octopusY,
						Graphics.HCENTER | Graphics.VCENTER);

				inkyY = approach(inkyY, 95, 3);
				octopusY = approach(octopusY, 145, 2);
			}
		}
		return (frame < 45);
	}

	public static int approach(int value, int target, int length) {
		if (value == target) {
			return value;
		}
		// Halves the gap and then adds a one-unit step, so truncating division can't stall. For
		// example, 0 toward 102 goes 52, 78, and so on, and 101 ends at 102.
		value = value + (target - value) / length;
		if (target - value < 0) {
			value--;
		} else if (target - value > 0) {
			value++;
		}
		return value;
	}
}
