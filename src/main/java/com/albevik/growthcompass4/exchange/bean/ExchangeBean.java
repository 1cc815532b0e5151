/*
 * Carries one exchange article or exchange record, parsed from JSON with Gson, and is passed to
 * list adapters such as ExchangeRevokeRecordsAdapter. Most fields map straight to identically
 * named JSON keys. The category fields accept several key spellings, and two derived reads add
 * logic: getPictureUrl falls back from PictureUrl to Picture, and isExpired compares
 * ValidityEndDate with the current time. Because it implements Serializable, the whole bean can be
 * handed on as one serialized object.
 */
package com.albevik.growthcompass4.exchange.bean;

import android.text.TextUtils;

import app.util.DateHelper;

import com.zenlavex.lib.utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, int or double, so default Java serialization can write the whole
 * object.
 */
public class ExchangeBean implements Serializable {

    /**
     * Builds a new Gson per call. Missing keys leave Strings null and numbers at 0.
     */
    public static ExchangeBean objectFromData(String str) {
        return new Gson().fromJson(str, ExchangeBean.class);
    }

    /**
     * Several fields (ArticleDescription, ExchangeArticleId, PictureUrl, Picture,
     * RevocationChangeTime, RecordId, result) are public, so callers may read or write them
     * directly as well as through the accessors.
     */
    public String ArticleDescription;
    private String ArticleId;
    private int ArticleStatus;
    private int ArticleType;
    private String BeginDate;
    private int ChangeNumber;
    private String ChangeTime;
    private String ClassId;
    private String ClassName;
    private int Consumption;
    private String CreateTime;
    private String CreateUserId;
    private String CreateUserName;
    /**
     * CreditsPrice is the numeric price, and CreditsPriceStr is a separate string from the JSON.
     * Setting one does not update the other.
     */
    private double CreditsPrice;
    private String CreditsPriceStr;
    private int EmployStatus;
    private String EndDate;
    private int ExChangeStatus;
    public String ExchangeArticleId;
    private String ExchangeArticleName;
    private String Id;
    private int IsDelete;
    private String Name;
    /**
     * PictureUrl and Picture are two JSON keys for an image. getPictureUrl picks between them.
     */
    public String PictureUrl;
    public String Picture;
    private String RecordDate;
    private String Remark;
    private int RepertoryNumber;
    public String RevocationChangeTime;
    private String SchoolId;
    private double Score;
    private String StudentId;
    private String StudentName;
    private String TermId;
    private int TotalQuantity;
    private int TradingCount;
    private String TransactionStatusStr;
    private int UnitPrice;
    private String ValidityEndDate;
    private String ValidityEndDateStr;
    public String RecordId;
    /**
     * Lower-case name, so the JSON key must be "result".
     */
    public int result;

    /**
     * Gson reads this from any of "categoryId", "ArticleCategoryId" or "CategoryId". If several
     * appear, the last one read wins. On output it is written as "categoryId".
     */
    @SerializedName(value = "categoryId", alternate = {"ArticleCategoryId", "CategoryId"})
    private String articleCategoryId;
    /**
     * Same alias rule as the category id, written out as "categoryName".
     */
    @SerializedName(value = "categoryName", alternate = {"ArticleCategoryName", "CategoryName"})
    private String articleCategoryName;

    public String getArticleCategoryId() {
        return articleCategoryId;
    }

    public String getArticleCategoryName() {
        return articleCategoryName;
    }

    public String getArticleDescription() {

        return ArticleDescription;

    }

    public String getArticleId() {
        return ArticleId;
    }

    public int getArticleStatus() {
        return ArticleStatus;
    }

