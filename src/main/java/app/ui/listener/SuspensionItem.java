/*
 * List item contract that reports whether to show a suspension header, and gives its tag.
 */
package app.ui.listener;

/**
 * Function: 悬停
 */

public interface SuspensionItem {

    boolean isShowSuspension();

    String getSuspensionTag();
}
