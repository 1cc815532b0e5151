/*
 * Carries the filter and record values for exchange requests as a flat set of public fields with
 * matching accessors, on top of whatever BaseBean adds. Nothing here validates input, so unset
 * ints stay 0, doubles 0.0 and strings null. Two pairs are kept in step by their setters: setting
 * either RevocationChangeId or RevocationUseId writes the same value into both, and the two
 * revocation name fields behave the same way. Every field is public, so a direct assignment skips
 * that pairing; code that relies on the pair must go through the setters.
 */
package com.albevik.growthcompass4.exchange.bean;

import com.albevik.base.entity.BaseBean;

/**
 * StartDate/EndDate and BeginTime/EndTime are two independent pairs of fields, and no method
 * copies one pair into the other.
 */
public class ExchangeRequest extends BaseBean {

    /**
     * 角色类型
     */
    public int UserType;

    /**
     * 兑换状态
     */
    public int ExChangeStatus;

    /**
     * 搜索类型
     */
    public int SelectType;

    /**
     * 开始时间
     */
    public String StartDate;

    /**
     * 结束时间
     */
    public String EndDate;

    /**
     * 文章编号
     */
    public String ArticleId;

    public double ScoreMatch;

    /***
     * 创建人姓名
     */
    public String CreateUserName;
    /**
     * 开始时间
     */
    public String BeginTime;
    /**
     * 结束时间
     */
    public String EndTime;
    /**
     * 学生班级
     */
    public String ClassName;
    /**
     * 兑换文章名称
     */
    public String ExchangeArticleName;

    /**
     * Separate from ArticleId above; the class never copies a value between the two.
     */
    public String ExchangeArticleId;

    /**
     * 班级Id
     */
    public String ClassId;
    /**
     * 年级Id
     */
    public String GradeId;

    /**
     * 是否取消兑换
     */
    public int CancelStatus;


    /**
     * Like the other int status and type fields, it has no range check, so 0 is both the default
     * and a value a caller may set on purpose.
     */
    public int ExchangeArticleType;

    public int TermType;

    public String ExchangeUserId;

    public String CreateUserId;

    /**
     * Independent of the RevocationUseId / RevocationChangeId pair below; none of the paired
     * setters writes this field or RevokeExchangeUserName.
     */
    public String RevokeExchangeUserId;

    public String TermId;

    public String RevokeExchangeUserName;

    public String TeacherId;

    /**
     * Shares its value with RevocationChangeName whenever either name is set through
     * setRevocationUseName or setRevocationChangeName.
     */
    public String RevocationUseName;

    public String RevocationChangeName;

    public String ExchangeUserName;

    public String TeacherName;

    /**
     * Shares its value with RevocationChangeId whenever either id is set through
     * setRevocationUseId or setRevocationChangeId.
     */
    public String RevocationUseId;

    public String TermYearStr;

    public String RevocationChangeId;

    /**
     * Stored as a double, so a decimal amount such as 0.1 is held as the nearest binary value and
     * not as exact cents.
     */
    public double Price;

    public String SchoolId;

    public String ExchangeId;

    public String PictureUrl;

    /**
     * A plain int, so a negative or zero count is stored as given.
     */
    public int ChangeNumber;

    public String RecordId;

    /**
     * Kept as a string; this class does no date parsing or format check.
     */
    public String ExpiryDate;

    public String StudentId;

    public String CategoryId;

    public String StudentCode;

    public int TransactionStatus;

    public String StudentName;

    public int ValidityEndStatus;

    /**
     * 文章名称
     */
    public String SearchName;

