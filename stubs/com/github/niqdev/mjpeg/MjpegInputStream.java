// Stand-in for the MJPEG view library's stream reader (not served by any registry): reads the
// JPEG parts of a multipart/x-mixed-replace HTTP response and decodes each into a Bitmap.
package com.github.niqdev.mjpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MjpegInputStream extends DataInputStream {
    private static final Pattern CONTENT_LENGTH = Pattern.compile("Content-Length:\\s*(\\d+)", Pattern.CASE_INSENSITIVE);
    private final HttpURLConnection connection;

    MjpegInputStream(HttpURLConnection connection) throws IOException {
        super(new BufferedInputStream(connection.getInputStream()));
        this.connection = connection;
    }

    /**
     * Reads the next part: skips its headers up to the JPEG start marker, then takes Content-Length
     * bytes, or reads up to the JPEG end marker where the part gives no length. Returns null at the
     * end of the stream.
     */
    public Bitmap readMjpegFrame() throws IOException {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        int previous = -1, b;
        while ((b = read()) != -1 && !(previous == 0xFF && b == 0xD8)) {
            header.write(b);
            previous = b;
        }
        if (b == -1) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        jpeg.write(0xFF);
        jpeg.write(0xD8);
        Matcher length = CONTENT_LENGTH.matcher(header.toString("ISO-8859-1"));
        if (length.find()) {
            byte[] rest = new byte[Integer.parseInt(length.group(1)) - 2];
            readFully(rest);
            jpeg.write(rest);
        } else {
            previous = -1;
            while ((b = read()) != -1) {
                jpeg.write(b);
                if (previous == 0xFF && b == 0xD9) {
                    break;
                }
                previous = b;
            }
        }
        byte[] data = jpeg.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /** Also drops the connection, so a read blocked on another thread ends at once. */
    @Override
    public void close() throws IOException {
        connection.disconnect();
        super.close();
    }
}
