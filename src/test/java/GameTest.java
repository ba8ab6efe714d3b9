/*
 * Plays a full five-shot game, then checks that the menu's scoreboard shows each attempt's
 * distance and puts the longest shot first.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class GameTest {
    @Test
    public void fiveShotsEndOnTheScoreboardWithTheBestNamed() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        // Direction 5, 15, 25, 45 and then 40 degrees: 45 flies furthest.
        CannonCanvas game = Phone.playGame(1, 2, 2, 4, 0);
        assertSame(midlet.menuCanvas, midlet.display.getCurrent());
        assertEquals("Play Again", midlet.menuCanvas.mainMenuItems[0]);
        int best = 0;
        for (int i = 0; i < 5; i++) {
            int distance = game.distances[i];
            // Distances are kept in tenths of a metre, so 1234 shows as "123.4" and 56 as "005.6".
            assertEquals(String.format("%03d.%d", distance / 10, distance % 10), midlet.menuCanvas.attemptScores[i]);
            if (distance > game.distances[best]) best = i;
        }
        assertEquals(3, best);
        // The last Fire sorts rankOrder by distance, so index 3 leads when attempt 3 flies
        // strictly furthest.
        assertEquals(3, game.rankOrder[0]);
        assertEquals(midlet.menuCanvas.attemptScores[3], midlet.menuCanvas.bestAttempt[0]);
    }
}
