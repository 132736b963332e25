/*
 * Uses file-backed stores in a fresh home folder. After acting on menu row 1 and writing records
 * by hand, leaving a round must rewrite records 1 to 3. A restart must then read sound off, a high
 * score of 1000 and show Off on the menu.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class SavingTest extends GameHarness {
    @BeforeClass
    public static void startGame() throws Exception {
        startWithStoreFiles();
    }

    @Test
    public void leavingARoundWritesTheRecordsThatTheNextStartReads() throws Exception {
        choose(1);
        writeRecord(1, 400, true);
        writeRecord(3, 0, true);
        press(UP);
        play();
        assertTrue(record(2).readBoolean());
        press(RIGHT_SOFT);
        assertEquals(1000, record(1).readInt());
        assertFalse(record(2).readBoolean());
        assertTrue(record(3).readBoolean());
        choose(5);
        // Setting soundOn to true before the restart means a false afterwards can only come from
        // the stored record.
        FishingCanvas.soundOn = true;
        start("file");
        assertFalse(FishingCanvas.soundOn);
        assertEquals(1000, FishingCanvas.highScore);
        waitForMenu();
        assertTrue(screen().strings.contains("Off"));
    }
}
