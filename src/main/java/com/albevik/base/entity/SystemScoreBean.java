/*
 * Holds one scoring record: TXId and systemName strings, a logo path, two stored totals JF and
 * JQZ, thirty-two per-slot values W1 to W32, and ZBCS, which is a JSON array text of indicator
 * entries. On first use, getList parses ZBCS with Gson into IndexCountBean objects and keeps the
 * result in list. The class never computes JF or JQZ from the W values; it keeps them as received.
 * writeToParcel, the Parcel constructor and readFromParcel share one fixed field order, so a field
 * added to one of them must be added to all three at the same position.
 */
package com.albevik.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SystemScoreBean implements Parcelable {
    /**
     * TXId : 课程id
     * systemName : 课程名称
     * logoPath : null
     * JF : 4.8
     * W1 : 1.5
     * W2 : 1.5
     * W3 : 1.8
     * W4 : 0.0
     * W5 : 0.0
     * W6 : 0.0
     * W7 : 0.0
     * W8 : 0.0
     * W9 : 0.0
     * W10 : 0.0
     * W11 : 0.0
     * W12 : 0.0
     * W13 : 0.0
     * W14 : 0.0
     * W15 : 0.0
     * W16 : 0.0
     * W17 : 0.0
     * W18 : 0.0
     * W19 : 0.0
     * W20 : 0.0
     * W21 : 0.0
     * W22 : 0.0
     * W23 : 0.0
     * W24 : 0.0
     * W25 : 0.0
     * W26 : 0.0
     * W27 : 0.0
     * W28 : 0.0
     * W29 : 0.0
     * W30 : 0.0
     * W31 : 0.0
     * W32 : 0.0
     * JQZ : 4.8
     * ZBCS : [{"zb":"课堂表现","fs":1.5,"b":"1"},{"zb":"课堂管理","fs":1.5,"b":"2"},{"zb":"课堂纪律","fs":1.8,"b":"3"}]
     */

    public String TXId;
    public String systemName;
    public String logoPath;
    public double JF;//总和
    public double W1;//zb1
    public double W2;//zb2
    public double W3;//zb3
    public double W4;//zb4
    public double W5;//zb5
    public double W6;//zb6
    public double W7;//zb7
    public double W8;//zb8
    public double W9;//zb9
    public double W10;//zb10
    public double W11;//zb11
    public double W12;//zb12
    public double W13;//zb13
    public double W14;//zb14
    public double W15;//zb15
    public double W16;//zb16
    public double W17;//zb17
    public double W18;//zb18
    public double W19;//zb19
    public double W20;//zb20
    public double W21;//zb21
    public double W22;//zb22
    public double W23;//zb23
    public double W24;//zb24
    public double W25;//zb25
    public double W26;//zb26
    public double W27;//zb27
    public double W28;//zb28
    public double W29;//zb29
    public double W30;//zb30
    public double W31;//zb31
    public double W32;//zb32
    public double JQZ;//权重总和
    /**
     * Raw JSON array text. getList turns it into list, and it is parcelled as text alongside list.
     */
    public String ZBCS;// indexList
    /**
     * Parsed form of ZBCS. It is filled lazily by getList, by setList, by Gson when the JSON
     * carries a list key, or from a parcel. No setter keeps it in step with ZBCS.
     */
    public List<IndexCountBean> list;

    /**
     * Leaves each double at 0.0 and each reference null. Gson, which the greenDAO converter also
     * uses, uses a no-arg constructor when one exists.
     */
    public SystemScoreBean() {
    }

    public double getJF() {
        return JF;
    }

    public double getJQZ() {
        return JQZ;
    }

    /**
     * Returns the cached list and parses ZBCS only while list is null. For example, ZBCS holding a
     * three-element array, as in the sample above, yields a three-element list, and later calls
     * return it without parsing again.
     */
    public List<IndexCountBean> getList() {
        // Only a null list triggers parsing, so an empty list stays cached. If ZBCS is null, Gson
        // returns null, list stays null and each call tries again. Malformed ZBCS makes Gson throw
        // JsonSyntaxException out of this getter.
        if (list == null) {
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds IndexCountBean elements instead of generic maps.
            Type fromJson = new TypeToken<List<IndexCountBean>>() {}.getType();
            list = new Gson().fromJson(ZBCS, fromJson);
        }
        return list;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getTXId() {
        return TXId;
    }

    public double getW1() {
        return W1;
    }

    public double getW10() {
        return W10;
    }

    public double getW11() {
        return W11;
    }

    public double getW12() {
        return W12;
    }

    public double getW13() {
        return W13;
    }

    public double getW14() {
        return W14;
    }

    public double getW15() {
        return W15;
    }

    public double getW16() {
        return W16;
    }

    public double getW17() {
        return W17;
    }

    public double getW18() {
        return W18;
    }

    public double getW19() {
        return W19;
    }

    public double getW2() {
        return W2;
    }

    public double getW20() {
        return W20;
    }

    public double getW21() {
        return W21;
    }

    public double getW22() {
        return W22;
    }

    public double getW23() {
        return W23;
    }

    public double getW24() {
        return W24;
    }

    public double getW25() {
        return W25;
    }

    public double getW26() {
        return W26;
    }

    public double getW27() {
        return W27;
    }

    public double getW28() {
        return W28;
    }

    public double getW29() {
        return W29;
    }

    public double getW3() {
        return W3;
    }

    public double getW30() {
        return W30;
    }

    public double getW31() {
        return W31;
    }

    public double getW32() {
        return W32;
    }

    public double getW4() {
        return W4;
    }

    public double getW5() {
        return W5;
    }

    public double getW6() {
        return W6;
    }

    public double getW7() {
        return W7;
    }

    public double getW8() {
        return W8;
    }

    public double getW9() {
        return W9;
    }

    public String getZBCS() {
        return ZBCS;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, like the Parcel constructor,
     * but into an existing instance. Any mismatch in order shifts every later value.
     */
    public void readFromParcel(Parcel source) {
        TXId = source.readString();
        systemName = source.readString();
        logoPath = source.readString();
        JF = source.readDouble();
        W1 = source.readDouble();
        W2 = source.readDouble();
        W3 = source.readDouble();
        W4 = source.readDouble();
        W5 = source.readDouble();
        W6 = source.readDouble();
        W7 = source.readDouble();
        W8 = source.readDouble();
        W9 = source.readDouble();
        W10 = source.readDouble();
        W11 = source.readDouble();
        W12 = source.readDouble();
        W13 = source.readDouble();
        W14 = source.readDouble();
        W15 = source.readDouble();
        W16 = source.readDouble();
        W17 = source.readDouble();
        W18 = source.readDouble();
        W19 = source.readDouble();
        W20 = source.readDouble();
        W21 = source.readDouble();
        W22 = source.readDouble();
        W23 = source.readDouble();
        W24 = source.readDouble();
        W25 = source.readDouble();
        W26 = source.readDouble();
        W27 = source.readDouble();
        W28 = source.readDouble();
        W29 = source.readDouble();
        W30 = source.readDouble();
        W31 = source.readDouble();
        W32 = source.readDouble();
        JQZ = source.readDouble();
        ZBCS = source.readString();
        // Restores list directly, so getList on the result returns the sender's cached list. If
        // the sender's list was null, this reads null and getList parses ZBCS later. The class
        // loader lets Parcel rebuild the IndexCountBean elements.
        list = source.readArrayList(IndexCountBean.class.getClassLoader());
    }

    public void setJF(double JF) {
        this.JF = JF;
    }

    public void setJQZ(double JQZ) {
        this.JQZ = JQZ;
    }

    /**
     * Replaces the cache without touching ZBCS, so getList returns this list even when ZBCS holds
     * something else, and writeToParcel sends both as they stand.
     */
    public void setList(List<IndexCountBean> list) {
        this.list = list;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setTXId(String TXId) {
        this.TXId = TXId;
    }

    public void setW1(double w1) {
        W1 = w1;
    }

    public void setW10(double w10) {
        W10 = w10;
    }

    public void setW11(double w11) {
        W11 = w11;
    }

    public void setW12(double w12) {
        W12 = w12;
    }

    public void setW13(double w13) {
        W13 = w13;
    }

    public void setW14(double w14) {
        W14 = w14;
    }

    public void setW15(double w15) {
        W15 = w15;
    }

    public void setW16(double w16) {
        W16 = w16;
    }

    public void setW17(double w17) {
        W17 = w17;
    }

    public void setW18(double w18) {
        W18 = w18;
    }

    public void setW19(double w19) {
        W19 = w19;
    }

    public void setW2(double w2) {
        W2 = w2;
    }

    public void setW20(double w20) {
        W20 = w20;
    }

    public void setW21(double w21) {
        W21 = w21;
    }

    public void setW22(double w22) {
        W22 = w22;
    }

    public void setW23(double w23) {
        W23 = w23;
    }

    public void setW24(double w24) {
        W24 = w24;
    }

    public void setW25(double w25) {
        W25 = w25;
    }

    public void setW26(double w26) {
        W26 = w26;
    }

    public void setW27(double w27) {
        W27 = w27;
    }

    public void setW28(double w28) {
        W28 = w28;
    }

    public void setW29(double w29) {
        W29 = w29;
    }

    public void setW3(double w3) {
        W3 = w3;
    }

    public void setW30(double w30) {
        W30 = w30;
    }

    public void setW31(double w31) {
        W31 = w31;
    }

    public void setW32(double w32) {
        W32 = w32;
    }

    public void setW4(double w4) {
        W4 = w4;
    }

    public void setW5(double w5) {
        W5 = w5;
    }

    public void setW6(double w6) {
        W6 = w6;
    }

    public void setW7(double w7) {
        W7 = w7;
    }

    public void setW8(double w8) {
        W8 = w8;
    }

    public void setW9(double w9) {
        W9 = w9;
    }

    /**
     * Does not clear list. Once list is non-null, getList does not re-parse a new ZBCS value.
     */
    public void setZBCS(String ZBCS) {
        this.ZBCS = ZBCS;
    }

    /**
     * Zero means the written contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TXId);
        dest.writeString(this.systemName);
        dest.writeString(this.logoPath);
        // Doubles are written in full, so a value such as 4.8 comes back unchanged.
        dest.writeDouble(this.JF);
        dest.writeDouble(this.W1);
        dest.writeDouble(this.W2);
        dest.writeDouble(this.W3);
        dest.writeDouble(this.W4);
        dest.writeDouble(this.W5);
        dest.writeDouble(this.W6);
        dest.writeDouble(this.W7);
        dest.writeDouble(this.W8);
        dest.writeDouble(this.W9);
        dest.writeDouble(this.W10);
        dest.writeDouble(this.W11);
        dest.writeDouble(this.W12);
        dest.writeDouble(this.W13);
        dest.writeDouble(this.W14);
        dest.writeDouble(this.W15);
        dest.writeDouble(this.W16);
        dest.writeDouble(this.W17);
        dest.writeDouble(this.W18);
        dest.writeDouble(this.W19);
        dest.writeDouble(this.W20);
        dest.writeDouble(this.W21);
        dest.writeDouble(this.W22);
        dest.writeDouble(this.W23);
        dest.writeDouble(this.W24);
        dest.writeDouble(this.W25);
        dest.writeDouble(this.W26);
        dest.writeDouble(this.W27);
        dest.writeDouble(this.W28);
        dest.writeDouble(this.W29);
        dest.writeDouble(this.W30);
        dest.writeDouble(this.W31);
        dest.writeDouble(this.W32);
        dest.writeDouble(this.JQZ);
        dest.writeString(this.ZBCS);
        // Writes the field rather than getList(), so a list that was never parsed goes over as
        // null and the receiver parses ZBCS on demand. Elements go through Parcel.writeValue, so
        // IndexCountBean must be a type Parcel can write.
        dest.writeList(this.list);
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, reading the same sequence. CREATOR
     * calls it.
     */
    public SystemScoreBean(Parcel in) {
        this.TXId = in.readString();
        this.systemName = in.readString();
        this.logoPath = in.readString();
        this.JF = in.readDouble();
        this.W1 = in.readDouble();
        this.W2 = in.readDouble();
        this.W3 = in.readDouble();
        this.W4 = in.readDouble();
        this.W5 = in.readDouble();
        this.W6 = in.readDouble();
        this.W7 = in.readDouble();
        this.W8 = in.readDouble();
        this.W9 = in.readDouble();
        this.W10 = in.readDouble();
        this.W11 = in.readDouble();
        this.W12 = in.readDouble();
        this.W13 = in.readDouble();
        this.W14 = in.readDouble();
        this.W15 = in.readDouble();
        this.W16 = in.readDouble();
        this.W17 = in.readDouble();
        this.W18 = in.readDouble();
        this.W19 = in.readDouble();
        this.W20 = in.readDouble();
        this.W21 = in.readDouble();
        this.W22 = in.readDouble();
        this.W23 = in.readDouble();
        this.W24 = in.readDouble();
        this.W25 = in.readDouble();
        this.W26 = in.readDouble();
        this.W27 = in.readDouble();
        this.W28 = in.readDouble();
        this.W29 = in.readDouble();
        this.W30 = in.readDouble();
        this.W31 = in.readDouble();
        this.W32 = in.readDouble();
        this.JQZ = in.readDouble();
        this.ZBCS = in.readString();
        this.list = in.readArrayList(IndexCountBean.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to unparcel the class. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<SystemScoreBean> CREATOR = new Parcelable.Creator<SystemScoreBean>() {
        @Override
        public SystemScoreBean createFromParcel(Parcel source) {
            return new SystemScoreBean(source);
        }

        @Override
        public SystemScoreBean[] newArray(int size) {
            return new SystemScoreBean[size];
        }
    };
}
