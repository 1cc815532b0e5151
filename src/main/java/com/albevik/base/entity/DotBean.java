/*
 * Holds a reply that objectFromData parses from JSON with the keys Timer, HasNewMsg and
 * HasNewClique; keys absent from the JSON leave 0 and false.
 */
package com.albevik.base.entity;

import com.google.gson.Gson;

public class DotBean {

    private int Timer;
    private boolean HasNewMsg;
    private boolean HasNewClique;

    public static DotBean objectFromData(String str) {

        return new Gson().fromJson(str, DotBean.class);
    }

    public int getTimer() {
        return Timer;
    }

    public void setTimer(int Timer) {
        this.Timer = Timer;
    }

    public boolean isHasNewMsg() {
        return HasNewMsg;
    }

    public void setHasNewMsg(boolean HasNewMsg) {
        this.HasNewMsg = HasNewMsg;
    }

    public boolean isHasNewClique() {
        return HasNewClique;
    }

    public void setHasNewClique(boolean HasNewClique) {
        this.HasNewClique = HasNewClique;
    }
}
