/*
 * Each model builds an ApiService from the shared RetrofitClient on construction and exposes it as
 * apiServer for its requests.
 */
package com.albevik.base.base;

import app.net.RetrofitClient;
import app.network.api.ApiService;

/**
 * Base of the app's models: each model gets the common ApiService from the shared RetrofitClient.
 */
public class BaseModel {
    public ApiService apiServer;

    public BaseModel() {
        apiServer = RetrofitClient.Companion.getInstance().createService(ApiService.class);
    }
}
