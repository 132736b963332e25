/*
 * Tests the thirty-day trial by rewriting record 4 with a past first-run time and restarting the
 * MIDlet from file storage.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class TrialTest extends GameHarness {
    @BeforeClass
    public static void startGame() throws Exception {
        startWithStoreFiles();
    }

    /** Ends the MIDlet, sets the first run's time back and starts it again. */
    static void restartAfter(long age) throws Exception {
        writeRecord(4, System.currentTimeMillis() - age, false);
        midlet.exitApp();
        start("file");
    }

    static boolean expired() {
        return screen().strings.contains("Thanks for playing");
    }

    @Test
    public void thirtyDaysAfterTheFirstRunTheStartShowsTheMessageAndExits() throws Exception {
        assertFalse(expired());
        // One minute short of thirty days still reaches the menu; one minute past shows the expiry
        // message with the title.
        restartAfter(30 * DAY - 60000);
        assertFalse(expired());
        waitForMenu();
        restartAfter(30 * DAY + 60000);
        assertTrue(expired());
        assertTrue(screen().strings.contains("Fishin Fever"));
        press(KEY1);
        assertTrue(ended());
        start("file");
        assertTrue(expired());
        // Once expired, the message shows again and ends the MIDlet unaided.
        Thread.sleep(5000);
        waitFor(() -> ended());
    }
}
