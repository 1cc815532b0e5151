/*
 * Pairs an anchor point with a text Rect so isIn can test whether a point falls on or near that
 * text. isIn treats startX as the left edge and startY as the bottom of the box, and pads the box
 * by DEF_PADDING on each side.
 */
package com.albevik.base.entity;

import android.graphics.Rect;

/**
 * 功能：雷达图文字高度
 */
public class RadarPointBean {
    private static final int DEF_PADDING = 25;
    public float startX;
    public float startY;
    public Rect rect;

    public RadarPointBean(float startX, float startY, Rect rect) {
        this.startX = startX;
        this.startY = startY;
        this.rect = rect;
    }

    public Rect getRect() {
        return rect;
    }

    public float getStartX() {
        return startX;
    }

    public float getStartY() {
        return startY;
    }

    public boolean isIn(float x, float y) {
        // Example: startX=100, startY=200 and a 40x20 rect give x in (75, 165) and y in (155,
        // 225). The bounds are strict, so points on the edges are outside. Math.abs makes the size
        // independent of how the rect's corners are ordered, but rect must not be null.
        float xMax = startX + Math.abs(rect.right - rect.left) + DEF_PADDING;
        float yMin = startY - Math.abs(rect.bottom - rect.top) - DEF_PADDING;
        float xMin = getStartX()- DEF_PADDING;
        float yMax = getStartY()+ DEF_PADDING;
        return xMin < x && x < xMax && yMax > y && y > yMin;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }
}
