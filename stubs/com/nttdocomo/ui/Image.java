// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

/**
 * Concrete, unlike DoJa's abstract Image.
 */
public class Image {
    public final java.awt.image.BufferedImage picture;

    Image(java.awt.image.BufferedImage picture) { this.picture = picture; }

    public int getWidth() { return picture.getWidth(); }

    public int getHeight() { return picture.getHeight(); }
}
