/*
 * Declares one presenter call that loads a user by id, type and school id.
 */
package com.albevik.base.common

/**
 * 公共数据的契约
 */
interface CommonContract {

    /**
     * 加载用户信息
     */
    interface CommonUserPresenterImp {
        fun loadUserEntity(userId: String?, userType: Int, schoolId: String)
    }
}
