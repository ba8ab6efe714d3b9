import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class OptionsForm extends Form implements CommandListener, Runnable {
    // 1 retrieves the Global Scorecard, 2 sends the last name entered with its distance.
    int mode;

    Sumo_N60 midlet;

    public OptionsForm(Sumo_N60 midlet) {
        super("Global Scorecard");
        this.midlet = midlet;
        append("Press OK to retrieve the Global Scorecard.");
        addCommand(midlet.okCommand);
        addCommand(midlet.backCommand);
        setCommandListener(this);
    }

    /**
     * OK talks to the server on a thread of its own, as MIDP asks of network calls; Back returns to
     * the main menu.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == midlet.okCommand) {
            // Each OK starts a new thread, and mode decides whether it only retrieves or posts
            // first.
            new Thread(this).start();
            return;
        }
        Sumo_N60.screen = 2;
        midlet.display.setCurrent(midlet.menuCanvas);
    }

    /**
     * Asks the server at the Global-Scorecard-URL attribute for its table, first posting the entry
     * in mode 2, and shows the Top Score screen. A failed connection returns to the main menu.
     */
    public void run() {
        try {
            // The URL comes from the application descriptor. The tests write it into a temporary
            // JAD.
            HttpConnection connection = (HttpConnection) Connector.open(midlet.getAppProperty("Global-Scorecard-URL"));
            if (mode == 2) {
                // The method has to be set before the output stream opens, while the connection is
                // still in setup.
                connection.setRequestMethod(HttpConnection.POST);
                OutputStream out = connection.openOutputStream();
                // The body is name&score, and the score is the best distance that the menu keeps
                // in scrollX.
                out.write((midlet.pendingName + "&" + midlet.gameCanvas.scrollX).getBytes());
                out.close();
            }
            InputStream in = connection.openInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            for (int c = in.read(); c != -1; c = in.read()) answer.write(c);
            in.close();
            connection.close();
            // In mode 2 the Top Score screen shows the top five that the submit screen has kept.
            if (mode == 1) {
                // Only retrieval replaces the menu's table. A later submission reloads the stored
                // top five first.
                midlet.menuCanvas.loadScores(new String(answer.toByteArray()));
                midlet.menuCanvas.formatTopScores();
            }
            Sumo_N60.screen = 23;
        } catch (Exception ex) {
            // Any failure, whether connecting, sending or reading, lands on the main menu.
            ex.printStackTrace();
            Sumo_N60.screen = 2;
        }
        midlet.display.setCurrent(midlet.menuCanvas);
    }
}
