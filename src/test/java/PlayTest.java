/*
 * Starts a round and checks the first paint: a clock of at least 2:59, the fly lure, the opening
 * banner and two zero strings at the end. After 1.5 s the clock must have dropped.
 */
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class PlayTest extends GameHarness {
    @Test
    public void playStartsAThreeMinuteRoundWithTheFly() throws Exception {
        play();
        Screen first = screen();
        assertTrue(first.clock() >= 179);
        assertTrue(first.images.contains(GameScene.flyImage));
        List<String> shown = first.strings;
        assertEquals("Go Fishin!", shown.get(0));
        assertEquals("0", shown.get(shown.size() - 2));
        assertEquals("0", shown.get(shown.size() - 1));
        Thread.sleep(1500);
        assertTrue(screen().clock() < first.clock());
    }
}
