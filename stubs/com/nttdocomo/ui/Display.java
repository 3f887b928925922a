// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

public class Display {
    public static final int KEY_ASTERISK = 10, KEY_POUND = 11, KEY_LEFT = 16, KEY_UP = 17, KEY_RIGHT = 18,
            KEY_DOWN = 19, KEY_SELECT = 20, KEY_SOFT1 = 21, KEY_SOFT2 = 22, KEY_PRESSED_EVENT = 0, KEY_RELEASED_EVENT = 1;
    static Frame current;

    /**
     * Only records the frame; the window comes from IApplication.main.
     */
    public static void setCurrent(Frame frame) { current = frame; }
}
