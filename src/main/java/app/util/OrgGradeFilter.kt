/*
 * Builds filtered views of the grade-to-class organization tree held by Commons, in which each
 * grade OrgEntity lists its classes. The scope lookups read an ActiveEntity: either the entity
 * itself or the evaChildList entry matching an id, falling back to the entity's own lists. The
 * builders walk every grade and keep the classes that pass a role check (leader, lecturer) or an
 * id list. For each grade with a match they emit a copy whose chidOrgList holds only those
 * classes, and grades with no match are dropped. Some builders return a new list, while the fill
 * methods append to the caller's list. Each one reads getOrgEntities(false) with !!, so a null
 * there throws.
 */
package app.util

import com.albevik.base.common.Commons
import com.albevik.base.entity.OrgEntity
import com.albevik.base.entity.evaluate.ActiveEntity

class OrgGradeFilter {


    companion object {
        /**
         * Searches only evaChildList for the id; the entity's own id is not checked. A matching
         * child's list is returned even when it is null. The entity's evaClassList is used only
         * when no child matches, and a null typeEntity gives null.
         */
        fun findChildEvaClassList(
            typeEntity: ActiveEntity?,
            id: String?
        ): List<String>? {
            //查找评价范围
            typeEntity?.evaChildList?.forEach {
                if (it.id == id) {
                    return it.evaClassList
                }
            }
            return typeEntity?.evaClassList
        }

        /**
         * Unlike findChildEvaClassList, this checks the entity's own id first. Any null result,
         * including a matching child with no list, falls back to the entity's evaClassList. A null
         * typeEntity gives null.
         */
        fun findEvaClassList(
            typeEntity: ActiveEntity?,
            id: String?
        ): List<String>? {
            //查找评价范围
            var list: List<String>? = null
            typeEntity?.let { it1 ->
                if (it1.id == id) {
                    list = it1.evaClassList
                } else {
                    list = it1.evaChildList?.firstOrNull { it.id == id }?.evaClassList
                }
                if (list == null) {
                    list = it1.evaClassList
                }
            }
            return list
        }


        //查找行为行为登分年级范围
        fun findGradeNumbers(typeEntity: ActiveEntity?, id: String?): List<String>? {
            // Same lookup order and fallback as findEvaClassList, applied to gradeNumber; grade
            // numbers are held as strings.
            var list: List<String>? = null
            typeEntity?.let { it1 ->
                if (it1.id == id) {
                    list = it1.gradeNumber
                } else {
                    list = it1.evaChildList?.firstOrNull { it.id == id }?.gradeNumber
                }
                if (list == null) {
                    list = it1.gradeNumber
                }
            }
            return list
        }

        /**
         * Shallow copy into a new mutable list; null input yields an empty list, so callers can
         * treat null and empty alike.
         */
        fun copyList(list: List<String>?): MutableList<String> {
            val newList = mutableListOf<String>()
            list?.forEach {
                newList.add(it)
            }
            return newList
        }

        /**
         * 选择任课班级列表
         */
        fun getLecturerOrgList(
            userId: String? = Commons.getInstance().userBean?.userId,
            termId: String? = Commons.getInstance().termId
        ): List<OrgEntity>? {
            // The defaults are read from Commons at each call. Grades keep their order from
            // getOrgEntities. A grade appears only if at least one of its chidOrgList classes has
            // its id in lecturerClass, and a missing linked class gives an empty list. The result
            // is never null despite the nullable return type.
            val gradeList = mutableListOf<OrgEntity>()
            val linkedClass = Commons.getInstance().getLinkedClass(userId, termId)
            val orgs = Commons.getInstance().getOrgEntities(false)!!
            val lecturerList = linkedClass?.lecturerClass ?: arrayListOf()
            orgs.forEach { grade ->
                val clsList = mutableListOf<OrgEntity>()
                grade.chidOrgList.forEach cls@{ cls ->
                    if (lecturerList.contains(cls.id)) {
                        clsList.add(cls)
                    }
                }
                if (clsList.isNotEmpty()) {
                    // The copy's chidOrgList is replaced, not the original grade's.
                    val orgEntity = grade.copy()
                    orgEntity?.chidOrgList = clsList
                    gradeList.add(orgEntity)
                }

            }
            return gradeList
        }

        fun filterOrgsByIds(
            ids: List<String>?
        ): List<OrgEntity> {
            val gradeList = mutableListOf<OrgEntity>()
            // Null or empty ids return an empty result before Commons is read. Otherwise this does
            // the same grade and class filtering as getLecturerOrgList, with ids as the
            // allow-list.
            if (ids.isNullOrEmpty()) {
                return gradeList
            }
            Commons.getInstance().getOrgEntities(false)!!.forEach { grade ->
                val clsList = mutableListOf<OrgEntity>()
                grade.chidOrgList.forEach cls@{ cls ->
                    if (ids.contains(cls.id)) {
                        clsList.add(cls)
                    }
                }
                if (clsList.isNotEmpty()) {
                    val orgEntity = grade.copy()
                    orgEntity?.chidOrgList = clsList
                    gradeList.add(orgEntity)
                }
            }
            return gradeList
        }

        /**
         * Appends to gradeList each grade whose gradeNumber, as a string, is in the scope from
         * findGradeNumbers, with classes chosen by flag. Flag 1 keeps all classes, 2 those the
         * linked class leads, 3 those it teaches, 4 those in findEvaClassList, and 5 those it
         * leads or teaches. Any other flag adds nothing, as does a null gradeNums, or a null
         * linkedClass for flags 2, 3 and 5. Example: gradeNums ["7"] keeps only grades with
         * gradeNumber 7.
         */
        fun fillGradeOrgs(
            flag: Int,
            typeEntity: ActiveEntity?,
            gradeList: MutableList<OrgEntity>,
            currentEvaId: String?
        ) {

            val orgs = Commons.getInstance().getOrgEntities(false)!!
            val gradeNums = findGradeNumbers(typeEntity, currentEvaId)
            val linkedClass = Commons.getInstance().linkedClass

            // Sorts the list from getOrgEntities in place by gradeNumber. compareValues puts null
            // before any value, so grades come out in ascending order.
            if (orgs.size > 1)
                orgs.sortWith { org1, org2 ->
                    compareValues(org1.gradeNumber, org2.gradeNumber)
                }

            orgs.forEach grade@{ grade ->
                if (gradeNums != null && gradeNums.contains(grade.gradeNumber.toString())) {
                    val orgEntity = grade.copy()
                    // Classes come from childCloneList, not chidOrgList, and that list is also
                    // sorted in place by its entries' gradeNumber.
                    val clsList2 = grade.childCloneList
                    if (clsList2 != null) {
                        if (clsList2.size > 1)
                            clsList2.sortWith { org1, org2 ->
                                compareValues(org1.gradeNumber, org2.gradeNumber)
                            }
                    }

                    when (flag) {
                        // Flag 1 adds the grade even when it has no classes; the other flags drop
                        // grades left with none.
                        1 -> {
                            orgEntity.chidOrgList = clsList2
                            gradeList.add(orgEntity)
                        }
                        2 -> {
                            val clsList3 = mutableListOf<OrgEntity>()
                            //班主任
                            clsList2.forEach cls@{ cls ->
                                if (linkedClass != null && linkedClass.isLeader(cls.id)) {
                                    clsList3.add(cls)
                                }
                            }
                            if (clsList3.isNotEmpty()) {

                                orgEntity.chidOrgList = clsList3
                                gradeList.add(orgEntity)
                            }
                        }

                        3 -> {
                            val clsList3 = mutableListOf<OrgEntity>()
                            //任课班级
                            clsList2.forEach cls@{ cls ->
                                if (linkedClass != null && linkedClass.isLecturer(cls.id)) {
                                    clsList3.add(cls)
                                }
                            }
                            if (clsList3.isNotEmpty()) {
                                orgEntity.chidOrgList = clsList3
                                gradeList.add(orgEntity)
                            }
                        }

                        4 -> {
                            val clsList3 = mutableListOf<OrgEntity>()
                            //评价范围
                            val evaClassList = findEvaClassList(typeEntity, currentEvaId)

                            clsList2.forEach cls@{ cls ->
                                if (evaClassList != null && evaClassList.contains(cls.id)) {
                                    clsList3.add(cls)
                                }
                            }
                            if (clsList3.isNotEmpty()) {
                                orgEntity.chidOrgList = clsList3
                                gradeList.add(orgEntity)
                            }
                        }
                        5 -> {
                            val clsList3 = mutableListOf<OrgEntity>()
                            //班主任和任课老师
                            clsList2.forEach cls@{ cls ->
                                if (linkedClass != null && linkedClass.isLecturerOrLeader(cls.id)) {
                                    clsList3.add(cls)
                                }
                            }
                            if (clsList3.isNotEmpty()) {
                                orgEntity.chidOrgList = clsList3
                                gradeList.add(orgEntity)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same flag handling as fillGradeOrgs but without the grade-number scope, so every grade
         * is considered. Flag 4 has no branch here and adds nothing.
         */
        fun fillOrgsByRole(
            flag: Int,
            gradeList: MutableList<OrgEntity>
        ) {

            val orgs = Commons.getInstance().getOrgEntities(false)!!
            val linkedClass = Commons.getInstance().linkedClass

            if (orgs.size > 1)
                orgs.sortWith { org1, org2 ->
                    compareValues(org1.gradeNumber, org2.gradeNumber)
                }

            orgs.forEach grade@{ grade ->
                val orgEntity = grade.copy()
                val clsList2 = grade.childCloneList

                if (clsList2 != null) {
                    if (clsList2.size > 1)
                        clsList2.sortWith { org1, org2 ->
                            compareValues(org1.gradeNumber, org2.gradeNumber)
                        }
                }

                when (flag) {
                    1 -> {
                        orgEntity.chidOrgList = clsList2
                        gradeList.add(orgEntity)
                    }
                    2 -> {
                        val clsList3 = mutableListOf<OrgEntity>()
                        //班主任
                        clsList2.forEach cls@{ cls ->
                            if (linkedClass != null && linkedClass.isLeader(cls.id)) {
                                clsList3.add(cls)
                            }
                        }
                        if (clsList3.isNotEmpty()) {
                            orgEntity.chidOrgList = clsList3
                            gradeList.add(orgEntity)
                        }
                    }

                    3 -> {
                        val clsList3 = mutableListOf<OrgEntity>()
                        //任课班级
                        clsList2.forEach cls@{ cls ->
                            if (linkedClass != null && linkedClass.isLecturer(cls.id)) {
                                clsList3.add(cls)
                            }
                        }
                        if (clsList3.isNotEmpty()) {
                            orgEntity.chidOrgList = clsList3
                            gradeList.add(orgEntity)
                        }
                    }
                    5 -> {
                        val clsList3 = mutableListOf<OrgEntity>()
                        //班主任和任课老师
                        clsList2.forEach cls@{ cls ->
                            if (linkedClass != null && linkedClass.isLecturerOrLeader(cls.id)) {
                                clsList3.add(cls)
                            }
                        }
                        if (clsList3.isNotEmpty()) {
                            orgEntity.chidOrgList = clsList3
                            gradeList.add(orgEntity)
                        }
                    }
                }
            }

        }

        /**
         * Appends grades limited to the evaluation scope from findChildEvaClassList. A null or
         * empty scope means no limit, so every grade is added as the original object with its full
         * class list, not as a copy. Otherwise classes come from chidOrgList without sorting, and
         * only grades with a matching class are added, as trimmed copies.
         */
        fun fillEvaClassOrgs(
            gradeList: MutableList<OrgEntity>,
            typeEntity: ActiveEntity?,
            currentEvaId: String?
        ) {
            val orgs = Commons.getInstance().getOrgEntities(false)!!
            //获得评价范围
            val childClsList = findChildEvaClassList(typeEntity, currentEvaId)
            val evaClsList = copyList(childClsList)
            if (evaClsList.isEmpty()) {
                gradeList.addAll(orgs!!)
            } else {
                orgs?.forEach grade@{ grade ->
                    val clsList = mutableListOf<OrgEntity>()
                    val orgEntity = grade.copy()
                    grade.chidOrgList.forEach cls@{ cls ->
                        if (evaClsList.contains(cls.id)) {
                            clsList.add(cls)
                        }
                    }
                    if (clsList.isNotEmpty()) {
                        orgEntity?.chidOrgList = clsList
                        gradeList.add(orgEntity!!)
                    }
                }
            }
        }

    }

}
