/*
 * Toggles the sound row from the menu and checks that a played round with a hooked fish records
 * sounds only while the row reads On.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SoundRowTest extends GameHarness {
    @Test
    public void offSilencesTheRoundAndOnPlaysAgain() throws Exception {
        choose(1);
        assertTrue(screen().strings.contains("Off"));
        press(UP);
        play();
        hookFish();
        // With sound Off the sound log stays empty.
        assertTrue(sounds.isEmpty());
        press(RIGHT_SOFT);
        choose(1);
        assertTrue(screen().strings.contains("On"));
        press(UP);
        play();
        hookFish();
        assertTrue(sounds.contains("cast"));
        assertTrue(sounds.contains("hooked"));
    }
}
