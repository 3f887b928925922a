// Stand-in for the DoJa phone: http:// and the scratchpad, the file "scratchpad".
package javax.microedition.io;

import com.nttdocomo.io.HttpConnection;
import java.io.*;
import java.nio.channels.*;

public class Connector {
    public static final int READ = 1;

    public static HttpConnection open(String url, int mode, boolean timeouts) throws IOException { return new HttpConnection(url); }

    public static InputStream openInputStream(String name) throws IOException { return Channels.newInputStream(scratchpad(name, "r")); }

    public static OutputStream openOutputStream(String name) throws IOException { return Channels.newOutputStream(scratchpad(name, "rw")); }

    /**
     * All names share one file at the pos= offset; the scratchpad number is ignored.
     */
    private static FileChannel scratchpad(String name, String mode) throws IOException {
        RandomAccessFile file = new RandomAccessFile("scratchpad", mode);
        file.seek(Long.parseLong(name.substring(name.indexOf("pos=") + 4)));
        return file.getChannel();
    }
}
