/*
 * Pauses a game after its first landing and checks that Continue resumes at the second attempt
 * with the aim kept. It then pauses again and checks that New Game clears the attempts and the
 * aim.
 */
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PauseTest {
    @Test
    public void pauseThenContinueResumesAndNewGameStartsOver() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        CannonCanvas game = midlet.gameCanvas;
        Phone.press(-5, -5);
        Phone.await(() -> midlet.display.getCurrent() == game);
        Phone.press(-1, -1, -5);
        Phone.await(() -> game.phase == 4);
        // Fire readies attempt 1 through resetRound, so the right soft key pauses in phase 2.
        Phone.press(-5, -7);
        Phone.await(() -> Sumo_N60.screen == 100);
        Phone.press(-5);
        Phone.await(() -> midlet.display.getCurrent() == game);
        assertEquals(1, game.attempt);
        assertEquals(2, game.phase);
        assertEquals(2, midlet.menuCanvas.aimValue);

        Phone.press(-6);
        Phone.await(() -> Sumo_N60.screen == 100);
        Phone.press(-2, -5);
        Phone.await(() -> Sumo_N60.screen == 20);
        Phone.press(-5);
        Phone.await(() -> midlet.display.getCurrent() == game);
        assertEquals(0, game.attempt);
        assertEquals(0, game.distances[0]);
        assertEquals(0, midlet.menuCanvas.aimValue);
    }
}
