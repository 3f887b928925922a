// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public abstract class Canvas extends Frame {
    static int keys;
    static java.awt.Component window;
    final BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);

    public abstract void paint(Graphics g);

    public void processEvent(int type, int param) {}

    public int getKeypadState() { return keys; }

    public void repaint() { repaint(0, 0, 240, 240); }

    /**
     * Ignores the area and draws the whole picture at once.
     */
    public synchronized void repaint(int x, int y, int w, int h) {
        paint(new Graphics(picture.createGraphics()));
        if (window != null) window.repaint();
    }
}
