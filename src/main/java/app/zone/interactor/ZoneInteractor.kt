/*
 * Wraps the ZoneApi album calls and applies RxSchedulers.switchSchedulers() to each of them.
 * getPictures zips a student list from StudentModel with one album page, then copies gender and
 * photo from the matching students onto each album record, so it emits a single combined result.
 */
package app.zone.interactor

import app.model.StudentModel
import app.net.rx.RxSchedulers
import app.zone.model.ZoneModel

import com.albevik.base.entity.BaseBean
import com.albevik.base.entity.StudentEntity
import com.albevik.grwothcompass4.zone.bean.AlbumRecordBean
import com.albevik.grwothcompass4.zone.bean.AlbumRecordDeleteRequest
import com.albevik.grwothcompass4.zone.bean.ZoneRequest

import io.reactivex.Observable

class ZoneInteractor : ZoneModel() {

    companion object {
        /**
         * Copies gender and photo in place onto each record whose xsId equals a student id, and
         * the first matching student wins. For example, a record with xsId "a" takes the fields of
         * the first student with id "a", while records with no match keep their values. If t1
         * failed, t2 is returned untouched.
         */
        fun mergeStudentInfo(t1: BaseBean<MutableList<StudentEntity>>, t2: BaseBean<MutableList<AlbumRecordBean>>): BaseBean<MutableList<AlbumRecordBean>> {
            if (t1.isSuccessful) {
                val students = t1.target
                val list = t2.target
                list.forEach {
                    val studentEntity = students.firstOrNull { s -> s.id == it.xsId }
                    studentEntity?.let { s ->
                        it.gender = s.gender
                        it.photo = s.photo
                    }
                }
                t2.target = list
            }
            return t2
        }
    }

    fun addPhotos(request: ZoneRequest): Observable<BaseBean<String>> {
        return apiServer.addedPhotos(request).compose(RxSchedulers.switchSchedulers())
    }

    fun deletePhotos(request: ZoneRequest): Observable<BaseBean<String>> {
        return apiServer.deletePhotos(request).compose(RxSchedulers.switchSchedulers())
    }

    fun deletePhotoRecords(request: AlbumRecordDeleteRequest): Observable<BaseBean<String>> {
        return apiServer.deletePhotoRecord(request).compose(RxSchedulers.switchSchedulers())
    }

    fun getPictures(request: ZoneRequest): Observable<BaseBean<MutableList<AlbumRecordBean>>> {
        // zip pairs the first emission of each source, so nothing is emitted until both the
        // student list and the album page arrive, and an error in either source ends the combined
        // stream.
        return Observable.zip(StudentModel().fetchStudents(request.classId, 2, 1, request.termYearStr, request.schoolId), loadAlbumPhotos(request)) { t1, t2 -> mergeStudentInfo(t1, t2) }
    }

    fun loadAlbumPhotos(request: ZoneRequest): Observable<BaseBean<MutableList<AlbumRecordBean>>> {
        return apiServer.loadAlbumPhotos(request).compose(RxSchedulers.switchSchedulers())
    }
}
