/*
 * Cycles the language row five times, reading the name drawn as the eighth string. It then selects
 * German and checks that the menu, help, round banner, panel image and end-of-round stringer all
 * follow.
 */
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LanguageTest extends GameHarness {
    @Test
    public void theLanguageRowCyclesAndEverythingFollows() throws Exception {
        List<String> names = new ArrayList<String>();
        choose(4);
        for (int i = 0; i < 5; i++) {
            names.add(screen().strings.get(7));
            press(SELECT);
        }
        // choose(4) has already moved to Español, so the five reads start there and the last press
        // of the loop lands on Español again.
        assertEquals(Arrays.asList("Español", "Deutsch", "Français", "Italiano", "English"), names);
        // One more press moves from Español to Deutsch.
        press(SELECT);
        assertEquals("Spiel", screen().strings.get(0));
        press(UP);
        press(SELECT);
        assertEquals("Wählen Sie Ihren Köder mit den", screen().strings.get(0));
        press(RIGHT_SOFT);
        play();
        Screen round = screen();
        assertTrue(round.strings.contains("Gehen Sie Zu fischen"));
        // Pixel (1,1) of the round must come from the German _g panel image.
        assertEquals(pixel(Image.createImage("/res/FishInterface_g.png"), 1, 1), pixel(round.image, 1, 1));
        assertEquals(pixel(Image.createImage("/res/ArizonaStringer_g.png"), 1, 1), pixel(endRound().image, 88, 110));
    }
}
