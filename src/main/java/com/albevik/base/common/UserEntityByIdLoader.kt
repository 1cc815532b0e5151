/*
 * Loads a user by id over the network and caches it: the target is given the passed userType,
 * becomes commons.childrenEntity and is inserted or replaced in the local user table.
 */
package com.albevik.base.common

import app.model.CommonModel
import app.util.DbCacheManager

import java.io.IOException

internal fun loadUserEntityByUserId(userId: String?, userType: Int, commons: Commons) {
    try {
        val execute = CommonModel().loadUserEntityCall(userId, userType).execute()
        if (execute.isSuccessful) {
            val body = execute.body()
            val target = body?.target
            if (target != null) {
                target.userType = userType
                commons.childrenEntity = target
                DbCacheManager.getInstance().session.userEntityDao.insertOrReplace(commons.childrenEntity)
            }

        }
    } catch (e: IOException) {
        // A network I/O failure leaves commons and the database untouched.
        e.printStackTrace()
    }

}
