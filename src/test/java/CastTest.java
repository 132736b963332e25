/*
 * Plays a round on the live timer. A cast with every ripple moved to y 97 and the cursor at y 175
 * must miss, and a second SELECT during that cast must not reset its frame count. Once the game is
 * back in state 0, a hooked cast must give a freshwater name or BOOT.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class CastTest extends GameHarness {
    @Test
    public void aCastHooksAFishUnderTheCursorAndAMissGoesIdle() throws Exception {
        play();
        for (Ripple ripple : GameScene.ripples)
            ripple.y = 97;
        // 175 is the lowest cursor row ControlRulesTest finds, 78 px below the ripples, and the
        // test expects this cast to hook nothing.
        GameScene.cursorY = 175;
        press(SELECT);
        waitFor(() -> FishingCanvas.fishingGame.frame >= 4);
        press(SELECT);
        assertTrue("a second cast within 2 s restarted the cast", FishingCanvas.fishingGame.frame >= 4);
        waitFor(() -> FishingGame.state == 1);
        assertFalse(FishingGame.hooked);
        waitFor(() -> FishingGame.state == 0);
        hookFish();
        assertTrue(Arrays.asList("BLUGILL", "PIKE", "CAT", "BASS", "TROUT", "BOOT").contains(FishingGame.fishName));
        // SELECT during a hooked fight must leave the state at 1.
        press(SELECT);
        assertEquals(1, FishingGame.state);
    }
}
