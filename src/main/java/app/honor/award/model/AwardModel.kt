/*
 * Extends the shared award model with calls that load awards for review, awards joined with
 * student and teacher data, and promotion counts, each composed with RxSchedulers.io_main(). The
 * joined load combines three requests with zip and merges them in fillMemberInfo, which writes
 * photos and creator names into the award beans in place.
 */
package app.honor.award.model

import app.model.StudentModel
import app.model.TeacherDataModel
import app.net.rx.RxSchedulers
import com.albevik.base.entity.AwardRequest
import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.base.entity.TeacherEntity
import com.albevik.growthcompass2.honor.bean.AwardBean
import com.albevik.growthcompass2.honor.bean.AwardPromotedBean
import io.reactivex.Observable
import io.reactivex.functions.Function3

class AwardModel : app.honor.model.AwardModel() {

    companion object {
        /**
         * Mutates and returns the same award response. An unsuccessful response comes back
         * untouched, and a null award list is skipped. Student and teacher lists are searched
         * linearly by id for each award.
         */
        private fun fillMemberInfo(data: BaseBean<List<AwardBean>>, studentData: BaseBean<List<StudentEntity>>, teacherData: BaseBean<List<TeacherEntity>>): BaseBean<List<AwardBean>> {
            if (data.isSuccessful) {
                val students = studentData.target
                val teachers = teacherData.target
                data.target?.forEach { bean ->
                    when (bean.memberType) {
                        // Member type 1 takes the matching student's photo and type 2 the matching
                        // teacher's picture. Any other type keeps its photo, and no match sets it
                        // to null.
                        1 -> {
                            bean.photo = students.find { it.id == bean.memberId }?.photo
                        }
                        2 -> {
                            bean.photo = teachers.find { it.id == bean.memberId }?.picture
                        }
                    }
                    // The name is looked up by createUserId among students when createUserType is 2,
                    // otherwise among teachers. No match leaves the name null.
                    if (bean.createUserType == 2) {
                        bean.createUserName = students.find { it.id == bean.createUserId }?.name
                    } else {
                        bean.createUserName = teachers.find { it.id == bean.createUserId }?.name
                    }
                }
            }
            return data
        }

    }

   
    /**
     * 奖状审核
     */
    fun loadAwardAudit(request: AwardRequest): Observable<BaseBean<List<AwardBean>>> {
        return api.getAwardListForVerify(request).compose(RxSchedulers.io_main())
    }

    /**
     * zip emits only once all three requests have emitted and pairs their first results. An error
     * from any one of them ends the stream with that error.
     */
    fun loadAwardsWithMembers(request: AwardRequest): Observable<BaseBean<List<AwardBean>>> {
        return Observable.zip(
                api.getAwardForStudent(request),
                StudentModel().fetchStudents(request.schoolId, 0, 1, request.termYear, request.schoolId),
                TeacherDataModel().getTeachers(request.schoolId),
                Function3(::fillMemberInfo)
        ).compose(RxSchedulers.io_main())
    }

    /**
     * 奖状推送提示
     */
    fun loadPromotedAwards(request: AwardRequest): Observable<BaseBean<List<AwardPromotedBean>>> {
        return api.getPromotedCountReport(request)
                .compose(RxSchedulers.io_main())
    }
}
