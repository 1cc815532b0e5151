// Stand-in for the school's server: app versions, system notices and cache versions.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Area;
import stubserver.Entities.AppVersion;
import stubserver.Entities.School;
import stubserver.Entities.SystemNotice;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Routes routes) {
        routes.open("v1/home/GetSchoolAppVersions", HomeApi::appVersion);
        routes.auth("v1/xxtzb/GetSchoolLatestMessage", HomeApi::systemNotices);
        routes.auth("v1/home/GetSchoolCacheSeriesNO", HomeApi::cacheSeries);
        routes.auth("v1/home/GetSchoolSpecialCacheSeriesNo", HomeApi::specialCacheSeries);
    }

    /** The newest release of the app kind AppType (VersionBean). */
    static Object appVersion(Req req) {
        int appType = req.integer("AppType", 1);
        AppVersion latest = null;
        for (AppVersion version : req.store.appVersions) {
            if (version.AppType == appType && (latest == null || version.Versions > latest.Versions)) {
                latest = version;
            }
        }
        if (latest == null) {
            throw Fail.of("暂无版本信息");
        }
        String path = latest.AppPath;
        if (path != null && !path.startsWith("http")) {
            path = req.baseUrl() + path;
        }
        return Views.map("AppPath", path, "Description", latest.Description,
                "IsMustUpdated", latest.IsMustUpdated, "Versions", latest.Versions,
                "isMust", latest.IsMustUpdated == 1);
    }

    /** Notices for the region (AreaId, else the caller's school's) and the regions above it. */
    static Object systemNotices(Req req) {
        String areaId = req.str("AreaId");
        if (areaId == null) {
            School school = req.store.schools.get(req.user().SchoolId);
            areaId = school == null ? null : school.AreaId;
        }
        List<String> areas = new ArrayList<>();
        for (Area area = req.store.areas.get(areaId); area != null; area = req.store.areas.get(area.ParentId)) {
            areas.add(area.Id);
            if (area.ParentId == null) {
                break;
            }
        }
        String now = Store.now();
        List<SystemNotice> notices = new ArrayList<>();
        for (SystemNotice notice : req.store.systemNotices.values()) {
            boolean forArea = notice.AreaId == null || areas.contains(notice.AreaId);
            boolean live = notice.JZSJ == null || notice.JZSJ.compareTo(now) >= 0;
            if (forArea && live) {
                notices.add(notice);
            }
        }
        notices.sort((a, b) -> String.valueOf(b.FSSJ).compareTo(String.valueOf(a.FSSJ)));
        List<Object> result = new ArrayList<>();
        for (SystemNotice n : notices) {
            result.add(Views.map("ID", n.ID, "XXNR", n.XXNR, "FSSJ", n.FSSJ, "JZSJ", n.JZSJ,
                    "SFTZ", n.SFTZ, "TZDZ", n.TZDZ));
        }
        return result;
    }

    /** Every cache series of the school with its version (CacheSeriesEntity). */
    static Object cacheSeries(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        List<Object> result = new ArrayList<>();
        for (Map.Entry<Integer, String> e : req.store.modeVersions(school.Id).entrySet()) {
            result.add(Views.map("SSXX", school.Id, "SSYW", e.getKey(), "HCBM", e.getValue()));
        }
        return result;
    }

    /** The school's latest version, or one series' when SSYW is given; the token is in the body. */
    static Object specialCacheSeries(Req req) {
        School school = SchoolApi.school(req, "SSXX");
        int mode = req.integer("SSYW", 0);
        if (mode == 0) {
            return req.store.version(school.Id);
        }
        String version = req.store.modeVersions(school.Id).get(mode);
        if (version == null) {
            throw Fail.of("缓存类型不存在");
        }
        return version;
    }
}
