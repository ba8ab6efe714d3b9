import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public final class Sumo_N60 extends MIDlet implements Runnable, CommandListener {
    // The screen that SumoCanvas draws and answers keys for.
    static int screen;

    // Fonts
    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    // The full screen canvas size
    int width;
    int height;

    // Displays
    Display display;
    SumoCanvas menuCanvas;
    CannonCanvas gameCanvas;
    TextBox submitScreen;
    TextBox confirmScreen;
    OptionsForm optionsForm;
    Command okCommand = new Command("OK", Command.OK, 1);
    Command backCommand = new Command("Back", Command.BACK, 1);

    // Sound: players[0] is the intro music, soundEnabled once it has loaded. soundSetting is 0
    // while the menu reads "Sound On".
    Player[] players = new Player[1];
    int soundSetting;
    boolean soundEnabled;

    // The name last entered on the submit screen, kept with the top five.
    String pendingName = "";

    // The loop that ticks the current canvas runs while this is true.
    boolean running;

    public void startApp() {
        // startApp runs again after a pause. An existing display means setup and the tick thread
        // already exist.
        if (display != null) return;
        display = Display.getDisplay(this);
        menuCanvas = new SumoCanvas(this);
        // FullCanvas asks for the full screen, so this is the size that the game canvas draws
        // into.
        width = menuCanvas.getWidth();
        height = menuCanvas.getHeight();
        gameCanvas = new CannonCanvas(this);
        optionsForm = new OptionsForm(this);
        // This must come after menuCanvas exists, since the table is handed to it.
        loadTopFive();
        // Names are at most ten characters.
        submitScreen = new TextBox("Enter your name", pendingName, 10, TextField.ANY);
        submitScreen.addCommand(okCommand);
        submitScreen.addCommand(backCommand);
        submitScreen.setCommandListener(this);
        confirmScreen = submitScreen;
        try {
            players[0] = Manager.createPlayer(getClass().getResourceAsStream("/intro.mid"), "audio/midi");
            // Only a loaded player sets this. On failure players[0] stays null, which playSound
            // checks.
            soundEnabled = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        display.setCurrent(menuCanvas);
        // This is set before the thread starts, or its loop could end at once.
        running = true;
        new Thread(this).start();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        running = false;
        if (players[0] != null) players[0].close();
    }

    /**
     * Ticks whichever canvas is current, about twenty times a second.
     */
    public void run() {
        while (running) {
            Displayable current = display.getCurrent();
            if (current == menuCanvas) menuCanvas.tick();
            else if (current == gameCanvas) gameCanvas.tick();
            try {
                // About twenty ticks a second, plus the time each tick takes.
                Thread.sleep(50);
            } catch (InterruptedException ignored) {}
        }
    }

    /**
     * Starts a player while the sound is on. The intro calls this on every paint, so a player that
     * is already playing is left alone.
     */
    void playSound(int index) {
        // soundSetting 0 means sound on, and any other value silences it.
        if (soundSetting != 0 || players[index] == null || players[index].getState() == Player.STARTED) return;
        try {
            players[index].start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The submit screen: OK enters the name and the distance into the top five, keeps them and
     * shows the table; with confirmPending the score also goes to the global scorecard. Back returns
     * to the main menu.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == backCommand) {
            screen = 2;
        } else {
            // The Global Scorecard may have replaced the table that the menu holds.
            loadTopFive();
            pendingName = submitScreen.getString();
            String[] names = menuCanvas.scoreNames;
            int[] scores = menuCanvas.scores;
            // Slot 5 is a sixth place below the top five. The new entry starts there, and after
            // the loop it holds whichever entry dropped out.
            names[5] = pendingName;
            scores[5] = gameCanvas.scrollX;
            // The new entry moves up past every score that it ties or beats.
            for (int i = 5; i > 0 && scores[i] >= scores[i - 1]; i--) {
                String name = names[i];
                names[i] = names[i - 1];
                names[i - 1] = name;
                int score = scores[i];
                scores[i] = scores[i - 1];
                scores[i - 1] = score;
            }
            saveTopFive();
            menuCanvas.formatTopScores();
            screen = 23;
            // The options thread sets the display after posting, so this path skips setCurrent.
            if (menuCanvas.confirmPending) {
                optionsForm.mode = 2;
                new Thread(optionsForm).start();
                return;
            }
        }
        display.setCurrent(menuCanvas);
    }

    /**
     * Hands the stored top five to the menu canvas. The first start finds no record and keeps the
     * canvas's defaults.
     */
    void loadTopFive() {
        try {
            RecordStore store = RecordStore.openRecordStore("TopScores", true);
            // Only one record is kept, and on a fresh store the first addRecord gets id 1.
            if (store.getNumRecords() > 0) menuCanvas.loadScores(new String(store.getRecord(1)));
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the six names and scores in the format that loadScores parses, with the last name
     * entered after '$'.
     */
    void saveTopFive() {
        // Each name is followed by markers[2i], its score and, except after the last,
        // markers[2i+1]: the record begins 'Bob@' + score + '/'.
        String markers = "@/*~^()!#%&";
        StringBuffer record = new StringBuffer();
        for (int i = 0; i < menuCanvas.scores.length; i++) {
            record.append(menuCanvas.scoreNames[i]).append(markers.charAt(2 * i)).append(menuCanvas.scores[i]);
            if (i < 5) record.append(markers.charAt(2 * i + 1));
        }
        byte[] data = record.append('$').append(pendingName).toString().getBytes();
        try {
            RecordStore store = RecordStore.openRecordStore("TopScores", true);
            // The first save adds record 1, and later saves overwrite it.
            if (store.getNumRecords() == 0) store.addRecord(data, 0, data.length);
            else store.setRecord(1, data, 0, data.length);
            store.closeRecordStore();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
