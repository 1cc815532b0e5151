/*
 * Base for the elective models. Its constructor builds an ElectiveService from the RetrofitClient
 * singleton, and subclasses call that service's endpoints through the public service field.
 */
package app.elective.data;

import app.elective.api.ElectiveService;
import app.net.RetrofitClient;

import com.zenlavex.lib.base.IModel;

public class ElectiveBaseModel implements IModel {
    public ElectiveService service;

    public ElectiveBaseModel(){
        service = RetrofitClient.Companion.getInstance().createService(ElectiveService.class);
    }
    @Override
    public void httpUtil() {

    }
}
