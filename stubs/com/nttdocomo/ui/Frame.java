// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

public abstract class Frame {
    public static final int SOFT_KEY_1 = 0, SOFT_KEY_2 = 1;

    /**
     * Fixed here; phones report their own screen size.
     */
    public int getWidth() { return 240; }

    public int getHeight() { return 240; }

    public void setSoftLabel(int key, String label) {}
}
