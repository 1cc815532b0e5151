/*
 * Keeps a server-time anchor and an install id in the SPUtils store named "session_time".
 * syncServerTime records the time text from the login answer together with the elapsedRealtime at
 * which it arrived. getServerTime later parses that text and adds the run time since then. It
 * gives "" until a sync has stored non-empty text.
 */
package app.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.zenlavex.lib.utils.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Server time kept from the login answer: the server's clock then, moved on by the time the device
 * has run since (elapsedRealtime, which a change of the device clock does not move).
 */
public class SessionTimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static SPUtils sp() {
        return SPUtils.getInstance("session_time");
    }

    /**
     * @param serverTime     the server's time in the login answer
     * @param elapsedRealtime SystemClock.elapsedRealtime() when it arrived
     */
    public static void syncServerTime(String serverTime, long elapsedRealtime) {
        // Null is stored as "", which getServerTime reads as no sync yet.
        sp().put("serverTime", serverTime == null ? "" : serverTime);
        sp().put("elapsedRealtime", elapsedRealtime);
    }

    /** The server's time now, or "" before any login. */
    public static String getServerTime() {
        String serverTime = sp().getString("serverTime", "");
        if (TextUtils.isEmpty(serverTime)) return "";
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.CHINA);
        try {
            Date date = format.parse(serverTime.replace('T', ' '));
            // E.g. stored at 5,000 ms and read at 65,000 ms: 60,000 ms are added, one minute past
            // the stored server time.
            long passed = SystemClock.elapsedRealtime() - sp().getLong("elapsedRealtime", 0L);
            // After a reboot elapsedRealtime starts again from 0: the stored time is then kept as is.
            return format.format(new Date(date.getTime() + Math.max(passed, 0L)));
        } catch (ParseException e) {
            // Text the pattern cannot parse comes back unchanged, with no run time added.
            return serverTime;
        }
    }

    /** The device clock now. */
    public static String getDeviceTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** An id made once for this installation. */
    public static String getAppUuid() {
        String uuid = sp().getString("appUuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // Made only while the store holds none, so every later call returns this same value.
            uuid = UUID.randomUUID().toString();
            sp().put("appUuid", uuid);
        }
        return uuid;
    }
}
