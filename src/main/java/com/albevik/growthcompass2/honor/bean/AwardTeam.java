/*
 * Describes one selectable team. Gson maps the keys XZId, XZMC and HDTB onto teamId, teamName and
 * logo. The isSelect flag has no annotation, so it would bind only to a key literally named
 * isSelect. In a Parcel it is written as three strings followed by one byte for the flag.
 */
package com.albevik.growthcompass2.honor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AwardTeam implements Parcelable {

    @SerializedName("XZId")
    public String teamId;
    @SerializedName("XZMC")
    public String teamName;
    @SerializedName("HDTB")
    public String logo;
    /**
     * Starts false unless set by setSelect, by a Parcel read, or by a matching JSON key.
     */
    public boolean isSelect;

    public AwardTeam(Parcel in) {
        this.teamId = in.readString();
        this.teamName = in.readString();
        this.logo = in.readString();
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<AwardTeam> CREATOR = new Creator<AwardTeam>() {
        @Override
        public AwardTeam createFromParcel(Parcel in) {
            return new AwardTeam(in);
        }

        @Override
        public AwardTeam[] newArray(int size) {
            return new AwardTeam[size];
        }
    };

    public AwardTeam() {
    }

    public String getLogo() {
        return logo;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    /**
     * Shares its name with the public field, which Java allows because methods and fields live in
     * separate namespaces.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.logo);
        // The flag is stored as a single byte: true becomes 1 and false becomes 0, matching the
        // nonzero test on the read side.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }
}
