/*
 * Holds one message's detail and carries it between screens as a Parcelable. The index scores
 * arrive as the JSON text ZB. getIndexList parses that text with Gson on first use and keeps the
 * result. writeToParcel sends the parsed list back as JSON, so edits to the returned list survive
 * the parcel, and the receiving copy parses again on demand.
 */
package com.albevik.growthcompass4.message.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.albevik.base.entity.Attachment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情：一次评价（对象、指标得分、描述、附件）或一条奖项（HJ 为奖项 JSON）。
 * ZB holds the indexes as JSON; indexList is read from it once.
 */
public class MessageDetailBean implements Parcelable {

    private String Id;
    private String CJR;
    private int CJRLX;
    private String CJSJ;
    private int DXLX;
    /** 对象所属组织机构（班级） */
    private String DXSSZZJG;
    private String HDId;
    /** 关联活动 id */
    private String GLHDId;
    /** 课程 id */
    private String KCId;
    /** 描述 */
    private String BZ;
    /** 奖项 JSON */
    private String HJ;
    /** 指标 JSON */
    private String ZB;
    /** 评价对象 id */
    private List<String> Ids;
    private List<Attachment> Attachments;
    /**
     * Not read from the parcel: it is rebuilt from ZB the first time getIndexList runs on the new
     * copy.
     */
    private List<MessageIndexInfo> indexList;
    private String createUserName;

    public MessageDetailBean() {
    }

    /**
     * Reads in the same order writeToParcel writes; indexList is skipped because its content
     * travels inside ZB.
     */
    protected MessageDetailBean(Parcel in) {
        Id = in.readString();
        CJR = in.readString();
        CJRLX = in.readInt();
        CJSJ = in.readString();
        DXLX = in.readInt();
        DXSSZZJG = in.readString();
        HDId = in.readString();
        GLHDId = in.readString();
        KCId = in.readString();
        BZ = in.readString();
        HJ = in.readString();
        ZB = in.readString();
        // A list written as null comes back as null, so Ids and Attachments keep their null state
        // across the parcel.
        Ids = in.createStringArrayList();
        Attachments = in.createTypedArrayList(Attachment.CREATOR);
        createUserName = in.readString();
    }

    public String getId() {
        return Id;
    }

    public String getCJR() {
        return CJR;
    }

    public int getCJRLX() {
        return CJRLX;
    }

    public String getCJSJ() {
        return CJSJ;
    }

    public int getDXLX() {
        return DXLX;
    }

    public String getDXSSZZJG() {
        return DXSSZZJG;
    }

    public String getHDId() {
        return HDId;
    }

    public String getGLHDId() {
        return GLHDId;
    }

    public String getKCId() {
        return KCId;
    }

    public String getBZ() {
        return BZ;
    }

    public String getHJ() {
        return HJ;
    }

    public String getZB() {
        return ZB;
    }

    /**
     * Does not reset indexList; once the text has been parsed, the cached list is what
     * getIndexList and writeToParcel use.
     */
    public void setZB(String ZB) {
        this.ZB = ZB;
    }

    public List<String> getIds() {
        return Ids;
    }

    public List<Attachment> getAttachments() {
        return Attachments;
    }

    public List<MessageIndexInfo> getIndexList() {
        // Parses only while nothing is cached and ZB has text, and returns null for a null or
        // empty ZB. Malformed JSON makes Gson throw, and the cache stays empty.
        if (indexList == null && ZB != null && !ZB.isEmpty()) {
            // The anonymous TypeToken subclass captures ArrayList<MessageIndexInfo>, which a plain
            // class literal cannot, so Gson builds typed items.
            indexList = new Gson().fromJson(ZB, new TypeToken<ArrayList<MessageIndexInfo>>() {
            }.getType());
        }
        return indexList;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Id);
        dest.writeString(CJR);
        dest.writeInt(CJRLX);
        dest.writeString(CJSJ);
        dest.writeInt(DXLX);
        dest.writeString(DXSSZZJG);
        dest.writeString(HDId);
        dest.writeString(GLHDId);
        dest.writeString(KCId);
        dest.writeString(BZ);
        dest.writeString(HJ);
        // Prefers the parsed list. If a caller removed one of two entries from getIndexList, the
        // parcel carries one entry instead of the original ZB.
        dest.writeString(indexList != null ? new Gson().toJson(indexList) : ZB);
        dest.writeStringList(Ids);
        dest.writeTypedList(Attachments);
        dest.writeString(createUserName);
    }

    public static final Creator<MessageDetailBean> CREATOR = new Creator<MessageDetailBean>() {
        @Override
        public MessageDetailBean createFromParcel(Parcel in) {
            return new MessageDetailBean(in);
        }

        @Override
        public MessageDetailBean[] newArray(int size) {
            return new MessageDetailBean[size];
        }
    };
}
