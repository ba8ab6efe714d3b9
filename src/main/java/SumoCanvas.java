/*
 * Drives the front-end screens of a cannon-launch game on a Nokia FullCanvas. paint draws
 * whichever screen the shared static Sumo_N60.screen names. keyPressed changes that number, the
 * menu cursors and the story page, and activateSelection turns a confirmed choice into the next
 * screen, a game reset or a hand-over of the display to midlet.gameCanvas. Several screen numbers
 * draw nothing and only redirect the flow when painted, so a change to screen shows on the next
 * repaint, which tick requests. Scores come in as a delimited string through loadScores and as
 * per-attempt distances read from midlet.gameCanvas, and formatTopScores and formatAttempts turn
 * those integers into "DDD.D" text for paint to show.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Positions come from midlet.width and midlet.height, except a few fills that use fixed sizes of
 * 176 and 208 pixels. Each screen is a case in paint, chosen by the static Sumo_N60.screen that
 * other classes also read and write.
 */
final class SumoCanvas extends FullCanvas {
    // Images
    Image loadingImage;
    Image introImage;
    Image menuImage;
    Image buttonImage;
    Image selectedButtonImage;
    Image arrowUpImage;
    Image arrowDownImage;
    Image pointerImage;
    Image markerImage;
    Image titleImage;
    Image instructionTitleImage;
    /**
     * Four intro animation frames, chosen in paint's case 1 by animCounter in blocks of five
     * ticks.
     */
    Image frame1Image;
    Image frame2Image;
    Image frame3Image;
    Image frame4Image;

    // State variables
    int frameCounter;
    /**
     * Main menu cursor over mainMenuItems (0..6). keyPressed wraps it at both ends, and
     * activateSelection maps it to screen menuIndex + 20, except indices 2 and 3, which act in
     * place.
     */
    int menuIndex;
    /**
     * Highest value levelIndex can reach. The level cursor wraps between 0 and maxLevel inclusive,
     * so with maxLevel 2 all three levelNames are reachable.
     */
    int maxLevel;
    /**
     * Set to 0 by each paint-time redirect that shows menuCanvas, and to 2 when play starts. The
     * top score table on screen 23 is drawn only while it is 0.
     */
    int subState;
    int levelIndex;
    /**
     * Raised by down and lowered by up on screen 3, but only while midlet.soundEnabled is true. It
     * is reset to 0 whenever a new game or play session starts.
     */
    int aimValue;
    /**
     * Pause menu cursor over pauseMenuItems (0..3), wrapped like menuIndex.
     */
    int pauseIndex;
    /**
     * Page of the two-page story text on screen 20 (0 or 1). Down moves from 0 to 1 and up moves
     * from 1 back to 0.
     */
    int instructionPage;
    /**
     * Byte counter shared by two screens: on the loading screen it is the progress bar width
     * (0..120), on the intro screen the frame tick (0..24). Both ranges fit under the byte limit
     * of 127.
     */
    byte animCounter;
    /**
     * While true, keyPressed ignores the fire key and every cursor movement. The soft keys and
     * '*'/'#' still act.
     */
    boolean inputLocked;
    /**
     * Set true when the left soft key or '*' opens the confirm or submit screen, and false when
     * '#' is pressed on screen 13.
     */
    boolean confirmPending;
    /**
     * Set true by the pause and scorecard redirects in paint. While true, screen 20 skips the
     * story and goes straight back to the game. New Game and Play Again clear it.
     */
    boolean hasPlayed;

    /**
     * Six name/score slots. Indices 0..4 are the top-five table drawn on screen 23. Index 5 holds
     * an extra entry: loadScores fills it with the sixth record, and keyPressed overwrites the
     * score with the current scrollX before comparing it to the five.
     */
    String[] scoreNames = {"A","B","C","D","E","F"};
    int[] scores = {0,0,0,0,0,0};
    /**
     * Top-five scores as display text, rebuilt by formatTopScores. scoreDigits holds the four
     * digits per row, with index 0 the last digit (after the point) and index 3 the first.
     */
    String[] formattedScores = {"000.0","000.0","000.0","000.0","000.0"};
    String[][] scoreDigits;

    /**
     * Text of the five attempt distances, rebuilt by formatAttempts from
     * gameCanvas.distances[0..4]. attemptDigits uses the same digit order as scoreDigits.
     */
    String[] attemptScores = {"000.0","000.0","000.0","000.0","000.0"};
    String[][] attemptDigits;

    /**
     * Index 0 is the formatted best distance shown on the scoreboard. Indices 1..4 hold its digits
     * from last to first. formatAttempts overwrites all five entries.
     */
    String[] bestAttempt = {"1","2","3","5","000.0"};

    String[] levelNames = {"Jungle Raid","Desert Raid","Urban Raid"};
    /**
     * Positions matter. Index 0 is relabelled "Continue" or "Play Again" by the paint redirects,
     * and activateSelection tests that label. Index 2 toggles between "Sound On" and "Sound Off".
     * The rest reach screens through menuIndex + 20.
     */
    String[] mainMenuItems = {"Start Game","Instructions","Sound On","Top Score","Global Scorecard","About Examplesoft","Exit"};
    String[] pauseMenuItems = {"Continue","New Game","Main Menu","Exit"};

    /**
     * Owner that supplies the screen size, fonts, display, sound players, the other canvases and
     * forms, and the score storage used here.
     */
    Sumo_N60 midlet;

