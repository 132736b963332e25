/*
 * Hooks a fish on live ticks and tugs with DOWN. Within five tugs the strain must rise and the
 * squared distance drop, the strain must ease over the next second, and tugs at strain 9 must lose
 * the fish. A second fish set to distance 1 is then landed, and the panel, counts and total weight
 * must match it.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ReelTest extends GameHarness {
    @Test
    public void downTugsTheLineUntilTheFishIsLostOrLanded() throws Exception {
        play();
        hookFish();
        int distance = FishingGame.distanceSq;
        for (int tugs = 0; FishingGame.strain == 0; tugs++) {
            assertTrue(tugs < 5);
            press(DOWN);
        }
        assertTrue(FishingGame.distanceSq < distance);
        int strain = FishingGame.strain;
        Thread.sleep(1100);
        assertTrue(FishingGame.strain < strain);
        assertTrue(screen().strings.contains(String.valueOf(FishingGame.distanceSq)));
        while (FishingGame.hooked) {
            // Setting strain to 9 before each tug drives the fish to get away.
            FishingGame.strain = 9;
            press(DOWN);
        }
        assertEquals("He got Away!", FishingGame.message);
        assertTrue(screen().strings.contains("He got Away!"));
        assertTrue(GameScene.ripples[0].visible);
        hookFish();
        FishingGame.distanceSq = 1;
        canvas.keyPressed(DOWN);
        // The landing tug must move the frame to 8 or beyond at once, before any tick.
        assertTrue(FishingCanvas.fishingGame.frame >= 8);
        waitFor(() -> !FishingGame.hooked);
        // Compares references, so the message must be the fishName string itself.
        waitFor(() -> FishingGame.message == FishingGame.fishName);
        int weight = FishingGame.fishWeight;
        String expected = FishingGame.fishName.equals("BOOT") ? "Throw it back!" : weight + "lb ";
        assertTrue(screen().strings.get(0).startsWith(expected));
        // Only the five freshwater counts are summed, since the round uses the default location.
        int caught = FishingGame.bassCount + FishingGame.catCount + FishingGame.troutCount + FishingGame.blugillCount
                + FishingGame.pikeCount;
        assertEquals(FishingGame.fishName.equals("BOOT") ? 0 : 1, caught);
        assertEquals(weight, FishingGame.totalWeight);
        // A boot must score nothing, and a fish must score more than zero.
        assertEquals(caught == 0, FishingGame.score == 0);
    }
}
