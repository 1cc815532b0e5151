/*
 * Base for the exchange models: its constructor creates exchangeApi from the shared
 * RetrofitClient, and subclasses send their exchange requests through it.
 */
package app.exchange.model;

import com.zenlavex.lib.base.IModel;

import app.exchange.api.ExchangeApi;
import app.net.RetrofitClient;

public class ExchangeModel implements IModel {

    public ExchangeApi exchangeApi;

    public ExchangeModel() {
        exchangeApi=RetrofitClient.Companion.getInstance().createService(ExchangeApi.class);
    }



    @Override
    public void httpUtil() {

    }
}
