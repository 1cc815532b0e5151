// Stand-in for small-video-record2's com.mabeijianxi.smallvideorecord2.JianXiCamera: holds the recorder's folders.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {

    private static String videoCachePath;
    private static String ffmpegLogPath;
    private static boolean debug;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
        new File(path).mkdirs();
    }

    /**
     * Unlike the library's initialize, this starts no FFmpeg bridge.
     */
    public static void initialize(boolean isDebug, String logPath) {
        debug = isDebug;
        ffmpegLogPath = logPath;
        if (logPath != null) new File(logPath).mkdirs();
    }
}
