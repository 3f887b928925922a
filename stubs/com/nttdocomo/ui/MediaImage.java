// Stand-in for the DoJa phone.
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import javax.microedition.io.Connector;

/**
 * A class here, whereas DoJa declares MediaImage as an interface.
 */
public class MediaImage {
    private final String location;
    private Image image;

    MediaImage(String location) { this.location = location; }

    public void use() throws IOException {
        InputStream in = location.startsWith("resource:")
                ? getClass().getResourceAsStream(location.substring(11)) : Connector.openInputStream(location);
        BufferedImage picture = ImageIO.read(in);
        in.close();
        if (picture == null) throw new IOException(location);
        image = new Image(picture);
    }

    public void unuse() { image = null; }

    public Image getImage() { return image; }
}
