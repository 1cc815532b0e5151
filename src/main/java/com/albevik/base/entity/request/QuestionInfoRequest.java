/*
 * Describes a questionnaire by CPDX, WJID, WJName and a list of QuestionCourseInfo courses, and
 * can be moved as a Parcelable or through Java serialization. The parcel holds the three strings
 * first and the course list last. The Parcel constructor and readFromParcel read that same order,
 * and each course is rebuilt through QuestionCourseInfo.CREATOR.
 */
package com.albevik.base.entity.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class QuestionInfoRequest implements Parcelable, Serializable {
    public String CPDX;
    public List<QuestionCourseInfo> WJCoure;
    public String WJID;
    public String WJName;
    /**
     * Java serialization also writes WJCoure, so its elements rely on QuestionCourseInfo being
     * Serializable.
     */
    private static final long serialVersionUID = -6168416330147088578L;

    public String getCPDX() {
        return CPDX;
    }

    public List<QuestionCourseInfo> getWJCoure() {
        return WJCoure;
    }

    public String getWJID() {
        return WJID;
    }

    public String getWJName() {
        return WJName;
    }

    /**
     * Overwrites every field of an existing instance. WJCoure is replaced with a new list rather
     * than added to.
     */
    public void readFromParcel(Parcel in) {
        this.CPDX = in.readString();
        this.WJID = in.readString();
        this.WJName = in.readString();
        this.WJCoure = in.createTypedArrayList(QuestionCourseInfo.CREATOR);
    }

    public static final Creator<QuestionInfoRequest> CREATOR = new Creator<QuestionInfoRequest>() {
        @Override
        public QuestionInfoRequest createFromParcel(Parcel source) {
            return new QuestionInfoRequest(source);
        }

        @Override
        public QuestionInfoRequest[] newArray(int size) {
            return new QuestionInfoRequest[size];
        }
    };

    public QuestionInfoRequest() {
    }

    public void setCPDX(String CPDX) {
        this.CPDX = CPDX;
    }

    public void setWJCoure(List<QuestionCourseInfo> WJCoure) {
        this.WJCoure = WJCoure;
    }

    public void setWJID(String WJID) {
        this.WJID = WJID;
    }

    public void setWJName(String WJName) {
        this.WJName = WJName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CPDX);
        dest.writeString(this.WJID);
        dest.writeString(this.WJName);
        // Written last to match the readers; a null list comes back as null.
        dest.writeTypedList(this.WJCoure);
    }

    public QuestionInfoRequest(Parcel in) {
        this.CPDX = in.readString();
        this.WJID = in.readString();
        this.WJName = in.readString();
        this.WJCoure = in.createTypedArrayList(QuestionCourseInfo.CREATOR);
    }

   }
