// Stand-in for zbarLibary's cn.bertsir.zbar.Qr.Symbol: the scan settings the preview reads.
package cn.bertsir.zbar.Qr;

public class Symbol {
    public static int scanType = 1;
    public static int scanFormat = -1;
    public static boolean is_only_scan_center = false;
    public static boolean is_auto_zoom = false;
    public static boolean doubleEngine = false;
    public static boolean looperScan = false;
    public static int looperWaitTime = 0;
    public static int screenWidth;
    public static int screenHeight;
}
