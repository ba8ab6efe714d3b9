/*
 * Runs the score server on a free loopback port and submits two games to it. It then retrieves the
 * scorecard and checks its order, and finally stops the server and checks that a failed retrieval
 * returns to the main menu.
 */
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GlobalScorecardTest {
    @Test
    public void aSubmittedScoreComesBackInItsPlaceAndAFailedRetrievalReturnsToTheMenu() throws Exception {
        HttpServer server = ScoreServer.start(0);
        Sumo_N60 midlet = Phone.mainMenu("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Bob's game aims one step higher than Ann's, so his shots fly further.
        for (int up = 2; up <= 3; up++) {
            Phone.playGame(up, 0, 0, 0, 0);
            // Yes also posts the entry to the server, through optionsForm in mode 2.
            Phone.answerSubmitPrompt('*');
            Phone.enterName(up == 2 ? "Ann" : "Bob");
            Phone.press(-5);
            Phone.await(() -> Sumo_N60.screen == 2);
        }
        // Shots after the first are not turned further, so every attempt matches the first and
        // distances[0] is the game's best.
        int best = midlet.gameCanvas.distances[0];

        // Global Scorecard, Continue, then OK.
        Phone.press(-2, -2, -2, -2, -5);
        Phone.await(() -> Sumo_N60.screen == 24);
        Phone.press(-6);
        Phone.await(() -> midlet.display.getCurrent() == midlet.optionsForm);
        Phone.choose(midlet.okCommand, midlet.optionsForm);
        Phone.await(() -> Sumo_N60.screen == 23 && midlet.display.getCurrent() == midlet.menuCanvas);
        assertEquals("Bob", midlet.menuCanvas.scoreNames[0]);
        assertEquals(best, midlet.menuCanvas.scores[0]);
        assertEquals("Ann", midlet.menuCanvas.scoreNames[1]);
        // "-" fills places where the server holds no entry.
        assertEquals("-", midlet.menuCanvas.scoreNames[2]);

        // With the server gone, Connector.open or the read throws, and run sets screen 2.
        server.stop(0);
        Phone.press(-5);
        Phone.await(() -> Sumo_N60.screen == 2);
        Phone.press(-5, -6);
        Phone.await(() -> midlet.display.getCurrent() == midlet.optionsForm);
        Phone.choose(midlet.okCommand, midlet.optionsForm);
        Phone.await(() -> Sumo_N60.screen == 2 && midlet.display.getCurrent() == midlet.menuCanvas);
    }
}
