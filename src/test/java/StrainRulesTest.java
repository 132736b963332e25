import static org.junit.Assert.*;

import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

public class StrainRulesTest extends GameHarness {
    static int next;

    @BeforeClass
    public static void startGame() throws Exception {
        start("memory");
        loadRound();
        set(FishingGame.class, "random", new Random() {
            public int nextInt() {
                return next;
            }
        });
    }

    /**
     * Sets up a hooked fish in state 1 with the given values, so the DOWN press is handled as a
     * tug.
     */
    static void tug(int weight, int strain, int distance) {
        FishingGame.hooked = true;
        FishingGame.state = 1;
        FishingGame.fishWeight = weight;
        FishingGame.strain = strain;
        FishingGame.distanceSq = distance;
        canvas.keyPressed(DOWN);
    }

    @Test
    public void aTugAddsStrainAndPullsTheLineByTheFishWeight() {
        next = 1;
        // Each row gives weight, expected strain from zero and expected pull. For example, weight
        // 3 gives strain 1 and moves the distance from 40 to 36, while weight 500 gives strain 6
        // and a pull of 2.
        int[][] cases = {{3, 1, 4}, {10, 2, 3}, {30, 4, 2}, {80, 5, 2}, {500, 6, 2}};
        for (int[] c : cases) {
            tug(c[0], 0, 40);
            assertEquals(c[1], FishingGame.strain);
            assertEquals(40 - c[2], FishingGame.distanceSq);
        }
        next = 10;
        // With next at 10, the same weight-30 tug adds only 2.
        tug(30, 3, 40);
        assertEquals(5, FishingGame.strain);
        // A pull of 2 from distance 1 stops at 0 and moves state to 3.
        tug(30, 0, 1);
        assertEquals(0, FishingGame.distanceSq);
        assertEquals(3, FishingGame.state);
    }

    @Test
    public void strainPastNineLosesTheFish() {
        next = 1;
        tug(10, 7, 40);
        assertTrue(FishingGame.hooked);
        // Weight 10 adds 2, so strain 9 holds and strain 10 loses the fish.
        tug(10, 8, 40);
        assertFalse(FishingGame.hooked);
        assertEquals(0, FishingGame.state);
        assertEquals(Localization.getText(8), FishingGame.message);
    }

    @Test
    public void strainDrainsTwiceAsFastWhileTheFishIsFar() {
        FishingGame.state = 0;
        // Each row gives distance, ms since the last tick and expected strain from 5. Distance 20
        // drains 2 at 800 ms and nothing at 500 ms; distance 5 drains nothing at 800 ms and 1 at
        // 1100 ms.
        long[][] cases = {{20, 800, 3}, {20, 500, 5}, {5, 800, 5}, {5, 1100, 4}};
        for (long[] c : cases) {
            FishingGame.hooked = true;
            FishingGame.strain = 5;
            FishingGame.distanceSq = (int) c[0];
            FishingGame.lastTickTime = System.currentTimeMillis() - c[1];
            FishingCanvas.fishingGame.update();
            assertEquals(c[2], FishingGame.strain);
        }
        FishingGame.hooked = false;
        FishingCanvas.fishingGame.update();
        assertEquals(0, FishingGame.strain);
    }
}
