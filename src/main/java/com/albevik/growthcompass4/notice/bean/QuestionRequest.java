/*
 * Holds the fields of a question submission. Gson keys come from @SerializedName, except DAArrStr,
 * which keeps its own name. The answers travel as one string: setDAArrStr(List<QuestionInfo>)
 * serialises the list with Gson into JSON array text and stores it, so the request carries JSON
 * nested inside a string field.
 */
package com.albevik.growthcompass4.notice.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionRequest {

    @SerializedName("ZZJGId")
    public String orgId;
    @SerializedName("SSXX")
    public String schoolId; //所属学校
    @SerializedName("SSXQ")
    public String termId;       //所属学期
    @SerializedName("YHId")
    public String userId;      //用户ID
    public String DAArrStr; //选项参数
    @SerializedName("TZGGId")
    public String noticeId;     //通知ID

    public String getDAArrStr() {
        return DAArrStr;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getTermId() {
        return termId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDAArrStr(String DAArrStr) {
        this.DAArrStr = DAArrStr;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * This overloads the String setter. A null list returns early and keeps whatever DAArrStr
     * already held. An empty list stores the text []. For one QuestionInfo with questionId a,
     * content b and DAList null, the stored text is [{"TMId":"a","NR":"b"}].
     */
    public void setDAArrStr(List<QuestionInfo> infos) {
        if (infos == null) {
            return;
        }
        Gson gson = new Gson();
        String data = gson.toJson(infos);

        this.DAArrStr = data;

    }
}