    /**
     * Each getter returns its field directly, so an unset string comes back as null and not as an
     * empty string.
     */
    public String getArticleId() {
        return ArticleId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public int getCancelStatus() {
        return CancelStatus;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public int getChangeNumber() {
        return ChangeNumber;
    }

    public String getClassId() {
        return ClassId;
    }

    public String getClassName() {
        return ClassName;
    }

    public String getCreateUserId() {
        return CreateUserId;
    }

    public String getCreateUserName() {
        return CreateUserName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getEndTime() {
        return EndTime;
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

    public int getExchangeArticleType() {
        return ExchangeArticleType;
    }

    public String getExchangeId() {
        return ExchangeId;
    }

    public String getExchangeUserId() {
        return ExchangeUserId;
    }

    public String getExchangeUserName() {
        return ExchangeUserName;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public String getGradeId() {
        return GradeId;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public double getPrice() {
        return Price;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getRevocationChangeId() {
        return RevocationChangeId;
    }

    public String getRevocationChangeName() {
        return RevocationChangeName;
    }

    public String getRevocationUseId() {
        return RevocationUseId;
    }

    public String getRevocationUseName() {
        return RevocationUseName;
    }

    public String getRevokeExchangeUserId() {
        return RevokeExchangeUserId;
    }

    public String getRevokeExchangeUserName() {
        return RevokeExchangeUserName;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public double getScoreMatch() {
        return ScoreMatch;
    }

    public String getSearchName() {
        return SearchName;
    }

    public int getSelectType() {
        return SelectType;
    }

    public String getStartDate() {
        return StartDate;
    }

    public String getStudentCode() {
        return StudentCode;
    }

    public String getStudentId() {
        return StudentId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public String getTeacherId() {
        return TeacherId;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public String getTermId() {
        return TermId;
    }

    public int getTermType() {
        return TermType;
    }

    public String getTermYearStr() {
        return TermYearStr;
    }

    public int getTransactionStatus() {
        return TransactionStatus;
    }

    public int getUserType() {
        return UserType;
    }

    public int getValidityEndStatus() {
        return ValidityEndStatus;
    }

    /**
     * Each setter assigns its argument as given, with no trimming or null check. Only the four
     * revocation setters below write more than one field.
     */
    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public void setCancelStatus(int CancelStatus) {
        this.CancelStatus = CancelStatus;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public void setChangeNumber(int ChangeNumber) {
        this.ChangeNumber = ChangeNumber;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public void setCreateUserId(String CreateUserId) {
        this.CreateUserId = CreateUserId;
    }

    public void setCreateUserName(String CreateUserName) {
        this.CreateUserName = CreateUserName;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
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

    public void setExchangeArticleType(int ExchangeArticleType) {
        this.ExchangeArticleType = ExchangeArticleType;
    }

    public void setExchangeId(String ExchangeId) {
        this.ExchangeId = ExchangeId;
    }

    public void setExchangeUserId(String ExchangeUserId) {
        this.ExchangeUserId = ExchangeUserId;
    }

    public void setExchangeUserName(String ExchangeUserName) {
        this.ExchangeUserName = ExchangeUserName;
    }

    public void setExpiryDate(String ExpiryDate) {
        this.ExpiryDate = ExpiryDate;
    }

    public void setGradeId(String GradeId) {
        this.GradeId = GradeId;
    }

    public void setPictureUrl(String PictureUrl) {
        this.PictureUrl = PictureUrl;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public void setRecordId(String RecordId) {
        this.RecordId = RecordId;
    }

    /**
     * Writes the argument into both RevocationChangeId and RevocationUseId. For example,
     * setRevocationChangeId("a") followed by setRevocationUseId("b") leaves both fields at "b",
     * because the later call sets the whole pair.
     */
    public void setRevocationChangeId(String RevocationChangeIdAndRevocationUseId) {
        this.RevocationChangeId = RevocationChangeIdAndRevocationUseId;
        this.RevocationUseId = RevocationChangeIdAndRevocationUseId;
    }

    /**
     * Writes the argument into both RevocationChangeName and RevocationUseName. After
     * setRevocationChangeName("x"), getRevocationUseName() also returns "x" until either name
     * setter runs again.
     */
    public void setRevocationChangeName(String RevocationChangeNameAndRevocationUseName) {
        this.RevocationChangeName = RevocationChangeNameAndRevocationUseName;
        this.RevocationUseName = RevocationChangeNameAndRevocationUseName;
    }

    /**
     * Mirror of setRevocationChangeId: it writes both id fields, so whichever of the two setters
     * runs last decides the shared value.
     */
    public void setRevocationUseId(String RevocationChangeIdAndRevocationUseId) {
        this.RevocationUseId = RevocationChangeIdAndRevocationUseId;
        this.RevocationChangeId = RevocationChangeIdAndRevocationUseId;
    }

    /**
     * Mirror of setRevocationChangeName: it writes both name fields, so the last of the two name
     * setters to run wins for the pair.
     */
    public void setRevocationUseName(String RevocationChangeNameAndRevocationUseName) {
        this.RevocationUseName = RevocationChangeNameAndRevocationUseName;
        this.RevocationChangeName = RevocationChangeNameAndRevocationUseName;
    }

    /**
     * Writes only RevokeExchangeUserId and leaves the revocation id pair unchanged.
     */
    public void setRevokeExchangeUserId(String RevokeExchangeUserId) {
        this.RevokeExchangeUserId = RevokeExchangeUserId;
    }

    public void setRevokeExchangeUserName(String RevokeExchangeUserName) {
        this.RevokeExchangeUserName = RevokeExchangeUserName;
    }

    public void setSchoolId(String SchoolId) {
        this.SchoolId = SchoolId;
    }

    public void setScoreMatch(double ScoreMatch) {
        this.ScoreMatch = ScoreMatch;
    }

    public void setSearchName(String SearchName) {
        this.SearchName = SearchName;
    }

    public void setSelectType(int SelectType) {
        this.SelectType = SelectType;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public void setStudentCode(String StudentCode) {
        this.StudentCode = StudentCode;
    }

    public void setStudentId(String StudentId) {
        this.StudentId = StudentId;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public void setTeacherId(String TeacherId) {
        this.TeacherId = TeacherId;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public void setTermId(String TermId) {
        this.TermId = TermId;
    }

    public void setTermType(int TermType) {
        this.TermType = TermType;
    }

    public void setTermYearStr(String TermYearStr) {
        this.TermYearStr = TermYearStr;
    }

    public void setTransactionStatus(int TransactionStatus) {
        this.TransactionStatus = TransactionStatus;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    public void setValidityEndStatus(int ValidityEndStatus) {
        this.ValidityEndStatus = ValidityEndStatus;
    }
}
