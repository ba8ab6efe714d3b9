/*
 * Checks that choosing the menu's last item, reached by Up from the top, ends the MIDlet and its
 * tick loop.
 */
import org.junit.Test;
import org.microemu.MIDletBridge;

import static org.junit.Assert.assertFalse;

public class ExitTest {
    @Test
    public void exitDestroysTheMidlet() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        Phone.press(-1, -5);
        Phone.await(() -> MIDletBridge.getCurrentMIDlet() != midlet);
        assertFalse(midlet.running);
    }
}
