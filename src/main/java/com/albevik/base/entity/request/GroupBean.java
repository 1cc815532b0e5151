/*
 * Describes one group, with its type, owner user id, name, id and order number, as public fields
 * with getters and setters.
 */
package com.albevik.base.entity.request;

public class GroupBean {

    public int GroupType;
    public String UserId;
    public String GroupName;

    public String getGroupName() {
        return GroupName;
    }

    public int getGroupType() {
        return GroupType;
    }

    public String getId() {
        return Id;
    }

    public int getOrderNumber() {
        return OrderNumber;
    }

    public String getUserId() {
        return UserId;
    }

    public void setGroupName(String GroupName) {
        this.GroupName = GroupName;
    }

    public void setGroupType(int GroupType) {
        this.GroupType = GroupType;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public void setOrderNumber(int OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    /**
     * Id and OrderNumber are declared after the accessors but are ordinary fields like the ones
     * above. OrderNumber defaults to 0 when never set.
     */
    public String Id;
    public int OrderNumber;
}
