/*
 * Shows a background image read from the scratchpad, scaled to the screen if its size differs,
 * and, while the listener's state is 2, a cursor image that the arrow keys move. A direction key
 * press moves the cursor once and starts a thread that keeps moving it while the same keys stay
 * held. Other keys go to the listener's keyPressed and keyReleased. Errors are appended as text to
 * listener.error instead of being thrown.
 */
import com.nttdocomo.system.ImageStore;
import com.nttdocomo.ui.Canvas;
import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.Frame;
import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Image;
import com.nttdocomo.ui.MediaImage;
import com.nttdocomo.ui.MediaManager;

class mainCanvas extends Canvas implements Runnable {

    private cell4win     listener = null;
    private MediaImage backgroundMedia = null;
    private MediaImage arrowMedia = null;
    private MediaImage carryMedia = null;
    /**
     * Only the most recently started repeat thread keeps looping, because run compares itself with
     * this field.
     */
    private Thread thr = null;
    /**
     * myXpos is the image's left edge, 14 pixels left of the reported cursor x; getMouseX and
     * setMouseByServer convert between the two.
     */
    private int myXpos = 0, myYpos = 0;
    public int mWidth, mHeight;

    mainCanvas(cell4win mw){
            super();
            listener    = mw;
            // Sizes are read once, so later clamping and the full-screen clear use the size at
            // construction.
            mWidth  = getWidth();
            mHeight = getHeight();
            try{
                    setSoftLabel(Frame.SOFT_KEY_1, "Left");
                    setSoftLabel(Frame.SOFT_KEY_2, "Right");

                    arrowMedia = MediaManager.getImage("resource:///arrow.gif");
                    arrowMedia.use();

                    carryMedia = MediaManager.getImage("resource:///carry.gif");
                    carryMedia.use();

                setMouseCenter();
                // Loads the background before the first paint; a failure here is only recorded in
                // listener.error.
                paintImage();
            }catch(Exception x1){
                listener.error += "mainCanvas:"+x1.toString()+"\n";
            }
    }

    public void run(){
        try {
                // A key released within this pause clears lastoneKey, so the loop below never runs
                // and a tap moves the cursor just once.
                Thread.sleep(100);
        } catch (Exception x1) {
                listener.error += "run catch error\n";
        }
        // Repeats every 30 ms; a change in the held key set, such as a second key added, ends the
        // loop.
        while(listener.myState == 2 && listener.lastoneKey != 0 && thr == Thread.currentThread()){
            try{
                int keys = this.getKeypadState();
                if (keys == listener.lastoneKey){
                    mouseMove(keys);
                    Thread.sleep(30);
                }else{
                    break;
                }
            } catch (Exception x1) {
                    listener.error += "run catch error\n";
            }
        }
    }

    
    public void setMouseCenter(){
        // With mWidth 240 and mHeight 320 the image sits at (106,160) and getMouseX reports 120.
        myXpos = mWidth/2 - 14;
        myYpos = mHeight/2;
    }

    public int getMouseX(){
        return myXpos + 14;
    }
    
    public int getMouseY(){
        return myYpos;
    }

    public void setMouseByServer(int x, int y){
        this.myXpos = x - 14;
        this.myYpos = y;
    }


