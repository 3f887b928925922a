import static com.nttdocomo.ui.Display.*;
import static org.junit.Assert.*;

import com.nttdocomo.ui.IApplication;
import java.io.*;
import java.net.ServerSocket;
import org.junit.*;

// cell4win started as the phone does against the PC stand-in; the cursor stays at 40,40.
public class cell4winTest {
    static ByteArrayOutputStream printed = new ByteArrayOutputStream();
    static String url;
    static cell4win app;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 picks a free port, which is closed again so the server can take it.
        ServerSocket free = new ServerSocket(0);
        free.close();
        url = "http://127.0.0.1:" + free.getLocalPort() + "/";
        // Every line the server prints lands in printed, which press reads back.
        System.setOut(new PrintStream(printed, true));
        pcserver.main(new String[] {"" + free.getLocalPort(), "key", "stubs/screen.gif"});
        app = launch("key");
    }

    static cell4win launch(String key) throws Exception {
        // The launched app becomes the current one, and its getArgs then holds the url and the
        // key.
        IApplication.main(new String[] {"cell4win", url, key});
        return (cell4win) IApplication.getCurrentApp();
    }

    static String press(int key) {
        app.canvas.processEvent(KEY_PRESSED_EVENT, key);
        app.canvas.processEvent(KEY_RELEASED_EVENT, key);
        // Only one event of each pair sends: press for soft, select and asterisk, release for
        // arrows. The greedy pattern keeps the last printed line, e.g. "C,120,120,0\nL,40,40,0\n"
        // gives "L,40,40,0".
        return printed.toString().replaceAll("(?s).*\n(.+)\n", "$1");
    }

    @Test
    public void connectShowsThePcScreenAndMouse() {
        // The first exchange is the connect command, sent from 120,120 with zoom off; the cursor
        // then comes from the server's 40,40.
        assertTrue(printed.toString().startsWith("C,120,120,0\n"));
        assertEquals("40,40", app.canvas.getMouseX() + "," + app.canvas.getMouseY());
        // The first paintImage entry is tolerated and removed; any other recorded error fails the
        // test.
        assertEquals("", app.error.replaceFirst("paintImage:.*\n", ""));
    }

    @Test
    public void keysSendTheirCommandsAtTheCursor() {
        assertEquals("L,40,40,0", press(KEY_SOFT1));
        assertEquals("R,40,40,0", press(KEY_SOFT2));
        assertEquals("D,40,40,0", press(KEY_SELECT));
        assertEquals("U,40,40,0", press(KEY_SELECT));
        assertEquals("M,40,40,1", press(KEY_ASTERISK));
        assertEquals("M,40,40,0", press(KEY_ASTERISK));
    }

    @Test
    public void arrowsMoveThePcMouse() {
        // The asserted values show each arrow step shifting the cursor by 4, which the server
        // echoes back through X-Mouse.
        assertEquals("M,36,40,0", press(KEY_LEFT));
        assertEquals("M,36,44,0", press(KEY_DOWN));
        assertEquals("M,40,44,0", press(KEY_RIGHT));
        assertEquals("M,40,40,0", press(KEY_UP));
    }

    @Test
    public void poundSavesTheScreen() {
        File album = new File("imagestore");
        album.mkdirs();
        int saved = album.list().length;
        press(KEY_POUND);
        assertEquals(saved + 1, album.list().length);
    }

    @Test
    public void wrongKeyFailsTheExchange() throws Exception {
        // With a key the server does not share, the exchange must fail into error while myState
        // still ends at 2.
        cell4win wrong = launch("wrong");
        assertEquals(2, wrong.myState);
        assertTrue(wrong.error.contains("send:"));
    }
}
