/*
 * Resolves a user for the given id and delivers every outcome to method on the main dispatcher. An
 * empty id yields a blank UserEntity. A stored row is returned without a network call. Otherwise a
 * blocking request fetches the user, which is stamped with userType, cached and returned. An HTTP
 * or I/O failure yields null.
 */
package com.albevik.base.common

import android.text.TextUtils
import android.util.Log

import app.model.CommonModel
import app.util.DbCacheManager

import com.albevik.base.entity.UserEntity
import com.albevik.base.greendao.UserEntityDao

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 先查本地数据库，没有再从网络获取用户信息，结果在主线程回调
internal suspend fun loadUserEntity(
    userId: String?,
    userType: Int,
    commons: Commons,
    method: (UserEntity?) -> Unit
) {
    // A null or empty userId never reaches the database or the network, and the callback gets a
    // fresh empty UserEntity rather than null.
    if (TextUtils.isEmpty(userId)) {
        withContext(Dispatchers.Main){
            method.invoke(UserEntity())
        }

        return
    }
    val queryBuilder = DbCacheManager.getInstance().session.userEntityDao.queryBuilder()
    // unique() returns the single row whose UserId matches, or null when none is stored.
    val unique = queryBuilder.where(UserEntityDao.Properties.UserId.eq(userId)).unique()
    Log.e("TAG", ">>>>>>>>>>>>>db=>" + unique?.name)
    if (unique != null) {
        withContext(Dispatchers.Main){
            method.invoke(unique)
        }

        return
    }
    try {
        Log.e("TAG", ">>>>>>>>>>>>>launch")
        val execute = CommonModel().loadUserEntityCall(userId, userType).execute()
        if (execute.isSuccessful) {
            val body = execute.body()
            // A failed business status gives the caller a null result.
            if (body?.isSuccessful == false) {
                withContext(Dispatchers.Main){
                    method.invoke(null)
                }
                return
            }
            val target = body?.target
            // The stored userType comes from the userType argument.
            target?.userType = userType
            DbCacheManager.getInstance().session.userEntityDao.insertOrReplace(target)
            withContext(Dispatchers.Main){
                method.invoke(target)
            }

        } else {
            // A non-successful HTTP response also gives the caller null.
            withContext(Dispatchers.Main){
                method.invoke(null)
            }
        }

    } catch (e: IOException) {
        // An I/O failure is logged, and the caller gets a null result.
        e.printStackTrace()
        withContext(Dispatchers.Main){
            method.invoke(null)
        }
    }

}
