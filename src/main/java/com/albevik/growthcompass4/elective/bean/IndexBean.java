/*
 * Represents one node in a tree of items read by Gson: each item can hold childList entries of its
 * own type and a ParentInfo link upward, along with score settings and descriptive fields. It also
 * keeps screen state in inputScore and isChecked. Pickers and popups get their display text
 * through getPickerViewText and getItemText, which both return ZBMC. Identity follows Id in equals
 * and hashCode, while compareTo sorts by LSZB and then by IndexScourceType.
 */
package com.albevik.growthcompass4.elective.bean;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.Gson;
import com.albevik.base.entity.Attachment;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.PopupData;

import java.io.Serializable;
import java.util.List;

public class IndexBean extends BaseBean implements Comparable<Object>, Serializable, IPickerViewData, PopupData {

    /**
     * 描述信息
     */
    public String Content;
    /**
     * 附件列表
     */
    public List<Attachment> AttachmentList;

    /**
     * AttendId, CurriculaId, IsPublic, ActivityType and LifeTimeType are public and the rest
     * private; none carries an annotation, so Gson fills all of them by exact field name.
     */
    public String AttendId;
    public String CurriculaId;

    private String CreateUserId;

    /**
     * ParentInfo refers to another IndexBean, so Java serialization of an instance also writes its
     * parent chain and any childList entries.
     */
    private IndexBean ParentInfo;
    private int OrderNumber;
    private String CreateTime;
    private String CreateUserName;
    public int IsPublic;
    public int ActivityType;
    private int IndexType;
    /**
     * IndexScourceType breaks ties in compareTo when two LSZB strings are equal.
     */
    private int IndexScourceType;
    private double FullScore;
    private String Id;
    private String ZBMC;
    private String PictureUrl;
    /**
     * ZBSM is declared as Object, so Gson fills it with whatever shape the JSON holds, such as a
     * String, a Double, a List or a map, and readers must check its type before casting.
     */
    private Object ZBSM;
    private String LSZB;
    private int Type;
    private double IntervalScore;
    private double DefaultScore;
    private double GroupScore;
    private double ClassScore;
    private int MarkType;
    private int IsEnabled;
    private String AreaProvinceId;
    private String AreaProvinceName;
    public int LifeTimeType;
    private int EvaluationMethod;
    private String EvaluationDimensionalityId;
    private String EvaluationDimensionalityName;
    private double Score;

    /**
     * inputScore and isChecked start at 0.0 and false and change through setInputScore and
     * setChecked; Gson overwrites them only if the JSON has keys with those exact names.
     */
    public List<IndexBean> childList;
    public double inputScore;
    public boolean isChecked;

    /**
     * Builds the item from one JSON string with a new Gson; a null string gives null.
     */
    public static IndexBean objectFromData(String str) {
        return new Gson().fromJson(str, IndexBean.class);
    }

    /**
     * Sorts first by LSZB in String order and, when those are equal, by IndexScourceType
     * ascending. LSZB "a" against "b" gives a negative value, while equal LSZB with types 2 and 1
     * gives 1. Both instances need a non-null LSZB, and the argument must be an IndexBean because
     * of the cast.
     */
    public int compareTo(@NonNull Object o) {
        IndexBean o1 = (IndexBean) o;
        if (LSZB.compareTo(o1.LSZB) == 0) {
            if (IndexScourceType == o1.IndexScourceType) {
                return 0;
            } else if (IndexScourceType < o1.IndexScourceType) {
                return -1;
            } else {
                return 1;
            }
        } else {
            return LSZB.compareTo(o1.LSZB);
        }
    }

    /**
     * The argument is cast, so it must be an IndexBean or null. When it is null or its Id is null,
     * BaseBean's equals decides. Otherwise the two Ids are compared with String.equals, which
     * needs this instance's Id to be set.
     */
    @Override
    public boolean equals(Object o) {
        IndexBean item = (IndexBean) o;
        if (item == null || item.getId() == null) {
            return super.equals(o);
        } else {
            return Id.equals(item.getId());
        }
    }

    public int getActivityType() {
        return ActivityType;
    }

    public String getAreaProvinceId() {
        return AreaProvinceId;
    }

    public String getAreaProvinceName() {
        return AreaProvinceName;
    }

    public List<Attachment> getAttachmentList() {
        return AttachmentList;
    }

    public String getAttendId() {
        return AttendId;
    }

    public List<IndexBean> getChildList() {
        return childList;
    }

