/*
 * Copies an input stream into a byte array in 8 KB chunks until the end of the stream. The caller
 * keeps ownership of the stream, and this code never closes it.
 */
package app.pdf.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a stream to its end (the document sources hand Pdfium the whole file). */
public class StreamUtils {

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
