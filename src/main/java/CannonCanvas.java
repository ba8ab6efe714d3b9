import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

final class CannonCanvas extends FullCanvas {
    // Metres a second squared, and seconds of flight that one tick shows.
    static final double GRAVITY = 9.81;
    /**
     * The run loop ticks about every 50 ms, so at 0.2 s a tick a flight plays about four times
     * faster than real time.
     */
    static final double TIME_STEP = 0.2;

    // State variables
    int phase;
    int attempt;
    int power = 5;
    double speedX;
    double speedY;
    double flightTime;

    /**
     * The left edge of the view in pixels, which follows the flying wrestler. After a game the menu
     * reuses it to carry the best distance.
     */
    int scrollX;

    /**
     * The five attempts in tenths of a metre, and their indices best first once the fifth has
     * landed.
     */
    int[] distances = new int[5];
    int[] rankOrder = {0,1,2,3,4};

    Sumo_N60 midlet;

    public CannonCanvas(Sumo_N60 midlet) {
        this.midlet = midlet;
    }

    /**
     * Phase 2 aims the cannon, phase 3 flies the wrestler and phase 4 shows where he landed. The
     * direction is the menu's aimValue in steps of five degrees; one pixel is two metres.
     */
    public final void paint(Graphics graphics) {
        int groundY = midlet.height - 30;
        // The cannon stands 20 pixels right of the world's origin and slides left as the view
        // scrolls.
        int cannonX = 20 - scrollX;
        double angle = Math.toRadians(midlet.menuCanvas.aimValue * 5);
        graphics.setColor(0x87CEEB); // sky
        graphics.fillRect(0, 0, midlet.width, groundY);
        graphics.setColor(0x3C9A3C); // grass
        graphics.fillRect(0, groundY, midlet.width, midlet.height - groundY);
        graphics.setFont(midlet.smallFont);
        graphics.setColor(0xFFFFFF);
        // A post every hundred metres shows the view moving.
        for (int metres = 100; metres <= 1000; metres += 100) {
            // Halving turns metres into pixels: the 100 m post stands 50 pixels right of the
            // cannon.
            graphics.drawLine(cannonX + metres/2, groundY, cannonX + metres/2, groundY + 6);
            graphics.drawString(metres + "m", cannonX + metres/2, groundY + 7, Graphics.HCENTER | Graphics.TOP);
        }
        graphics.setColor(0x303030);
        for (int i = -2; i <= 2; i++) {
            // Five one-pixel lines give the barrel its thickness. The sine is subtracted because
            // screen y grows downward.
            graphics.drawLine(cannonX, groundY - 4 + i, cannonX + (int) (22 * Math.cos(angle)),
                              groundY - 4 + i - (int) (22 * Math.sin(angle)));
        }
        graphics.fillArc(cannonX - 6, groundY - 10, 12, 12, 0, 360);
        int wrestlerX = cannonX;
        int wrestlerY = groundY - 4;
        if (phase >= 3) {
            // x = vx·t and height = vy·t − g·t²/2, both halved into pixels. At power 5 and 45
            // degrees vx = vy ≈ 31.8 m/s, so after 2 s he is 31 pixels right and 21 up.
            wrestlerX += (int) (speedX * flightTime / 2);
            wrestlerY -= (int) ((speedY * flightTime - GRAVITY * flightTime * flightTime / 2) / 2);
        }
        // Above the sky the wrestler is drawn at its top edge.
        graphics.setColor(0xFFB6C1);
        graphics.fillArc(wrestlerX - 6, Math.max(wrestlerY, 24) - 12, 12, 12, 0, 360);
        graphics.setColor(0x000000);
        graphics.drawString("Attempt " + (attempt + 1) + " of 5", midlet.width/2, 2,
                            Graphics.HCENTER | Graphics.TOP);
        if (phase == 4) {
            // Tenths of a metre are split into whole and decimal parts: 2064 shows as 206.4 m.
            graphics.drawString("Distance: " + distances[attempt]/10 + "." + distances[attempt]%10 + " m",
                                midlet.width/2, 14, Graphics.HCENTER | Graphics.TOP);
        } else {
            graphics.drawString("Direction " + midlet.menuCanvas.aimValue * 5 + "  Power " + power,
                                midlet.width/2, 14, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * Moves a flying wrestler on by one time step and lands him when he meets the ground.
     */
    public final void tick() {
        if (phase == 3) {
            // This is the time to come back down to launch height. At 45 degrees and power 5 it is
            // 2 × 31.8 / 9.81 ≈ 6.49 s. Aim 0 gives 0, so that shot lands on the first tick at
            // distance 0.
            double landing = 2 * speedY / GRAVITY;
            flightTime += TIME_STEP;
            if (flightTime >= landing) {
                // Clamping keeps the drawn wrestler on the ground, not below it.
                flightTime = landing;
                // Range in tenths of a metre, truncated: 31.8 × 6.49 × 10 ≈ 2064.
                distances[attempt] = (int) (speedX * landing * 10);
                phase = 4;
            }
            // This keeps the wrestler at mid-screen. It is never below 0, so the view holds still
            // until he passes the middle.
            scrollX = Math.max(0, (int) (speedX * flightTime / 2) + 20 - midlet.width/2);
        }
        repaint();
    }

    /**
     * Up and Down set the direction and Left and Right the power while aiming. Fire launches the
     * wrestler, and after he lands readies the next attempt or ends the game. A soft key pauses.
     */
    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            // The round's state is left as it is, so Continue resumes the same shot.
            case -6: // left soft key
            case -7: // right soft key
                Sumo_N60.screen = 15;
                midlet.display.setCurrent(midlet.menuCanvas);
                return;
            case -1: // Up
            case '2':
                // aimValue stays within 0 to 18, that is 0 to 90 degrees, and changes only while
                // aiming.
                if (phase == 2 && midlet.menuCanvas.aimValue < 18) midlet.menuCanvas.aimValue++;
                return;
            case -2: // Down
            case '8':
                if (phase == 2 && midlet.menuCanvas.aimValue > 0) midlet.menuCanvas.aimValue--;
                return;
            case -3: // Left
            case '4':
                // Power stays within 1 to 10, giving launch speeds of 9 to 90 m/s.
                if (phase == 2 && power > 1) power--;
                return;
            case -4: // Right
            case '6':
                if (phase == 2 && power < 10) power++;
                return;
            case -5: // Fire
            case '5':
                if (phase == 2) {
                    double angle = Math.toRadians(midlet.menuCanvas.aimValue * 5);
                    speedX = power * 9 * Math.cos(angle);
                    speedY = power * 9 * Math.sin(angle);
                    phase = 3;
                } else if (phase == 4 && attempt < 4) {
                    attempt++;
                    resetRound();
                } else if (phase == 4) {
                    // The scoreboard lists the attempts with the best first in rankOrder.
                    for (int i = 1; i < rankOrder.length; i++) {
                        // This is an insertion sort, best first. The strict comparison leaves tied
                        // attempts in the order rankOrder already holds.
                        for (int j = i; j > 0 && distances[rankOrder[j]] > distances[rankOrder[j - 1]]; j--) {
                            int index = rankOrder[j];
                            rankOrder[j] = rankOrder[j - 1];
                            rankOrder[j - 1] = index;
                        }
                    }
                    Sumo_N60.screen = 17;
                    midlet.display.setCurrent(midlet.menuCanvas);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Clears all five attempts.
     */
    void resetGame() {
        distances = new int[5];
        attempt = 0;
    }

    /**
     * Readies the cannon for the next shot.
     */
    void resetRound() {
        phase = 2;
        flightTime = 0;
        // This returns the view to the cannon. Aim and power carry over to the next shot.
        scrollX = 0;
    }
}
