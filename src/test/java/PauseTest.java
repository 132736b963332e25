/*
 * Runs the tests in name order because the a, b and c prefixes chain them on one MIDlet. A menu
 * pause must resume to the menu. KEY5 in a round must hold the clock for 2.5 s until another key.
 * The host's pauseApp and startApp, or hideNotify, must pause the round left running by the second
 * test.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest extends GameHarness {
    @Test
    public void aMenuPauseResumesTheMenu() throws Exception {
        waitForMenu();
        press(KEY5);
        assertTrue(screen().strings.contains("PAUSED"));
        press(KEY1);
        assertEquals(0, FishinFeverMIDlet.screenState);
        press(DOWN);
        assertEquals(1, get(MainMenu.class, "selection"));
        // UP restores row 0, so the next test's play() selects Play.
        press(UP);
    }

    @Test
    public void bKeyFiveStopsTheRoundUntilAnyKey() throws Exception {
        play();
        int clock = screen().clock();
        press(KEY5);
        // While paused, PAUSED is the only string painted.
        assertEquals(Arrays.asList("PAUSED"), screen().strings);
        Thread.sleep(2500);
        press(KEY1);
        assertEquals(1, FishinFeverMIDlet.screenState);
        // A one-second slack allows for a tick that lands between the reads; a running clock would
        // have lost about three seconds.
        assertTrue(screen().clock() >= clock - 1);
    }

    @Test
    public void cTheHostPausingOrHidingTheCanvasPausesTheRound() throws Exception {
        midlet.pauseApp();
        midlet.startApp();
        Thread.sleep(300);
        assertEquals(Arrays.asList("PAUSED"), screen().strings);
        press(KEY1);
        assertEquals(1, FishinFeverMIDlet.screenState);
        canvas.hideNotify();
        assertEquals(Arrays.asList("PAUSED"), screen().strings);
        press(KEY1);
        assertEquals(1, FishinFeverMIDlet.screenState);
    }
}
