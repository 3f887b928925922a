// Stand-in for the DoJa phone: runs an application, in a window where there is a display.
package com.nttdocomo.ui;

import static com.nttdocomo.ui.Display.*;
import static java.awt.event.KeyEvent.*;

import java.awt.event.*;
import java.util.*;
import javax.swing.*;

public abstract class IApplication {
    private static IApplication current;
    private String[] args;

    public abstract void start();

    public String[] getArgs() { return args; }

    public static IApplication getCurrentApp() { return current; }

    /**
     * On a phone the system launches the application; here main takes the class name first and
     * passes the rest to getArgs.
     */
    public static void main(String[] args) throws Exception {
        current = (IApplication) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        current.args = Arrays.copyOfRange(args, 1, args.length);
        current.start();
        if (java.awt.GraphicsEnvironment.isHeadless()) return;
        JFrame frame = new JFrame(args[0]);
        frame.add(Canvas.window = new JLabel(new ImageIcon(((Canvas) Display.current).picture)));
        frame.addKeyListener(new KeyAdapter() {
            final Map<Integer, Integer> held = new HashMap<>();

            public void keyPressed(KeyEvent e) {
                int key = Arrays.asList(VK_LEFT, VK_UP, VK_RIGHT, VK_DOWN, VK_ENTER, VK_F1, VK_F2).indexOf(e.getKeyCode()) + KEY_LEFT;
                if (key < KEY_LEFT) key = "*#".indexOf(e.getKeyChar()) + KEY_ASTERISK;
                if (key >= KEY_ASTERISK && held.putIfAbsent(e.getKeyCode(), key) == null) send(KEY_PRESSED_EVENT, key);
            }

            public void keyReleased(KeyEvent e) {
                Integer key = held.remove(e.getKeyCode());
                if (key != null) send(KEY_RELEASED_EVENT, key);
            }

            void send(int type, int key) {
                Canvas.keys ^= 1 << key;
                ((Canvas) Display.current).processEvent(type, key);
            }
        });
        frame.pack();
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }
}
