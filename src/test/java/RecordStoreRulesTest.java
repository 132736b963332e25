/*
 * On a first run with an empty in-memory store, record 1 must be 1000, records 2 and 3 true, and
 * record 4 a time taken during startup.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class RecordStoreRulesTest extends GameHarness {
    static long before;

    @BeforeClass
    public static void startGame() throws Exception {
        before = System.currentTimeMillis();
        start("memory");
    }

    @Test
    public void theFirstRunWritesTheDefaultsAndTheHighScoreNeverShowsBelow1000() throws Exception {
        assertEquals(1000, record(1).readInt());
        assertTrue(record(2).readBoolean());
        assertTrue(record(3).readBoolean());
        long firstRun = record(4).readLong();
        assertTrue(firstRun >= before && firstRun <= System.currentTimeMillis());
        waitForMenu();
        writeRecord(1, 999, true);
        // A paint runs after each write and before highScore is read. A stored 999 must still give
        // 1000, while 1500 comes through unchanged.
        screen();
        assertEquals(1000, FishingCanvas.highScore);
        writeRecord(1, 1500, true);
        screen();
        assertEquals(1500, FishingCanvas.highScore);
    }
}
