/*
 * Loads evaluation indexes and questionnaire questions for evaluation screens. It answers from the
 * local database cache when that cache is usable, and otherwise calls the server and writes the
 * results back. School indexes are cached per school and index type behind a SwitchConfig flag,
 * questions behind cache series 17 of CacheSeriesStore, and custom evaluation indexes are saved
 * per school. Higher-level methods zip these streams: question lists are merged with a course
 * table, and filtered school indexes are merged with a user's custom indexes through
 * IndexMergeFunction, which calls back into attachIndexChildrenResult. Several streams end in the
 * RxSchedulers transformer and turn errors into empty lists.
 */
package app.model;

import android.text.TextUtils;
import android.util.Log;

import app.net.rx.RxSchedulers;
import app.util.CacheSeriesStore;
import app.util.DbCacheManager;
import app.util.EvaluationApi;
import app.util.SwitchConfig;

import com.zenlavex.lib.utils.LogUtils;
import com.google.gson.Gson;
import com.albevik.base.base.BaseModel;
import com.albevik.base.entity.BaseBean;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.QuestionInfo;
import com.albevik.base.entity.evaluate.QuestionRequest;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.request.EvaluateInfo;
import com.albevik.base.entity.request.EvalutionIndexRequest;
import com.albevik.base.entity.request.SchoolIndexRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class EvaluateIndexModel extends BaseModel {

    /**
     * Static so QuestionResultMapper can call it as a mapping step. On a successful response it
     * writes the question list to the database and marks series 17 as updated, which is the series
     * loadQuestions checks before using its cache. The same bean is returned whether or not it
     * succeeded.
     */
    public static BaseBean cacheQuestions(BaseBean baseBean) throws Exception {
        if (baseBean.isSuccessful()) {
            DbCacheManager.getInstance().saveQuestions((List) baseBean.getTarget());
            CacheSeriesStore.INSTANCE.markUpdated(17);
        }
        return baseBean;
    }

    /**
     * The classify value passes through toIndexType first, so for example classify 4 queries index
     * type 0.
     */
    public Observable<List<EvalutionIndexInfo>> loadIndexesByType(int classify, String schoolId) {
        return queryIndexes(schoolId, toIndexType(classify));
    }

    public Observable<List<EvalutionIndexInfo>> loadSchoolIndexes(SchoolIndexRequest schoolIndexRequest) {
        // While this check is false for the index type, the database copy for the school and type
        // is tried first; a null or empty result falls through to the server.
        if (!SwitchConfig.getInstance().isGroupEnabled(schoolIndexRequest.getIndexType())) {
            List<EvalutionIndexInfo> fromDb = DbCacheManager.getInstance()
                    .getIndexesByClassify(schoolIndexRequest.getSchoolId(), schoolIndexRequest.getIndexType());
            // A cache hit is emitted as is, without the scheduler transformer that the network
            // path applies.
            if (fromDb != null && fromDb.size() > 0) {
                return Observable.just(fromDb);
            }
        }
        return apiServer.getSchoolEvaluationIndexes(schoolIndexRequest)
                .map(stringBaseBean -> {
                    if (stringBaseBean.isSuccessful()) {
                        List<EvalutionIndexInfo> target = stringBaseBean.getTarget();
                        // Only a successful response is saved, and only then is setGroupEnabled
                        // called for this index type, the same flag read by the check above.
                        DbCacheManager.getInstance().saveSchoolIndexes(target, schoolIndexRequest.getSchoolId());
                        SwitchConfig.getInstance().setGroupEnabled(schoolIndexRequest.getIndexType());
                    }
                    // A null target becomes an empty list, so subscribers never receive null, even
                    // when the response failed.
                    return stringBaseBean.getTarget() == null ? new ArrayList<EvalutionIndexInfo>() : stringBaseBean.getTarget();
                })
                .onErrorReturn(throwable -> {
                    // Network and mapping errors are logged and replaced by an empty list, so the
                    // stream completes normally.
                    Log.e("throwable=>schoolIndexs", throwable.getMessage());
                    return new ArrayList<>();
                })
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Answers from the database only when cache series 17 has no newer version and at least one of
     * the requested questions is stored. A partial hit still counts, because only emptiness is
     * checked.
     */
    public Observable<BaseBean<List<QuestionEntity>>> loadQuestions(List<String> questionIds) {
        List<QuestionEntity> fromDb = DbCacheManager.getInstance().getQuestionsByIds(questionIds);
        CacheSeriesStore instance = CacheSeriesStore.INSTANCE;
        if (!instance.hasNewVersionFor(17)
                && fromDb != null && fromDb.size() > 0) {
            // The cached list is wrapped in a BaseBean with code 0, so callers handle it in the
            // same shape as a server response.
            BaseBean bean = new BaseBean();
            bean.setCode(0);
            bean.setTarget(fromDb);
            return Observable.just(bean);
        }
        QuestionRequest request = new QuestionRequest();
        request.setQuestionnaireIds(questionIds);
        // On the remote path QuestionResultMapper stores the fetched questions and marks series 17
        // updated before the transformer runs.
        return apiServer.getQuestionnaire(request)
                .map(QuestionResultMapper.INSTANCE)
                .compose(RxSchedulers.Companion.getTransformer());

    }

    /**
     * Wraps the school id and index type in a request and takes the cache-aware path of
     * loadSchoolIndexes.
     */
    public Observable<List<EvalutionIndexInfo>> queryIndexes(String schoolId, int indexType) {
        SchoolIndexRequest originRequest = new SchoolIndexRequest();
        originRequest.setSchoolId(schoolId);
        originRequest.setIndexType(indexType);
        return loadSchoolIndexes(originRequest);
    }

    /**
     * Sends the evaluation content straight to the server, with no caching and no error fallback.
     */
    public Observable<BaseBean<Integer>> submitEvaluation(EvaluateInfo evaluateInfo) {
        return apiServer.saveUserEvaluationContent(evaluateInfo)
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Returns the indexes whose parent id equals parentId, changing each matched instance in
     * place: its object id becomes targetId and its classify becomes 4. An index with a null
     * parent id throws NullPointerException.
     */
    public final List<EvalutionIndexInfo> bindIndexesToObject(String parentId, String targetId,
                                                              List<EvalutionIndexInfo> indexes) {
        List<EvalutionIndexInfo> bound = new ArrayList<>();
        for (EvalutionIndexInfo index : indexes) {
            if (index.getParentId().equals(parentId)) {
                index.setObjectId(targetId);
                index.setIndexClassify(4);
                bound.add(index);
            }
        }
        return bound;
    }

    public final Observable<List<QuestionInfo>> loadQuestionsWithCourse(String teacherId, String classId, String courseId,
                                                               List<String> questionIds,
                                                               List<UserEObjectEntity> userEObjectEntities, int evaluationType) {
        // Zip waits for both the course table (type 2) and the question list, then combines one
        // item from each.
        return Observable.zip(new CommonModel().loadCourseTableByType(2, classId, teacherId, courseId)
                , loadQuestions(questionIds)
                , (courseTableBaseBean, questionBaseBean) -> {
                    List<QuestionInfo> questions = new ArrayList<>();
                    // If either bean is unsuccessful, the result is an empty list rather than an
                    // error. Otherwise EvaluationApi fills the questions list from the question
                    // entities, the course table, the user objects and the evaluation type.
                    if (questionBaseBean.isSuccessful() && courseTableBaseBean.isSuccessful()) {
                        CourseTableEntity courseTableEntity = courseTableBaseBean.getTarget();
                        List<QuestionEntity> questionEntities = questionBaseBean.getTarget();
                        EvaluationApi.Companion.collectCourseQuestions(questionEntities, courseTableEntity, questions, userEObjectEntities, evaluationType);
                    }
                    return questions;
                })
                .onErrorReturn(throwable -> {
                    // Errors from either zipped stream are logged and replaced by an empty list.
                    Log.e("Error==>", throwable.getMessage() + "");
                    return new ArrayList<QuestionInfo>();
                })
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Fetches the user's custom indexes for an evaluation straight from the server. The bean is
     * emitted unchanged and errors reach the subscriber, which matters in loadIndexesWithInfo
     * because a zip fails as a whole.
     */
    public Observable<BaseBean<List<EvalutionIndexInfo>>> loadEvaIndexes(String userId, String evaId) {
        EvalutionIndexRequest evalutionIndexRequest = new EvalutionIndexRequest();
        evalutionIndexRequest.setUserId(userId);
        evalutionIndexRequest.setEvaltionId(evaId);
        return apiServer.getUserCustomIndexes(evalutionIndexRequest)
                .compose(RxSchedulers.Companion.getTransformer())
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Always goes to the server. On success the list is saved under the school and group flag 4 is
     * set; there is no error fallback here, so failures reach the subscriber.
     */
    public Observable<List<EvalutionIndexInfo>> fetchEvaIndexes(String evaId, String schoolId) {
        EvalutionIndexRequest evalutionIndexRequest = new EvalutionIndexRequest();
        evalutionIndexRequest.setEvaId(evaId);
        evalutionIndexRequest.setSchoolId(schoolId);
        return apiServer.getCustomEvaluationIndexes(evalutionIndexRequest)
                .map(eviIndexBaseBean -> {
                    List<EvalutionIndexInfo> target = eviIndexBaseBean.getTarget();
                    if (eviIndexBaseBean.isSuccessful()) {
                        DbCacheManager.getInstance().saveEvalutionIndexList(target, schoolId);
                        SwitchConfig.getInstance().setGroupEnabled(4);
                    }
                    // A null target is mapped to an empty list.
                    if (target == null) {
                        return new ArrayList<EvalutionIndexInfo>();
                    } else
                        return target;
                })
                .compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Fire-and-forget: the emitted list is ignored and errors are only logged.
     */
    public void prefetchEvaIndexes(String evaId, String schooldId) {
        List<EvalutionIndexInfo> indexesByEva = DbCacheManager.getInstance().getEvalutionIndexesByEva(schooldId, evaId);
        if (indexesByEva != null && indexesByEva.size() > 0) {
            return;
        }
        // 无缓存才拉取远程
        fetchEvaIndexes(evaId, schooldId)
                .subscribe(indexes -> {

                }, throwable -> Log.e("prefetchEvaIndexes", throwable.getMessage() + ""));
    }

    /**
     * Merges the user's custom indexes into the filtered index list. For each index, the custom
     * indexes whose parent id equals that index's id are bound through bindIndexesToObject, taking
     * its object id, and appended to its existing child list. The input list is changed and
     * returned; an unsuccessful bean leaves it untouched.
     */
    private List attachChildIndexes(List indexes, BaseBean indexChildren) throws Exception {
        if (indexChildren.isSuccessful()) {
            List<EvalutionIndexInfo> indexInfos = (List<EvalutionIndexInfo>) indexChildren.getTarget();
            for (EvalutionIndexInfo index : (List<EvalutionIndexInfo>) indexes) {
                List<EvalutionIndexInfo> evalutionIndexInfos = bindIndexesToObject(index.getId(),
                        index.getObjectId(), indexInfos);
                List<EvalutionIndexInfo> childList = index.getChildList();
                // An index with a null child list gets no children, because no list is created
                // here.
                if (childList != null) {
                    childList.addAll(evalutionIndexInfos);
                    index.setChildList(childList);
                }
            }
        }
        return indexes;
    }

    /**
     * Returns only the indexes named in evaluteIndexIds that are enabled, have the org type as
     * classify, have index type 1 and have evaluationId as parent, each stamped with objectId.
     */
    public Observable<List<EvalutionIndexInfo>> loadIndexesByScan(String schoolId, int evaluateOrgType, String objectId,
                                                         List<String> evaluteIndexIds, String evaluationId) {
        // An empty id list short-circuits with an empty result and no database or network access.
        if (evaluteIndexIds.isEmpty()) {
            return Observable.just(new ArrayList<EvalutionIndexInfo>());
        }
        Log.e("loadEvaIndexByScan", new Gson().toJson(evaluteIndexIds));
        // The query uses the toIndexType conversion of the org type, while the filter below
        // compares classify against the raw org type.
        return loadIndexesByType(evaluateOrgType, schoolId)
                .map(indexList -> {
                    List<EvalutionIndexInfo> result = new ArrayList<>();
                    if (indexList != null) {
                        for (EvalutionIndexInfo index : indexList) {
                            if (index.isEnable() && index.getIndexClassify() == evaluateOrgType &&
                                    evaluteIndexIds.contains(index.getId()) && index.getIndexType() == 1) {
                                // evaluationId must be non-null, since equals is called on it for
                                // every index that passes the other checks.
                                if (!evaluationId.equals(index.getParentId()))
                                    continue;
                                // The matched instance is modified in place rather than copied.
                                index.setObjectId(objectId);
                                result.add(index);
                            }
                        }
                    }
                    return result;
                })
                .compose(RxSchedulers.Companion.getTransformer())
                .onErrorReturn(throwable -> {
                    // Placed after the scheduler transformer, so any error in the chain, including
                    // the mapping above, is logged and turned into an empty list.
                    LogUtils.e(throwable.getMessage());
                    return new ArrayList<>();
                });
    }

    /**
     * Maps classify 1, 2 and 3 to the same index type and everything else to 0; for example
     * classify 4 or -1 gives 0.
     */
    public final int toIndexType(int classify) {
        int indexType;
        if (classify == 1) {
            indexType = 1;
        } else if (classify == 2) {
            indexType = 2;
        } else if (classify == 3) {
            indexType = 3;
        } else {
            indexType = 0;
        }
        return indexType;
    }


    /**
     * Loads the school's indexes for the org type and rebuilds them against originIndexes with
     * EvaluationApi. Org type 3 uses buildIndexesFromObjects; every other type uses
     * buildIndexTree.
     */
    public Observable<List<EvalutionIndexInfo>> filterIndexes(String schoolId, int evaluateOrgType,
                                                     List<EvalutionIndexInfo> originIndexes) {
        // An empty origin list returns an empty result without loading anything.
        if (originIndexes.isEmpty()) {
            return Observable.just(new ArrayList<>());
        }
        return loadIndexesByType(evaluateOrgType, schoolId)
                .map(originIndex -> {
                    List<EvalutionIndexInfo> result = new ArrayList<>();
                    // A null index list from the loader yields an empty result.
                    if (originIndex != null) {
                        if (evaluateOrgType == 3) {
                            result.addAll(EvaluationApi.Companion.buildIndexesFromObjects(originIndex, originIndexes));
                        } else {
                            result.addAll(EvaluationApi.Companion.buildIndexTree(originIndex, originIndexes));
                        }
                    }
                    return result;
                })
                .compose(RxSchedulers.Companion.getTransformer())
                .onErrorReturn(throwable -> {
                    LogUtils.e(throwable.getMessage());
                    return new ArrayList<>();
                });
    }

    /**
     * Zips the filtered indexes with the user's custom indexes, and IndexMergeFunction attaches
     * the custom ones as children. filterIndexes never errors, but an error from loadEvaIndexes
     * fails the whole stream.
     */
    public Observable<List<EvalutionIndexInfo>> loadIndexesWithInfo(String schoolId, int evaluateOrgType,
                                                           List<EvalutionIndexInfo> originIndexes, String userId, String evaId) {
        return Observable.zip(filterIndexes(schoolId, evaluateOrgType, originIndexes),
                loadEvaIndexes(userId, evaId),
                new IndexMergeFunction(this)
        ).compose(RxSchedulers.Companion.getTransformer());
    }

    /**
     * Public entry used by IndexMergeFunction.
     */
    public List attachIndexChildrenResult(List indexes, BaseBean indexChildren) {
        try {
            List list = attachChildIndexes(indexes, indexChildren);
            return list;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
            // checked exceptions from attachChildIndexes leave as they are.
            throw sneakyThrow(throwable);
        }
    }

    public Observable<List<QuestionInfo>> loadQuestionsForEvaluation(List<String> evaluationIds,
                                                            String teacherId,
                                                            String classId,
                                                            String studentId,
                                                            String termId,
                                                            List<UserEObjectEntity> userEObjectEntities, int evaluationType) {
        // A non-empty term id selects the path that also loads the course table. A null or empty
        // term id selects the scan path, which uses only the questionnaire.
        if (!TextUtils.isEmpty(termId)) {
            return loadQuestionsWithCourse(studentId, teacherId, classId, evaluationIds, userEObjectEntities, evaluationType);
        } else {
            return loadQuestionsForScan(evaluationIds, userEObjectEntities);
        }
    }

    /**
     * Converts the question bean into QuestionInfo items. Errors from loadQuestions are not caught
     * here.
     */
    public final Observable<List<QuestionInfo>> loadQuestionsForScan(List<String> evaluationIds, List<UserEObjectEntity> userEObjectEntities) {
        return loadQuestions(evaluationIds)
                .map(questionBaseBean -> {
                    List<QuestionInfo> questions = new ArrayList<>();
                    // An unsuccessful bean gives an empty list; otherwise EvaluationApi fills it
                    // from the entities and the user objects.
                    if (questionBaseBean.isSuccessful()) {
                        EvaluationApi.Companion.collectQuestions(questionBaseBean.getTarget(), questions, userEObjectEntities);
                    }
                    return questions;
                });
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged even
        // when it is a checked exception.
        throw (T) thrown;
    }
}
