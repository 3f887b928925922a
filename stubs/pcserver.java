// Stand-in for the PC side: serves PICTURE as its screen, and keeps its mouse where the phone puts it.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.HexFormat;

public class pcserver {
    static String mouse = "40,40";

    public static void main(String[] args) throws Exception {
        byte[] picture = Files.readAllBytes(Path.of(args[2]));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            frand rnd = new frand(args[1], 0);
            byte[] request = HexFormat.of().parseHex(exchange.getRequestURI().getQuery());
            rnd.decrypt(request, request.length);
            String text = new String(request);
            if (text.matches("[CMLRDU],\\d+,\\d+,\\d")) {
                System.out.println(text);
                if (!text.startsWith("C")) mouse = text.substring(2, text.lastIndexOf(','));
                byte[] screen = picture.clone();
                rnd.encrypt(screen, screen.length);
                exchange.getResponseHeaders().set("X-Mouse", mouse);
                exchange.sendResponseHeaders(200, screen.length);
                exchange.getResponseBody().write(screen);
            } else exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }
}
