/*
 * While a fake player reports STARTED, a request of equal priority is dropped and a higher one
 * interrupts. After 350 ms the players stop reporting STARTED, and a priority 0 sound plays again.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class SoundManagerRulesTest extends GameHarness {
    @Test
    public void onlyAHigherPriorityInterruptsAPlayingSoundAndNoPlayersMeanSilence() throws Exception {
        SoundManager sound = FishingCanvas.sound;
        sound.playSound("cast", 0);
        sound.playSound("reel", 0);
        sound.playSound("hooked", 1);
        sound.playSound("lost", 1);
        assertEquals(Arrays.asList("cast", "hooked"), sounds);
        Thread.sleep(350);
        sound.playSound("reel", 0);
        assertEquals(Arrays.asList("cast", "hooked", "reel"), sounds);
        // With every player field null, playSound must return without throwing.
        for (String name : new String[] {"cast", "reel", "hooked", "caught", "lost"})
            set(SoundManager.class, name + "Player", null);
        sound.playSound("cast", 1);
    }
}
