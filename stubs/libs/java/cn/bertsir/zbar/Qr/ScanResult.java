// Stand-in for zbarLibary's cn.bertsir.zbar.Qr.ScanResult: the text of a decoded code.
package cn.bertsir.zbar.Qr;

public class ScanResult {
    public static final int CODE_QR = 1;
    public static final int CODE_BAR = 2;

    public String content;
    public int type;

    public ScanResult(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
