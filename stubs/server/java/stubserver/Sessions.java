// Stand-in for the school's server: login tokens and SMS verification codes.
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public final class Sessions {

    public static final class Session {
        public final String token;
        public final String userId;
        public final int userType;
        public final String schoolId;
        public long expiresAt;

        Session(String token, String userId, int userType, String schoolId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.userType = userType;
            this.schoolId = schoolId;
            this.expiresAt = expiresAt;
        }
    }

    /** A code sent by SMS to a phone for a user. */
    public static final class Code {
        public final String userId;
        public final String phone;
        public final String code;
        public final long expiresAt;

        Code(String userId, String phone, String code, long expiresAt) {
            this.userId = userId;
            this.phone = phone;
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    static final long CODE_TTL = 10 * 60 * 1000L;

    private final Map<String, Session> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Random random = new Random();
    private long tokenTtl = 12 * 60 * 60 * 1000L;

    public synchronized Session issue(Entities.Account account) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        Session session = new Session(token, account.Id, account.userType(), account.SchoolId,
                System.currentTimeMillis() + tokenTtl);
        tokens.put(token, session);
        return session;
    }

    /** The live session of a token, or null when unknown or expired. */
    public synchronized Session find(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session session = tokens.get(token);
        if (session == null) {
            return null;
        }
        if (session.expiresAt <= System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return session;
    }

    public synchronized void setTokenTtl(long millis) {
        tokenTtl = millis;
    }

    /** Ends every session, so the next call answers Code -1. */
    public synchronized void expireAll() {
        tokens.clear();
    }

    public synchronized void expire(String token) {
        tokens.remove(token);
    }

    /** Live sessions of a user. */
    public synchronized int count(String userId) {
        int n = 0;
        for (Session session : tokens.values()) {
            if (session.userId.equals(userId) && session.expiresAt > System.currentTimeMillis()) {
                n++;
            }
        }
        return n;
    }

    public synchronized Code sendCode(String userId, String phone) {
        // No SMS goes out in this stub: the six-digit code is only kept here and handed back to
        // the caller. The school's server texts it to the phone instead.
        String value = String.format("%06d", random.nextInt(1000000));
        Code code = new Code(userId, phone, value, System.currentTimeMillis() + CODE_TTL);
        codes.put(userId != null ? userId : phone, code);
        return code;
    }

    /** The unexpired code last sent for a user (or phone), or null. */
    public synchronized Code lastCode(String userIdOrPhone) {
        Code code = userIdOrPhone == null ? null : codes.get(userIdOrPhone);
        if (code == null || code.expiresAt <= System.currentTimeMillis()) {
            return null;
        }
        return code;
    }

    public synchronized void useCode(String userIdOrPhone) {
        codes.remove(userIdOrPhone);
    }
}
