// Stand-in for the school's server: evaluation indicators (v1/evaluationactivity).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.Entities.Indicator;
import stubserver.Entities.School;

final class EvaluationApi {

    private EvaluationApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/evaluationactivity/GetSchoolEindex", EvaluationApi::schoolIndicators);
    }

    /** The school's indicators, flat; IndexType 0 for all, else those of that classify. */
    static Object schoolIndicators(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        int classify = req.integer("IndexType", 0);
        List<Object> result = new ArrayList<>();
        for (Indicator indicator : req.store.indicators.values()) {
            if (indicator.SchoolId.equals(school.Id) && (classify == 0 || indicator.IndexClassify == classify)) {
                result.add(Views.indicator(req.store, indicator));
            }
        }
        return result;
    }
}
