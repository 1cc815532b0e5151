/*
 * Wraps one error-log string, which the constructor sets and which can also be written through the
 * public field.
 */
package com.albevik.base.entity;

public class CrashBean {

    public String ErrorLog;

    public CrashBean(String errorLog) {
        ErrorLog = errorLog;
    }

    public String getErrorLog() {
        return ErrorLog;
    }

    public void setErrorLog(String ErrorLog) {
        this.ErrorLog = ErrorLog;
    }
}
