// Stand-in for Nokia's UI API class com.nokia.mid.ui.FullCanvas, which no package registry serves.
// It is only a Canvas that asks for the full screen, which is all that the game needs of it.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {
    protected FullCanvas() {
        setFullScreenMode(true);
    }
}
