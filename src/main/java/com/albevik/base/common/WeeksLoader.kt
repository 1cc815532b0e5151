/*
 * Fetches the weeks of a term with a blocking request, keeps them in commons.weeks and inserts or
 * replaces them in one database transaction; an IOException is only printed.
 */
package com.albevik.base.common

import app.model.CommonModel
import app.util.DbCacheManager

import java.io.IOException

internal fun loadWeeks(termId: String?, commons: Commons) {
    try {
        val execute = CommonModel().loadWeeksCall(termId).execute()
        if (execute.isSuccessful) {
            val body = execute.body()
            commons.weeks = body?.target
            DbCacheManager.getInstance().session.weekEntityDao.insertOrReplaceInTx(commons.weeks)
        }

    } catch (e: IOException) {
        e.printStackTrace()
    }
}
