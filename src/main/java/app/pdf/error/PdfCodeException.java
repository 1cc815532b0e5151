/*
 * Checked exception that wraps a cause together with an integer error code that callers can read
 * back.
 */
package app.pdf.error;

public class PdfCodeException extends Exception {

    public final int errorCode;

    public PdfCodeException(int errorCode, Throwable throwable) {
        super(throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
