// Stand-in for the school's server: the home-screen menus of each role (v1/menus).
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Entities.Account;
import stubserver.Entities.Menu;
import stubserver.Entities.School;
import stubserver.Entities.Teacher;

final class MenuApi {

    private MenuApi() {
    }

    static void register(Routes routes) {
        routes.auth("v1/menus/GetUserMenus", MenuApi::userMenus);
    }

    /**
     * The menu tree a user's role sees (MenuEntity, children in ChildMenusList), in OrderNumber
     * order. QXDJ is a teacher's permission level; a web page's (ModuleType 4) H5Path is a full address, as
     * WebActivity loads it as it is; directories left empty are dropped.
     */
    static Object userMenus(Req req) {
        School school = SchoolApi.school(req, "SchoolId");
        String userId = req.str("UserId");
        Account account = userId == null ? req.user() : req.store.account(userId);
        if (account == null || !account.SchoolId.equals(school.Id)) {
            throw Fail.of("用户不存在");
        }
        int userType = req.integer("UserType", account.userType());
        int permission = account instanceof Teacher ? ((Teacher) account).Role : 0;
        return children(req.store, school.Id, null, userType, permission, req.baseUrl());
    }

    private static List<Object> children(Store store, String schoolId, String parentId, int userType, int permission,
                                         String baseUrl) {
        List<Menu> menus = new ArrayList<>();
        for (Menu menu : store.menus.values()) {
            boolean sameParent = parentId == null ? menu.ParentId == null : parentId.equals(menu.ParentId);
            if (sameParent && menu.SchoolId.equals(schoolId) && menu.UserTypes.contains(userType)) {
                menus.add(menu);
            }
        }
        menus.sort((a, b) -> Integer.compare(a.OrderNumber, b.OrderNumber));
        List<Object> result = new ArrayList<>();
        for (Menu menu : menus) {
            List<Object> childList = children(store, schoolId, menu.Id, userType, permission, baseUrl);
            if (menu.MenuType == 1 && childList.isEmpty()) {
                continue;
            }
            Map<String, Object> view = Views.map("Id", menu.Id, "ParentId", menu.ParentId, "Name", menu.Name,
                    "MenuType", menu.MenuType, "ModuleType", menu.ModuleType, "ReportModel", menu.ReportModel,
                    "CodeOREId", menu.CodeOREId == null ? "" : menu.CodeOREId, "DIcon", menu.DIcon, "TIcon", menu.TIcon,
                    "H5Path", menu.ModuleType == 4 ? Views.url(baseUrl, menu.H5Path) : menu.H5Path,
                    "OrderNumber", menu.OrderNumber, "CJ", menu.CJ,
                    "QXDJ", permission, "ChildMenusList", childList);
            result.add(view);
        }
        return result;
    }
}
