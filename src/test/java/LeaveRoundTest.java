/*
 * RIGHT_SOFT is ignored while a landed fish holds state 3, and leaves for the menu once the game
 * is back in state 0. Leaving while a hooked fish's ripple is hidden must let the next round show
 * that ripple again.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LeaveRoundTest extends GameHarness {
    @Test
    public void theRightSoftKeyLeavesExceptWhileAFishIsPulledUp() throws Exception {
        play();
        hookFish();
        landFish();
        assertEquals(3, FishingGame.state);
        press(RIGHT_SOFT);
        assertEquals(1, FishinFeverMIDlet.screenState);
        waitFor(() -> FishingGame.state == 0);
        press(RIGHT_SOFT);
        assertEquals(0, FishinFeverMIDlet.screenState);
        waitForMenu();
        assertEquals("Play", screen().strings.get(0));
        play();
        hookFish();
        waitFor(() -> !GameScene.ripples[0].visible);
        press(RIGHT_SOFT);
        play();
        assertTrue(GameScene.ripples[0].visible);
    }
}
