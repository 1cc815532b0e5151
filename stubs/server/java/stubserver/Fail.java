// Stand-in for the school's server: an answer with Code other than 0 (-1 = token expired).
package stubserver;

public final class Fail extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public static final int EXPIRED = -1;
    public static final int ERROR = 1;

    public final int code;

    public Fail(int code, String message) {
        super(message);
        this.code = code;
    }

    public static Fail of(String message) {
        return new Fail(ERROR, message);
    }

    public static Fail expired() {
        return new Fail(EXPIRED, "登录已过期,请重新登录");
    }
}