    public void paint(Graphics g){
        g.lock();
        g.clearRect(0, 0, mWidth, mHeight);
       	if(backgroundMedia != null){
            try{
                Image mediaI = backgroundMedia.getImage();
                int iWidth = mediaI.getWidth();
                int iHeight = mediaI.getHeight();
                // Exact-size images are drawn directly; others are stretched to the canvas and
                // marked with an asterisk.
                if((mWidth == iWidth) && (mHeight == iHeight)){
                    g.drawImage(mediaI, 0, 0);
                }else{
                    g.drawScaledImage(mediaI, 0, 0, mWidth, mHeight, 0, 0, iWidth, iHeight);
                    g.drawString("*", 0, 10);
                }
            }catch(Exception x1){
                listener.error += "paint mediaI:"+x1.toString()+"\n";
            }
        }
        // The cursor appears only in state 2, as the carry image when drag mode is 1 and the arrow
        // image otherwise.
        if(listener.myState == 2){
            if(listener.myDragMode == 1){
                if(carryMedia != null) {
                    try{
                        g.drawImage(carryMedia.getImage(), myXpos, myYpos);
                    }catch(Exception x1){
                        listener.error += "paint mediaC:"+x1.toString()+"\n";
                    }
                }
            }else{
                if(arrowMedia != null) {
                    try{
                        g.drawImage(arrowMedia.getImage(), myXpos, myYpos);
                    }catch(Exception x1){
                        listener.error += "paint mediaA:"+x1.toString()+"\n";
                    }
                }
            }
        }
        g.unlock(true);
    }

    public void paintImage(){
        try{
            // The old image is released before the reference is replaced.
            if(backgroundMedia != null){
                backgroundMedia.unuse();
            }
            backgroundMedia = MediaManager.getImage("scratchpad:///0;pos=212");
            backgroundMedia.use();
        }catch(Exception x1){
            listener.error += "paintImage:"+x1.toString()+"\n";
        }
    }

    public void saveImage(){
        try{
            if(backgroundMedia != null){
                ImageStore.addEntry(backgroundMedia);
            }
        }catch(Exception x1){
            listener.error += "saveImage:"+x1.toString()+"\n";
        }
    }

    
    public void mouseMove(int mmKey){
        // A zoom above 0 slows each step from 4 to 3 pixels.
        int speed = 4;
        if(listener.myZoom > 0) {
            speed = 3;
        }
        // Only single-key masks match, so key combinations do nothing. Each branch clamps the
        // position so the reported point stays on screen: x at -11 moving left by 4 gives -15,
        // which is clamped to -13, so getMouseX is 1. The repainted strip also covers the previous
        // position.
        if (mmKey == 1<<Display.KEY_DOWN) {  // 下キー
            myYpos += speed;
            if(myYpos >= mHeight) {
                myYpos = mHeight - 1;
            }
            repaint(myXpos, myYpos-5, 14, 19);
        }else if (mmKey == 1<<Display.KEY_LEFT) { // 左キー
            myXpos -= speed;
            if(myXpos <= -14) {
                myXpos = -13;
            }
            repaint(myXpos, myYpos, 19, 14);
        }else if (mmKey == 1<<Display.KEY_UP) {  // 上キー
            myYpos -= speed;
            if(myYpos <= 0) {
                myYpos = 1;
            }
            repaint(myXpos, myYpos, 14, 19);
        }else if (mmKey == 1<<Display.KEY_RIGHT) {  // 右キー
            myXpos += speed;
            if(myXpos >= mWidth - 14) {
                myXpos = mWidth - 14 - 1;
            }
            repaint(myXpos-5, myYpos, 19, 14);
        }
    }

    public void processEvent(int type, int param) {
        if (type == Display.KEY_PRESSED_EVENT) {
            // Every press clears the repeat key first, so a non-direction key stops a running
            // repeat.
            listener.lastoneKey = 0;
            if (param >= Display.KEY_LEFT && param <= Display.KEY_DOWN) {
                // Key codes from KEY_LEFT to KEY_DOWN become single bits, so run can compare them
                // with getKeypadState.
                param = 1 << param;
                mouseMove(param);
                listener.lastoneKey = param;
                // The earlier thread exits on its next check because thr no longer refers to it.
                thr = new Thread(this);
                thr.start();
            }else{
                listener.keyPressed(param);
            }
        }else{
            if (type == Display.KEY_RELEASED_EVENT) {
                // Clearing lastoneKey ends any repeat loop on its next check.
                listener.lastoneKey = 0;
                listener.keyReleased(param);
            }
        }
    }

}