    public int getArticleType() {
        return ArticleType;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public int getChangeNumber() {
        return ChangeNumber;
    }

    public String getChangeTime() {
        return ChangeTime;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public int getConsumption() {
        return Consumption;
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

    public double getCreditsPrice() {
        return CreditsPrice;
    }

    public String getCreditsPriceStr() {
        return CreditsPriceStr;
    }

    public int getEmployStatus() {
        return EmployStatus;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getExChangeStatus() {
        return ExChangeStatus;
    }

    public String getExchangeArticleId() {
        return ExchangeArticleId;
    }

    public String getExchangeArticleName() {
        return ExchangeArticleName;
    }

    public String getId() {
        return Id;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public String getName() {
        return Name;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so for example PictureUrl "" with
     * Picture "a.png" returns "a.png". If both are empty, Picture's value (null or "") is
     * returned.
     */
    public String getPictureUrl() {
        if (TextUtils.isEmpty(PictureUrl)) {
            return Picture;
        }
        // Reached only when PictureUrl has at least one character.
        return PictureUrl;

    }

    public String getRecordDate() {
        return RecordDate;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getRemark() {
        return Remark;
    }

    public int getRepertoryNumber() {
        return RepertoryNumber;
    }

    public int getResult() {
        return result;
    }

    public String getRevocationChangeTime() {
        return RevocationChangeTime;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public double getScore() {
        return Score;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTotalQuantity() {
        return TotalQuantity;
    }

    public int getTradingCount() {
        return TradingCount;
    }

    public String getTransactionStatusStr() {
        return TransactionStatusStr;
    }

    public int getUnitPrice() {
        return UnitPrice;
    }

    public String getValidityEndDate() {
        return ValidityEndDate;
    }

    public String getValidityEndDateStr() {
        return ValidityEndDateStr;
    }

    /**
     * Reads ValidityEndDate, not ValidityEndDateStr, and expects it in DateHelper.dateTimeFormat.
     * Only a strictly positive comparison result counts as expired, so a result of 0 is still
     * valid.
     */
    public boolean isExpired() {
        //有效期与当前时间，如果为正数代表时间已经过期
        int pastTime = TimeUtils.compareTime(ValidityEndDate, DateHelper.dateTimeFormat);
        return pastTime > 0;
    }

    public void setArticleCategoryId(String articleCategoryId) {
        this.articleCategoryId = articleCategoryId;
    }

    public void setArticleCategoryName(String articleCategoryName) {
        this.articleCategoryName = articleCategoryName;
    }

    public void setArticleDescription(String ArticleDescription) {
        this.ArticleDescription = ArticleDescription;
    }

    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

    public void setArticleStatus(int ArticleStatus) {
        this.ArticleStatus = ArticleStatus;
    }

    public void setArticleType(int ArticleType) {
        this.ArticleType = ArticleType;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public void setChangeNumber(int ChangeNumber) {
        this.ChangeNumber = ChangeNumber;
    }

    public void setChangeTime(String ChangeTime) {
        this.ChangeTime = ChangeTime;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setConsumption(int Consumption) {
        this.Consumption = Consumption;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public void setCreditsPrice(double CreditsPrice) {
        this.CreditsPrice = CreditsPrice;
    }

    public void setCreditsPriceStr(String CreditsPriceStr) {
        this.CreditsPriceStr = CreditsPriceStr;
    }

    public void setEmployStatus(int EmployStatus) {
        this.EmployStatus = EmployStatus;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setExChangeStatus(int ExChangeStatus) {
        this.ExChangeStatus = ExChangeStatus;
    }

    public void setExchangeArticleId(String ExchangeArticleId) {
        this.ExchangeArticleId = ExchangeArticleId;
    }

    public void setExchangeArticleName(String ExchangeArticleName) {
        this.ExchangeArticleName = ExchangeArticleName;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setIsDelete(int IsDelete) {
        this.IsDelete = IsDelete;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Sets only PictureUrl. Picture is filled only by JSON or direct field access, and
     * getPictureUrl still falls back to it when this value is empty.
     */
    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setRepertoryNumber(int RepertoryNumber) {
        this.RepertoryNumber = RepertoryNumber;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setRevocationChangeTime(String revocationChangeTime) {
        RevocationChangeTime = revocationChangeTime;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTotalQuantity(int TotalQuantity) {
        this.TotalQuantity = TotalQuantity;
    }

    public void setTradingCount(int TradingCount) {
        this.TradingCount = TradingCount;
    }

    public void setTransactionStatusStr(String TransactionStatusStr) {
        this.TransactionStatusStr = TransactionStatusStr;
    }

    public void setUnitPrice(int UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    /**
     * This is the value isExpired compares, so it must follow DateHelper.dateTimeFormat.
     */
    public void setValidityEndDate(String ValidityEndDate) {
        this.ValidityEndDate = ValidityEndDate;
    }

    /**
     * Display text only; changing it does not affect isExpired.
     */
    public void setValidityEndDateStr(String validityEndDateStr) {
        ValidityEndDateStr = validityEndDateStr;
    }
}
