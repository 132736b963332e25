/*
 * Tests IntroAnimation.approach as a pure function. From each start, repeated calls must reach the
 * target within 20 steps, each step must be strictly closer, and a value already at the target
 * must stay put.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class IntroAnimationRulesTest {
    @Test
    public void approachReachesItsTargetWithoutOvershoot() {
        int[][] cases = {{0, 102, 2}, {-200, 95, 3}, {300, 145, 2}};
        for (int[] c : cases) {
            int value = c[0];
            for (int step = 0; value != c[1]; step++) {
                assertTrue(step < 20);
                int next = IntroAnimation.approach(value, c[1], c[2]);
                assertTrue(Math.abs(c[1] - next) < Math.abs(c[1] - value));
                // The sign of the remaining gap may reach zero but never flip, so no step passes
                // the target.
                assertTrue(Integer.signum(c[1] - next) != -Integer.signum(c[1] - value));
                value = next;
            }
            assertEquals(c[1], IntroAnimation.approach(c[1], c[1], c[2]));
        }
    }
}
