/*
 * Opens the help row and checks its first and fifteenth strings. After DOWN and SELECT inside
 * help, LEFT_SOFT must still show the first line, and RIGHT_SOFT returns to the menu.
 */
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;

public class HelpTest extends GameHarness {
    @Test
    public void helpShowsTheTextAndBackReturns() throws Exception {
        choose(3);
        List<String> shown = screen().strings;
        assertEquals("Are you the master fisherman?", shown.get(0));
        assertEquals("Now, Go Fishin!", shown.get(14));
        press(DOWN);
        press(SELECT);
        press(LEFT_SOFT);
        assertEquals("Are you the master fisherman?", screen().strings.get(0));
        press(RIGHT_SOFT);
        waitForMenu();
        assertEquals("Play", screen().strings.get(0));
    }
}
