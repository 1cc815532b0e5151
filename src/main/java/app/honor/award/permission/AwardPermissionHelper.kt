/*
 * Decides, from a list of award permission entries and the current user's cached roles and led
 * classes, which audit mode applies. Both resolvers first sort the caller's list in place by
 * awradPermissionStatus, highest first. They then return at the first entry whose status check
 * passes, so status 4 (role match) is tried before 3 (class leader) and 3 before 2 (open to all).
 * hasLeaders and matchesRole supply the per-entry checks.
 */
package app.honor.award.permission

import app.util.ThemeColors
import com.albevik.base.entity.AwardCacheEntity
import com.albevik.base.entity.AwardPermissionBean

class AwardPermissionHelper {


    companion object{

        /**
         * 根据荣誉称号权限，判断是否可以给当前班级颁发称号
         *
         * @param list                        称号权限列表
         * @param info 当前用户信息
         */
        fun resolveCreateAuditMode(
            list: MutableList<AwardPermissionBean>?,
            info: AwardCacheEntity?
        ): Int {
            // The sort changes the caller's list; e.g. statuses [2, 4, 3] become [4, 3, 2].
            if (list != null && list.size > 1) {
                // 将荣誉称号排序 权限类型为创建者排在前面
                list.sortWith { o1, o2 -> o2.awradPermissionStatus.compareTo(o1.awradPermissionStatus) }
            }
            if (list != null) {
                for (awardPermissionBean in list) {
                    // For status 4 and 3 the matched entry's own createAuditMode is returned, not
                    // a fixed value.
                    if (awardPermissionBean.awradPermissionStatus == 4) {
                        //若当前用户的角色存在于创建者中 则直接颁发 跳出循环
                        if (matchesRole(awardPermissionBean, info?.roleIds)) {
                            return awardPermissionBean.createAuditMode
                        }
                    }
                    if (awardPermissionBean.awradPermissionStatus == 3) {
                        if (hasLeaders(awardPermissionBean, info?.leaderClasses)) {
                            return awardPermissionBean.createAuditMode
                        }
                    }
                    // Status 2 returns 1 with no role or class check.
                    if (awardPermissionBean.awradPermissionStatus == 2) {
                        //任何人都可建议
                        return 1
                    }
                }
            }
            //若当前数据都不满足，全校均不可颁发 则综合取创建者的建议
            return 3
        }

        /**
         * 获取当前荣誉称号是否需要审核
         * 颁发者的角色存在于创建者中，则无需审核
         * 班主任身份且表示管理当前科目的班级，则无需审核
         * 否则其他所有情况均需审核
         *
         * @param list 权限
         * @param info 当前用户信息
         * @return 是否需要审核
         */
        fun resolveAuditMode(list: MutableList<AwardPermissionBean>?, info: AwardCacheEntity?): Int {
            // Return values mirror the matched status: 4, 3 or 2, and 1 when no entry matches or
            // the list is null.
            if (list != null && list.size > 1) {
                list.sortWith { o1, o2 -> o2.awradPermissionStatus.compareTo(o1.awradPermissionStatus) }
            }
            if (list != null) {
                for (awardPermissionBean in list) {
                    if (awardPermissionBean.awradPermissionStatus == 4) {
                        if (matchesRole(awardPermissionBean, info?.roleIds)) {
                            return 4
                        }

                    }
                    if (awardPermissionBean.awradPermissionStatus == 3) {
                        if (hasLeaders(awardPermissionBean, info?.leaderClasses)) {
                            return 3
                        }
                    }
                    // Status 2 counts only for type 1 when the app is the parent package, or type
                    // 3 when the user is not a parent. Otherwise the loop moves on to later
                    // entries.
                    if (awardPermissionBean.awradPermissionStatus == 2) {
                        //任何人都可建议
                        if ((awardPermissionBean.awardPermissionType == 1 && ThemeColors.getInstance()
                                .isParentPackage) || (awardPermissionBean.awardPermissionType == 3 && !ThemeColors.getInstance()
                                .isParentUser)
                        ) {
                            return 2
                        }
                    }
                }
            }
            //若当前数据都不满足，全校均不可颁发
            return 1
        }

        /**
         * 是否有班主任角色
         *
         * @param awardPermissionBean 权限
         * @param leaderClasses 当前角色为班主任的班级
         * @return boolean
         */
        fun hasLeaders(
            awardPermissionBean: AwardPermissionBean,
            leaderClasses: List<String>?
        ): Boolean {
            // Only leaderClasses is consulted: any non-empty list gives true, and a null or empty
            // list gives false.
            return if (null != leaderClasses && leaderClasses.isNotEmpty()) {
                true
            } else false
        }

        /**
         * 角色是否匹配
         *
         * @param awardPermissionBean 权限
         * @param roleIds could be null
         * @return boolean
         */
        fun matchesRole(awardPermissionBean: AwardPermissionBean, roleIds: List<String>?): Boolean {
            // Substring test: true if any role id occurs inside roleStr, e.g. "12" within
            // "3,12,5". A null roleIds gives false.
            return roleIds?.any { awardPermissionBean.roleStr.contains(it) }?:false
        }
    }
}
