/*
 * Creates an ExamService proxy once in the constructor from the shared RetrofitClient instance and
 * exposes it through the public api field; httpUtil does nothing.
 */
package app.model.exam;

import com.zenlavex.lib.base.IModel;

import app.net.RetrofitClient;
import app.net.exam.ExamService;

public class ExamModel implements IModel {

    public ExamService api;

    public ExamModel() {
        api = RetrofitClient.Companion.getInstance().createService(ExamService.class);
    }

    @Override
    public void httpUtil() {

    }
}
