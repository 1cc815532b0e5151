/*
 * Packs the input for submitting evaluation members: an evaluation id, the user id, an integer
 * dataType and the list of EvaluateMemberInfo entries. The fields are public and also have getters
 * and setters. The constructor stores the given list without copying it.
 */
package com.albevik.base.entity.evaluate;

import java.util.List;

/**
 * @说明 评价成员提交信息入参数据
 */

public class EvaluateMemberEntity {

    public String evaltionId;
    public String userId;
    public int dataType;
    public List<EvaluateMemberInfo> memberInfoList;

    public EvaluateMemberEntity() {
    }

    public EvaluateMemberEntity(String evaltionId, String userId, int dataType, List<EvaluateMemberInfo> memberInfoList) {
        this.evaltionId = evaltionId;
        this.userId = userId;
        this.dataType = dataType;
        this.memberInfoList = memberInfoList;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getEvaltionId() {
        return evaltionId;
    }

    public void setEvaltionId(String evaltionId) {
        this.evaltionId = evaltionId;
    }

    public List<EvaluateMemberInfo> getMemberInfoList() {
        return memberInfoList;
    }

    public void setMemberInfoList(List<EvaluateMemberInfo> memberInfoList) {
        this.memberInfoList = memberInfoList;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Prints memberInfoList through the list's own toString, so the output grows with the list.
     */
    @Override
    public String toString() {
        return "EvaluateMemberEntity{" +
                "evaltionId='" + evaltionId + '\'' +
                ", userId='" + userId + '\'' +
                ", dataType=" + dataType +
                ", memberInfoList=" + memberInfoList +
                '}';
    }
}
