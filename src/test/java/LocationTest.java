/*
 * Picks Alaska on the location screen. The menu must then name it, the round must show its image,
 * a hooked catch must be one of its five species or BOOT, and the end of the round must draw the
 * Alaska stringer.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class LocationTest extends GameHarness {
    @Test
    public void thePickedLocationGivesTheRoundItsTitleCatchesAndStringer() throws Exception {
        choose(2);
        assertTrue(screen().strings.contains("Choose Your Location"));
        // LEFT_SOFT on the location screen must leave screenState at 0.
        press(LEFT_SOFT);
        assertEquals(0, FishinFeverMIDlet.screenState);
        // DOWN moves to the second location, Alaska.
        press(DOWN);
        assertTrue(screen().images.contains(FishingCanvas.alaskaImage));
        press(RIGHT_SOFT);
        waitForMenu();
        assertTrue(screen().strings.contains("ALASKA"));
        play();
        assertTrue(screen().images.contains(FishingCanvas.alaskaImage));
        hookFish();
        assertTrue(Arrays.asList("CHARFISH", "ROCKFISH", "STEELHEAD", "SALMON", "HALIBUT", "BOOT")
                .contains(FishingGame.fishName));
        assertTrue(endRound().images.contains(GameScene.alaskaStringerImage));
    }
}
