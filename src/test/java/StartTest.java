/*
 * Checks the launch order: the store is opened with its four records first, then a state-0 screen
 * with no text is shown, and only after that does the menu list its rows and the current settings.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends GameHarness {
    @Test
    public void startOpensTheStorePlaysTheIntroAndShowsTheMenu() throws Exception {
        assertEquals(4, FishingCanvas.recordStore.getNumRecords());
        assertEquals("FFSTORE", FishingCanvas.recordStore.getName());
        assertEquals(0, get(MainMenu.class, "screenState"));
        assertTrue(screen().strings.isEmpty());
        waitForMenu();
        assertEquals(Arrays.asList("Play", "Sound", "Location", "Help", "Language", "Quit", "On", "English", "ARIZONA"),
                screen().strings);
    }
}
