/*
 * Request parameters for fetching items by activity, school, term and student. Tree-mode int
 * constants from 0 to 7 are grouped by a source-only marker annotation. Fields lack
 * SerializedName, so any Gson use would key them by their uppercase field names.
 */
package com.albevik.parent.bean;

import com.albevik.base.entity.BaseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WeldaViaRequest extends BaseBean {

    /**
     * Source-retained marker grouping the TREE_ constants below; it is not applied to any field in
     * this class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public  @interface TreeMode { }

    /**
     * Eight values from TREE_OTHER = 0 to TREE_GRADE = 7; 0 is also the default of an unset int.
     */
    public static final int TREE_OTHER = 0;
    public static final int TREE_ALL = 1;
    public static final int TREE_ELECTIVE = 2;
    public static final int TREE_ACTIVE = 3;
    public static final int TREE_PLAN = 4;
    public static final int TREE_HOMEWORK = 5;
    public static final int TREE_AWARD = 6;
    public static final int TREE_GRADE = 7;


    private String HDId;
    private int HDLX;
    /**
     * LastDataId and LastDataType are ints that default to 0 when not set.
     */
    private int LastDataId;
    private int LastDataType;
    private String SSXN;
    private String SSXQ;
    private String SSXX;
    private int XQLX;
    private String XSId;
    private String XXBM;

    public String getHDId() {
        return HDId;
    }

    public int getHDLX() {
        return HDLX;
    }

    public int getLastDataId() {
        return LastDataId;
    }

    public int getLastDataType() {
        return LastDataType;
    }

    public String getSSXN() {
        return SSXN;
    }

    public String getSSXQ() {
        return SSXQ;
    }

    public String getSSXX() {
        return SSXX;
    }

    public int getXQLX() {
        return XQLX;
    }

    public String getXSId() {
        return XSId;
    }

    public String getXXBM() {
        return XXBM;
    }

    public void setHDId(String HDId) {
        this.HDId = HDId;
    }

    public void setHDLX(int HDLX) {
        this.HDLX = HDLX;
    }

    public void setLastDataId(int LastDataId) {
        this.LastDataId = LastDataId;
    }

    public void setLastDataType(int LastDataType) {
        this.LastDataType = LastDataType;
    }

    public void setSSXN(String SSXN) {
        this.SSXN = SSXN;
    }

    public void setSSXQ(String SSXQ) {
        this.SSXQ = SSXQ;
    }

    public void setSSXX(String SSXX) {
        this.SSXX = SSXX;
    }

    public void setXQLX(int XQLX) {
        this.XQLX = XQLX;
    }

    public void setXSId(String XSId) {
        this.XSId = XSId;
    }

    public void setXXBM(String XXBM) {
        this.XXBM = XXBM;
    }
}
