// Stand-in for zbarLibary's cn.bertsir.zbar.ScanCallback: receives each decoded code.
package cn.bertsir.zbar;

import cn.bertsir.zbar.Qr.ScanResult;

public interface ScanCallback {
    void onScanResult(ScanResult result);
}
