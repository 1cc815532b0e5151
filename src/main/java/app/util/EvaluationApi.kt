/*
 * Turns flat evaluation index lists into parent/child trees and fills question lists for staged
 * evaluation. The two build functions copy indexes with SerializationUtils.deepCopy and set
 * objectId on the copies, then attach children sorted by orderNubmer. The collect functions write
 * indicator id, name and objectId into the given QuestionInfo objects in place, sort them by pxh
 * and append them to the caller's list. The course variant instead adds one deep copy per matching
 * course.
 */
package app.util

import com.albevik.base.entity.CourseTableEntity
import com.albevik.base.entity.evaluate.EvalutionIndexInfo
import com.albevik.base.entity.evaluate.QuestionEntity
import com.albevik.base.entity.evaluate.QuestionInfo
import com.albevik.base.entity.evaluate.UserEObjectEntity

/**
 * 阶段性评价API工具类
 */
interface EvaluationApi {
    companion object {

        /**
         * 构建指标树结构
         */
        fun buildIndexTree(indexList: List<EvalutionIndexInfo>, list: List<EvalutionIndexInfo>): List<EvalutionIndexInfo> {
            // Example: for object id "A-1", index "A" becomes a top-level copy because "A" is the
            // part before the last '-', and index "A-1" is copied into the bucket under its
            // parentId; in the second pass A's childList becomes that bucket. Disabled indexes are
            // skipped in both roles.
            val indexInfos = mutableListOf<EvalutionIndexInfo>()
            val normalIndexsMap = linkedMapOf<String, MutableList<EvalutionIndexInfo>>()
            for (normalIndex in indexList) {
                if (!normalIndex.isEnable) continue
                for (eobject in list) {
                    if (eobject.id == normalIndex.id) {
                        val infos = normalIndexsMap[normalIndex.parentId] ?: mutableListOf()
                        if (!infos.contains(normalIndex)) {
                            val eIndexInfo: EvalutionIndexInfo = SerializationUtils.deepCopy(normalIndex)
                            eIndexInfo.objectId = eobject.objectId
                            infos.add(eIndexInfo)
                        }
                        normalIndexsMap[normalIndex.parentId] = infos
                    }
                    if (normalIndex.id.isParentIndex(eobject.id) && !indexInfos.contains(normalIndex)) {
                        indexInfos += SerializationUtils.deepCopy(normalIndex).apply {
                            objectId = eobject.objectId
                        }
                        // Leaves the object loop once this index is top-level, so objects later in
                        // the list are not checked against it, including exact id matches.
                        break
                    }
                }
            }
            // With no top-level match, only the first bucket in insertion order (linkedMapOf keeps
            // it) is returned, or an empty list if there are no buckets.
            if (indexInfos.isEmpty()) {
                return normalIndexsMap.values.firstOrNull() ?: mutableListOf()
            }
            indexInfos.forEach {
                // childList becomes null when no bucket is keyed by this id.
                it.childList = normalIndexsMap[it.id]
                if (it.childList?.isNotEmpty() == true) {
                    if ((it.childList?.size ?: 0) > 1) {
                        it.childList?.sortBy { child -> child.orderNubmer }
                    }
                }
            }
            return indexInfos
        }

        /**
         * Each object picks the indexes whose parentId equals its id, copied as top level with its
         * objectId; each copy then gets copies of its own children carrying the same objectId. An
         * index reached by two objects appears twice, and isEnable is not checked here.
         */
        fun buildIndexesFromObjects(indexList: List<EvalutionIndexInfo>, list: List<EvalutionIndexInfo>): List<EvalutionIndexInfo> {
            val indexInfos = mutableListOf<EvalutionIndexInfo>()
            list.forEach { userObject ->
                indexList.forEach {
                    if (userObject.id == it.parentId) {
                        indexInfos += SerializationUtils.deepCopy(it).apply { this.objectId = userObject.objectId }
                    }
                }
            }
            indexInfos.forEach { parent ->
                val childList = mutableListOf<EvalutionIndexInfo>()
                indexList.forEach { child ->
                    if (parent.id == child.parentId) {
                        childList += SerializationUtils.deepCopy(child).apply { this.objectId = parent.objectId }
                    }
                }
                if (childList.size > 1) {
                    childList.sortBy { it.orderNubmer }
                }
                parent.childList = childList
            }
            return indexInfos
        }

        /**
         * 获取UserEObject ID
         */
        private fun getUserEObjectIdByAssesseeId(eObjectList: List<UserEObjectEntity>?, assesseeId: String): String? {
            // Substring match on evaIndexStr: the first entity whose string contains the id wins,
            // so an id "A" also matches an entry holding "A-1"; returns null for a null list or no
            // match.
            return eObjectList?.firstOrNull { it.evaIndexStr.contains(assesseeId) }?.eObjectId
        }

        /**
         * 判断eobjectId最后一个"-"之前的部分是否等于此ID
         */
        private fun String.isParentIndex(eobjectId: String): Boolean {
            // Example: "A-1-2" gives "A-1", so only "A-1" matches, not "A"; an object id with no
            // '-' never matches.
            return if (eobjectId.contains("-")) {
                val parentId = eobjectId.substring(0, eobjectId.lastIndexOf("-"))
                this == parentId
            } else false
        }

        /**
         * 收集题目
         */
        fun collectQuestions(indicatorList: List<QuestionEntity>?, infoList: MutableList<QuestionInfo>, userEObjectEntities: List<UserEObjectEntity>?) {
            // A null indicator list adds nothing; each indicator's tmLis elements are changed in
            // place, sorted by pxh and appended in that order.
            indicatorList?.forEach {
                val questionList: MutableList<QuestionInfo> = it.tmLis
                questionList.forEach { question ->
                    question.questionId = it.id
                    question.questionName = it.name
                    question.objectId = getUserEObjectIdByAssesseeId(userEObjectEntities, it.id)
                }
                if (questionList.size > 1) {
                    questionList.sortBy { question ->
                        question.questionId = it.id
                        question.questionName = it.name
                        question.objectId = getUserEObjectIdByAssesseeId(userEObjectEntities, it.id)
                        question.pxh
                    }
                }
                infoList.addAll(questionList)
            }
        }

        /**
         * 收集课程相关题目
         */
        fun collectCourseQuestions(indicatorList: List<QuestionEntity>?, courseTable: CourseTableEntity?, infoList: MutableList<QuestionInfo>, userEObjectEntities: List<UserEObjectEntity>?, mode: Int) {
            // Indicators with a null or empty tmLis are skipped; those without courseIds add their
            // own question objects, and the rest add deep copies per course.
            indicatorList?.forEach { indicator ->
                val questionList: MutableList<QuestionInfo>? = indicator.tmLis
                if (questionList.isNullOrEmpty()) return@forEach

                questionList.forEach { question ->
                    question.questionId = indicator.id
                    question.questionName = indicator.name
                    question.objectId = getUserEObjectIdByAssesseeId(userEObjectEntities, indicator.id)
                }
                if (questionList.size > 1) {
                    questionList.sortBy { it.pxh }
                }

                if (indicator.courseIds.isNullOrEmpty()) {
                    infoList.addAll(questionList)
                    return@forEach
                }

                val courseIds = mutableListOf<String>()
                courseTable?.classScheduleList?.forEach { curse ->
                    val courseKey = when (mode) {
                        2 -> curse.courseId + "-" + curse.teacherId
                        else -> curse.courseId
                    }

                    if (indicator.courseIds.contains(curse.courseId) && !courseIds.contains(courseKey)) {
                        courseIds.add(courseKey)
                        // A null result from deepCopyList adds nothing for this course.
                        SerializationUtils.deepCopyList<QuestionInfo>(questionList)?.forEach { question ->
                            question.courseId = curse.courseId
                            question.courseName = curse.courseName
                            question.teacherId = curse.teacherId
                            question.teacherName = curse.teacherName
                            infoList.add(question)
                        }
                    }
                }
            }
        }
    }
}
