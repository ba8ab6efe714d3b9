/*
 * Drives the main menu. The selection starts at the top and wraps at both ends over seven items.
 * The Sound item flips soundSetting and its label, and playSound checks that setting before it
 * starts the intro music.
 */
import javax.microedition.media.Player;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

public class MenuTest {
    @Test
    public void startReachesMainMenu() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        assertSame(midlet.menuCanvas, midlet.display.getCurrent());
        assertEquals(0, midlet.menuCanvas.menuIndex);
    }

    @Test
    public void menuWrapsAtBothEnds() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        Phone.press(-1);
        // Up from item 0 wraps to item 6, the last one, and Down from there wraps back to 0.
        Phone.await(() -> midlet.menuCanvas.menuIndex == 6);
        Phone.press(-2);
        Phone.await(() -> midlet.menuCanvas.menuIndex == 0);
    }

    @Test
    public void soundItemFlipsTheSettingThatPlaySoundHonours() throws Exception {
        Sumo_N60 midlet = Phone.mainMenu();
        Phone.press(-2, -2, -5);
        Phone.await(() -> midlet.soundSetting == 1);
        assertEquals("Sound Off", midlet.menuCanvas.mainMenuItems[2]);
        // The instructions page, whose paint leaves the music alone, unlike the main menu's.
        Phone.press(-1, -5);
        Phone.await(() -> Sumo_N60.screen == 21);
        // soundSetting is 1, so playSound returns before it reaches the player.
        midlet.playSound(0);
        assertNotEquals(Player.STARTED, midlet.players[0].getState());
        Phone.press(-5, -2, -5);
        Phone.await(() -> midlet.soundSetting == 0);
        assertEquals("Sound On", midlet.menuCanvas.mainMenuItems[2]);
        Phone.press(-1, -5);
        Phone.await(() -> Sumo_N60.screen == 21);
        // The sound is on again and the player has not started, so start is called.
        midlet.playSound(0);
        assertEquals(Player.STARTED, midlet.players[0].getState());
        // Leaves the instructions page and moves the selection back to item 0, where the other
        // tests expect to find it.
        Phone.press(-5, -1);
    }
}
