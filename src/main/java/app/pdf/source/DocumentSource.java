/*
 * Contract that opens a PdfDocument through a PdfiumCore with a given password and may throw
 * IOException.
 */
package app.pdf.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface DocumentSource {

    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
