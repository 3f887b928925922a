// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

public class Graphics {
    private final java.awt.Graphics2D g;

    Graphics(java.awt.Graphics2D g) { this.g = g; }

    /**
     * Empty here; on the phone, lock and unlock bracket buffered drawing.
     */
    public void lock() {}

    public void unlock(boolean forced) {}

    public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }

    public void drawImage(Image i, int x, int y) { g.drawImage(i.picture, x, y, null); }

    public void drawScaledImage(Image i, int x, int y, int w, int h, int sx, int sy, int sw, int sh) {
        g.drawImage(i.picture, x, y, x + w, y + h, sx, sy, sx + sw, sy + sh, null);
    }

    public void drawString(String s, int x, int y) { g.drawString(s, x, y); }
}
