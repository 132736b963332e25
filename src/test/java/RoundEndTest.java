/*
 * Lands one fish and runs the clock out. The stringer must show the score followed by five counts
 * that add up to the catch. KEY1 then returns to the menu, and the next round must show the ripple
 * again and start its total weight at zero.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class RoundEndTest extends GameHarness {
    @Test
    public void atZeroTheStringerShowsAndAnyKeyReturnsToTheMenu() throws Exception {
        play();
        hookFish();
        landFish();
        Screen end = endRound();
        assertTrue(end.images.contains(GameScene.arizonaStringerImage));
        assertEquals(String.valueOf(FishingGame.score), end.strings.get(0));
        int caught = 0;
        for (int i = 1; i < 6; i++)
            caught += Integer.parseInt(end.strings.get(i));
        assertEquals(FishingGame.fishName.equals("BOOT") ? 0 : 1, caught);
        press(KEY1);
        assertEquals(0, FishinFeverMIDlet.screenState);
        play();
        assertTrue(GameScene.ripples[0].visible);
        hookFish();
        landFish();
        waitFor(() -> FishingGame.message == FishingGame.fishName);
        assertEquals(FishingGame.fishWeight, FishingGame.totalWeight);
    }
}
