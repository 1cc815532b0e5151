package com.zenlavex.lib.base;

/**
 * A data source used by presenters.
 */
public interface IModel {

    /**
     * Sets up the model's network access.
     */
    void httpUtil();
}
