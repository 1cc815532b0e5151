/*
 * Fetches the linked class for a user and term with a blocking call, and on a successful response
 * stores the result in Commons and in the database cache.
 */
package com.albevik.base.common

import app.model.CommonModel
import app.util.DbCacheManager
import com.albevik.base.entity.LinkedClassEntity
import java.io.IOException

/**
 * 拉取关联班级：阻塞网络请求，IO 异常只打印堆栈。
 * 成功后写入 [Commons.linkedClass] 并落盘缓存。
 */
class LinkedClassFetch(
    private val userId: String?,
    private val termId: String?,
    private val commons: Commons
) {
    fun load() {
        try {
            val execute = CommonModel().loadLinkedClassCall(userId, termId).execute()
            // A non-successful response leaves both stores untouched, while a null body writes
            // null to both.
            if (execute.isSuccessful) {
                val body = execute.body()
                commons.linkedClass = body?.target
                DbCacheManager.getInstance().saveLinkedClass(userId, termId, body?.target)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
