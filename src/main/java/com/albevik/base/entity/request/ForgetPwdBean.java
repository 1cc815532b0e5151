/*
 * Carries the account details used in a forgotten-password flow, built either from JSON through
 * objectFromData or from an Android Parcel. writeToParcel and the Parcel constructor must keep the
 * same order, UserId, UserType, LoginName, CellPhone, because the parcel stores values by position
 * only.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class ForgetPwdBean implements Parcelable {


    /**
     * Parses with a fresh default Gson, which matches JSON keys to the private field names
     * exactly. A lower-case key such as userId would therefore leave UserId null.
     */
    public static ForgetPwdBean objectFromData(String str) {
        return new Gson().fromJson(str, ForgetPwdBean.class);
    }

    private String UserId;
    private int UserType;
    private String LoginName;
    private String CellPhone;

    public String getCellPhone() {
        return CellPhone;
    }

    public String getLoginName() {
        return LoginName;
    }

    public String getUserId() {
        return UserId;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCellPhone(String CellPhone) {
        this.CellPhone = CellPhone;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.UserId);
        dest.writeInt(this.UserType);
        dest.writeString(this.LoginName);
        dest.writeString(this.CellPhone);
    }

    public ForgetPwdBean() {
    }

    public ForgetPwdBean(Parcel in) {
        this.UserId = in.readString();
        this.UserType = in.readInt();
        this.LoginName = in.readString();
        this.CellPhone = in.readString();
    }

    /**
     * Lets Android recreate this bean from a parcel through the Parcel constructor and allocate
     * typed arrays.
     */
    public static final Parcelable.Creator<ForgetPwdBean> CREATOR = new Parcelable.Creator<ForgetPwdBean>() {
        @Override
        public ForgetPwdBean createFromParcel(Parcel source) {
            return new ForgetPwdBean(source);
        }

        @Override
        public ForgetPwdBean[] newArray(int size) {
            return new ForgetPwdBean[size];
        }
    };
}
