/*
 * Resolves one student by id or QR code id and hands it to block. A cached match is used unless a
 * newer version is flagged. Otherwise a blocking call fetches the list, stamps each item, saves it
 * and reports matches on the main thread. If nothing matched, the student is built from the user
 * entity from Commons.
 */
package com.albevik.base.common

import android.text.TextUtils
import android.util.Log
import app.model.StudentModel
import app.util.CacheSeriesStore
import app.util.DbCacheManager
import com.zenlavex.lib.utils.ToastUtils
import com.albevik.base.entity.StudentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 根据学生 id（与可选二维码 id）解析学生：本地缓存优先，必要时发起网络拉取。
 * 使用挂起 + 阻塞式 Retrofit 调用，匹配到的学生切换到 [Dispatchers.Main] 回调；
 * 均未匹配时改为按用户信息查询。
 */
class StudentFromIdLookup(
    private val orgId: String?,
    private val orgType: Int,
    private val sourceType: Int,
    private val termYear: String?,
    private val schoolId: String?,
    private val qrcodeId: String?,
    private val studentId: String?,
    private val commons: Commons,
    private val block: (StudentEntity) -> Unit
) {
    suspend fun load() {
        val hasNew = CacheSeriesStore.hasNewVersionFor(6)
        val cached = DbCacheManager.getInstance()
            .getStudents(orgId, orgType, sourceType, termYear, schoolId)
        // A non-empty cache without a match still falls through to the network.
        if (!cached.isNullOrEmpty() && !hasNew) {
            // Empty ids are skipped, and the first cached student matching either id wins.
            val hit = cached.firstOrNull {
                (!TextUtils.isEmpty(studentId) && it.id == studentId) ||
                    (!TextUtils.isEmpty(qrcodeId) && it.qrCodeId == qrcodeId)
            }
            if (hit != null) {
                withContext(Dispatchers.Main) { block(hit) }
                return
            }
        }
        val execute = StudentModel()
            .buildStudentCall(orgId, orgType, sourceType, termYear, schoolId)
            .execute()
        // Returning here skips the user-entity fallback, so block is not called.
        if (!execute.isSuccessful) return
        val body = execute.body()
        var isSend = false
        if (body != null && body.isSuccessful) {
            val target = body.target
            for (item in target) {
                // Example: id s1 and classId c2 give s1c2, and with curriculaId k3 the result is
                // s1c2k3.
                if (TextUtils.isEmpty(item.curriculaId)) {
                    item.uniqueId = item.id + item.classId
                } else {
                    item.uniqueId = item.id + item.classId + item.curriculaId
                }
                item.setTermYear(termYear)
                item.setSchoolId(schoolId)
                item.setSourceType(sourceType)
                // For sourceType 1, orgType 1 sets grade, 2 sets class, 3 or 4 sets group, and
                // other values set nothing. Any other sourceType stores orgId as curricula id.
                if (sourceType == 1) {
                    when (orgType) {
                        1 -> item.setGradeId(orgId)
                        2 -> item.setClassId(orgId)
                        3, 4 -> item.setGroupId(orgId)
                    }
                } else {
                    item.setCurriculaId(orgId)
                }
                // This check tests for null rather than empty. Every matching item calls block,
                // and the loop continues so all items are stamped.
                if ((qrcodeId == null && item.id == studentId) ||
                    (studentId == null && item.qrCodeId == qrcodeId)
                ) {
                    Log.e("albevik ==>", item.id + "---" + item.qrCodeId + "-----" + studentId)
                    withContext(Dispatchers.Main) { block(item) }
                    isSend = true
                }
            }
            DbCacheManager.getInstance().saveStudents(target)
            if (orgType == 0) {
                CacheSeriesStore.markUpdated(6)
            }
        }
        // Reached when nothing matched or the body was null or unsuccessful, and a toast reports
        // when no user entity is found.
        if (!isSend) {
            commons.getUserEntity(studentId, 2) { userEntity ->
                if (userEntity != null && !userEntity.isEmpty()) {
                    val studentEntity = StudentEntity()
                    studentEntity.id = userEntity.userId
                    studentEntity.photo = userEntity.photo
                    studentEntity.classId = userEntity.classId
                    studentEntity.gender = userEntity.gender
                    studentEntity.gradeId = userEntity.gradeId
                    studentEntity.qrCodeId = userEntity.qrCodeId
                    studentEntity.schoolId = userEntity.schoolId
                    studentEntity.userType = userEntity.userType
                    studentEntity.name = userEntity.name
                    block(studentEntity)
                    return@getUserEntity
                }
                ToastUtils.showShort("未匹配到该学生!")
            }
        }
    }
}
