package com.albevik.base.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LimitEvaluateEntity {
    public static final int MAX_COUNT = 2;

    private String activeId;
    private int activeType;
    private String evaluateDate;
    private int count;
    private String createUserId;

    @Generated(hash = 1419452059)
    public LimitEvaluateEntity(String activeId, int activeType,
            String evaluateDate, int count, String createUserId, Long id) {
        this.activeId = activeId;
        this.activeType = activeType;
        this.evaluateDate = evaluateDate;
        this.count = count;
        this.createUserId = createUserId;
        this.id = id;
    }

    @Generated(hash = 1770263061)
    public LimitEvaluateEntity() {
    }
    @Id
    private Long id;

    public String getActiveId() {
        return activeId;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public int getActiveType() {
        return activeType;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public String getEvaluateDate() {
        return evaluateDate;
    }

    public void setEvaluateDate(String evaluateDate) {
        this.evaluateDate = evaluateDate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isOverLimit(){
        return count >= MAX_COUNT;
    }
}
