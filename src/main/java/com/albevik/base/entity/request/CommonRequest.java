/*
 * Shared request parameters (user, school, term, grade and flags) plus three signing fields.
 * initSignatureParams fills Nonce, TimesTamp and Signature together, so it has to run after the
 * object is built and before it is sent. The signature is the lowercase hex of a SHA-1 over the
 * key, the current milliseconds and a random number, joined with no separators.
 */
package com.albevik.base.entity.request;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class CommonRequest {

    /**
     * Defaults to TYPE_PHONE (2); TYPE_WEB (1) is the only other defined value.
     */
    public int RequestType = TYPE_PHONE;
    public String UserId;
    public int UserType;
    public String SchoolId;
    public String TermId;
    public String TermYear;
    public String GradeId;

    public String getSchoolId() {
        return SchoolId;
    }

    public String getTermId() {
        return TermId;
    }

    public int getUserType() {
        return UserType;
    }

    public String getUserId() {
        return UserId;
    }

    public int getRequestType() {
        return RequestType;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getTermYear() {
        return TermYear;
    }

    public int getIsAll() {
        return IsAll;
    }

    public int IsAll;
    public int GetDataType;
    /**
     * IsDelete starts at 1, while the other int fields start at 0.
     */
    public int IsDelete = 1;

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }

    public void setTermId(String termId) {
        TermId = termId;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setRequestType(int requestType) {
        RequestType = requestType;
    }

    public void setGradeId(String gradeId) {
        GradeId = gradeId;
    }

    public void setTermYear(String termYear) {
        TermYear = termYear;
    }

    public void setIsAll(int isAll) {
        IsAll = isAll;
    }

    public void setGetDataType(int getDataType) {
        GetDataType = getDataType;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String Nonce;
    public String TimesTamp;
    public String Signature;
    private static final String KEY = "<SIGNATURE_KEY>";

    public static final int TYPE_WEB = 1;
    public static final int TYPE_PHONE = 2;

    public String getUserIdOrGrade() {
        return UserIdOrGrade;
    }

    public void setUserIdOrGrade(String userIdOrGrade) {
        UserIdOrGrade = userIdOrGrade;
    }

    public String UserIdOrGrade;

    /**
     * 初始化签名参数
     */
    public void initSignatureParams() {
        long times = System.currentTimeMillis();
        // nextInt(100) yields a value from 0 to 99 inclusive.
        int random = new SecureRandom().nextInt(100);
        StringBuilder builder = new StringBuilder();
        // Example: times 1700 and random 7 give the key followed by "17007". Because there is no
        // separator, times 170 with random 7 and times 17 with random 7 differ, but the input
        // string does not record where one number ends.
        builder.append(KEY).append(times).append(random);
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("SHA-1");
            // getBytes() with no argument uses the platform default charset.
            instance.update(builder.toString().getBytes());
            byte[] digest = instance.digest();
            Signature = getString(digest);
            Log.e("SignatureRequest==>", Signature);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The same numbers that went into the hash are stored as decimal strings.
        TimesTamp = times + "";
        Nonce = random + "";
    }

    /**
     * 转换成String 数据
     */
    private String getString(byte[] b) {
        // Masking with 0xFF reads each byte as 0 to 255, and single digits are padded, so every
        // byte gives two characters. For example, byte -1 becomes 255 and then "ff", and byte 10
        // becomes "a" and then "0a". A 20-byte SHA-1 digest yields 40 characters.
        String ret = "";
        for (byte aB : b) {
            String hex = Integer.toHexString(aB & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return ret;
    }
    public int getGetDataType() {
        return GetDataType;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    /**
     * Unlike most fields here, SSXD is private and can only be reached through its getter and
     * setter.
     */
    private int SSXD ;

    public int getSSXD() {
        return SSXD;
    }

    public void setSSXD(int SSXD) {
        this.SSXD = SSXD;
    }

}
