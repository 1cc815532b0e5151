/*
 * Turns any request error into one exception that carries a numeric code, so observers can tell
 * network and parse failures apart from errors the server answered. handle maps known exception
 * types to a code and a Chinese user message. HTTP errors keep their status code. isFailure tests
 * whether the code falls in the local range from 1000 to 1003.
 */
package app.net.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 请求异常: the message shown to the user and a code (HTTP status, the server's Code, or one of
 * the codes below for failures before a response).
 */
public class ApiException extends Exception {

    /** 未知错误 */
    public static final int UNKNOWN = 1000;
    /** 解析错误 */
    public static final int PARSE_ERROR = 1001;
    /** 网络错误 */
    public static final int NETWORK_ERROR = 1002;
    /** 连接超时 */
    public static final int TIMEOUT = 1003;

    private final int code;

    public ApiException(Throwable cause, int code) {
        // cause must not be null, because its message becomes this exception's message.
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** Network and parse failures, as opposed to an answer from the server. */
    public boolean isFailure() {
        // An HTTP status such as 404 or 500 lies outside 1000 to 1003 and counts as a server
        // answer. TIMEOUT, which is 1003, counts as a failure.
        return code >= UNKNOWN && code <= TIMEOUT;
    }

    /**
     * 将异常转换为 ApiException
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            // An exception that is already converted passes through unchanged, so applying handle
            // twice gives the same result.
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            return new ApiException(e, ((HttpException) e).code());
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ApiException(new Throwable("数据解析错误", e), PARSE_ERROR);
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(new Throwable("网络连接超时", e), TIMEOUT);
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(new Throwable("网络连接异常", e), NETWORK_ERROR);
        }
        // Any other exception keeps its own message, or the unknown-error text when it has none,
        // and gets the code UNKNOWN.
        return new ApiException(new Throwable(e.getMessage() != null ? e.getMessage() : "未知错误", e), UNKNOWN);
    }

    /** The message alone: callers show toString() to the user. */
    @Override
    public String toString() {
        return getMessage();
    }
}
