// Stand-in for the DoJa phone: its picture album is imagestore/.
package com.nttdocomo.system;

import com.nttdocomo.ui.MediaImage;
import java.io.*;
import javax.imageio.ImageIO;

public class ImageStore {
    public static int addEntry(MediaImage image) throws IOException {
        File album = new File("imagestore");
        album.mkdirs();
        int id = album.list().length;
        ImageIO.write(image.getImage().picture, "png", new File(album, id + ".png"));
        return id;
    }
}
