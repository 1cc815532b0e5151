/*
 * Defines int codes for enabled and deleted status, with two marker annotations kept only in
 * source.
 */
package com.albevik.base.entity.evaluate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述:状态
 * 注意：1-启用/删除，2-禁用/未删除
 */

public class StatusConfig {

    /**
     * STATUS--是否可用
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface EnableStatus {
    }

    /**
     * Both pairs share the values 1 and 2, so an int alone does not tell which status it holds.
     */
    public static final int ENABLE = 1;
    public static final int UNENABLE = 2;

    /**
     * DELETED--是否被删除
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeleteStatus {
    }

    public static final int DELETED = 1;
    public static final int UNDELETE = 2;
}
