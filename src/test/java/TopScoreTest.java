/*
 * Enters two games into the stored top five and checks the table's order and formatting and the
 * record in the TopScores store. It then checks that a best below all five stored scores skips the
 * name screen.
 */
import javax.microedition.rms.RecordStore;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class TopScoreTest {
    @Test
    public void qualifyingScoresTakeTheirOrderedPlacesAndAreStored() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        CannonCanvas game = Phone.playGame(2, 0, 0, 0, 0);
        int first = game.distances[0];
        // Answering No keeps the entry on the phone only.
        Phone.answerSubmitPrompt('#');
        Phone.enterName("Ann");
        Phone.press(-5);
        Phone.await(() -> Sumo_N60.screen == 2);
        Phone.playGame(3, 0, 0, 0, 0);
        int second = game.distances[0];
        Phone.answerSubmitPrompt('#');
        // The name box still holds the last name entered.
        Phone.await(() -> midlet.display.getCurrent() == midlet.submitScreen);
        assertEquals("Ann", midlet.submitScreen.getString());
        Phone.enterName("Bob");

        assertArrayEquals(new String[] {"Bob", "Ann", "A", "B", "C", "D"}, midlet.menuCanvas.scoreNames);
        // Ann's and Bob's scores move above every lower score, so the default entries shift down
        // one place each.
        assertArrayEquals(new int[] {second, first, 0, 0, 0, 0}, midlet.menuCanvas.scores);
        assertEquals(String.format("%03d.%d", first / 10, first % 10), midlet.menuCanvas.formattedScores[1]);
        RecordStore store = RecordStore.openRecordStore("TopScores", false);
        // Each place takes a pair of characters from the markers string, so place 1 puts '*'
        // before its score and '~' after it, and the last name entered follows '$'.
        assertEquals("Bob@" + second + "/Ann*" + first + "~A^0(B)0!C#0%D&0$Bob", new String(store.getRecord(1)));
        store.closeRecordStore();
    }

    @Test
    public void aScoreBelowAllFiveReturnsToTheMainMenu() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        CannonCanvas game = Phone.playGame(1, 0, 0, 0, 0);
        // Five stored scores just above this game's best.
        int[] kept = midlet.menuCanvas.scores.clone();
        // Setting every stored place just above this game's best keeps the game out of the table.
        for (int i = 0; i < 5; i++) midlet.menuCanvas.scores[i] = game.distances[0] + 1;
        Phone.answerSubmitPrompt('#');
        Phone.await(() -> Sumo_N60.screen == 2);
        assertSame(midlet.menuCanvas, midlet.display.getCurrent());
        // Restores the six scores so that later tests in the same JVM see the table unchanged.
        System.arraycopy(kept, 0, midlet.menuCanvas.scores, 0, 6);
    }
}
