/*
 * Document source that reads the whole held input stream into a byte array through StreamUtils. It
 * then passes those bytes and the password to PdfiumCore to open the document.
 */
package app.pdf.source;

import android.content.Context;

import app.pdf.util.StreamUtils;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.io.InputStream;

public class InputStreamSource implements DocumentSource {

    public InputStream inputStream;

    public InputStreamSource(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        return core.newDocument(StreamUtils.toByteArray(inputStream), password);
    }
}
