/*
 * Paging values held in public fields with plain getters and setters. Nothing here derives
 * RowCount or TotalPages; they are only stored and returned.
 */
package com.albevik.base.entity;

public class PagerInfo {


    /**
     * RowCount : 0
     * PageSize : 20
     * PageIndex : 0
     * TotalPages : 0
     */

    public int RowCount;
    public int TotalPages;
    /**
     * Both constructors keep 20, because the field initializer runs before either constructor
     * body.
     */
    public int PageSize = 20;
    public int PageIndex;


    public PagerInfo(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public int getRowCount() {
        return RowCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setRowCount(int rowCount) {
        RowCount = rowCount;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    /**
     * Leaves PageIndex, RowCount and TotalPages at 0.
     */
    public PagerInfo() {
    }
}