    public double getClassScore() {
        return ClassScore;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getCurriculaId() {
        return CurriculaId;
    }

    public double getDefaultScore() {
        return DefaultScore;
    }

    public String getEvaluationDimensionalityId() {
        return EvaluationDimensionalityId;
    }

    public String getEvaluationDimensionalityName() {
        return EvaluationDimensionalityName;
    }

    public int getEvaluationMethod() {
        return EvaluationMethod;
    }

    public double getFullScore() {
        return FullScore;
    }

    public double getGroupScore() {
        return GroupScore;
    }

    public String getId() {
        return Id;
    }

    public int getIndexScourceType() {
        return IndexScourceType;
    }

    public int getIndexType() {
        return IndexType;
    }

    public double getInputScore() {
        return inputScore;
    }

    public double getIntervalScore() {
        return IntervalScore;
    }

    public int getIsEnabled() {
        return IsEnabled;
    }

    public int getIsPublic() {
        return IsPublic;
    }

    /**
     * getItemId and getItemText serve PopupData with Id and ZBMC, the same values used for
     * identity and for picker text.
     */
    @Override
    public String getItemId() {
        return this.Id;
    }

    @Override
    public String getItemText() {
        return this.ZBMC;
    }

    public String getLSZB() {
        return LSZB;
    }

    public int getLifeTimeType() {
        return LifeTimeType;
    }

    public int getMarkType() {
        return MarkType;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public IndexBean getParentInfo() {
        return ParentInfo;
    }

    /**
     * The picker shows ZBMC, the same string getItemText returns.
     */
    @Override
    public String getPickerViewText() {
        return this.ZBMC;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public double getScore() {
        return Score;
    }

    public int getType() {
        return Type;
    }

    public String getZBMC() {
        return ZBMC;
    }

    public Object getZBSM() {
        return ZBSM;
    }

    /**
     * Hashes Id only, matching the Id comparison in equals; Id must be set before an instance is
     * hashed or put into a hash-based collection.
     */
    @Override
    public int hashCode() {
        return Id.hashCode();
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setActivityType(int activityType) {
        ActivityType = activityType;
    }

    public void setAreaProvinceId(String areaProvinceId) {
        AreaProvinceId = areaProvinceId;
    }

    public void setAreaProvinceName(String areaProvinceName) {
        AreaProvinceName = areaProvinceName;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        AttachmentList = attachmentList;
    }

    public void setAttendId(String attendId) {
        AttendId = attendId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setChildList(List<IndexBean> childList) {
        this.childList = childList;
    }

    public void setClassScore(double classScore) {
        ClassScore = classScore;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        CreateUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
        CreateUserName = createUserName;
    }

    public void setCurriculaId(String curriculaId) {
        CurriculaId = curriculaId;
    }

    public void setDefaultScore(double defaultScore) {
        DefaultScore = defaultScore;
    }

    public void setEvaluationDimensionalityId(String evaluationDimensionalityId) {
        EvaluationDimensionalityId = evaluationDimensionalityId;
    }

    public void setEvaluationDimensionalityName(String evaluationDimensionalityName) {
        EvaluationDimensionalityName = evaluationDimensionalityName;
    }

    public void setEvaluationMethod(int evaluationMethod) {
        EvaluationMethod = evaluationMethod;
    }

    public void setFullScore(double fullScore) {
        FullScore = fullScore;
    }

    public void setGroupScore(double groupScore) {
        GroupScore = groupScore;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setIndexScourceType(int indexScourceType) {
        IndexScourceType = indexScourceType;
    }

    public void setIndexType(int indexType) {
        IndexType = indexType;
    }

    public void setInputScore(double inputScore) {
        this.inputScore = inputScore;
    }

    public void setIntervalScore(double intervalScore) {
        IntervalScore = intervalScore;
    }

    public void setIsEnabled(int isEnabled) {
        IsEnabled = isEnabled;
    }

    public void setIsPublic(int isPublic) {
        IsPublic = isPublic;
    }

    public void setLSZB(String LSZB) {
        this.LSZB = LSZB;
    }

    public void setLifeTimeType(int lifeTimeType) {
        LifeTimeType = lifeTimeType;
    }

    public void setMarkType(int markType) {
        MarkType = markType;
    }

    public void setOrderNumber(int orderNumber) {
        OrderNumber = orderNumber;
    }

    public void setParentInfo(IndexBean parentInfo) {
        ParentInfo = parentInfo;
    }

    public void setPictureUrl(String pictureUrl) {
        PictureUrl = pictureUrl;
    }

    public void setScore(double score) {
        Score = score;
    }

    public void setType(int type) {
        Type = type;
    }

    public void setZBMC(String ZBMC) {
        this.ZBMC = ZBMC;
    }

    public void setZBSM(Object ZBSM) {
        this.ZBSM = ZBSM;
    }
}
