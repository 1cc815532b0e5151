/*
 * Cannot be instantiated; it only holds the Mode enum that SwipeRefreshLayout reads to decide
 * which pull directions may start a drag.
 */
package com.zenlavex.lib.widget.refresh;

/**
 * Settings of SwipeRefreshLayout.
 */
public final class SwipeRefresh {

    private SwipeRefresh() {
    }

    /**
     * Which pulls start a refresh: none, pull down at the top, or also pull up at the bottom
     * (loads the next page).
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        BOTH;

        /**
         * PULL_FROM_START and BOTH allow pulling down; only BOTH allows pulling up. These checks
         * are package-private, for the layout in the same package.
         */
        boolean canPullDown() {
            return this != DISABLED;
        }

        boolean canPullUp() {
            return this == BOTH;
        }
    }
}
