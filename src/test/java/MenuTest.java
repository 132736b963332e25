/*
 * Reads MainMenu's private selection field by reflection. DOWN and UP must wrap over six rows,
 * from 0 to 5 and back.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MenuTest extends GameHarness {
    static int row() {
        return (int) get(MainMenu.class, "selection");
    }

    @Test
    public void upAndDownWrapOverTheSixRowsAndBothSelectKeysAct() throws Exception {
        waitForMenu();
        press(DOWN);
        assertEquals(1, row());
        press(UP);
        press(UP);
        assertEquals(5, row());
        press(DOWN);
        assertEquals(0, row());
        // Four DOWNs reach the language row, where SELECT and LEFT_SOFT each advance the language.
        for (int i = 0; i < 4; i++)
            press(DOWN);
        press(SELECT);
        assertEquals("Español", Localization.getLanguageName());
        press(LEFT_SOFT);
        assertEquals("Deutsch", Localization.getLanguageName());
    }
}
