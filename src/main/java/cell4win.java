/*
 * Phone side of a remote-control link to a PC. Start and each handled key call send, which puts
 * the command, the canvas cursor and the zoom flag into an encrypted HTTP query. It then stores
 * the decrypted reply in the scratchpad at offset 212, takes the cursor from the X-Mouse header
 * and repaints. Failures are appended to error rather than thrown.
 */
import com.nttdocomo.io.HttpConnection;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;
import java.io.DataInputStream;
import java.io.OutputStream;
import javax.microedition.io.Connector;

public class cell4win extends IApplication {

    /**
     * Gains one line per failed exchange and is never cleared in this class.
     */
    public String error = "";
    /**
     * myState is 1 while an exchange runs and 2 after it, whether it succeeded or not; myDragMode
     * and myZoom flip between 0 and 1.
     */
    public int myState, lastoneKey, myDragMode, myZoom;
    mainCanvas canvas = null;

    public void start(){
        canvas = new mainCanvas(this);
        Display.setCurrent(canvas);
        send("C");
    }

    public void keyPressed(int key){
        if (key == Display.KEY_SOFT1) {
            send("L");
        }else if (key == Display.KEY_SOFT2) {
            send("R");
        }else if (key == Display.KEY_SELECT) {
            // 1 - x swaps 0 and 1, so successive select presses alternate between sending D and U.
            myDragMode = 1 - myDragMode;
            send(myDragMode == 1 ? "D" : "U");
        }else if (key == Display.KEY_ASTERISK) {
            myZoom = 1 - myZoom;
            send("M");
        }else if (key == Display.KEY_POUND) {
            canvas.saveImage();
        }
    }

    public void keyReleased(int key){
        // Relies on the arrow constants being consecutive (left, up, right, down), so releasing
        // any arrow sends a move with the cursor as the canvas then holds it.
        if (key >= Display.KEY_LEFT && key <= Display.KEY_DOWN) {
            send("M");
        }
    }

    void send(String cmd){
        myState = 1;
        try{
            frand rnd = new frand(getArgs()[1], 0);
            // Example: select at 40,40 with zoom off gives D,40,40,0.
            String text = cmd+","+canvas.getMouseX()+","+canvas.getMouseY()+","+myZoom;
            HttpConnection hc = (HttpConnection)Connector.open(getArgs()[0]+"?"+rnd.encrypt(text), Connector.READ, true);
            hc.connect();
            // The buffer is sized from the reported length, so a reply without one (length -1)
            // fails here and lands in the catch.
            byte[] data = new byte[(int)hc.getLength()];
            DataInputStream in = hc.openDataInputStream();
            in.readFully(data);
            in.close();
            String mouse = hc.getHeaderField("X-Mouse");
            hc.close();
            rnd.decrypt(data, data.length);
            OutputStream out = Connector.openOutputStream("scratchpad:///0;pos=212");
            out.write(data);
            out.close();
            // X-Mouse holds x,y; a missing header or a missing comma throws, so the error is
            // recorded and the cursor is not updated.
            int comma = mouse.indexOf(',');
            canvas.setMouseByServer(Integer.parseInt(mouse.substring(0, comma)), Integer.parseInt(mouse.substring(comma+1)));
            canvas.paintImage();
        }catch(Exception x1){
            error += "send:"+x1.toString()+"\n";
        }
        // Runs after success and failure alike, so the state always ends at 2 and the canvas is
        // always repainted.
        myState = 2;
        canvas.repaint();
    }
}
