// Stand-in for the school's server: the central host's region and school lists (v1/home).
package stubserver;

import java.util.ArrayList;
import java.util.List;

import stubserver.Entities.Area;
import stubserver.Entities.School;

/** The app asks the central host for these before any school is chosen, without a token. */
final class AreaApi {

    private AreaApi() {
    }

    static void register(Routes routes) {
        routes.open("v1/home/GetAreaData", AreaApi::areas);
        routes.open("v1/home/GetAreaSchoolData", AreaApi::schools);
    }

    /** The region tree from its top levels down. */
    static Object areas(Req req) {
        List<Object> result = new ArrayList<>();
        for (Area area : req.store.areas.values()) {
            if (area.ParentId == null) {
                result.add(Views.area(req.store, area));
            }
        }
        return result;
    }

    /** Schools in the region AreaCode or in any region below it; every school without a code. */
    static Object schools(Req req) {
        String areaCode = req.str("AreaCode");
        List<Object> result = new ArrayList<>();
        for (School school : req.store.schools.values()) {
            if (areaCode == null || within(req.store, school.AreaId, areaCode)) {
                result.add(Views.areaSchool(school, req.baseUrl()));
            }
        }
        return result;
    }

    private static boolean within(Store store, String areaId, String ancestorId) {
        for (Area area = store.areas.get(areaId); area != null; area = store.areas.get(area.ParentId)) {
            if (area.Id.equals(ancestorId)) {
                return true;
            }
            if (area.ParentId == null) {
                break;
            }
        }
        return false;
    }
}
