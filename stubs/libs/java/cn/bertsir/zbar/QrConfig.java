// Stand-in for zbarLibary's cn.bertsir.zbar.QrConfig: the scanner's settings, made by its Builder.
package cn.bertsir.zbar;

import android.graphics.Color;

import java.io.Serializable;

public class QrConfig implements Serializable {

    public static final int TYPE_QRCODE = 1;
    public static final int TYPE_BARCODE = 2;
    public static final int TYPE_ALL = 3;
    public static final int TYPE_CUSTOM = 4;
    public static final int SCANVIEW_TYPE_QRCODE = 1;
    public static final int SCANVIEW_TYPE_BARCODE = 2;
    public static final int SCREEN_PORTRAIT = 1;

    /** Sound played after a result; 0 = none (the library ships its own sound resource). */
    public static int ding_path = 0;

    public int CORNER_COLOR = Color.parseColor("#ff5f00");
    public int LINE_COLOR = Color.parseColor("#ff5f00");
    public int TITLE_BACKGROUND_COLOR = Color.parseColor("#ff5f00");
    public int TITLE_TEXT_COLOR = Color.parseColor("#ffffff");
    public boolean show_title = true;
    public boolean show_light = true;
    public boolean show_album = true;
    public boolean show_des = true;
    public boolean show_zoom = false;
    public boolean show_vibrator = false;
    public boolean need_crop = false;
    public boolean only_center = false;
    public boolean play_sound = true;
    public boolean auto_zoom = false;
    public boolean finger_zoom = false;
    public boolean double_engine = false;
    public boolean loop_scan = false;
    public boolean auto_light = false;
    public String title_text = "";
    public String des_text = "";
    public String open_album_text = "";
    public int line_speed = 1000;
    public int line_style = 0;
    public int loop_wait_time = 0;
    public int custombarcodeformat = -1;
    public int scan_type = TYPE_QRCODE;
    public int scan_view_type = SCANVIEW_TYPE_QRCODE;
    public int screen_orientation = SCREEN_PORTRAIT;

    public static int getDing_path() { return ding_path; }
    public int getCORNER_COLOR() { return CORNER_COLOR; }
    public int getLINE_COLOR() { return LINE_COLOR; }
    public int getCustombarcodeformat() { return custombarcodeformat; }
    public String getDes_text() { return des_text; }
    public int getLine_speed() { return line_speed; }
    public int getLine_style() { return line_style; }
    public int getLoop_wait_time() { return loop_wait_time; }
    public int getScan_type() { return scan_type; }
    public int getScan_view_type() { return scan_view_type; }
    public boolean isAuto_light() { return auto_light; }
    public boolean isAuto_zoom() { return auto_zoom; }
    public boolean isDouble_engine() { return double_engine; }
    public boolean isFinger_zoom() { return finger_zoom; }
    public boolean isLoop_scan() { return loop_scan; }
    public boolean isOnly_center() { return only_center; }
    public boolean isPlay_sound() { return play_sound; }
    public boolean isShow_album() { return show_album; }
    public boolean isShow_des() { return show_des; }
    public boolean isShow_light() { return show_light; }
    public boolean isShow_vibrator() { return show_vibrator; }
    public boolean isShow_zoom() { return show_zoom; }

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setDesText(String text) { config.des_text = text; return this; }
        public Builder setShowDes(boolean show) { config.show_des = show; return this; }
        public Builder setShowLight(boolean show) { config.show_light = show; return this; }
        public Builder setShowTitle(boolean show) { config.show_title = show; return this; }
        public Builder setShowAlbum(boolean show) { config.show_album = show; return this; }
        public Builder setCornerColor(int color) { config.CORNER_COLOR = color; return this; }
        public Builder setLineColor(int color) { config.LINE_COLOR = color; return this; }
        public Builder setLineSpeed(int speed) { config.line_speed = speed; return this; }
        public Builder setScanType(int type) { config.scan_type = type; return this; }
        public Builder setScanViewType(int type) { config.scan_view_type = type; return this; }
        public Builder setCustombarcodeformat(int format) { config.custombarcodeformat = format; return this; }
        public Builder setPlaySound(boolean play) { config.play_sound = play; return this; }
        public Builder setNeedCrop(boolean crop) { config.need_crop = crop; return this; }
        public Builder setIsOnlyCenter(boolean onlyCenter) { config.only_center = onlyCenter; return this; }
        public Builder setTitleText(String text) { config.title_text = text; return this; }
        public Builder setTitleBackgroudColor(int color) { config.TITLE_BACKGROUND_COLOR = color; return this; }
        public Builder setTitleTextColor(int color) { config.TITLE_TEXT_COLOR = color; return this; }
        public Builder setShowZoom(boolean show) { config.show_zoom = show; return this; }
        public Builder setAutoZoom(boolean auto) { config.auto_zoom = auto; return this; }
        public Builder setFingerZoom(boolean finger) { config.finger_zoom = finger; return this; }
        public Builder setScreenOrientation(int orientation) { config.screen_orientation = orientation; return this; }
        public Builder setDoubleEngine(boolean doubleEngine) { config.double_engine = doubleEngine; return this; }
        public Builder setOpenAlbumText(String text) { config.open_album_text = text; return this; }
        public Builder setLooperScan(boolean loop) { config.loop_scan = loop; return this; }
        public Builder setLooperWaitTime(int time) { config.loop_wait_time = time; return this; }
        public Builder setScanLineStyle(int style) { config.line_style = style; return this; }
        public Builder setAutoLight(boolean auto) { config.auto_light = auto; return this; }
        public Builder setShowVibrator(boolean show) { config.show_vibrator = show; return this; }

        public QrConfig create() { return config; }
    }
}
