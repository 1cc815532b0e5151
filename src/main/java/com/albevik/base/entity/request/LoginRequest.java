/*
 * Builds the login payload for an account. The credential constructors pass the password through
 * getMd5Pwd, which turns it into an uppercase 32-character MD5 hex digest. A value that already
 * has that form is kept as it is, so hashing twice gives the same result. RequestSource defaults
 * to SOURCE_DROID (2) and PlatType to SOURCE_WEB (3). The fields are public and also exposed
 * through accessors.
 */
package com.albevik.base.entity.request;

import app.util.ThemeColors;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能：登入
 */
public class LoginRequest {


    /**
     * 登入
     *
     * @param username 用户名
     * @param password 密码
     * @param channelId 渠道Id
     */
    public LoginRequest(String username, String password, String channelId) {
        UserName = username;
        // This constructor leaves UserType at 0 and UserId null.
        Password = getMd5Pwd(password);
        ChannelId = channelId;
    }

    public LoginRequest() {
    }

    public static final int SOURCE_IOS = 0x01;
    public static final int SOURCE_DROID = 0x02;
    public static final int SOURCE_WEB = 0x03;
    public LoginRequest(String username, String password) {
        UserName = username;
        Password = getMd5Pwd(password);
        // The two-argument form sets no ChannelId. It picks UserType 3 when ThemeColors reports a
        // parent package, otherwise 1.
        UserType = ThemeColors.getInstance().isParentPackage() ? 3 : 1;
    }
    /**
     * 密码
     */
    public String Password;
    public String UserName;
    public String ChannelId;
    public String UserId;
    public int RequestSource = SOURCE_DROID;
    public int PlatType = SOURCE_WEB;
    public int UserType;

    public String getChannelId() {
        return ChannelId;
    }

    public String getPassword() {
        return Password;
    }

    public int getRequestSource() {
        return RequestSource;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUsername() {
        return UserName;
    }

    public void setChannelId(String ChannelId) {
        this.ChannelId = ChannelId;
    }

    public void setPassword(String Password) {
        // Bypasses getMd5Pwd, so the value is stored exactly as given.
        this.Password = Password;
    }

    public void setRequestSource(int RequestSource) {
        this.RequestSource = RequestSource;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUsername(String UserName) {
        this.UserName = UserName;
    }

    /**
     * 获得ＭＤ５加密的字符串
     *
     * @param s 旧字符串
     * @return s2 ＭＤ5加密的字符串
     */
    private String getMd5Pwd(String s) {
        // The stored account keeps this digest, not the password (LoginActivity); it is sent as it is
        if (s != null && s.matches("[0-9A-F]{32}")) {
            return s;
        }
        // s must be non-null past this point, because getBytes is called on it.
        String s2 = s;
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII passwords hash according
            // to that charset.
            digest.update(s2.getBytes());
            byte messageDigest[] = digest.digest();
            s2 = getString(messageDigest);
            // Uppercasing makes the result match the guard pattern above. Passing the digest back
            // in therefore returns it unchanged.
            s2 = s2.toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s2;
    }

    /**
     * 二进制转十六进制
     *
     * @param b 二进制字节数组
     * @return String
     */
    private String getString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte aB : b) {
            // Masking turns a signed byte such as -1 into 255, giving "ff" rather than "ffffffff".
            int k = (int) aB & 0xff;
            // Values below 16 are padded, so 0x0a becomes "0a". Every byte yields 2 characters,
            // and 16 MD5 bytes yield 32.
            if (Integer.toHexString(k).length() == 1) {
                sb.append("0").append(Integer.toHexString(k));
            } else {
                sb.append(Integer.toHexString(k));
            }
        }
        return sb.toString();
    }
}
