/*
 * Loses one fish and lands another on live ticks. Each of the five sounds must have started, cast
 * and hooked must come first, and no sound may start after muting.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SoundEffectsTest extends GameHarness {
    @Test
    public void castReelHookedCaughtAndLostPlayUnlessMuted() throws Exception {
        play();
        hookFish();
        // Lets the 300 ms STARTED window of the fake player pass before the tugs.
        Thread.sleep(500);
        while (FishingGame.hooked) {
            FishingGame.strain = 9;
            press(DOWN);
        }
        hookFish();
        Thread.sleep(500);
        landFish();
        for (String sound : new String[] {"cast", "reel", "hooked", "caught", "lost"})
            assertTrue(sound, sounds.contains(sound));
        assertEquals(Arrays.asList("cast", "hooked"), sounds.subList(0, 2));
        FishingCanvas.sound.setMuted(true);
        sounds.clear();
        hookFish();
        assertTrue(sounds.isEmpty());
    }
}
