/*
 * In a round, KEY0 moves from the starting fly to the grub shown on the panel. Two KEY1 presses
 * from there go back past the fly to the crawdad.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class LureTest extends GameHarness {
    @Test
    public void zeroAndOneStepThroughTheLuresOnThePanel() throws Exception {
        play();
        press(KEY0);
        assertTrue(screen().images.contains(GameScene.grubImage));
        press(KEY1);
        press(KEY1);
        assertSame(GameScene.crawdadImage, GameScene.selectedLure);
        assertTrue(screen().images.contains(GameScene.crawdadImage));
    }
}
