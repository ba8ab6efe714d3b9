import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts the real MIDlet in MicroEmulator's headless phone, once a test JVM, and presses its keys
 * through the phone's own event queue.
 */
final class Phone {
    /**
     * There is one phone for the whole JVM. Each test sees the state the previous one left, so
     * test order can matter.
     */
    static Sumo_N60 midlet;

    static Sumo_N60 start(String scorecardUrl) throws IOException {
        File jad = File.createTempFile("sumo", ".jad");
        jad.deleteOnExit();
        try (FileWriter out = new FileWriter(jad)) {
            // getAppProperty reads this line as the Global-Scorecard-URL attribute.
            out.write("Global-Scorecard-URL: " + scorecardUrl + "\n");
        }
        // The system class loader makes the MIDlet's Sumo_N60 the same class the tests use, so the
        // cast works and Sumo_N60.screen is shared.
        Headless.main(new String[] {"--appclassloader", "system", "Sumo_N60",
                                    "--propertiesjad", jad.getPath()});
        midlet = (Sumo_N60) MIDletBridge.getCurrentMIDlet();
        return midlet;
    }

    /**
     * Starts the phone and passes the loading bar and the intro to the main menu; later calls find
     * the phone where the last test left it.
     */
    static Sumo_N60 mainMenu(String scorecardUrl) throws IOException {
        if (midlet == null) {
            start(scorecardUrl);
            // Screen 1 follows loading, and Fire passes it to the main menu.
            await(() -> Sumo_N60.screen == 1);
            press(-5);
            await(() -> Sumo_N60.screen == 2);
        }
        return midlet;
    }

    static Sumo_N60 mainMenu() throws IOException {
        // This is for tests that never reach a scorecard server.
        return mainMenu("http://127.0.0.1:9/");
    }

    /**
     * Plays a game from the main menu's first item: before each of the five shots the cannon turns
     * up by the given steps. Returns on the scoreboard.
     */
    static CannonCanvas playGame(int... upSteps) {
        press(-5);
        await(() -> Sumo_N60.screen == 20);
        press(-5);
        await(() -> midlet.display.getCurrent() == midlet.gameCanvas);
        CannonCanvas game = midlet.gameCanvas;
        for (int shot = 0; shot < 5; shot++) {
            // Keys outside phase 2 are ignored, so turning must wait until the cannon is ready.
            await(() -> game.phase == 2);
            for (int step = 0; step < upSteps[shot]; step++) press(-1);
            press(-5);
            // The flight runs on the MIDlet's tick thread, and Fire during flight is ignored.
            await(() -> game.phase == 4);
            press(-5);
        }
        // The fifth Fire leaves the game, and the scoreboard is expected at screen 10.
        await(() -> Sumo_N60.screen == 10);
        return game;
    }

    /** Fire on the scoreboard, then Yes(*) or No(#) on the submit prompt. */
    static void answerSubmitPrompt(char key) {
        press(-5);
        await(() -> Sumo_N60.screen == 13);
        press(key);
    }

    /** Enters a name on the submit screen and waits for the Top Score table. */
    static void enterName(String name) {
        await(() -> midlet.display.getCurrent() == midlet.submitScreen);
        // This sets the text directly instead of typing it.
        midlet.submitScreen.setString(name);
        choose(midlet.okCommand, midlet.submitScreen);
        await(() -> Sumo_N60.screen == 23 && midlet.display.getCurrent() == midlet.menuCanvas);
    }

    /** Chooses a command as the phone's soft keys do. */
    static void choose(Command command, Displayable displayable) {
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(command, displayable);
    }

    static void press(int... keys) {
        for (int key : keys) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(key);
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(key);
        }
    }

    /** Waits for the condition, ten seconds at most. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                throw new AssertionError(ex);
            }
        }
        // A last check after the deadline makes a failure read "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
