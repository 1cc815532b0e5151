/*
 * Holds only int constants 0 to 2 for a period kind, plus a source-only PeroidType marker that
 * checks nothing.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 功能：时间段实体
 */
public class Peroid {
    /**
     * 时间安排
     */
    public static final int NONE = 0;//无
    public static final int TERM = 1;//学期
    public static final int WEEK = 2;//周
    @Retention(RetentionPolicy.SOURCE)
    public @interface PeroidType{

    }
}
