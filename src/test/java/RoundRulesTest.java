/*
 * With the timer stopped, rolls until a chosen catch comes up, lands it at distance 1 and reads
 * the panel. A pike must add to its count and the score, while a boot leaves both unchanged.
 * GameScene.start must clear every public Count field and the total weight.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class RoundRulesTest extends GameHarness {
    @BeforeClass
    public static void startGame() throws Exception {
        start("memory");
        loadRound();
    }

    /**
     * Calls update by hand until the fish is no longer hooked and captures the strings painted
     * then. It then sets lastTickTime to 0 and runs one more update before returning.
     */
    static List<String> land(Image lure, String fish) {
        GameScene.selectedLure = lure;
        while (!roll().equals(fish))
            ;
        FishingGame.distanceSq = 1;
        canvas.keyPressed(DOWN);
        while (FishingGame.hooked)
            FishingCanvas.fishingGame.update();
        List<String> shown = screen().strings;
        FishingGame.lastTickTime = 0;
        FishingCanvas.fishingGame.update();
        return shown;
    }

    @Test
    public void aPikeCountsOnThePanelABootDoesNotAndANewRoundClearsEveryCount() throws Exception {
        List<String> shown = land(GameScene.grubImage, "PIKE");
        // The second-to-last panel string is the pike count. The boot must leave it at 1.
        assertEquals(FishingGame.fishWeight + "lb Pike", shown.get(0));
        assertEquals("1", shown.get(shown.size() - 2));
        int score = FishingGame.score;
        shown = land(GameScene.crankImage, "BOOT");
        assertEquals("Throw it back!", shown.get(0));
        assertEquals("1", shown.get(shown.size() - 2));
        assertEquals(score, FishingGame.score);
        // getFields returns only public fields, so only public fields ending in Count are set to 2
        // and checked afterwards.
        for (Field field : FishingGame.class.getFields())
            if (field.getName().endsWith("Count"))
                field.setInt(null, 2);
        FishingCanvas.gameScene.start();
        for (Field field : FishingGame.class.getFields())
            if (field.getName().endsWith("Count"))
                assertEquals(field.getName(), 0, field.getInt(null));
        assertEquals(0, FishingGame.totalWeight);
    }
}
