/*
 * Carries a list of id strings and one user type on top of BaseBean, set either through the
 * two-argument constructor or through the setters.
 */
package com.albevik.base.entity.request;

import com.albevik.base.entity.BaseBean;

import java.util.List;

public class ResetPwdRequest extends BaseBean {
    public List<String> Ids;
    public int UserType;

    public List<String> getIds() {
        return Ids;
    }

    public int getUserType() {
        return UserType;
    }

    public void setIds(List<String> ids) {
        Ids = ids;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }
    /**
     * Keeps the given list reference, so later changes to that list show up in this request.
     */
    public ResetPwdRequest(List<String> ids,int userType) {
        Ids=ids;
        UserType=userType;

    }

    public ResetPwdRequest() {

    }
}
