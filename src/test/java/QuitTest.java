/*
 * Quit, the sixth menu row, must end the MIDlet and close the record store, so a later
 * getNumRecords throws RecordStoreNotOpenException.
 */
import static org.junit.Assert.*;

import javax.microedition.rms.RecordStoreNotOpenException;

import org.junit.Test;

public class QuitTest extends GameHarness {
    @Test
    public void quitClosesTheStoreAndEndsTheMidlet() throws Exception {
        choose(5);
        assertTrue(ended());
        try {
            FishingCanvas.recordStore.getNumRecords();
            fail("store still open");
        } catch (RecordStoreNotOpenException expected) {
        }
    }
}
