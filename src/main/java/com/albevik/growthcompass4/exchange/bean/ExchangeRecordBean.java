/*
 * Describes one exchange transaction, parsed from JSON with Gson and shown row by row by
 * TransactionRecordsByManagerAdapter, which reads the student name, article name, credit price,
 * status text and record date. It also carries who created, traded and revoked the exchange and
 * when. It is grouped into lists by ExchangeRecordRoot, and because it is Serializable a record
 * can be handed on whole.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * Every field is a String, int or double, so default Java serialization covers the whole object.
 */
public class ExchangeRecordBean implements Serializable {


    /**
     * Makes a new Gson per call. Keys must match the field names exactly, and missing keys leave
     * Strings null and numbers at 0.
     */
    public static ExchangeRecordBean objectFromData(String str) {

        return new Gson().fromJson(str, ExchangeRecordBean.class);
    }

    /**
     * Unlike ExchangeBean, every field here is private, so all access goes through the accessors.
     */
    private String ArticleDescription;
    private int ChangeNumber;
    private String ChangeTime;
    private String ClassId;
    private String ClassName;
    private String CreateTime;
    private String CreateUserId;
    private String CreateUserName;
    /**
     * The numeric price, which the manager adapter prints with string concatenation.
     * CreditsPriceStr is a separate string and is not derived from it.
     */
    private double CreditsPrice;
    private String CreditsPriceStr;
    private int EmployStatus;
    /**
     * The int status fields stay 0 when missing from the JSON.
     */
    private int ExChangeStatus;
    private String ExchangeArticleId;
    private String ExchangeArticleName;
    private String Id;
    /**
     * A single image field with no fallback, unlike ExchangeBean.getPictureUrl, so an empty value
     * stays empty.
     */
    private String PictureUrl;
    private String RecordDate;
    private String Remark;
    /**
     * Two groups of revocation fields, one for the change and one for the use. Each group has an
     * id, a name and a time, kept as strings as received.
     */
    private String RevocationChangeId;
    private String RevocationChangeName;
    private String RevocationChangeTime;
    private String RevocationUseId;
    private String RevocationUseName;
    private String RevocationUseTime;
    private String SchoolId;
    private String StudentId;
    private String StudentName;
    private String TermId;
    /**
     * TraderId and TraderName are separate from CreateUserId and CreateUserName, so the creator
     * and the trader of a record can differ.
     */
    private String TraderId;
    private String TraderName;
    /**
     * TransactionStatus is the numeric status, and TransactionStatusStr is its text form from the
     * JSON. The manager adapter shows only the text, so changing the number alone does not change
     * the display.
     */
    private int TransactionStatus;
    private String TransactionStatusStr;
    /**
     * Kept as a raw string. There is no isExpired here, unlike ExchangeBean.
     */
    private String ValidityEndDate;

    public String getArticleDescription() {
        return ArticleDescription;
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

    public String getCreateTime() {
        return CreateTime;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    /**
     * Shown in tv_article by the manager adapter.
     */
    public double getCreditsPrice() {
        return CreditsPrice;
    }

    public String getCreditsPriceStr() {
        return CreditsPriceStr;
    }

    public int getEmployStatus() {
        return EmployStatus;
    }

    public int getExChangeStatus() {
        return ExChangeStatus;
    }

    public String getExchangeArticleId() {
        return ExchangeArticleId;
    }

    /**
     * Shown in tv_class by the manager adapter.
     */
    public String getExchangeArticleName() {
        return ExchangeArticleName;
    }

    public String getId() {
        return Id;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    /**
     * Passed to DateHelper.toDashDate by the manager adapter, so its format must be one that
     * helper accepts.
     */
    public String getRecordDate() {
        return RecordDate;
    }

    public String getRemark() {
        return Remark;
    }

    public String getRevocationChangeId() {
        return RevocationChangeId;
    }

    public String getRevocationChangeName() {
        return RevocationChangeName;
    }

    public String getRevocationChangeTime() {
        return RevocationChangeTime;
    }

    public String getRevocationUseId() {
        return RevocationUseId;
    }

    public String getRevocationUseName() {
        return RevocationUseName;
    }

    public String getRevocationUseTime() {
        return RevocationUseTime;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public String getStudentId() {
        return StudentId;
    }

    /**
     * Shown in tv_name by the manager adapter.
     */
    public String getStudentName() {
        return StudentName;
    }

    public String getTermId() {
        return TermId;
    }

    public String getTraderId() {
        return TraderId;
    }

    public String getTraderName() {
        return TraderName;
    }

    public int getTransactionStatus() {
        return TransactionStatus;
    }

    /**
     * Shown in tv_status by the manager adapter.
     */
    public String getTransactionStatusStr() {
        return TransactionStatusStr;
    }

    public String getValidityEndDate() {
        return ValidityEndDate;
    }

    public void setArticleDescription(String ArticleDescription) {
        this.ArticleDescription = ArticleDescription;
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

    /**
     * Sets the only image field, and nothing falls back to another field.
     */
    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public void setRecordDate(String RecordDate) {
        this.RecordDate = RecordDate;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setRevocationChangeId(String RevocationChangeId) {
        this.RevocationChangeId = RevocationChangeId;
    }

    public void setRevocationChangeName(String RevocationChangeName) {
        this.RevocationChangeName = RevocationChangeName;
    }

    public void setRevocationChangeTime(String RevocationChangeTime) {
        this.RevocationChangeTime = RevocationChangeTime;
    }

    public void setRevocationUseId(String RevocationUseId) {
        this.RevocationUseId = RevocationUseId;
    }

    public void setRevocationUseName(String RevocationUseName) {
        this.RevocationUseName = RevocationUseName;
    }

    public void setRevocationUseTime(String RevocationUseTime) {
        this.RevocationUseTime = RevocationUseTime;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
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

    public void setTraderId(String TraderId) {
        this.TraderId = TraderId;
    }

    public void setTraderName(String TraderName) {
        this.TraderName = TraderName;
    }

    /**
     * Updates only the number. Keep TransactionStatusStr in step if the row should show the new
     * status.
     */
    public void setTransactionStatus(int TransactionStatus) {
        this.TransactionStatus = TransactionStatus;
    }

    public void setTransactionStatusStr(String TransactionStatusStr) {
        this.TransactionStatusStr = TransactionStatusStr;
    }

    public void setValidityEndDate(String ValidityEndDate) {
        this.ValidityEndDate = ValidityEndDate;
    }
}
