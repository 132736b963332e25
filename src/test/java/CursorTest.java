/*
 * Holds LEFT on the live timer for 350 ms. The cursor must move at least two 3 px steps, always a
 * multiple of 3, and must stay still once the key is released.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class CursorTest extends GameHarness {
    @Test
    public void anArrowMovesTheCursorThreePixelsATickUntilReleased() throws Exception {
        play();
        int start = GameScene.cursorX;
        canvas.keyPressed(LEFT);
        Thread.sleep(350);
        int moved = start - GameScene.cursorX;
        assertTrue(moved >= 6 && moved % 3 == 0);
        canvas.keyReleased(LEFT);
        int stopped = GameScene.cursorX;
        Thread.sleep(300);
        assertEquals(stopped, GameScene.cursorX);
    }
}
