/*
 * Builds exchange record, report, detail, score and transaction queries on exchangeApi, and joins
 * several of them with a StudentModel roster through Observable.zip. The join adds a student name
 * to each row and, in places, the class name, photo, class id and gender. The merge helpers mutate
 * the server's items in place. When either side reports failure, they fall back to an empty list
 * or the untouched record result. Class names come from the Commons org lookup; only
 * mergeQueryDetails caches them, in a map that lasts one merge.
 */
package app.exchange.model;

import app.model.StudentModel;
import app.net.rx.RxSchedulers;
import app.util.StudentFinder;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.growthcompass4.exchange.bean.ExchangeBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryDetailBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeQueryRequest;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRecordRoot;
import com.albevik.growthcompass4.exchange.bean.ExchangeReportBean;
import com.albevik.growthcompass4.exchange.bean.ExchangeRequest;
import com.albevik.growthcompass4.exchange.bean.ScoreRankRequest;
import com.albevik.growthcompass4.exchange.bean.StudentScoreInfo;
import com.albevik.growthcompass4.exchange.bean.TransactionByMoreRequet;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRecordModel extends ExchangeModel {

    /**
     * Unlike the typed queries below, this returns a raw BaseBean, so subscribers must cast the
     * target themselves.
     */
    public Observable<BaseBean> queryExchangeRecords(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeRecords(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean> queryExchangeReports(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeReports(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    // --- (组合、合并逻辑) --- //

    private BaseBean mergeRecordList(
            BaseBean<List<StudentEntity>> studentResult, BaseBean<ExchangeRecordRoot> recordResult) {
        // Fills student names into the record root's list and returns recordResult itself, not a
        // copy.
        boolean isStudentSuccess = studentResult.isSuccessful();
        // If either call failed, the record result is returned as received, keeping its status; a
        // failed roster alone means records arrive without names.
        if (!isStudentSuccess || !recordResult.isSuccessful()) return recordResult;
        List<StudentEntity> studentEntities = studentResult.getTarget();
        ExchangeRecordRoot exchangeRecordRootNew = recordResult.getTarget();
        List<ExchangeRecordBean> recordBeanList = exchangeRecordRootNew.getExchangeRecordList();
        StudentEntity studentEntity;
        // Records keep their order, and unmatched ones keep any name they already had.
        for (ExchangeRecordBean bean : recordBeanList) {
            studentEntity = findStudent(studentEntities, bean.getStudentId());
            if (studentEntity != null) {
                bean.setStudentName(studentEntity.getName());
            }
        }
        exchangeRecordRootNew.setExchangeRecordList(recordBeanList);
        recordResult.setTarget(exchangeRecordRootNew);
        return recordResult;
    }

    /**
     * Memoizes org names per key in the caller's map. With an empty map and key c1 resolving to an
     * org, the name is stored and returned, and a second call answers from the map without a
     * lookup. A lookup that finds no org stores nothing and returns null, and the next call with
     * that key repeats the lookup.
     */
    public final String getClassName(Map<String, String> schoolClassMap, String className) {
        OrgEntity orgEntity;
        if (!schoolClassMap.containsKey(className)) {
            orgEntity = Commons.Companion.getInstance().getOrgEntityById(className);
            if (orgEntity != null) schoolClassMap.put(className, orgEntity.getName());
        }
        return schoolClassMap.get(className);
    }

    /**
     * Has no try/catch, unlike the ExchangeDataModel version, so a null list or a null roster id
     * throws inside the zip function and the zipped Observable signals an error.
     */
    public final StudentEntity findStudent(List<StudentEntity> studentBeans, String studentId) {
        for (StudentEntity studentBean : studentBeans) {
            if ((studentBean.getId()).equals(studentId)) return studentBean;
        }
        return null;
    }

    /**
     * Returns a new list holding the server's detail beans in server order, or an empty list if
     * either call failed, so callers cannot tell failure from no data. Each bean gets a student
     * name when the roster matches and a class name from getClassName. The class-name map is
     * created per call, so its cache lasts only this merge.
     */
    private ArrayList<ExchangeQueryDetailBean> mergeQueryDetails(BaseBean<List<StudentEntity>> studentEntites
            , BaseBean<List<ExchangeQueryDetailBean>> exchangeQueryDetails) {
        boolean isStudentSuccess = studentEntites.isSuccessful();
        boolean isQueryDetailsSuccess = exchangeQueryDetails.isSuccessful();
        ArrayList<ExchangeQueryDetailBean> mergeQueryDetailBeanList = new ArrayList<>();
        if (!isStudentSuccess || !isQueryDetailsSuccess) return mergeQueryDetailBeanList;
        Map<String, String> schoolClassMap = new HashMap<>();
        List<StudentEntity> list = studentEntites.getTarget();
        StudentEntity searchStudent;
        List<ExchangeQueryDetailBean> newDetailBeanList = exchangeQueryDetails.getTarget();
        for (ExchangeQueryDetailBean detailBean : newDetailBeanList) {
            searchStudent = findStudent(list, detailBean.getXSId());
            if (searchStudent != null) detailBean.setStudentName(searchStudent.getName());
            // Called for every bean, matched or not, and the result is set even when null,
            // replacing any class name the bean already had.
            String className = getClassName(schoolClassMap, detailBean.getBJId());
            detailBean.setClazzName(className);
            // Every detail is kept; a missing roster match only leaves the name unset.
            mergeQueryDetailBeanList.add(detailBean);
        }
        return mergeQueryDetailBeanList;
    }

    // 查询兑换记录
    public Observable<BaseBean<List<ExchangeQueryRecordBean>>> queryExchangeRecordList(String schoolId
            , String schoolCode, String goodsName, String startDate, String endDate
            , String termId, String schoolYear, int termType) {
        // Copies the arguments one to one into the request; unlike queryExchangeDetailList, no
        // roster merge follows.
        ExchangeQueryRequest queryRequest = new ExchangeQueryRequest();
        queryRequest.setSSXX(schoolId);
        queryRequest.setWPMC(goodsName);
        queryRequest.setStartDate(startDate);
        queryRequest.setEndDate(endDate);
        queryRequest.setTermId(termId);
        queryRequest.setXQLX(termType);
        queryRequest.setSSXN(schoolYear);
        queryRequest.setXXBM(schoolCode);

        return exchangeApi.getExchangeRecordList(queryRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    // 查询兑换记录明细
    public Observable<List<ExchangeQueryDetailBean>> queryExchangeDetailList(String schoolId
            , String schoolCode, String goodsId, String startDate, String endDate
            , String termId, String schoolYear, int termType) {
        // Sets the same request fields as queryExchangeRecordList, except that a goods id replaces
        // the goods name.
        ExchangeQueryRequest queryRequest = new ExchangeQueryRequest();
        queryRequest.setSSXX(schoolId);
        queryRequest.setWPId(goodsId);
        queryRequest.setStartDate(startDate);
        queryRequest.setEndDate(endDate);
        queryRequest.setTermId(termId);
        queryRequest.setSSXN(schoolYear);
        queryRequest.setXXBM(schoolCode);
        queryRequest.setXQLX(termType);
        Observable<BaseBean<List<StudentEntity>>> studentEntitiesOb;
        // The roster request uses schoolId in both the first and last positions, with 0 and 1
        // between.
        studentEntitiesOb = new StudentModel().fetchStudents(schoolId, 0, 1
                , schoolYear, schoolId);
        Observable<BaseBean<List<ExchangeQueryDetailBean>>> queryDetailBeansOb;
        queryDetailBeansOb = exchangeApi.getExchangeQueryDetails(queryRequest);
        // The zipped result is a plain list, not a BaseBean, so the server's status and message
        // never reach the caller; schedulers are applied after the zip.
        return Observable.zip(studentEntitiesOb, queryDetailBeansOb
                , (studentResult, recordResult) -> mergeQueryDetails(studentResult, recordResult))
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    // 兑点列表成员查询
    public Observable<BaseBean<List<ExchangeBean>>> queryExchangeBeanList(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeBeanList(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    public Observable<BaseBean<ExchangeReportBean>> queryExchangeReport(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeReport(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Also the record source that queryExchangeRecordWithStudents zips with the roster.
     */
    public final Observable<BaseBean<ExchangeRecordRoot>> queryExchangeRecordRoot(ExchangeRequest exchangeRequest) {
        return exchangeApi.getExchangeRecordRoot(exchangeRequest)
                .compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Zips the class roster with the record root, the roster built from the request's class id,
     * term year and school id, and emits the root with names filled in, or the record result
     * untouched on failure.
     */
    public Observable<BaseBean<ExchangeRecordRoot>> queryExchangeRecordWithStudents(ExchangeRequest exchangeRequest) {
        Observable<BaseBean<List<StudentEntity>>> studentsOb = new StudentModel().fetchStudents(exchangeRequest.getClassId(), 2, 1
                , exchangeRequest.getTermYearStr(), exchangeRequest.getSchoolId());
        Observable<BaseBean<ExchangeRecordRoot>> rootOb = queryExchangeRecordRoot(exchangeRequest);
        // No applySchedulers is added after this zip, unlike queryExchangeDetailList and
        // queryStudentScores.
        return Observable.zip(studentsOb, rootOb
                , (studentResult, recordResult) -> mergeRecordList(studentResult, recordResult));
    }

    // 查询学生评分
    public Observable<List<StudentScoreInfo>> queryStudentScores(String className, String searchKeys) {
        // The score request is built from className alone; searchKeys is used only for the roster
        // call.
        ScoreRankRequest queryRequest = new ScoreRankRequest(className);
        Observable<BaseBean<List<StudentScoreInfo>>> scoreInfosOb
                = exchangeApi.getScoreRank(queryRequest);
        Observable<BaseBean<List<StudentEntity>>> studentsOb
                = new StudentModel().fetchStudents(className, 0, 1
                , searchKeys, className);
        // Returns an empty list unless both calls succeeded. Otherwise every score entry is kept
        // in server order. Matched entries get photo, name, class id and gender, plus the class
        // name when the org lookup finds one. Lookups are not cached here, so scores [s1, s9] with
        // only s1 on the roster give two entries, one lookup and only s1 enriched.
        return Observable.zip(scoreInfosOb, studentsOb, (resultBean, studentBeanResultBean) -> {
            List<StudentScoreInfo> studentScoreInfos = new ArrayList<>();
            boolean isSuccess = resultBean.isSuccessful() && studentBeanResultBean.isSuccessful();
            if (!isSuccess) return studentScoreInfos;
            List<StudentScoreInfo> target = resultBean.getTarget();
            List<StudentEntity> studentEntities = studentBeanResultBean.getTarget();
            for (StudentScoreInfo info : target) {
                StudentEntity entity = findStudent(studentEntities, info.getStudentId());
                if (entity != null) {
                    OrgEntity clazz = Commons.Companion.getInstance()
                            .getOrgEntityById(entity.getClassId());
                    info.setPhoto(entity.getPhoto());
                    info.setStudentName(entity.getName());
                    info.setClassId(entity.getClassId());
                    info.setGender(entity.getGender());
                    if (clazz != null) info.setClazzName(clazz.getName());
                }
                studentScoreInfos.add(info);
            }
            return studentScoreInfos;
        }).compose(RxSchedulers.Companion.applySchedulers());
    }

    /**
     * Passes the request straight through; the target is a single String.
     */
    public Observable<BaseBean<String>> queryTransactionRecords(TransactionByMoreRequet  transactionByMoreRequet) {
        return exchangeApi.getTransactionRecords(transactionByMoreRequet)
                .compose(RxSchedulers.Companion.applySchedulers());
    }
    
}
