/*
 * Checks the catch tables by rolling 400 catches for each setting with the timer stopped, so only
 * roll() drives the game. For each of the three locations, a lure outside that location's row
 * gives base counts that may hold only its five species or BOOT. Each of its five lures must then
 * raise its paired species by more than 30 and cut BOOT by more than 30 against those base counts.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class CatchTableRulesTest extends GameHarness {
    @BeforeClass
    public static void startGame() throws Exception {
        start("memory");
        loadRound();
    }

    /**
     * Sets the static location and lure that roll() reads, then tallies each name rolled. A name
     * never rolled is simply absent, which is why the test reads with getOrDefault.
     */
    static Map<String, Integer> rolls(int location, Image lure) {
        FishingCanvas.location = location;
        GameScene.selectedLure = lure;
        Map<String, Integer> counts = new HashMap<String, Integer>();
        for (int i = 0; i < 400; i++)
            counts.merge(roll(), 1, Integer::sum);
        return counts;
    }

    @Test
    public void eachLocationRollsItsOwnTableAndALureRaisesItsSpeciesOrTheBoot() {
        String[][] species = {{"BLUGILL", "PIKE", "CAT", "BASS", "TROUT"},
                {"CHARFISH", "ROCKFISH", "STEELHEAD", "SALMON", "HALIBUT"},
                {"BLUEFISH", "REDSNAPPER", "BARRACUDA", "GROUPER", "MARLIN"}};
        Image[] fresh = {GameScene.wormImage, GameScene.grubImage, GameScene.crawdadImage, GameScene.spinnerImage,
                GameScene.flyImage};
        Image[][] lures = {fresh, fresh, {GameScene.grubImage, GameScene.minnowImage, GameScene.buzzbaitImage,
                GameScene.crankImage, GameScene.tsunamiImage}};
        // Base lures: crank for location 0, tuna lure for 1 and worm for 2, none of them in that
        // location's row of lures.
        Image[] outside = {GameScene.crankImage, GameScene.tunaLureImage, GameScene.wormImage};
        for (int location = 0; location < 3; location++) {
            Map<String, Integer> base = rolls(location, outside[location]);
            List<String> table = Arrays.asList(species[location]);
            for (String name : base.keySet())
                assertTrue(name, name.equals("BOOT") || table.contains(name));
            for (int i = 0; i < 5; i++) {
                Map<String, Integer> boosted = rolls(location, lures[location][i]);
                String name = species[location][i];
                assertTrue(name, boosted.getOrDefault(name, 0) > base.getOrDefault(name, 0) + 30);
                assertTrue(name, base.get("BOOT") > boosted.getOrDefault("BOOT", 0) + 30);
            }
        }
    }
}
