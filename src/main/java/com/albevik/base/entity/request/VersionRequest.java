/*
 * Request carrying a school id and an app type code for a version lookup.
 */
package com.albevik.base.entity.request;

import app.util.ThemeColors;

public class VersionRequest {
    public String SchoolId;

    public VersionRequest() {
    }

    public VersionRequest(String schoolId) {
        SchoolId = schoolId;
        // Picks 2 when ThemeColors reports the parent package and 1 otherwise, so this constructor
        // yields only those two of the codes listed on AppType.
        AppType = ThemeColors.getInstance().isParentPackage() ? 2 : 1;
    }

    public int getAppType() {
        return AppType;
    }

    public String getSchoolId() {
        return SchoolId;
    }

    public void setAppType(int appType) {
        AppType = appType;
    }

    public void setSchoolId(String schoolId) {
        SchoolId = schoolId;
    }
    /**
     * 1：老师APP；2：家长APP；3：学生APP；4：流媒体权限控制；
     */
    public int AppType;

    /**
     * Takes the type as given; this is the constructor to use for codes 3 or 4.
     */
    public VersionRequest(String schoolId, int appType) {
        SchoolId = schoolId;
        AppType = appType;
    }
}
