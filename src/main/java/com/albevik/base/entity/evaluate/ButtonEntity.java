/*
 * Describes one configured button by its type, order number and placeholder type. It is parsed
 * from JSON by Gson, or passed between components as a Parcel or as a Serializable. The index
 * field is separate local state that only setIndex sets. It is left out of toString and of the
 * parcel layout, so a copy rebuilt from a Parcel has index 0.
 */
package com.albevik.base.entity.evaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Description : 按钮配置表
 */

public class ButtonEntity implements Serializable, Parcelable {

    private int ButtonType;
    private int OrderNumber;
    private int PlaceholderType;
    private int index;

    /**
     * The fixed serial id keeps Java-serialized buttons compatible across rebuilds.
     */
    private static final long serialVersionUID = -3360363538826185435L;

    public ButtonEntity(int buttonType, int orderNumber, int placeholderType) {
        ButtonType = buttonType;
        OrderNumber = orderNumber;
        PlaceholderType = placeholderType;
    }

    public ButtonEntity(){}

    /**
     * Parses a single JSON object. Plain Gson maps keys by field name, so the JSON keys must match
     * ButtonType, OrderNumber, PlaceholderType and index exactly as written. A null string gives
     * null.
     */
    public static ButtonEntity objectFromData(String str) {
        return new Gson().fromJson(str, ButtonEntity.class);
    }


    public int getButtonType() {
        return ButtonType;
    }

    public int getIndex() {
        return index;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public int getPlaceholderType() {
        return PlaceholderType;
    }

    public void readFromParcel(Parcel in) {
        ButtonType = in.readInt();
        OrderNumber = in.readInt();
        PlaceholderType = in.readInt();
    }

    public void setButtonType(int buttonType) {
        ButtonType = buttonType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setPlaceholderType(int placeholderType) {
        PlaceholderType = placeholderType;
    }

    @Override
    public String toString() {
        return "ButtonEntity{" +
                "ButtonType=" + ButtonType +
                ", OrderNumber=" + OrderNumber +
                ", PlaceholderType=" + PlaceholderType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three ints in the order that the Parcel constructor and readFromParcel read them
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ButtonType);
        dest.writeInt(OrderNumber);
        dest.writeInt(PlaceholderType);
    }

    public ButtonEntity(Parcel in){
        ButtonType = in.readInt();
        OrderNumber = in.readInt();
        PlaceholderType = in.readInt();
    }

    public static final Creator<ButtonEntity> CREATOR = new Parcelable.Creator<ButtonEntity>() {
        public ButtonEntity createFromParcel(Parcel in) {
            return new ButtonEntity(in);
        }

        public ButtonEntity[] newArray(int size) {
            return new ButtonEntity[size];
        }
    };

}
