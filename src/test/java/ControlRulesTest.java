/*
 * Drives the canvas directly with the timer stopped. Holding an arrow for 60 ticks must pin the
 * cursor at the edge of the water. Eleven presses of 0 or 1 must step through all eleven lures,
 * forward or back.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class ControlRulesTest extends GameHarness {
    @BeforeClass
    public static void startGame() throws Exception {
        start("memory");
        loadRound();
    }

    /**
     * At three pixels a tick, 60 ticks can move 180 px, enough to reach either edge from anywhere.
     * Returns x for LEFT and RIGHT and y for the other keys.
     */
    static int hold(int key) {
        canvas.keyPressed(key);
        for (int i = 0; i < 60; i++)
            canvas.tick();
        canvas.keyReleased(key);
        return key == LEFT || key == RIGHT ? GameScene.cursorX : GameScene.cursorY;
    }

    @Test
    public void theCursorStaysWithinTheWater() {
        // The right limit keeps the whole cursor image on the 176 px screen. The other limits are
        // x 3 and y 117 to 175.
        assertEquals(176 - GameScene.fishCursorImage.getWidth(), hold(RIGHT));
        assertEquals(3, hold(LEFT));
        assertEquals(117, hold(UP));
        assertEquals(175, hold(DOWN));
    }

    static List<Image> step(int key) {
        List<Image> lures = new ArrayList<Image>();
        for (int i = 0; i < 11; i++) {
            canvas.keyPressed(key);
            lures.add(GameScene.selectedLure);
        }
        return lures;
    }

    @Test
    public void zeroAndOneCycleTheElevenLuresBothWays() {
        List<Image> forward = Arrays.asList(GameScene.grubImage, GameScene.minnowImage, GameScene.spinnerImage,
                GameScene.spoonImage, GameScene.tunaLureImage, GameScene.tsunamiImage, GameScene.wormImage,
                GameScene.crankImage, GameScene.buzzbaitImage, GameScene.crawdadImage, GameScene.flyImage);
        assertEquals(forward, step(KEY0));
        // KEY1 from the fly visits the first ten lures in reverse, down to grub, and the eleventh
        // press wraps back to the fly, the lure a round starts with.
        List<Image> backward = new ArrayList<Image>(forward.subList(0, 10));
        Collections.reverse(backward);
        backward.add(GameScene.flyImage);
        assertEquals(backward, step(KEY1));
    }
}