    /**
     * The digit arrays are allocated before any image loads, so formatting works even if loading
     * fails. Images load in order. On the first failure the stack trace is printed, the remaining
     * images stay null and construction still completes.
     */
    public SumoCanvas(Sumo_N60 midlet) {
        this.midlet = midlet;
        scoreDigits = new String[5][4];
        attemptDigits = new String[5][4];
        try {
            menuImage = Image.createImage("/menu.png");
            introImage = Image.createImage("/intro.png");
            loadingImage = Image.createImage("/loading.gif");
            buttonImage = Image.createImage("/btns2.png");
            selectedButtonImage = Image.createImage("/btns3.png");
            arrowUpImage = Image.createImage("/arrowu.png");
            arrowDownImage = Image.createImage("/arrowd.png");
            pointerImage = Image.createImage("/p.png");
            titleImage = Image.createImage("/title.png");
            markerImage = Image.createImage("/mb.png");
            instructionTitleImage = Image.createImage("/ititle.png");
            frame1Image = Image.createImage("/i1.png");
            frame2Image = Image.createImage("/i2.png");
            frame3Image = Image.createImage("/i3.png");
            frame4Image = Image.createImage("/i4.png");
            // Reached only when every image above loaded without an exception.
            System.out.println("intro img ok");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void paint(Graphics graphics) {
        // The font is reset at the start of each paint so the bold small font set by the menu
        // loops does not carry over to the next screen drawn.
        graphics.setFont(midlet.font);
        // A screen number with no case here draws nothing in this paint.
        switch (Sumo_N60.screen) {

            case 0: // Loading screen
                // The counter grows by 1 here and by 5 below, so 6 per paint. The red bar drawn
                // with that width is 6 pixels on the first paint and fills the 120-pixel white bar
                // after 20 paints.
                animCounter++;
                graphics.drawImage(loadingImage, midlet.width/2, midlet.height/2, Graphics.HCENTER | Graphics.VCENTER);
                graphics.setColor(255, 255, 255);
                graphics.fillRect(midlet.width/2 - 60, midlet.height - 20, 120, 10);
                graphics.setColor(255, 0, 0);
                animCounter += 5;
                graphics.fillRect(midlet.width/2 - 60, midlet.height - 20, animCounter, 10);
                graphics.setColor(0, 0, 0);
                graphics.drawRect(midlet.width/2 - 60, midlet.height - 20, 120, 10);
                graphics.setColor(0xFFFFFF); // white
                graphics.setFont(midlet.smallFont);
                // Once the bar is full, the counter is reset so the intro starts at its first
                // frame, and the next paint shows screen 1.
                if (animCounter >= 120) {
                    animCounter = 0;
                    Sumo_N60.screen = 1;
                }
                break;

            case 1: // Intro animation
                // Sound 0 is requested on every intro paint. The main menu case stops players[0]
                // when it is shown.
                midlet.playSound(0);
                // Counts 0..24, a cycle of 25 paints. Values up to 23 are incremented, so 24 is
                // reached, and the paint after that wraps to 0.
                animCounter = (animCounter <= 23) ? (byte)(animCounter + 1) : 0;
                graphics.drawImage(introImage, midlet.width/2, 0, Graphics.HCENTER | Graphics.TOP);
                Image currentFrame = null;
                // Ticks 0-4, 5-9, 10-14 and 15-19 pick frames 1 to 4. Ticks 20-24 match nothing,
                // so no frame is drawn for five paints before the loop repeats.
                if (animCounter >= 0 && animCounter <= 4) currentFrame = frame1Image;
                else if (animCounter >= 5 && animCounter <= 9) currentFrame = frame2Image;
                else if (animCounter >= 10 && animCounter <= 14) currentFrame = frame3Image;
                else if (animCounter >= 15 && animCounter <= 19) currentFrame = frame4Image;
                if (currentFrame != null) {
                    graphics.drawImage(currentFrame, midlet.width/2, midlet.height/2 + 20,
                                       Graphics.HCENTER | Graphics.BOTTOM);
                }
                // The title's top edge is 20 pixels above centre and the frame's bottom edge 20
                // pixels below, so they can overlap. The title is drawn second and covers the
                // frame there.
                graphics.drawImage(instructionTitleImage, midlet.width/2, midlet.height/2 - 20,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0, 0, 0);
                // A black strip 12 pixels high across the bottom, behind the pointer image drawn
                // next. The same strip appears on the scoreboard and story screens.
                graphics.fillRect(0, midlet.height - 11, 176, 12);
                graphics.drawImage(pointerImage, midlet.width/2, midlet.height - 10,
                                   Graphics.HCENTER | Graphics.TOP);
                break;

            case 2: // Main menu
                // Stops the intro sound once the menu shows. Any exception is swallowed so that a
                // player that is absent or not started does not stop the menu from drawing.
                try {
                    midlet.players[0].stop();
                } catch (Exception ignored) {}
                graphics.drawImage(menuImage, midlet.width/2, 0, Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0, Graphics.HCENTER | Graphics.TOP);
                // Layout for a 208-pixel-high screen: height/6 is 34, so button tops are at 26 +
                // 25*i and item 6 sits at 176. Text is 3 pixels below the button top. The selected
                // row also gets the marker, 65 pixels left of centre and 12 pixels above the
                // button.
                for (int i = 0; i < mainMenuItems.length; i++) {
                    if (i == menuIndex) {
                        graphics.drawImage(selectedButtonImage, midlet.width/2,
                                           midlet.height/6 - 8 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        graphics.setColor(0x3c3c3c);
                        graphics.drawString(mainMenuItems[i], midlet.width/2,
                                            midlet.height/6 - 5 + i*25, Graphics.HCENTER | Graphics.TOP);
                        graphics.drawImage(markerImage, midlet.width/2 - 65,
                                           midlet.height/6 - 20 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                    } else {
                        graphics.drawImage(buttonImage, midlet.width/2,
                                           midlet.height/6 - 8 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        graphics.setColor(0x3c3c3c);
                        graphics.drawString(mainMenuItems[i], midlet.width/2,
                                            midlet.height/6 - 5 + i*25, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                break;

            case 3: // Level select
                graphics.drawImage(menuImage, midlet.width/2, 0, Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0, Graphics.HCENTER | Graphics.TOP);
                graphics.setFont(midlet.titleFont);
                // Level names go through drawButtonList, which uses a 20-pixel row spacing and no
                // marker.
                drawButtonList(graphics, levelNames, levelIndex);
                break;

            case 26: // Exit
                // Exit is reached from the pause menu or main menu item 6. After the midlet is
                // told to destroy itself, this paint continues into the scoreboard case.
                midlet.destroyApp(false);
                midlet.notifyDestroyed();
                // falls through to draw the scoreboard
            case 10: // Scoreboard
                graphics.setColor(0x000000);
                graphics.fillRect(0, 0, midlet.width, midlet.height);
                // The background and title come from midlet.menuCanvas's images rather than this
                // instance's own fields.
                graphics.drawImage(midlet.menuCanvas.menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(midlet.menuCanvas.titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0xff0000);
                graphics.setFont(midlet.titleFont);
                graphics.drawString("Scoreboard", midlet.width/2, midlet.height/2 - 50,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setFont(midlet.smallFont);
                graphics.setColor(0x000000);
                // The attempt texts are those built by the last formatAttempts call, which the
                // screen 17 redirect makes before switching here.
                graphics.drawString("1st Attempt: " + attemptScores[0], 45,
                                    midlet.height/2 - 30, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("2nd Attempt: " + attemptScores[1], 45,
                                    midlet.height/2 - 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("3rd Attempt: " + attemptScores[2], 45,
                                    midlet.height/2, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("4th Attempt: " + attemptScores[3], 45,
                                    midlet.height/2 + 15, Graphics.LEFT | Graphics.TOP);
                graphics.drawString("5th Attempt: " + attemptScores[4], 45,
                                    midlet.height/2 + 30, Graphics.LEFT | Graphics.TOP);
                // Only the combined best text bestAttempt[0] is shown. The digit slots 1..4 are
                // used just to build it.
                graphics.drawString("Best Attempt: " + bestAttempt[0], midlet.width/2,
                                    midlet.height/2 + 50, Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0, 0, 0);
                graphics.fillRect(0, midlet.height - 11, 176, 12);
                graphics.drawImage(pointerImage, midlet.width/2, midlet.height - 10,
                                   Graphics.HCENTER | Graphics.TOP);
                break;

            case 11: // Level complete
                graphics.setColor(0,0,0);
                // A fixed 176x208 black fill, then the menu background and a heading.
                graphics.fillRect(0,0,176,208);
                graphics.setColor(255,255,255);
                graphics.drawImage(menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setFont(midlet.titleFont);
                graphics.drawString("Mission Successful", midlet.width/2, 20,
                                    Graphics.HCENTER | Graphics.TOP);
                break;

            case 13: // Submit screen
                // The Yes(*) and No(#) labels match keyPressed on screen 13. '*' opens
                // midlet.submitScreen. '#' compares the score with the top five and opens
                // submitScreen or returns to the main menu.
                graphics.setColor(0xFFFFFF);
                graphics.fillRect(0, 0, midlet.width, midlet.height);
                graphics.setColor(0x000000);
                graphics.setFont(midlet.font);
                graphics.drawString("Submit your score to", midlet.width/2,
                                    midlet.height/2 - 60, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("compete with gamers", midlet.width/2,
                                    midlet.height/2 - 45, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("all round the globe.", midlet.width/2,
                                    midlet.height/2 - 30, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("(This feature will", midlet.width/2,
                                    midlet.height/2 - 15, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("depend on carrier", midlet.width/2,
                                    midlet.height/2, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("networks and handset", midlet.width/2,
                                    midlet.height/2 + 15, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("compatibility.)", midlet.width/2,
                                    midlet.height/2 + 30, Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Yes(*)", 5, midlet.height - 22,
                                    Graphics.LEFT | Graphics.TOP);
                graphics.drawString("No(#)", midlet.width - 30, midlet.height - 22,
                                    Graphics.LEFT | Graphics.TOP);
                break;

            // Screens 15 to 18 draw nothing. Each one relabels menu item 0, picks the next screen,
            // resets subState and shows menuCanvas, so code that sets screen to one of these gets
            // the transition on the next paint. Case 15 leads to the pause menu (100), and because
            // hasPlayed becomes true, "Continue" there resumes the game without the story.
            case 15: // Pause
                mainMenuItems[0] = "Continue";
                hasPlayed = true;
                Sumo_N60.screen = 100;
                subState = 0;
                midlet.display.setCurrent(midlet.menuCanvas);
                break;

            case 16: // Play again
                // Leads to the level complete screen (11). The "Play Again" label makes the next
                // main-menu start reset the game and round.
                mainMenuItems[0] = "Play Again";
                Sumo_N60.screen = 11;
                subState = 0;
                midlet.display.setCurrent(midlet.menuCanvas);
                break;

            case 17: // Show attempt score
                mainMenuItems[0] = "Play Again";
                // The attempts and best distance are formatted here, before the switch to the
                // scoreboard (10), so it shows this session's distances.
                formatAttempts();
                subState = 0;
                Sumo_N60.screen = 10;
                midlet.display.setCurrent(midlet.menuCanvas);
                break;

            case 18: // Scorecard
                // Leads to the submit screen (13) and marks the session as played.
                mainMenuItems[0] = "Play Again";
                hasPlayed = true;
                Sumo_N60.screen = 13;
                subState = 0;
                midlet.display.setCurrent(midlet.menuCanvas);
                break;

            case 20: // Story shown before the game starts
                // The story shows only while hasPlayed is false. Once it is true, this paint sets
                // subState to 2 and hands the display to gameCanvas, which resumes play without
                // any key press.
                if (!hasPlayed) {
                    graphics.drawImage(menuImage, midlet.width/2, 0,
                                       Graphics.HCENTER | Graphics.TOP);
                    graphics.drawImage(titleImage, midlet.width/2, 0,
                                       Graphics.HCENTER | Graphics.TOP);
                    graphics.setColor(0,0,0);
                    graphics.setFont(midlet.smallFont);
                    // Page 0 ends with a down arrow and page 1 with an up arrow. The up/down keys
                    // in keyPressed switch pages on screens 20 and 21.
                    if (instructionPage == 0) {
                        graphics.drawString("Sadistic pleasures from", midlet.width/2, midlet.height/2 - 75,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("the virtual world #1:", midlet.width/2, midlet.height/2 - 62,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("Put a Sumo Wrestler", midlet.width/2, midlet.height/2 - 49,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("in a cannon;", midlet.width/2, midlet.height/2 - 36,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("ensure he's tightly fitted", midlet.width/2, midlet.height/2 - 23,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("but not too tight,", midlet.width/2, midlet.height/2 - 10,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("and then set the direction", midlet.width/2, midlet.height/2 + 3,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("and power of the cannon to", midlet.width/2, midlet.height/2 + 16,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("launch the Sumo wrestler.", midlet.width/2, midlet.height/2 + 29,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("Kaboom!!", midlet.width/2, midlet.height/2 + 42,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("Measure the distance", midlet.width/2, midlet.height/2 + 55,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("you've achieved when he", midlet.width/2, midlet.height/2 + 68,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawImage(arrowDownImage, midlet.width - 12, midlet.height - 20,
                                           Graphics.LEFT | Graphics.TOP);
                        graphics.drawImage(arrowDownImage, midlet.width - 12, midlet.height - 20,
                                           Graphics.LEFT | Graphics.TOP);
                    } else {
                        graphics.drawString("lands and try to outdo", midlet.width/2, midlet.height/2 - 75,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("yourself with every", midlet.width/2, midlet.height/2 - 60,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("attempt, don't worry", midlet.width/2, midlet.height/2 - 45,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("about the sumo wrestler,", midlet.width/2, midlet.height/2 - 30,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("just click a button", midlet.width/2, midlet.height/2 - 15,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("and he will 'bounce'", midlet.width/2, midlet.height/2,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("back to pinkest of health!", midlet.width/2, midlet.height/2 + 15,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("Don't ever try this", midlet.width/2, midlet.height/2 + 30,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("in the real world-", midlet.width/2, midlet.height/2 + 45,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("we don't make", midlet.width/2, midlet.height/2 + 60,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawString("cannons that big!", midlet.width/2, midlet.height/2 + 75,
                                            Graphics.HCENTER | Graphics.TOP);
                        graphics.drawImage(arrowUpImage, midlet.width - 12, midlet.height - 20,
                                           Graphics.LEFT | Graphics.TOP);
                    }
                    graphics.setColor(0,0,0);
                    graphics.fillRect(0, midlet.height - 11, 176, 12);
                    graphics.drawImage(pointerImage, midlet.width/2, midlet.height - 10,
                                       Graphics.HCENTER | Graphics.TOP);
                } else {
                    subState = 2;
                    midlet.display.setCurrent(midlet.gameCanvas);
                }
                break;

            case 23: // Top scores
                // The table is drawn only while subState is 0. Any other value leaves this paint
                // with nothing drawn.
                if (subState == 0) {
                    graphics.drawImage(menuImage, midlet.width/2, 0,
                                       Graphics.HCENTER | Graphics.TOP);
                    graphics.drawImage(titleImage, midlet.width/2, 0,
                                       Graphics.HCENTER | Graphics.TOP);
                    graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                    graphics.setColor(0xff0000);
                    graphics.setFont(midlet.titleFont);
                    graphics.drawString("Top Score", midlet.width/2 + 1, 30,
                                        Graphics.HCENTER | Graphics.TOP);
                    graphics.setFont(midlet.smallFont);
                    graphics.setColor(0, 0, 0);
                    graphics.drawRoundRect(10, 45, midlet.width - 20, midlet.height - 55,
                                           30, 25);
                    // Only five rows are drawn (scores.length - 1 leaves out slot 5). rowY starts
                    // at 80 and steps by 22: separator lines at 77, 99, 121, 143, 165, with text 6
                    // pixels below each line.
                    int rowY = 80;
                    graphics.drawString("TOP5",   20, 55, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Name",  55, 55, Graphics.LEFT | Graphics.TOP);
                    graphics.drawString("Score",125, 55, Graphics.LEFT | Graphics.TOP);
                    for (int i = 0; i < scores.length - 1; i++) {
                        graphics.drawLine(10, rowY - 3, midlet.width - 10, rowY - 3);
                        graphics.drawString("" + (i + 1),         20, rowY + 3, Graphics.LEFT | Graphics.TOP);
                        graphics.drawString(scoreNames[i], 55, rowY + 3, Graphics.LEFT | Graphics.TOP);
                        graphics.drawString(formattedScores[i], 125, rowY + 3, Graphics.LEFT | Graphics.TOP);
                        rowY += 22;
                    }
                }
                break;

            case 21: // Instructions
                // Fixed instruction text. The fire key or left soft key here returns to the main
                // menu through activateSelection.
                graphics.drawImage(menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0xff0000);
                graphics.setFont(midlet.titleFont);
                graphics.drawString("Instructions", midlet.width/2, 30,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0,0,0);
                graphics.setFont(midlet.smallFont);
                graphics.drawString("Get the best combination", midlet.width/2, 59,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("of power and direction", midlet.width/2, 73,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("and press 5 / Joystick", midlet.width/2, 87,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("to blast the Sumo", midlet.width/2, 101,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("into space", midlet.width/2, 115,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("as far as you can.", midlet.width/2, 129,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("You have 5 chances", midlet.width/2, 143,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("and your best distance", midlet.width/2, 157,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("counts.", midlet.width/2, 171,
                                    Graphics.HCENTER | Graphics.TOP);
                break;

            case 24: // Global scorecard
                // Fixed text with two soft key labels. "Back" (right soft or '#') returns to the
                // main menu. "Continue" (left soft or '*') sets screen 12 and opens
                // midlet.optionsForm with mode 1.
                graphics.drawImage(menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0xff0000);
                graphics.setFont(midlet.titleFont);
                graphics.drawString("Global Scorecard", midlet.width/2, 35,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0,0,0);
                graphics.setFont(midlet.smallFont);
                graphics.drawString("Retrieval of", midlet.width/2, midlet.height/2 - 45,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Global Scorecard", midlet.width/2, midlet.height/2 - 25,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("will depend on carrier", midlet.width/2, midlet.height/2 - 5,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("networks and handset", midlet.width/2, midlet.height/2 + 15,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("compatibility", midlet.width/2, midlet.height/2 + 35,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Back", midlet.width - 5, midlet.height - 20,
                                    Graphics.RIGHT | Graphics.TOP);
                graphics.drawString("Continue", 5, midlet.height - 20,
                                    Graphics.LEFT | Graphics.TOP);
                break;

            case 25: // About
                // Fixed text with a coloured address line. Activation returns to the main menu.
                graphics.drawImage(menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0xff0000);
                graphics.setFont(midlet.titleFont);
                graphics.drawString("About Examplesoft", midlet.width/2, 35,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0,0,0);
                graphics.setFont(midlet.smallFont);
                graphics.drawString("Did you know that Fugu", midlet.width/2, midlet.height/2 - 50,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("is a fatal delicacy?", midlet.width/2, midlet.height/2 - 34,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Now experience the same", midlet.width/2, midlet.height/2 - 18,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("heart pounding but yet", midlet.width/2, midlet.height/2 - 2,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("deliciously prepared", midlet.width/2, midlet.height/2 + 14,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("menu of games @", midlet.width/2, midlet.height/2 + 30,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0x0F0596); // link color
                graphics.drawString("www.examplesoft.example.", midlet.width/2, midlet.height/2 + 46,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0,0,0);
                graphics.drawString("What r u waiting for?", midlet.width/2, midlet.height/2 + 62,
                                    Graphics.HCENTER | Graphics.TOP);
                graphics.drawString("Get Hooked!", midlet.width/2, midlet.height/2 + 78,
                                    Graphics.HCENTER | Graphics.TOP);
                break;

            case 100: // Pause menu
                // Drawn like the main menu but starting at height/4: on a 208-pixel screen that is
                // 52, so button tops are at 44 + 25*i.
                graphics.setColor(0x000000);
                graphics.fillRect(0, 0, midlet.width, midlet.height);
                graphics.drawImage(menuImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.drawImage(titleImage, midlet.width/2, 0,
                                   Graphics.HCENTER | Graphics.TOP);
                graphics.setColor(0xffff00);
                graphics.setFont(midlet.titleFont);
                for (int i = 0; i < pauseMenuItems.length; i++) {
                    if (i == pauseIndex) {
                        graphics.drawImage(selectedButtonImage, midlet.width/2,
                                           midlet.height/4 - 8 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        graphics.setColor(0x3c3c3c);
                        graphics.drawString(pauseMenuItems[i], midlet.width/2,
                                            midlet.height/4 - 5 + i*25, Graphics.HCENTER | Graphics.TOP);
                        graphics.drawImage(markerImage, midlet.width/2 - 65,
                                           midlet.height/4 - 20 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                    } else {
                        graphics.drawImage(buttonImage, midlet.width/2,
                                           midlet.height/4 - 8 + i*25,
                                           Graphics.HCENTER | Graphics.TOP);
                        graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                        graphics.setColor(0x3c3c3c);
                        graphics.drawString(pauseMenuItems[i], midlet.width/2,
                                            midlet.height/4 - 5 + i*25, Graphics.HCENTER | Graphics.TOP);
                    }
                }
                break;
        }
    }

    /**
     * frameCounter cycles through 0..100, 101 values, then wraps to 0. repaint only schedules a
     * paint, so screen changes made inside paint show on the following tick.
     */
    public final void tick() {
        frameCounter = (frameCounter < 100) ? frameCounter + 1 : 0;
        repaint();
    }

    /**
     * Negative codes are the device codes for the soft keys, fire and arrows as labelled;
     * characters are keypad keys. Most cases return. Up and '2' break out to the shared move-up
     * code at the end.
     */
    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            case -7: // right soft key
            case '#':
                // '#' acts only on screen 24 (straight back to the menu) and screen 13. On every
                // other screen it does nothing.
                if (Sumo_N60.screen != 24) {
                    if (Sumo_N60.screen != 13) return;
                    confirmPending = false;
                    // The current scrollX becomes the sixth entry. If it is not lower than all
                    // five stored scores, the submit screen opens. Example with stored 120, 95,
                    // 80, 60, 40: 40 or 50 opens the submit screen, 30 returns to the menu.
                    scores[5] = midlet.gameCanvas.scrollX;
                    if (!(midlet.gameCanvas.scrollX < scores[0] &&
                          midlet.gameCanvas.scrollX < scores[1] &&
                          midlet.gameCanvas.scrollX < scores[2] &&
                          midlet.gameCanvas.scrollX < scores[3] &&
                          midlet.gameCanvas.scrollX < scores[4])) {
                        midlet.display.setCurrent(midlet.submitScreen);
                        return;
                    }
                }
                Sumo_N60.screen = 2;
                midlet.display.setCurrent(midlet.menuCanvas);
                return;

            case -6: // left soft key
            case '*':
                // Screen 24 goes to screen 12 with the options form in mode 1, screen 11 opens the
                // confirm screen, and screen 13 opens the submit screen.
                if (Sumo_N60.screen == 24) {
                    Sumo_N60.screen = 12;
                    midlet.optionsForm.mode = 1;
                    midlet.display.setCurrent(midlet.optionsForm);
                } else if (Sumo_N60.screen == 11) {
                    confirmPending = true;
                    midlet.display.setCurrent(midlet.confirmScreen);
                } else if (Sumo_N60.screen == 13) {
                    confirmPending = true;
                    midlet.display.setCurrent(midlet.submitScreen);
                }
                // Screens 10, 7, 13 and 11 stop here. Every other screen, including 12 just set
                // above, goes on to activateSelection. That method has no branch for 12, so the
                // options form stays current.
                if (Sumo_N60.screen == 10 || Sumo_N60.screen == 7 ||
                    Sumo_N60.screen == 13 || Sumo_N60.screen == 11) return;
                activateSelection();
                return;

            case -5: // Fire / select
            case '5':
                // The fire key is ignored while inputLocked is true.
                if (!inputLocked) {
                    if (Sumo_N60.screen == 10 || Sumo_N60.screen == 7 ||
                        Sumo_N60.screen == 13 || Sumo_N60.screen == 11) {
                        if (Sumo_N60.screen == 10) {
                            // Leaving the scoreboard copies the best attempt's distance into
                            // scrollX and moves to screen 13, so a later '#' there compares the
                            // best attempt with the top five.
                            midlet.gameCanvas.scrollX =
                                midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]];
                            Sumo_N60.screen = 13;
                            midlet.display.setCurrent(midlet.menuCanvas);
                            return;
                        }
                        // Level complete also moves to screen 13. Screens 7 and 13 ignore the fire
                        // key.
                        if (Sumo_N60.screen == 11) {
                            Sumo_N60.screen = 13;
                            midlet.display.setCurrent(midlet.menuCanvas);
                            return;
                        }
                        return;
                    }
                    activateSelection();
                }
                return;

            // The right and left arrows and keys '4' and '6' have no effect on any screen.
            case -4: // Right
            case '6':
                return;

            case -3: // Left
            case '4':
                return;

            case -2: // Down
                // On level select, down first adjusts aimValue (only when sound is enabled) and
                // then falls through to move the level cursor too.
                if (Sumo_N60.screen == 3) {
                    if (midlet.soundEnabled) aimValue++;
                } else if ((Sumo_N60.screen == 20 || Sumo_N60.screen == 21) &&
                           instructionPage == 0) {
                    instructionPage = 1;
                }
                // falls through to move the selection down
            case '8':
                // Moving down wraps at the end: main menu 6 goes to 0, level maxLevel goes to 0,
                // pause 3 goes to 0. Key '8' moves the cursor only, with no aim or page change.
                if (!inputLocked) {
                    if (Sumo_N60.screen == 2) {
                        menuIndex = (menuIndex >= mainMenuItems.length - 1)
                                  ? 0
                                  : menuIndex + 1;
                    } else if (Sumo_N60.screen == 3) {
                        levelIndex = (levelIndex >= maxLevel)
                                   ? 0
                                   : levelIndex + 1;
                    } else if (Sumo_N60.screen == 100) {
                        pauseIndex = (pauseIndex >= pauseMenuItems.length - 1)
                                   ? 0
                                   : pauseIndex + 1;
                    }
                }
                return;

            case -1: // Up
                // Up mirrors down: aimValue on screen 3 when sound is enabled, and
                // story/instructions page 1 back to 0. break then reaches the shared move-up code.
                if (Sumo_N60.screen == 3) {
                    if (midlet.soundEnabled) aimValue--;
                } else if ((Sumo_N60.screen == 20 || Sumo_N60.screen == 21) &&
                           instructionPage == 1) {
                    instructionPage = 0;
                }
                break;

            case '2':
                // Key '2' moves the cursor up without touching aimValue or the page.
                break;

            case '0':
            // These digits are ignored on every screen.
            case '1':
            case '3':
            case '7':
            case '9':
                return;

            default:
                return;
        }

        // move the selection up
        if (!inputLocked) {
            // Moving up from the top wraps to the last entry by adding length - 1: main menu 0 + 6
            // = 6, level 0 goes to maxLevel, pause 0 goes to 3.
            if (Sumo_N60.screen == 2) {
                menuIndex = (menuIndex <= 0)
                          ? menuIndex + (mainMenuItems.length - 1)
                          : menuIndex - 1;
            } else if (Sumo_N60.screen == 3) {
                levelIndex = (levelIndex <= 0)
                           ? levelIndex + maxLevel
                           : levelIndex - 1;
            } else if (Sumo_N60.screen == 100) {
                pauseIndex = (pauseIndex <= 0)
                           ? pauseIndex + (pauseMenuItems.length - 1)
                           : pauseIndex - 1;
            }
        }
    }

    /**
     * Acts on the confirmed choice for the current screen. The tests run in order, so main menu
     * items 2 and 3 are handled before the general menuIndex + 20 mapping would send them to
     * screens 22 and 23.
     */
    private void activateSelection() {
        // The intro, instructions, top score and about screens all return to the main menu.
        // animCounter is cleared so the counter starts from zero the next time it is used.
        if (Sumo_N60.screen == 1 || Sumo_N60.screen == 21 ||
            Sumo_N60.screen == 23 || Sumo_N60.screen == 25) {
            animCounter = 0;
            Sumo_N60.screen = 2;
            return;
        }
        // Toggles the label and midlet.soundSetting: "Sound On" becomes "Sound Off" with setting
        // 1, and the reverse gives setting 0. The screen stays on the menu.
        if (Sumo_N60.screen == 2 && menuIndex == 2) {
            if (mainMenuItems[2].equals("Sound On")) {
                mainMenuItems[2] = "Sound Off";
                midlet.soundSetting = 1;
            } else if (mainMenuItems[2].equals("Sound Off")) {
                mainMenuItems[2] = "Sound On";
                midlet.soundSetting = 0;
            }
            return;
        }
        if (Sumo_N60.screen == 2 && menuIndex == 3) {
            // The Global Scorecard may have replaced the stored top five in these arrays.
            midlet.loadTopFive();
            // Formatting must follow the reload so that formattedScores matches the scores just
            // loaded before screen 23 draws them.
            formatTopScores();
            Sumo_N60.screen = 23;
            midlet.display.setCurrent(midlet.menuCanvas);
            return;
        }
        if (Sumo_N60.screen == 2) {
            // Index mapping: 0 goes to 20 (story then play), 1 to 21 (instructions), 4 to 24
            // (global scorecard), 5 to 25 (about), 6 to 26 (exit).
            Sumo_N60.screen = menuIndex + 20;
            // After a finished session the label reads "Play Again". hasPlayed is cleared and the
            // game and round are reset, so the story shows and play starts fresh.
            if (mainMenuItems[0].equals("Play Again")) {
                hasPlayed = false;
                midlet.gameCanvas.resetGame();
                midlet.gameCanvas.resetRound();
            }
            if (mainMenuItems[0].equals("Start Game")) {
                aimValue = 0;
            }
            return;
        }
        if (Sumo_N60.screen == 100) {
            switch (pauseIndex) {
                // Continue goes to screen 20. hasPlayed was set by the pause redirect, so that
                // paint hands the display straight back to gameCanvas.
                case 0:
                    Sumo_N60.screen = 20;
                    return;
                case 1:
                    // New Game clears hasPlayed and resets the game and round, so screen 20 shows
                    // the story again before play.
                    hasPlayed = false;
                    midlet.gameCanvas.resetGame();
                    midlet.gameCanvas.resetRound();
                    aimValue = 0;
                    Sumo_N60.screen = 20;
                    midlet.display.setCurrent(midlet.menuCanvas);
                    return;
                case 2:
                    Sumo_N60.screen = 2;
                    midlet.display.setCurrent(midlet.menuCanvas);
                    return;
                case 3:
                    // Exit is carried out by the next paint of screen 26.
                    Sumo_N60.screen = 26;
                    return;
                default:
                    return;
            }
        }
        // On the story screen, a confirm starts play: the game phase is set to 2, subState to 2
        // and aimValue to 0, and the display switches to gameCanvas.
        if (Sumo_N60.screen == 20) {
            midlet.gameCanvas.phase = 2;
            subState = 2;
            aimValue = 0;
            midlet.display.setCurrent(midlet.gameCanvas);
        }
    }

    /**
     * Draws one button per item in 20-pixel rows from height/3, with the selected row using the
     * highlighted image. On a 208-pixel screen the rows are at 69, 89 and 109.
     */
    private void drawButtonList(Graphics graphics, String[] items, int selected) {
        for (int i = 0; i < items.length; i++) {
            Image image = (i == selected) ? selectedButtonImage : buttonImage;
            graphics.drawImage(image, midlet.width/2, midlet.height/3 + i*20,
                               Graphics.HCENTER | Graphics.TOP);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            graphics.setColor(0x3c3c3c);
            graphics.drawString(items[i], midlet.width/2,
                                midlet.height/3 + 2 + i*20, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * Splits each of the five top scores into four digits by its decimal length and joins them
     * with a point before the last digit. Examples: 1234 gives "123.4", 57 gives "005.7", 7 gives
     * "000.7". A value outside 0..9999 matches no branch and keeps the row's earlier digits. Slot
     * 5 is not formatted.
     */
    void formatTopScores() {
        for (int i = 0; i < formattedScores.length; i++) {
            if (scores[i] >= 0 && scores[i] <= 9) {
                scoreDigits[i][3] = "0";
                scoreDigits[i][2] = "0";
                scoreDigits[i][1] = "0";
                scoreDigits[i][0] = String.valueOf(scores[i]);
            } else if (scores[i] >= 10 && scores[i] <= 99) {
                scoreDigits[i][3] = "0";
                scoreDigits[i][2] = "0";
                scoreDigits[i][1] = Integer.toString(scores[i]).substring(0, 1);
                scoreDigits[i][0] = Integer.toString(scores[i]).substring(1);
            } else if (scores[i] >= 100 && scores[i] <= 999) {
                scoreDigits[i][3] = "0";
                scoreDigits[i][2] = Integer.toString(scores[i]).substring(0, 1);
                scoreDigits[i][1] = Integer.toString(scores[i]).substring(1, 2);
                scoreDigits[i][0] = Integer.toString(scores[i]).substring(2);
            } else if (scores[i] >= 1000 && scores[i] <= 9999) {
                scoreDigits[i][3] = Integer.toString(scores[i]).substring(0, 1);
                scoreDigits[i][2] = Integer.toString(scores[i]).substring(1, 2);
                scoreDigits[i][1] = Integer.toString(scores[i]).substring(2, 3);
                scoreDigits[i][0] = Integer.toString(scores[i]).substring(3);
            }
            formattedScores[i] = scoreDigits[i][3] + scoreDigits[i][2]
                               + scoreDigits[i][1] + "." + scoreDigits[i][0];
        }
    }

    /**
     * Formats gameCanvas.distances[0..4] the same way as formatTopScores, then formats the best
     * distance into bestAttempt. Example: a distance of 305 gives "030.5".
     */
    private void formatAttempts() {
        for (int i = 0; i < attemptScores.length; i++) {
            if (midlet.gameCanvas.distances[i] >= 0 && midlet.gameCanvas.distances[i] <= 9) {
                attemptDigits[i][3] = "0";
                attemptDigits[i][2] = "0";
                attemptDigits[i][1] = "0";
                attemptDigits[i][0] = String.valueOf(midlet.gameCanvas.distances[i]);
            } else if (midlet.gameCanvas.distances[i] >= 10 && midlet.gameCanvas.distances[i] <= 99) {
                attemptDigits[i][3] = "0";
                attemptDigits[i][2] = "0";
                attemptDigits[i][1] = Integer.toString(midlet.gameCanvas.distances[i]).substring(0, 1);
                attemptDigits[i][0] = Integer.toString(midlet.gameCanvas.distances[i]).substring(1);
            } else if (midlet.gameCanvas.distances[i] >= 100 && midlet.gameCanvas.distances[i] <= 999) {
                attemptDigits[i][3] = "0";
                attemptDigits[i][2] = Integer.toString(midlet.gameCanvas.distances[i]).substring(0, 1);
                attemptDigits[i][1] = Integer.toString(midlet.gameCanvas.distances[i]).substring(1, 2);
                attemptDigits[i][0] = Integer.toString(midlet.gameCanvas.distances[i]).substring(2);
            } else if (midlet.gameCanvas.distances[i] >= 1000 && midlet.gameCanvas.distances[i] <= 9999) {
                attemptDigits[i][3] = Integer.toString(midlet.gameCanvas.distances[i]).substring(0, 1);
                attemptDigits[i][2] = Integer.toString(midlet.gameCanvas.distances[i]).substring(1, 2);
                attemptDigits[i][1] = Integer.toString(midlet.gameCanvas.distances[i]).substring(2, 3);
                attemptDigits[i][0] = Integer.toString(midlet.gameCanvas.distances[i]).substring(3);
            }
            attemptScores[i] = attemptDigits[i][3] + attemptDigits[i][2]
                             + attemptDigits[i][1] + "." + attemptDigits[i][0];
        }
        // rankOrder[0] is the index into distances of the attempt used as the best one. Its value
        // goes through the same four-digit split, with bestAttempt[4] first and bestAttempt[1]
        // last.
        if (midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] >= 0 &&
            midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] <= 9) {
            bestAttempt[4] = "0";
            bestAttempt[3] = "0";
            bestAttempt[2] = "0";
            bestAttempt[1] = String.valueOf(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]);
        } else if (midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] >= 10 &&
                   midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] <= 99) {
            bestAttempt[4] = "0";
            bestAttempt[3] = "0";
            bestAttempt[2] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(0, 1);
            bestAttempt[1] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(1);
        } else if (midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] >= 100 &&
                   midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] <= 999) {
            bestAttempt[4] = "0";
            bestAttempt[3] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(0, 1);
            bestAttempt[2] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(1, 2);
            bestAttempt[1] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(2);
        } else if (midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] >= 1000 &&
                   midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]] <= 9999) {
            bestAttempt[4] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(0, 1);
            bestAttempt[3] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(1, 2);
            bestAttempt[2] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(2, 3);
            bestAttempt[1] = Integer.toString(midlet.gameCanvas.distances[midlet.gameCanvas.rankOrder[0]]).substring(3);
        }
        // Joined like the other rows, with the point before the last digit.
        bestAttempt[0] = bestAttempt[4] + bestAttempt[3] + bestAttempt[2] + "." + bestAttempt[1];
    }

    /**
     * Expected layout:
     * name0@score0/name1*score1~name2^score2(name3)score3!name4#score4%name5&score5, optionally
     * followed by $ and a name. Each field is found by the first occurrence of its delimiter, so a
     * name that contains one of these characters shifts the fields after it. Example:
     * "A@120/B*95~C^80(D)60!E#40%F&30" gives scores 120, 95, 80, 60, 40, 30.
     */
    final void loadScores(String data) {
        try {
            scoreNames[0] = data.substring(0, data.indexOf('@'));
            scores[0] = Integer.parseInt(data.substring(data.indexOf('@') + 1, data.indexOf('/')));
            scoreNames[1] = data.substring(data.indexOf('/') + 1, data.indexOf('*'));
            scores[1] = Integer.parseInt(data.substring(data.indexOf('*') + 1, data.indexOf('~')));
            scoreNames[2] = data.substring(data.indexOf('~') + 1, data.indexOf('^'));
            scores[2] = Integer.parseInt(data.substring(data.indexOf('^') + 1, data.indexOf('(')));
            scoreNames[3] = data.substring(data.indexOf('(') + 1, data.indexOf(')'));
            scores[3] = Integer.parseInt(data.substring(data.indexOf(')') + 1, data.indexOf('!')));
            scoreNames[4] = data.substring(data.indexOf('!') + 1, data.indexOf('#'));
            scores[4] = Integer.parseInt(data.substring(data.indexOf('#') + 1, data.indexOf('%')));
            scoreNames[5] = data.substring(data.indexOf('%') + 1, data.indexOf('&'));
            // When '$' is present, the sixth score ends before it and the rest of the string
            // becomes midlet.pendingName. Without '$', the sixth score runs to the end of the
            // string.
            if (data.indexOf("$") != -1) {
                scores[5] = Integer.parseInt(data.substring(data.indexOf('&') + 1, data.indexOf('$')));
                midlet.pendingName = data.substring(data.indexOf('$') + 1, data.length());
                return;
            }
            scores[5] = Integer.parseInt(data.substring(data.indexOf('&') + 1, data.length()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
