// Stand-in for the Wi-Fi microscope camera (a device, not rebuilt): an HTTP server on 127.0.0.1
// that answers /?action=stream with multipart/x-mixed-replace JPEG frames that it draws itself
// (a moving block and the frame's number as a row of bits) at a steady rate, until the client
// goes away.
// Run alone: java stubs/camera/CameraStandIn.java [port]   (port 8000 when none is given)
package camera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class CameraStandIn implements Closeable {
    public static final int WIDTH = 320, HEIGHT = 240, FPS = 20;
    private final ServerSocket server;

    /** Listens on the loopback port given (0 picks a free one) and serves every client. */
    public CameraStandIn(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    daemon(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "camera-stand-in");
        thread.setDaemon(true);
        thread.start();
    }

    public String streamUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/?action=stream";
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String request = in.readLine();
            for (String line = request; line != null && !line.isEmpty(); line = in.readLine()) {
                // skips the request headers
            }
            OutputStream out = socket.getOutputStream();
            if (request == null || !request.startsWith("GET /?action=stream ")) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: multipart/x-mixed-replace;boundary=frame\r\n"
                    + "Cache-Control: no-cache\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            for (int n = 0; !server.isClosed(); n++) {
                byte[] jpeg = frame(n);
                out.write(("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: " + jpeg.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                out.write(jpeg);
                out.write("\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                Thread.sleep(1000 / FPS);
            }
        } catch (IOException | InterruptedException e) {
            // the client went away
        }
    }

    /** Frame n: a block that moves 8 pixels a frame and n in binary, one white square a set bit. */
    static byte[] frame(int n) throws IOException {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x20, 0x30, 0x40));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(Color.ORANGE);
        g.fillRect(n * 8 % (WIDTH - 40), HEIGHT / 2 - 20, 40, 40);
        g.setColor(Color.WHITE);
        for (int bit = 0; bit < 16; bit++) {
            if ((n >> bit & 1) == 1) {
                g.fillRect(WIDTH - 12 - bit * 12, 8, 8, 8);
            }
        }
        g.dispose();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", jpeg);
        return jpeg.toByteArray();
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    public static void main(String[] args) throws Exception {
        CameraStandIn camera = new CameraStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8000);
        System.out.println("Camera stand-in streaming at " + camera.streamUrl());
        Thread.currentThread().join();
    }
}
