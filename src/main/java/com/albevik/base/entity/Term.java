/*
 * Defines the int constants LAST (1) and NEST (2) and a source-only annotation TermType with no
 * members.
 */
package com.albevik.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***学期
 */

public class Term {




    public static final int LAST = 1;
    public static final int NEST = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TermType { }
}
