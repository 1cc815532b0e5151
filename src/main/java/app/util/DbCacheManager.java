/*
 * Keeps a local SQLite cache of school data, such as terms, weeks, organisations, students,
 * teachers, menus, evaluation indexes, to-do items and cache versions, through greenDAO DAOs
 * reached from one static DaoSession. initDatabase must run first, because it creates the open
 * helper and the session that every other method reads through getSession or the session field.
 * Many save methods stamp owner keys such as schoolId, studentId or userId onto the entities. They
 * often delete that owner's rows first, then insert or replace in one transaction, and the
 * matching getters query by the same keys. Some results are also held in memory: the current term
 * and the school indexes on the Commons singleton, and the last active-cache list behind a weak
 * reference.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.ActiveCacheEntity;
import com.albevik.base.entity.AddressBookEntity;
import com.albevik.base.entity.AwardCacheEntity;
import com.albevik.base.entity.AwardCategory;
import com.albevik.base.entity.AwardLevel;
import com.albevik.base.entity.BannerEntity;
import com.albevik.base.entity.BreakFile;
import com.albevik.base.entity.CacheSeriesEntity;
import com.albevik.base.entity.ClassTreeScoreEntity;
import com.albevik.base.entity.CourseTableEntity;
import com.albevik.base.entity.DimensionEntity;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ExamEntity;
import com.albevik.base.entity.ExamResultEntity;
import com.albevik.base.entity.GroupEntity;
import com.albevik.base.entity.GrowthCommentSetEntity;
import com.albevik.base.entity.GrowthSystemEntity;
import com.albevik.base.entity.InteractiveEntity;
import com.albevik.base.entity.LinkedClassEntity;
import com.albevik.base.entity.MenuEntity;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.SchoolEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.SystemNoticeBean;
import com.albevik.base.entity.TeacherEntity;
import com.albevik.base.entity.TeacherGroupEntity;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.TodoActiveInfo;
import com.albevik.base.entity.TodoFootprintInfo;
import com.albevik.base.entity.TodoHomeworkInfo;
import com.albevik.base.entity.TodoNoticeInfo;
import com.albevik.base.entity.TodoPlanInfo;
import com.albevik.base.entity.TodoRoot;
import com.albevik.base.entity.TreeCoinRoot;
import com.albevik.base.entity.TreeLevelEntity;
import com.albevik.base.entity.UsedMenuEntity;
import com.albevik.base.entity.UserBean;
import com.albevik.base.entity.WeekEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.evaluate.EvaluateIndexEntity;
import com.albevik.base.entity.evaluate.EvalutionIndexInfo;
import com.albevik.base.entity.evaluate.MutualEntity;
import com.albevik.base.entity.evaluate.QuestionEntity;
import com.albevik.base.entity.evaluate.TemplateEntity;
import com.albevik.base.entity.evaluate.TemplateInfo;
import com.albevik.base.entity.evaluate.UserEObjectEntity;
import com.albevik.base.entity.quarerix.ReportTemplateEntity;
import com.albevik.base.entity.request.GroupMember;
import com.albevik.base.greendao.ActiveCacheEntityDao;
import com.albevik.base.greendao.ActiveEntityDao;
import com.albevik.base.greendao.AddressBookEntityDao;
import com.albevik.base.greendao.AwardCacheEntityDao;
import com.albevik.base.greendao.AwardCategoryDao;
import com.albevik.base.greendao.AwardLevelDao;
import com.albevik.base.greendao.BannerEntityDao;
import com.albevik.base.greendao.BreakFileDao;
import com.albevik.base.greendao.CacheSeriesEntityDao;
import com.albevik.base.greendao.ClassTreeScoreEntityDao;
import com.albevik.base.greendao.CourseTableEntityDao;
import com.albevik.base.greendao.DaoMaster;
import com.albevik.base.greendao.DaoSession;
import com.albevik.base.greendao.DimensionEntityDao;
import com.albevik.base.greendao.ElectiveBeanDao;
import com.albevik.base.greendao.EvaluateIndexEntityDao;
import com.albevik.base.greendao.EvalutionIndexInfoDao;
import com.albevik.base.greendao.ExamEntityDao;
import com.albevik.base.greendao.ExamResultEntityDao;
import com.albevik.base.greendao.GroupEntityDao;
import com.albevik.base.greendao.GrowthCommentSetEntityDao;
import com.albevik.base.greendao.GrowthSystemEntityDao;
import com.albevik.base.greendao.InteractiveEntityDao;
import com.albevik.base.greendao.LinkedClassEntityDao;
import com.albevik.base.greendao.MenuEntityDao;
import com.albevik.base.greendao.MutualEntityDao;
import com.albevik.base.greendao.OrgEntityDao;
import com.albevik.base.greendao.QuestionEntityDao;
import com.albevik.base.greendao.ReportTemplateEntityDao;
import com.albevik.base.greendao.SchoolEntityDao;
import com.albevik.base.greendao.StudentEntityDao;
import com.albevik.base.greendao.SystemNoticeBeanDao;
import com.albevik.base.greendao.TeacherEntityDao;
import com.albevik.base.greendao.TeacherGroupEntityDao;
import com.albevik.base.greendao.TemplateEntityDao;
import com.albevik.base.greendao.TermEntityDao;
import com.albevik.base.greendao.TodoActiveInfoDao;
import com.albevik.base.greendao.TodoFootprintInfoDao;
import com.albevik.base.greendao.TodoHomeworkInfoDao;
import com.albevik.base.greendao.TodoNoticeInfoDao;
import com.albevik.base.greendao.TodoPlanInfoDao;
import com.albevik.base.greendao.TreeCoinRootDao;
import com.albevik.base.greendao.TreeLevelEntityDao;
import com.albevik.base.greendao.UsedMenuEntityDao;
import com.albevik.base.greendao.WeekEntityDao;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.Nullable;

/**
 * 数据库缓存管理
 */

public class DbCacheManager {

    /**
     * Static helper assigned by initDatabase. getWritableDatabase, and therefore resetDatabase,
     * read it, so both need initDatabase to have run first.
     */
    public static DaoMaster.DevOpenHelper openHelper;
    /**
     * Must run before any other method, since every query reaches the static session created here.
     * The helper is built with a fixed database name, getWritableDb opens or creates the file, and
     * a DaoMaster over that connection produces the session. Calling it again replaces both static
     * fields.
     */
    public static void initDatabase(Context context){
        openHelper = new DbUpgradeHelper(context, "growthcompass4");
        Database db = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        session = daoMaster.newSession();
    }

    /**
     * Returns null for a null or empty id without touching the database. Otherwise it matches
     * SchoolId exactly. greenDAO's unique() returns null when nothing matches and throws when more
     * than one row matches, so this read succeeds only while at most one row exists per school id.
     */
    public SchoolEntity getSchool(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<SchoolEntity> queryBuilder = getSession().getSchoolEntityDao().queryBuilder().where(SchoolEntityDao.Properties.SchoolId.eq(schoolId));
        return queryBuilder.unique();
    }

    /**
     * Holds the single DbCacheManager. The instance field and getInstance both hand out this same
     * object, so every caller shares the activeCacheRef field as well as the static session.
     */
    public static class InstanceHolder {
        public static DbCacheManager instance = new DbCacheManager();
    }

    // Kotlin callers read DbCacheManager.instance
    public static final DbCacheManager instance = InstanceHolder.instance;

    /**
     * Also used inside this class, for example by getActive, so those calls run on the same object
     * as this.
     */
    public static DbCacheManager getInstance() {
        return InstanceHolder.instance;
    }


    /**
     * Shared by every caller and every method, and null until initDatabase assigns it.
     */
    public static DaoSession session;

    /**
     * Most methods go through this getter, while a few read the session field directly; both give
     * the same object.
     */
    public DaoSession getSession() {
        return session;
    }

    /**
     * Null input is ignored. First a bulk delete removes every row whose Path and FileKey both
     * equal the object's values, without detaching loaded entities. Then the entity itself is
     * deleted by its key. Any exception from that second delete is printed and swallowed, so the
     * method still returns normally when the row is already gone.
     */
    public void deleteBreakFile(BreakFile breakFile) {
        if (breakFile == null) {
            return;
        }
        QueryBuilder<BreakFile> queryBuilder = getSession().getBreakFileDao().queryBuilder().where(BreakFileDao.Properties.Path.eq(breakFile.getPath()))
                .where(BreakFileDao.Properties.FileKey.eq(breakFile.getFileKey()));
        DeleteQuery<BreakFile> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        try {
            getSession().getBreakFileDao().delete(breakFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts or replaces by the entity's primary key, so saving the same record twice leaves one
     * row.
     */
    public void saveBreakFile(BreakFile breakFile) {
        getSession().getBreakFileDao().insertOrReplace(breakFile);
    }

    /**
     * Looks up by Path alone, while deleteBreakFile matches Path and FileKey. unique() throws when
     * two rows share a path, so this lookup succeeds only while at most one record exists per
     * path.
     */
    public BreakFile getBreakFile(String key) {
        QueryBuilder<BreakFile> queryBuilder = getSession().getBreakFileDao().queryBuilder().where(BreakFileDao.Properties.Path.eq(key));
        return queryBuilder.unique();
    }

    /**
     * The row key joins the school and week ids with a dash, so school "s1" and week "w3" give
     * "s1-w3". A null entity returns before anything is deleted, which leaves the stored table
     * untouched. Otherwise the old row with that key is deleted and the new one inserted, leaving
     * one table per school and week.
     */
    public void saveCourseTable(String schoolId, String weekId, CourseTableEntity courseTableEntity) {
        if (courseTableEntity == null) {
            return;
        }
        courseTableEntity.setKey(schoolId + "-" + weekId);
        DeleteQuery<CourseTableEntity> deleteQuery = getSession().getCourseTableEntityDao().queryBuilder().where(CourseTableEntityDao.Properties.Key.eq(schoolId + "-" + weekId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        saveCourseTableEntity(courseTableEntity);
    }

    /**
     * Writes the entity as given without setting its key, so callers that bypass saveCourseTable
     * must have set the school-week key themselves.
     */
    public void saveCourseTableEntity(CourseTableEntity courseTableEntity) {
        getSession().getCourseTableEntityDao().insertOrReplace(courseTableEntity);
    }

    /**
     * The delete always runs, even when termEntities is null, so a null list clears the school's
     * terms. The insert is then handed to saveTermsInternal.
     */
    public void saveTerms(String schoolId, List<TermEntity> termEntities) {
        DeleteQuery<TermEntity> deleteQuery = getSession().getTermEntityDao()
                .queryBuilder().where(TermEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        saveTermsInternal(schoolId, termEntities);
    }

    /**
     * Stamps schoolId on each term and writes the list in one transaction. A term whose isCurrent
     * is 1 is also published as the current term on Commons. When several are marked, the last one
     * in list order wins, and buildStudentQuery later falls back to that term's year.
     */
    public final void saveTermsInternal(String schoolId, List<TermEntity> termEntities) {
        if (termEntities == null) {
            return;
        }
        for (TermEntity termEntity : termEntities) {
            termEntity.setSchoolId(schoolId);
            if (termEntity.getIsCurrent() == 1) {
                Commons.Companion.getInstance().setTermEntity(termEntity);
            }
        }
        getSession().getTermEntityDao().insertOrReplaceInTx(termEntities);
    }



    /**
     * Follows the saveTerms pattern keyed by termId. Because the delete runs first, a null
     * weekEntities empties the term's weeks.
     */
    public void saveWeeks(String termId, List<WeekEntity> weekEntities) {
        DeleteQuery<WeekEntity> deleteQuery = getSession().getWeekEntityDao().queryBuilder().where(WeekEntityDao.Properties.TermId.eq(termId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        assignTermToWeeks(termId, weekEntities);
    }

    /**
     * Stamps termId on each week and writes them in one transaction. A null list returns without
     * writing.
     */
    public final void assignTermToWeeks(String termId, List<WeekEntity> weekEntities) {
        if (weekEntities == null) {
            return;
        }
        for (WeekEntity weekEntity : weekEntities) {
            weekEntity.setTermId(termId);
        }
        getSession().getWeekEntityDao().insertOrReplaceInTx(weekEntities);
    }

    /**
     * Synchronized, so callers on the shared instance cannot interleave a delete with another
     * save. It deletes every organisation of the school, including child organisations, because
     * saveOrgsRecursive stamps schoolId on every level. It then writes the new tree.
     */
    public synchronized void saveOrgs(String schoolId, List<OrgEntity> orgEntities) {
        DeleteQuery<OrgEntity> deleteQuery = getSession().getOrgEntityDao()
                .queryBuilder().where(OrgEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        saveOrgsRecursive(schoolId, orgEntities);
    }

    /**
     * Walks the tree depth first. Each org gets schoolId, and any child list from getChildListNoDb
     * is written by a recursive call before the parent level is inserted; for a root with two
     * children, the children's transaction runs first and the root's second. The method lock is
     * reentrant, and the list itself is also locked while it is iterated and written.
     */
    public final synchronized void saveOrgsRecursive(String schoolId, List<OrgEntity> orgEntities) {
        if (orgEntities == null) {
            return;
        }
        synchronized (orgEntities) {
            for (OrgEntity orgEntity : orgEntities) {
                orgEntity.setSchoolId(schoolId);
                List<OrgEntity> orgs = orgEntity.getChildListNoDb();
                if (orgs != null) {
                    saveOrgsRecursive(schoolId, orgs);
                }
            }
            session.getOrgEntityDao().insertOrReplaceInTx(orgEntities);
        }
    }

    /**
     * Stamps ownership on every group and writes them in one transaction. A non-empty eIdOrCId
     * goes into classId when groupType is 1 and into eIdOrCId otherwise; an empty one leaves both
     * fields as they arrived. schoolId, groupType, userId and the course id are set on every
     * group.
     */
    public void saveGroups(List<GroupEntity> groupEntities, String schoolId, String eIdOrCId, String userId, int groupType, String caurseId) {
        for (GroupEntity groupEntity : groupEntities) {
            groupEntity.setSchoolId(schoolId);
            if (!TextUtils.isEmpty(eIdOrCId)) {
                if (groupType == 1) {
                    groupEntity.setClassId(eIdOrCId);
                } else {
                    groupEntity.setEIdOrCId(eIdOrCId);
                }
            }
            groupEntity.setGroupType(groupType);
            groupEntity.setUserId(userId);
            groupEntity.setCourseId(caurseId);
        }
        session.getGroupEntityDao().insertOrReplaceInTx(groupEntities);
    }

    public void saveGroup(GroupEntity groupEntity) {
        session.getGroupEntityDao().insertOrReplace(groupEntity);
    }

    /**
     * Soft delete: it finds the group by school and id, sets isDelete to 1 and writes it back, so
     * the row stays in the table. A missing group is ignored, and unique() throws if two rows
     * match.
     */
    public void deleteGroup(String groupId, String schoolId) {
        GroupEntity groupEntity = getSession().getGroupEntityDao().queryBuilder()
                .where(GroupEntityDao.Properties.SchoolId.eq(schoolId))
                .where(GroupEntityDao.Properties.Id.eq(groupId)).unique();
        if (groupEntity == null) {
            return;
        }
        groupEntity.setIsDelete(1);
        session.getGroupEntityDao().insertOrReplace(groupEntity);
    }

    /**
     * Builds the same filter as queryStudents and deletes every matching row in the database. With
     * a non-empty studentIds list, only those students are removed; a null or empty list removes
     * the whole selection. buildStudentQuery returns null for an empty classId, so classId must be
     * non-empty here.
     */
    public void deleteStudents(String classId, int groupType, int sourceType,String termYear,String schoolId,List<String> studentIds) {
        QueryBuilder<StudentEntity> queryBuilder = buildStudentQuery(classId, groupType, sourceType,termYear,schoolId,studentIds);
        DeleteQuery<StudentEntity> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Clears the in-memory active cache first, so getActiveCachesBySchool cannot serve a list from
     * before the reset. It then drops every greenDAO table, ignoring missing ones, and recreates
     * them all, ignoring existing ones, on the helper's writable database. This empties the whole
     * cache.
     */
    public void resetDatabase() {
        clearActiveCache();
        SQLiteDatabase db = getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoMaster.dropAllTables(daoMaster.getDatabase(), true);
        DaoMaster.createAllTables(daoMaster.getDatabase(), true);
    }

    /**
     * Reads the static helper, so initDatabase must have run.
     */
    public final SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    /**
     * Calls queryStudents with no id filter, so it returns null when classId is empty.
     */
    public List<StudentEntity> getStudents(String classId, int groupType, int sourceType,String termYear,String schoolId) {
        return queryStudents(classId, groupType, sourceType,termYear,schoolId, null);
    }

    /**
     * Upserts in one transaction without deleting anything, so students absent from the list stay
     * cached.
     */
    public void saveStudents(List<StudentEntity> studentEntities) {
        getSession().getStudentEntityDao().insertOrReplaceInTx(studentEntities);
    }

    public void saveStudent(StudentEntity studentEntity) {
        getSession().getStudentEntityDao().insertOrReplaceInTx(studentEntity);
    }

    /**
     * Every row with this GroupId gets a null GroupId, and the rows are written back in one
     * transaction. An unknown id finds nothing and writes an empty batch.
     */
    public void clearStudentGroup(String groupId) {
        List<StudentEntity> students = getSession().getStudentEntityDao().queryBuilder().where(StudentEntityDao.Properties.GroupId.eq(groupId)).list();
        for (StudentEntity studentEntity : students) {
            studentEntity.setGroupId(null);
        }
        getSession().getStudentEntityDao().insertOrReplaceInTx(students);
    }

    /**
     * Returns null rather than an empty list when classId is empty, because buildStudentQuery then
     * gives no builder; callers must check for null.
     */
    public List<StudentEntity> queryStudents(String classId, int groupType, int sourceType,String termYear,String schoolId,List<String> studentIds) {
        QueryBuilder<StudentEntity> queryBuilder = buildStudentQuery(classId, groupType, sourceType,termYear,schoolId,studentIds);
        if (queryBuilder == null) {
            return null;
        }
        return queryBuilder.list();
    }

    /**
     * Builds the student filter shared by queryStudents and deleteStudents. TermYear, SourceType
     * and SchoolId are always matched. Source type 2 matches classId against CurriculaId. Any
     * other source type requires CurriculaId to be null and lets groupType choose the column: 0
     * SchoolId, 1 GradeId, 2 ClassId, 3 or 4 GroupId. Any other groupType adds no column filter.
     * An empty classId returns null before any query is built.
     */
    public QueryBuilder<StudentEntity> buildStudentQuery(String classId, int groupType, int sourceType, String termYear,String schoolId,List<String> studentIds) {
        if (TextUtils.isEmpty(classId)) {
            return null;
        }
        QueryBuilder<StudentEntity> queryBuilder = getSession().getStudentEntityDao().queryBuilder();
        // An empty termYear takes the current term's year from Commons. If Commons holds no
        // current term, termYear stays as passed and is still used in the TermYear filter.
        if (TextUtils.isEmpty(termYear)) {
            TermEntity termEntity = Commons.Companion.getInstance().getTermEntity();
            if (termEntity != null) {
                termYear = termEntity.getTermYear();
            }
        }
        queryBuilder.where(StudentEntityDao.Properties.TermYear.eq(termYear))
                .where(StudentEntityDao.Properties.SourceType.eq(sourceType))
                .where(StudentEntityDao.Properties.SchoolId.eq(schoolId));

        // source type 2: elective course students, keyed by curricula id
        if (sourceType == 2) {
            queryBuilder.where(StudentEntityDao.Properties.CurriculaId.eq(classId));
        } else {
            queryBuilder.where(StudentEntityDao.Properties.CurriculaId.isNull());

            // For groupType 0, classId is compared with the SchoolId column, which is already
            // matched to schoolId, so rows come back only when the two ids are equal.
            if (groupType == 0) {

                queryBuilder.where(StudentEntityDao.Properties.SchoolId.eq(classId));
            } else if (groupType == 1) {

                queryBuilder.where(StudentEntityDao.Properties.GradeId.eq(classId));
            } else if (groupType == 2) {

                queryBuilder.where(StudentEntityDao.Properties.ClassId.eq(classId));
            } else if (groupType == 3) {
                // Types 3 and 4 both select students by GroupId.
                queryBuilder.where(StudentEntityDao.Properties.GroupId.eq(classId));
            } else if (groupType == 4) {
                queryBuilder.where(StudentEntityDao.Properties.GroupId.eq(classId));
            }
        }
        // The ids are matched with IN, so each listed student is found; an empty list adds no
        // filter.
        if (studentIds != null && !studentIds.isEmpty()) {
            queryBuilder.where(StudentEntityDao.Properties.Id.in(studentIds));
        }
        return queryBuilder;
    }

    /**
     * Wraps the id in a one-element list so the IN filter narrows the selection to one student. It
     * returns the first row, or null when the builder was null or nothing matched.
     */
    public StudentEntity getStudent(String classId, int groupType, int sourceType,String termYear,String schoolId,String studentId) {
        List<StudentEntity> students = queryStudents(classId, groupType, sourceType,termYear,schoolId, Arrays.asList(studentId));
        if (students == null || students.isEmpty()) {
            return null;
        }
        return students.get(0);
    }


    /**
     * For each member, only rows with source type 1 are loaded, so rows of the same student with
     * other source types are left untouched. All collected rows get groupId and are written in one
     * transaction; members with no matching row add nothing.
     */
    public void assignGroupToStudents(List<GroupMember> groupMembers, String groupId) {

        List<StudentEntity> studentEntities = new ArrayList<>();
        for (GroupMember groupMember : groupMembers) {
            List<StudentEntity> list = getSession().getStudentEntityDao().queryBuilder()
                    .where(StudentEntityDao.Properties.Id.eq(groupMember.getStudentId()))
                    .where(StudentEntityDao.Properties.SourceType.eq(1))
                    .list();
            if (list == null) {
                continue;
            }
            studentEntities.addAll(list);
        }


        for (StudentEntity studentEntity : studentEntities) {
            studentEntity.setGroupId(groupId);
        }
        getSession().getStudentEntityDao().insertOrReplaceInTx(studentEntities);

    }


    /**
     * 添加教师
     *
     * @param teacherEntity
     */
    public void saveTeacher(TeacherEntity teacherEntity) {
        // Sends a single teacher through the batch method, replacing any row with the same key.
        getSession().getTeacherEntityDao().insertOrReplaceInTx(teacherEntity);
    }

    /**
     * 添加教师
     *
     * @param teacherEntities
     */
    public void saveTeachers(List<TeacherEntity> teacherEntities) {
        // Upserts without deleting anything, so teachers missing from a newer list remain under
        // their school.
        getSession().getTeacherEntityDao().insertOrReplaceInTx(teacherEntities);
    }

    /**
     * 保存教师分组
     *
     * @param groupId
     * @param teacherEntities
     */
    public void saveTeacherGroups(String groupId, List<TeacherGroupEntity> teacherEntities) {

        // The groupId argument is written into each entity's schoolId field, and getTeacherGroups
        // filters on that same field, so reading back uses the same id value.
        for (TeacherGroupEntity entity : teacherEntities) {
            entity.setSchoolId(groupId);
        }
        getSession().getTeacherGroupEntityDao().insertOrReplaceInTx(teacherEntities);
    }

    /**
     * 获取教师
     *
     * @return
     */
    public List<TeacherEntity> getTeachers(String schoolId) {
        // Returns null for an empty id. A failure during the query is printed and also yields
        // null, so a null result does not tell an empty id from a database error. An empty list
        // means no teachers are cached for the school.
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        try {
            List<TeacherEntity> teacherEntityList = getSession().getTeacherEntityDao().queryBuilder()
                    .where(TeacherEntityDao.Properties.SchoolId.eq(schoolId))
                    .list();
            return teacherEntityList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取教师
     *
     * @param teacherId
     * @return
     */
    public TeacherEntity getTeacher(String groupId, String teacherId) {
        // Passes groupId on as the school id, then scans the loaded teachers for one whose id
        // equals teacherId. It returns null when the list is null or nothing matches.
        List<TeacherEntity> teacherEntityList = getTeachers(groupId);
        if (teacherEntityList == null) {
            return null;
        }
        for (TeacherEntity te : teacherEntityList) {
            if (te.getId().equals(teacherId)) {
                return te;
            }
        }
        return null;
    }

    /**
     * 获取教师分组
     *
     * @param schoolId
     * @return
     */
    public List<TeacherGroupEntity> getTeacherGroups(String schoolId) {
        // Filters on the SchoolId column, which saveTeacherGroups fills from its groupId argument.
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getTeacherGroupEntityDao().queryBuilder()
                .where(TeacherGroupEntityDao.Properties.SchoolId.eq(schoolId))
                .list();
    }


    /**
     * Empties the whole ActiveEntity table for every school. The delete does not detach entities,
     * so instances already loaded stay in the session's identity scope.
     */
    public void clearActives() {
        DeleteQuery<ActiveEntity> query = getSession().getActiveEntityDao().queryBuilder().buildDelete();
        query.executeDeleteWithoutDetachingEntities();
    }

    public void saveActive(ActiveEntity activeEntity) {
        getSession().getActiveEntityDao().insertOrReplace(activeEntity);
    }

    /**
     * unique() returns null when no row has the id and throws when two rows share it.
     */
    public ActiveEntity getActive(String activeId) {
        return getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Id.eq(activeId))
                .unique();
    }

    /**
     * Performs the same single-row lookup as getActive, keyed by Bm.
     */
    public ActiveEntity getActiveByBm(String bm) {
        return getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Bm.eq(bm))
                .unique();
    }

    /**
     * 按id查询活动，未找到的id加入missingIds
     */
    public List<ActiveEntity> getActivesByIds(List<String> activeIds, List<String> missingIds) {
        // Queries all ids with one IN filter, then appends each requested id that is absent from
        // the result to missingIds, in request order. Asking for a, b and c when only a and c are
        // stored returns two entities and adds b. A missing id requested twice is added twice.
        // missingIds must be a mutable list supplied by the caller.
        List<ActiveEntity> activeEntities = getInstance().getSession().getActiveEntityDao().queryBuilder()
                .where(ActiveEntityDao.Properties.Id.in(activeIds))
                .list();
        List<String> foundIds = new ArrayList<>();
        for (ActiveEntity activeEntity : activeEntities) {
            foundIds.add(activeEntity.getId());
        }
        for (String activeId : activeIds) {
            if (!foundIds.contains(activeId)) {
                missingIds.add(activeId);
            }
        }
        return activeEntities;
    }

    public void saveActives(List<ActiveEntity> activeEntities) {
        // Upserts by key in one transaction without deleting earlier actives.
        getSession().getActiveEntityDao().insertOrReplaceInTx(activeEntities);
    }

    /**
     * Stamps schoolId and writes one row. getAwardCache reads it back with unique(), which throws
     * if the school ever has two rows with different keys.
     */
    public void saveAwardCache(String schoolId, AwardCacheEntity awardCacheEntity) {
        awardCacheEntity.setSchoolId(schoolId);
        getSession().getAwardCacheEntityDao().insertOrReplaceInTx(awardCacheEntity);
    }

    /**
     * Returns null for an empty id; otherwise it returns the single row for the school or null.
     */
    public AwardCacheEntity getAwardCache(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<AwardCacheEntity> builder = getSession().getAwardCacheEntityDao().queryBuilder()
                .where(AwardCacheEntityDao.Properties.SchoolId.eq(schoolId));
        return builder.unique();
    }


    /**
     * 保存评价指标
     *
     * @param evalutionIndexInfo
     */
    public void saveEvalutionIndex(EvalutionIndexInfo evalutionIndexInfo, String schoolId) {
        // Stamps schoolId, writes the index, then adds it to the in-memory school index list on
        // Commons only when that list already has entries. An empty list is left alone, because
        // getCachedSchoolIndexes reloads from the database, which by then holds the new row.
        evalutionIndexInfo.setSchoolId(schoolId);
        getSession().getEvalutionIndexInfoDao().insertOrReplace(evalutionIndexInfo);
        List<EvalutionIndexInfo> cachedSchoolIndexes = Commons.Companion.getInstance().getSchoolIndexs();
        if (cachedSchoolIndexes != null && cachedSchoolIndexes.size() > 0) {
            Commons.Companion.getInstance().addSchoolIndex(evalutionIndexInfo);
        }
    }

    /**
     * 批量保存评价指标
     *
     * @param evalutionIndexInfos
     */
    public void saveEvalutionIndexList(List<EvalutionIndexInfo> evalutionIndexInfos, String schoolId) {
        // Each entity gets schoolId and a uniqueId of its id and classification joined by a dash,
        // so id "9" with classify 2 gives "9-2". After the batch write, the list on Commons is
        // replaced by a fresh query of the school's rows, which keeps memory and database in step.
        for (EvalutionIndexInfo evalutionIndexInfo : evalutionIndexInfos) {
            evalutionIndexInfo.setSchoolId(schoolId);
            evalutionIndexInfo.setUniqueId(evalutionIndexInfo.getId() + "-" + evalutionIndexInfo.getIndexClassify());
        }
        getSession().getEvalutionIndexInfoDao().insertOrReplaceInTx(evalutionIndexInfos);
        Commons.Companion.getInstance().setSchoolIndexs(queryEvalutionIndexes(schoolId));
    }

    /**
     * 保存评价指标
     *
     * @param evalutionIndexInfos
     */
    public void saveSchoolIndexes(List<EvalutionIndexInfo> evalutionIndexInfos, String schoolId) {
        // A null list is ignored. Unlike saveEvalutionIndexList, this sets no uniqueId, and it
        // appends to the Commons list before the database write, so memory changes even if that
        // write then fails.
        if (evalutionIndexInfos == null) {
            return;
        }
        for (EvalutionIndexInfo evalutionIndexInfo : evalutionIndexInfos) {
            evalutionIndexInfo.setSchoolId(schoolId);
        }
        Commons.Companion.getInstance().addSchoolIndexs(evalutionIndexInfos);
        getSession().getEvalutionIndexInfoDao().insertOrReplaceInTx(evalutionIndexInfos);
    }

    public List<ExamEntity> getExams(String schoolId, String termId) {
        // Both ids must match exactly.
        return getSession().getExamEntityDao().queryBuilder()
                .where(ExamEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamEntityDao.Properties.TermId.eq(termId))
                .list();
    }

    /**
     * A null list returns before the delete, which keeps the previous exams. Otherwise every exam
     * is stamped with school and term, all stored exams for that pair are deleted, and the new
     * list is inserted, so the pair ends with exactly the given list.
     */
    public void saveExams(String schoolId, String termId, List<ExamEntity> examEntities) {
        if (examEntities == null) {
            return;
        }
        for (ExamEntity examEntity : examEntities) {
            examEntity.setSchoolId(schoolId);
            examEntity.setTermId(termId);
        }
        getSession().getExamEntityDao().queryBuilder()
                .where(ExamEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamEntityDao.Properties.TermId.eq(termId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        getSession().getExamEntityDao().insertOrReplaceInTx(examEntities);
    }

    /**
     * Adds or replaces dimensions without deleting old ones, so dimensions missing from a newer
     * list stay cached under the school.
     */
    public void saveDimensions(List<DimensionEntity> dimensionEntities, String schoolId) {
        for (DimensionEntity entity : dimensionEntities) {
            entity.setSchoolId(schoolId);
        }
        getSession().getDimensionEntityDao().insertOrReplaceInTx(dimensionEntities);
    }

    /**
     * Returns null for an empty id; otherwise it returns every dimension stamped with that school.
     */
    public List<DimensionEntity> getDimensions(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<DimensionEntity> builder = getSession().getDimensionEntityDao().queryBuilder()
                .where(DimensionEntityDao.Properties.SchoolId.eq(schoolId));
        return builder.list();
    }

    /**
     * A null list is ignored. As in saveDimensions, nothing is deleted first.
     */
    public void saveInteractives(@Nullable List<InteractiveEntity> interactiveEntities, String schoolId) {
        if (interactiveEntities == null) {
            return;
        }
        for (InteractiveEntity interactiveEntity : interactiveEntities) {
            interactiveEntity.setSchoolId(schoolId);
        }
        getSession().getInteractiveEntityDao().insertOrReplaceInTx(interactiveEntities);
    }

    /**
     * An empty schoolId drops the filter and returns every cached interactive row.
     */
    public List<InteractiveEntity> getInteractives(String schoolId) {
        QueryBuilder<InteractiveEntity> queryBuilder = getSession().getInteractiveEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder.where(InteractiveEntityDao.Properties.SchoolId.eq(schoolId));
        }
        return queryBuilder.list();
    }

    /**
     * tab selects the part of the root to store: 1 activities, 2 notices, 3 footprint, 4 plans, 5
     * homework. Any other value, for example 0, stores all five. Each part replaces only this
     * student's rows of that kind.
     */
    public void saveTodoRoot(TodoRoot todoRoot, String studentId, int tab) {
        switch (tab) {
            case 1:
                saveTodoActives(todoRoot.getActivityList(), studentId);
                break;
            case 2:
                saveTodoNotices(todoRoot.getNoticeList(), studentId);
                break;
            case 3:
                saveTodoFootprintForStudent(todoRoot.getGrowthFootPrintStatus(), studentId);
                break;
            case 4:
                saveTodoPlans(todoRoot.getPlanList(), studentId);
                break;
            case 5:
                saveTodoHomeworks(todoRoot.getHomeWorList(), studentId);
                break;
            default:
                saveTodoActives(todoRoot.getActivityList(), studentId);
                saveTodoPlans(todoRoot.getPlanList(), studentId);
                saveTodoFootprintForStudent(todoRoot.getGrowthFootPrintStatus(), studentId);
                saveTodoNotices(todoRoot.getNoticeList(), studentId);
                saveTodoHomeworks(todoRoot.getHomeWorList(), studentId);
                break;
        }
    }

    /**
     * Unlike the other to-do savers, a null or empty list returns before the delete, so the
     * student's previous activities stay. Otherwise the student's rows are deleted, and each item
     * gets studentId and a uniqueId of its id and the student id, such as "42-s1". The items are
     * then inserted one statement at a time, outside a transaction.
     */
    public final void saveTodoActives(List<TodoActiveInfo> activityList, String studentId) {
        if (activityList == null || activityList.isEmpty()) {
            return;
        }
        QueryBuilder<TodoActiveInfo> queryBuilder = getSession().getTodoActiveInfoDao().queryBuilder().where(TodoActiveInfoDao.Properties.StudentId.eq(studentId));
        DeleteQuery<TodoActiveInfo> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        for (TodoActiveInfo todoActiveInfo : activityList) {
            todoActiveInfo.setStudentId(studentId);
            todoActiveInfo.setUniqueId(todoActiveInfo.getId() + "-" + studentId);
            getSession().getTodoActiveInfoDao().insertOrReplace(todoActiveInfo);
        }
    }

    /**
     * The delete runs before the empty check, so a null or empty list clears the student's
     * notices. Items are inserted one statement at a time.
     */
    public final void saveTodoNotices(List<TodoNoticeInfo> noticeList, String studentId) {
        QueryBuilder<TodoNoticeInfo> queryBuilder = getSession().getTodoNoticeInfoDao().queryBuilder().where(TodoNoticeInfoDao.Properties.StudentId.eq(studentId));
        DeleteQuery<TodoNoticeInfo> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        if (noticeList == null || noticeList.isEmpty()) {
            return;
        }

        for (TodoNoticeInfo todoNoticeInfo : noticeList) {
            todoNoticeInfo.setStudentId(studentId);
            getSession().getTodoNoticeInfoDao().insertOrReplace(todoNoticeInfo);
        }
    }

    /**
     * Keeps at most one footprint per student. The student's rows are deleted, then the new one,
     * if any, is inserted; null only clears.
     */
    public final void saveTodoFootprintForStudent(TodoFootprintInfo growthFootPrintStatus, String studentId) {
        QueryBuilder<TodoFootprintInfo> queryBuilder = getSession().getTodoFootprintInfoDao().queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId));
        DeleteQuery<TodoFootprintInfo> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        if (growthFootPrintStatus == null) {
            return;
        }
        growthFootPrintStatus.setStudentId(studentId);
        getSession().getTodoFootprintInfoDao().insertOrReplace(growthFootPrintStatus);
    }

    /**
     * Uses the same delete-then-insert pattern as notices, keyed by studentId, so a null or empty
     * list clears the student's homework.
     */
    public final void saveTodoHomeworks(List<TodoHomeworkInfo> homeWorList, String studentId) {
        QueryBuilder<TodoHomeworkInfo> queryBuilder = getSession().getTodoHomeworkInfoDao().queryBuilder().where(TodoHomeworkInfoDao.Properties.StudentId.eq(studentId));
        DeleteQuery<TodoHomeworkInfo> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        if (homeWorList == null || homeWorList.isEmpty()) {
            return;
        }

        for (TodoHomeworkInfo todoHomeworkInfo : homeWorList) {
            todoHomeworkInfo.setStudentId(studentId);
            getSession().getTodoHomeworkInfoDao().insertOrReplace(todoHomeworkInfo);
        }
    }

    /**
     * Follows the same pattern for plans: the student's plans are cleared first, then each given
     * plan is stamped and inserted.
     */
    public final void saveTodoPlans(List<TodoPlanInfo> planList, String studentId) {
        QueryBuilder<TodoPlanInfo> queryBuilder = getSession().getTodoPlanInfoDao().queryBuilder().where(TodoPlanInfoDao.Properties.StudentId.eq(studentId));
        DeleteQuery<TodoPlanInfo> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        if (planList == null || planList.isEmpty()) {
            return;
        }

        for (TodoPlanInfo todoPlanInfo : planList) {
            todoPlanInfo.setStudentId(studentId);
            getSession().getTodoPlanInfoDao().insertOrReplace(todoPlanInfo);
        }
    }


    public TodoRoot getTodoRoot(int tab, String studentId) {
        TodoRoot todoRoot = new TodoRoot();
        switch (tab) {
            case 1:
                todoRoot.setActivityList(getTodoActives(studentId));
                break;
            case 2:
                todoRoot.setNoticeList(getTodoNotices(studentId));
                break;
            case 3:
                todoRoot.setGrowthFootPrintStatus(getTodoFootprint(studentId));
                break;
            case 4:
                todoRoot.setPlanList(getTodoPlans(studentId));
                break;
            case 5:
                todoRoot.setHomeWorList(getTodoHomeworks(studentId));
                break;
            default:
                todoRoot.setActivityList(getTodoActives(studentId));
                todoRoot.setGrowthFootPrintStatus(getTodoFootprint(studentId));
                todoRoot.setNoticeList(getTodoNotices(studentId));
                todoRoot.setHomeWorList(getTodoHomeworks(studentId));
                todoRoot.setPlanList(getTodoPlans(studentId));
                break;
        }
        return todoRoot;
    }

    public final List<TodoPlanInfo> getTodoPlans(String studentId) {
        QueryBuilder<TodoPlanInfo> queryBuilder = getSession().getTodoPlanInfoDao().queryBuilder().where(TodoPlanInfoDao.Properties.StudentId.eq(studentId));
        return queryBuilder.list();
    }

    public final List<TodoHomeworkInfo> getTodoHomeworks(String studentId) {
        QueryBuilder<TodoHomeworkInfo> queryBuilder = getSession().getTodoHomeworkInfoDao().queryBuilder().where(TodoHomeworkInfoDao.Properties.StudentId.eq(studentId));
        return queryBuilder.list();
    }

    /**
     * unique() throws when the student has more than one footprint row. That case is caught and
     * the first row of the plain list is returned instead, or null when there is none.
     */
    public final TodoFootprintInfo getTodoFootprint(String studentId) {
        try {
            QueryBuilder<TodoFootprintInfo> builder = getSession().getTodoFootprintInfoDao()
                    .queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId));
            return builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            List<TodoFootprintInfo> infoList = getSession().getTodoFootprintInfoDao()
                    .queryBuilder().where(TodoFootprintInfoDao.Properties.StudentId.eq(studentId)).list();
            if (infoList != null && infoList.size() > 0) {
                return infoList.get(0);
            }
            return null;
        }
    }

    public final List<TodoNoticeInfo> getTodoNotices(String studentId) {
        QueryBuilder<TodoNoticeInfo> queryBuilder = getSession().getTodoNoticeInfoDao().queryBuilder().where(TodoNoticeInfoDao.Properties.StudentId.eq(studentId));
        return queryBuilder.list();
    }

    public final List<TodoActiveInfo> getTodoActives(String studentId) {
        QueryBuilder<TodoActiveInfo> queryBuilder = getSession().getTodoActiveInfoDao().queryBuilder().where(TodoActiveInfoDao.Properties.StudentId.eq(studentId));
        return queryBuilder.list();
    }


    /**
     * Stamps school and member type on every level and upserts them without deleting earlier rows.
     * getAwardLevels reads them back by the same pair.
     */
    public void saveAwardLevels(@Nullable String schoolId, int memberType, @Nullable List<AwardLevel> awardLevelList) {
        for (AwardLevel awardLevel : awardLevelList) {
            awardLevel.setSchoolId(schoolId);
            awardLevel.setMemberType(memberType);
        }
        getSession().getAwardLevelDao().insertOrReplaceInTx(awardLevelList);
    }

    /**
     * Does the same as saveAwardLevels for categories, read back by getAwardCategories.
     */
    public void saveAwardCategories(@Nullable String schoolId, int memberType, @Nullable List<AwardCategory> awardCategoryList) {
        for (AwardCategory awardCategory : awardCategoryList) {
            awardCategory.setSchoolId(schoolId);
            awardCategory.setMemberType(memberType);
        }
        getSession().getAwardCategoryDao().insertOrReplaceInTx(awardCategoryList);
    }

    /**
     * Writes the school under the given id, which getSchool then uses to read it back.
     */
    public void saveSchool(SchoolEntity schoolEntity, String schoolId) {
        schoolEntity.setSchoolId(schoolId);
        getSession().getSchoolEntityDao().insertOrReplace(schoolEntity);
    }

    /**
     * A null or empty list returns before deleting, so old rows stay. Otherwise the user's rows
     * are deleted, or every row in the table when userId is empty, and the list is inserted as
     * given. userId is not stamped here, so the entities must already carry it for getUsedMenus to
     * find them.
     */
    public void saveUsedMenus(List<UsedMenuEntity> usedMenuEntityList, String userId) {
        if (usedMenuEntityList == null || usedMenuEntityList.isEmpty()) {
            return;
        }
        QueryBuilder<UsedMenuEntity> queryBuilder = getSession().getUsedMenuEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(userId)) {
            queryBuilder = queryBuilder.where(UsedMenuEntityDao.Properties.UserId.eq(userId));
        }
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getUsedMenuEntityDao().insertOrReplaceInTx(usedMenuEntityList);
    }

    /**
     * Keeps one comment set per school by deleting rows with the entity's schoolId first, so the
     * entity must carry its schoolId before this call.
     */
    public void saveGrowthCommentSet(@Nullable GrowthCommentSetEntity commentSetEntity) {
        QueryBuilder<GrowthCommentSetEntity> queryBuilder = getSession()
                .getGrowthCommentSetEntityDao()
                .queryBuilder().where(GrowthCommentSetEntityDao.Properties.SchoolId.eq(commentSetEntity.getSchoolId()));
        DeleteQuery<GrowthCommentSetEntity> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        getSession().getGrowthCommentSetEntityDao()
                .insertOrReplace(commentSetEntity);
    }

    /**
     * unique() throws when several rows share the school id; the delete-first step in
     * saveGrowthCommentSet keeps one row per school.
     */
    public GrowthCommentSetEntity getGrowthCommentSet(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<GrowthCommentSetEntity> queryBuilder = getSession()
                .getGrowthCommentSetEntityDao()
                .queryBuilder().where(GrowthCommentSetEntityDao.Properties.SchoolId.eq(schoolId));
        return queryBuilder.unique();
    }

    /**
     * A null entity leaves the stored entry in place. Otherwise both ids are stamped, rows with
     * that user and term are deleted, and the entity is inserted, giving one entry per pair.
     */
    public void saveLinkedClass(String userId, String termId, LinkedClassEntity linkedClassEntity) {
        if (linkedClassEntity == null) {
            return;
        }
        linkedClassEntity.setUserId(userId);
        linkedClassEntity.setTermId(termId);
        QueryBuilder<LinkedClassEntity> builder = getSession()
                .getLinkedClassEntityDao()
                .queryBuilder()
                .where(LinkedClassEntityDao.Properties.UserId.eq(userId))
                .where(LinkedClassEntityDao.Properties.TermId.eq(termId));
        DeleteQuery<LinkedClassEntity> deleteQuery = builder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        session.getLinkedClassEntityDao().insertOrReplace(linkedClassEntity);
    }

    /**
     * Stamps user, user type and section on every menu, sets uniqueId to the user id and menu id
     * joined by a dash ("u1" and "m7" give "u1-m7"), and attaches the session to each entity.
     * Child menus are saved recursively with the same values before their parent level is written.
     * A null list returns at once, and the lock is reentrant for the recursion.
     */
    public final synchronized void saveMenus(List<MenuEntity> menuEntities, String userId, int userType, int classType) {
        if (menuEntities == null) {
            return;
        }
        for (MenuEntity menuEntity : menuEntities) {
            menuEntity.setUserId(userId);
            menuEntity.setUserType(userType);
            menuEntity.setSection(classType);
            menuEntity.setUniqueId(userId + "-" + menuEntity.getMenuId());
            menuEntity.__setDaoSession(session);
            if (menuEntity.getChildMenusList() != null) {
                saveMenus(menuEntity.getChildMenusList(), userId, userType, classType);
            }
        }
        session.getMenuEntityDao().insertOrReplaceInTx(menuEntities);
    }

    /**
     * Deletes every menu for the user, type and section, then saves the new tree. Children are
     * stamped with the same three values, so the delete reaches every level, and the lock covers
     * both steps.
     */
    public synchronized void replaceMenus(List<MenuEntity> menuEntities, String userId, int userType, int classType) {
        QueryBuilder<MenuEntity> builder = getSession().getMenuEntityDao().queryBuilder()
                .where(MenuEntityDao.Properties.UserId.eq(userId))
                .where(MenuEntityDao.Properties.UserType.eq(userType))
                .where(MenuEntityDao.Properties.Section.eq(classType));
        builder.buildDelete().executeDeleteWithoutDetachingEntities();
        saveMenus(menuEntities, userId, userType, classType);
    }

    /**
     * An empty schoolId or a type of 0 drops that filter, so getTreeLevels(null, 0) returns every
     * row.
     */
    public List<TreeLevelEntity> getTreeLevels(String schoolId, int type) {
        QueryBuilder<TreeLevelEntity> builder =
                getSession().getTreeLevelEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder = builder.where(TreeLevelEntityDao.Properties.SchoolId.eq(schoolId));
        }
        if (type != 0) {
            builder = builder.where(TreeLevelEntityDao.Properties.TreeType.eq(type));
        }
        return builder.list();
    }

    /**
     * A null list returns without deleting. Otherwise the school's rows are deleted and the list
     * is inserted as given. schoolId is not stamped here, so each entity must already hold it to
     * be found again for that school.
     */
    public synchronized void saveTreeLevels(@Nullable List<TreeLevelEntity> treeLevelEntities, String schoolId) {
        if (treeLevelEntities == null) {
            return;
        }
        getSession().getTreeLevelEntityDao().queryBuilder().where(TreeLevelEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getTreeLevelEntityDao().insertOrReplaceInTx(treeLevelEntities);
    }


    /**
     * Both ids are matched exactly, and rows come back in ascending OrderNum.
     */
    public List<UsedMenuEntity> getUsedMenus(String userId, String schoolId) {
        QueryBuilder<UsedMenuEntity> queryBuilder = getSession()
                .getUsedMenuEntityDao().queryBuilder()
                .where(UsedMenuEntityDao.Properties.UserId.eq(userId))
                .where(UsedMenuEntityDao.Properties.SchoolId.eq(schoolId))
                .orderAsc(UsedMenuEntityDao.Properties.OrderNum);
        return queryBuilder.list();
    }

    /**
     * Writes one item as given, without the studentId and uniqueId stamping that saveTodoActives
     * does for batches.
     */
    public void saveTodoActive(TodoActiveInfo todoActiveInfo) {
        getSession().getTodoActiveInfoDao().insertOrReplace(todoActiveInfo);
    }

    public void saveTodoFootprint(TodoFootprintInfo todoFootprintInfo) {
        getSession().getTodoFootprintInfoDao().insertOrReplace(todoFootprintInfo);
    }

    /**
     * Removes every footprint of the entity's student, not only this one; no other field of the
     * entity is used.
     */
    public void deleteTodoFootprint(TodoFootprintInfo todoFootprintInfo) {
        QueryBuilder<TodoFootprintInfo> queryBuilder = getSession().getTodoFootprintInfoDao()
                .queryBuilder()
                .where(TodoFootprintInfoDao.Properties.StudentId.eq(todoFootprintInfo.getStudentId()));
        DeleteQuery<TodoFootprintInfo> deleteQuery = queryBuilder
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes only the notice whose student and notice id both match.
     */
    public void deleteTodoNotice(TodoNoticeInfo todoNoticeInfo) {
        QueryBuilder<TodoNoticeInfo> queryBuilder = getSession().getTodoNoticeInfoDao()
                .queryBuilder()
                .where(TodoNoticeInfoDao.Properties.StudentId.eq(todoNoticeInfo.getStudentId()))
                .where(TodoNoticeInfoDao.Properties.Id.eq(todoNoticeInfo.getId()));
        DeleteQuery<TodoNoticeInfo> deleteQuery = queryBuilder
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Matches homework by student and ZYId rather than by Id.
     */
    public void deleteTodoHomework(TodoHomeworkInfo todoHomeworkInfo) {
        QueryBuilder<TodoHomeworkInfo> queryBuilder = getSession().getTodoHomeworkInfoDao()
                .queryBuilder()
                .where(TodoHomeworkInfoDao.Properties.StudentId.eq(todoHomeworkInfo.getStudentId()))
                .where(TodoHomeworkInfoDao.Properties.ZYId.eq(todoHomeworkInfo.getZYId()));
        DeleteQuery<TodoHomeworkInfo> deleteQuery = queryBuilder
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Removes the plan whose student and plan id both match.
     */
    public void deleteTodoPlan(TodoPlanInfo todoPlanInfo) {
        QueryBuilder<TodoPlanInfo> queryBuilder = getSession().getTodoPlanInfoDao()
                .queryBuilder()
                .where(TodoPlanInfoDao.Properties.StudentId.eq(todoPlanInfo.getStudentId()))
                .where(TodoPlanInfoDao.Properties.Id.eq(todoPlanInfo.getId()));
        DeleteQuery<TodoPlanInfo> deleteQuery = queryBuilder
                .buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * Finds the custom-index holder for this user, evaluation, school and object list, or creates
     * one with school, user and evaluation set. It then appends the index and writes the holder
     * back. eObjects only narrow the lookup and are not written onto a newly created holder here.
     * Adding the same index twice stores it twice.
     */
    public void addCustomIndex(EvalutionIndexInfo index, String userId, String evaluateId, String schoolId, List<UserEObjectEntity> eObjects) {
        EvaluateIndexEntity indexEntity = findEvaluateIndex(userId, evaluateId, schoolId, eObjects);
        if (indexEntity == null) {
            indexEntity = new EvaluateIndexEntity();
            indexEntity.setSchoolId(schoolId);
            indexEntity.setUserId(userId);
            indexEntity.setEvaluateId(evaluateId);
        }
        List<EvalutionIndexInfo> indexInfos = indexEntity.getCustomList();
        if (indexInfos == null) {
            indexInfos = new ArrayList<>();
        }
        indexInfos.add(index);
        indexEntity.setCustomList(indexInfos);
        getSession().getEvaluateIndexEntityDao().insertOrReplace(indexEntity);
    }

    /**
     * Removes every custom entry whose id equals indexId, duplicates included, then saves the
     * shortened list through saveCustomIndexes, which looks the holder up again with the same
     * arguments. A missing holder leaves everything unchanged.
     */
    public void removeCustomIndex(String userId, String evaluateId, String schoolId, String indexId, List<UserEObjectEntity> eObjects) {
        EvaluateIndexEntity indexEntity = findEvaluateIndex(userId, evaluateId, schoolId, eObjects);
        if (indexEntity != null) {
            List<EvalutionIndexInfo> indexInfos = indexEntity.getCustomList();
            for (Iterator<EvalutionIndexInfo> iterator = indexInfos.iterator(); iterator.hasNext(); ) {
                EvalutionIndexInfo evalutionIndexInfo = iterator.next();
                if (evalutionIndexInfo.getId().equals(indexId)) {
                    iterator.remove();
                }
            }
            saveCustomIndexes(indexInfos, userId, evaluateId, schoolId, eObjects);
        }
    }

    /**
     * Replaces the holder's whole custom list. Null becomes an empty list, so passing null clears
     * it, and a missing holder is created first.
     */
    public void saveCustomIndexes(List<EvalutionIndexInfo> indexes, String userId, String evaluateId, String schoolId, List<UserEObjectEntity> eObjects) {
        if (indexes == null) {
            indexes = new ArrayList<>();
        }
        EvaluateIndexEntity indexEntity = findEvaluateIndex(userId, evaluateId, schoolId, eObjects);
        if (indexEntity == null) {
            indexEntity = new EvaluateIndexEntity();
            indexEntity.setSchoolId(schoolId);
            indexEntity.setUserId(userId);
            indexEntity.setEvaluateId(evaluateId);
        }
        indexEntity.setCustomList(indexes);
        getSession().getEvaluateIndexEntityDao().insertOrReplace(indexEntity);

    }

    /**
     * A non-empty object list is serialized to JSON with Gson and compared as a string with the
     * stored EObjects column, so the same objects in another order or with different field values
     * do not match. An empty userId drops the user filter. Evaluation and school ids always apply,
     * and unique() throws when several holders match.
     */
    public final EvaluateIndexEntity findEvaluateIndex(String userId, String evaluateId, String schoolId, List<UserEObjectEntity> eObjects) {
        QueryBuilder<EvaluateIndexEntity> builder = getSession().getEvaluateIndexEntityDao().queryBuilder();
        if (eObjects != null && !eObjects.isEmpty()) {
            builder.where(EvaluateIndexEntityDao.Properties.EObjects.eq(new Gson().toJson(eObjects)));
        }

        builder.where(EvaluateIndexEntityDao.Properties.EvaluateId.eq(evaluateId))
                .where(EvaluateIndexEntityDao.Properties.SchoolId.eq(schoolId));
        if (!TextUtils.isEmpty(userId)) {
            builder.where(EvaluateIndexEntityDao.Properties.UserId.eq(userId));
        }
        return builder.unique();
    }

    /**
     * Upserts by key without deleting, so questions missing from a newer list remain.
     */
    public void saveQuestions(List<QuestionEntity> questions) {
        getSession().getQuestionEntityDao().insertOrReplaceInTx(questions);
    }

    public void saveMutuals(List<MutualEntity> mutuals) {
        getSession().getMutualEntityDao().insertOrReplaceInTx(mutuals);
    }

    /**
     * Adds filters step by step. Null string arguments are skipped, classId applies only when
     * eobjType is 1, and eobjType and termType are always matched. With eobjType 2, a given
     * classId is ignored.
     */
    public List<MutualEntity> getMutuals(int eobjType, String classId, String schoolId, String evaluateId, String stageId, String pjrId, String termYear, int termType) {
        QueryBuilder<MutualEntity> builder = getSession().getMutualEntityDao().queryBuilder();
        if (eobjType == 1 && classId != null) {
            builder.where(MutualEntityDao.Properties.ClassId.eq(classId));
        }
        builder.where(MutualEntityDao.Properties.EobjType.eq(eobjType));
        if (schoolId != null) {
            builder.where(MutualEntityDao.Properties.SchoolId.eq(schoolId));
        }

        if (evaluateId != null) {
            builder.where(MutualEntityDao.Properties.EvaluateId.eq(evaluateId));
        }

        if (stageId != null) {
            builder.where(MutualEntityDao.Properties.StageId.eq(stageId));
        }

        if (pjrId != null) {
            builder.where(MutualEntityDao.Properties.PjrId.eq(pjrId));
        }

        if (termYear != null) {
            builder.where(MutualEntityDao.Properties.TermYear.eq(termYear));
        }

        builder.where(MutualEntityDao.Properties.TermType.eq(termType));

        return builder.list();
    }

    /**
     * Builds a fresh TemplateEntity holding the list and both ids, and inserts or replaces it.
     * getTemplateInfos reads it back by the same two ids with unique().
     */
    public void saveTemplate(List<TemplateInfo> templateInfos, String evaluateId, String teacherId) {
        TemplateEntity templateEntity = new TemplateEntity();
        templateEntity.setInfoList(templateInfos);
        templateEntity.setTeacherId(teacherId);
        templateEntity.setEvaluateId(evaluateId);
        getSession().getTemplateEntityDao().insertOrReplace(templateEntity);
    }

    /**
     * Returns null when either id is null or no template is stored.
     */
    public List<TemplateInfo> getTemplateInfos(String evaluateId, String teacherId) {
        if (evaluateId == null || teacherId == null) {
            return null;
        }
        TemplateEntity templateEntity = getSession().getTemplateEntityDao().queryBuilder()
                .where(TemplateEntityDao.Properties.EvaluateId.eq(evaluateId))
                .where(TemplateEntityDao.Properties.TeacherId.eq(teacherId))
                .unique();
        if (templateEntity == null) {
            return null;
        }
        return templateEntity.getInfoList();
    }

    /**
     * An empty id list adds no filter and returns every cached question; the list itself must not
     * be null.
     */
    public List<QuestionEntity> getQuestionsByIds(List<String> ids) {
        QueryBuilder<QuestionEntity> builder = getSession().getQuestionEntityDao().queryBuilder();
        if (!ids.isEmpty()) {
            builder.where(QuestionEntityDao.Properties.Id.in(ids));
        }
        return builder.list();
    }

    /**
     * Stamps school, grade and term year on every bean and upserts them, without removing earlier
     * rows.
     */
    public void saveElectiveBeans(List<ElectiveBean> electiveBeans, String schoolId, String gradeId, String termYear) {
        for (ElectiveBean electiveBean : electiveBeans) {
            electiveBean.setSchoolId(schoolId);
            electiveBean.setGradeId(gradeId);
            electiveBean.setTermYear(termYear);
        }
        getSession().getElectiveBeanDao().insertOrReplaceInTx(electiveBeans);
    }

    /**
     * Returns null when any of the three ids is empty; the builder created first is then left
     * unused.
     */
    public List<ElectiveBean> getElectiveBeans(String schoolId, String gradeId, String termYear) {
        QueryBuilder<ElectiveBean> queryBuilder = getSession().getElectiveBeanDao().queryBuilder();
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        if (TextUtils.isEmpty(gradeId)) {
            return null;
        }
        if (TextUtils.isEmpty(termYear)) {
            return null;
        }
        queryBuilder.where(ElectiveBeanDao.Properties.SchoolId.eq(schoolId))
                .where(ElectiveBeanDao.Properties.GradeId.eq(gradeId))
                .where(ElectiveBeanDao.Properties.TermYear.eq(termYear));
        return queryBuilder.list();
    }

    /**
     * Prefers the list on Commons. When that is null or empty, the school's rows are queried and
     * stored on Commons only if non-empty. An empty database result is therefore not kept in
     * memory, and the next call queries again.
     */
    public final List<EvalutionIndexInfo> getCachedSchoolIndexes(String schoolId) {
        List<EvalutionIndexInfo> allCollegeIndexes = Commons.Companion.getInstance().getSchoolIndexs();
        // The empty branch means a non-empty memory list is returned as it is.
        if (allCollegeIndexes != null && allCollegeIndexes.size() > 0) {
        } else {
            allCollegeIndexes = queryEvalutionIndexes(schoolId);
            if (allCollegeIndexes != null && allCollegeIndexes.size() > 0) {
                Commons.Companion.getInstance().setSchoolIndexs(allCollegeIndexes);
            }
        }
        return allCollegeIndexes;
    }

    /**
     * Filters the cached list by classification, and classify 0 keeps all. For indexes classified
     * 1, 2 and 2, classify 2 returns the last two.
     */
    public List<EvalutionIndexInfo> getIndexesByClassify(String schoolId, int classify) {
        List<EvalutionIndexInfo> result = new ArrayList<>();

        List<EvalutionIndexInfo> allIndexes = getCachedSchoolIndexes(schoolId);
        for (EvalutionIndexInfo indexInfo : allIndexes) {
            if (classify != 0 && indexInfo.getIndexClassify() != classify) {
                continue;
            }
            result.add(indexInfo);
        }
        return result;
    }

    public List<EvalutionIndexInfo> getEvalutionIndexesByEva(String schoolId, String evaId) {
        QueryBuilder<EvalutionIndexInfo> queryBuilder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(schoolId));
        }
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.EvaId.eq(evaId));
        }
        return queryBuilder.list();
    }

    /**
     * An empty schoolId returns every stored index row.
     */
    public final List<EvalutionIndexInfo> queryEvalutionIndexes(String schoolId) {
        QueryBuilder<EvalutionIndexInfo> queryBuilder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(schoolId));
        }
        return queryBuilder.list();
    }

    /**
     * Soft delete: the matching index gets deleteStatus 1 and is written back, so it stays in the
     * table. The list on Commons is updated through updateschoolIndex only when it already has
     * entries; an empty one is later reloaded from the database with the flag already set. A
     * missing index is ignored.
     */
    public void markIndexDeleted(String UserId, String schoolId, String indexId, String evaId) {
        EvalutionIndexInfo evaluateIndexEntityT = findEvalutionIndex(schoolId, UserId, evaId,indexId);
        if (evaluateIndexEntityT == null) {
            return;
        }
        evaluateIndexEntityT.deleteStatus = 1;
        getSession().getEvalutionIndexInfoDao().insertOrReplace(evaluateIndexEntityT);
        List<EvalutionIndexInfo> cachedSchoolIndexes = Commons.Companion.getInstance().getSchoolIndexs();
        if (cachedSchoolIndexes != null && cachedSchoolIndexes.size() > 0) {
            Commons.Companion.getInstance().updateschoolIndex(UserId, schoolId, indexId, evaId);
        }
    }

    /**
     * The make argument is matched against the CJR column, and unique() throws if several rows
     * match.
     */
    public final EvalutionIndexInfo findEvalutionIndex(String schoolId, String make, String evaId, String id) {
        QueryBuilder<EvalutionIndexInfo> queryBuilder = getSession().getEvalutionIndexInfoDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.SchoolId.eq(schoolId));
        }
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.CJR.eq(make));
        }
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.EvaId.eq(evaId));
        }

        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(EvalutionIndexInfoDao.Properties.Id.eq(id));
        }

        return queryBuilder.unique();
    }

    /**
     * Upserts results in one transaction without deleting older ones.
     */
    public void saveExamResults(List<ExamResultEntity> examResultEntities) {
        getSession().getExamResultEntityDao().insertOrReplaceInTx(examResultEntities);
    }

    /**
     * All four ids must match exactly.
     */
    public List<ExamResultEntity> getExamResults(String schoolId, String termId, String studentId, String examId) {
        return getSession().getExamResultEntityDao().queryBuilder()
                .where(ExamResultEntityDao.Properties.SchoolId.eq(schoolId))
                .where(ExamResultEntityDao.Properties.TermId.eq(termId))
                .where(ExamResultEntityDao.Properties.StudentId.eq(studentId))
                .where(ExamResultEntityDao.Properties.ExamId.eq(examId))
                .list();
    }

    /**
     * A null list keeps the old rows. Otherwise the school's rows are deleted, or every row when
     * schoolId is empty, before the new list is inserted. schoolId is not stamped here, so the
     * entities must carry it.
     */
    public synchronized void saveGrowthSystems(@Nullable List<GrowthSystemEntity> growthSystemEntities, String schoolId) {
        if (growthSystemEntities == null) {
            return;
        }
        QueryBuilder<GrowthSystemEntity> queryBuilder = getSession()
                .getGrowthSystemEntityDao()
                .queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            queryBuilder = queryBuilder.where(GrowthSystemEntityDao.Properties.SchoolId.eq(schoolId));
        }
        DeleteQuery<GrowthSystemEntity> deleteQuery = queryBuilder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
        getSession()
                .getGrowthSystemEntityDao()
                .insertOrReplaceInTx(growthSystemEntities);
    }

    /**
     * An empty schoolId or a type of 0 removes that filter.
     */
    public List<GrowthSystemEntity> getGrowthSystems(String schoolId, int type) {
        QueryBuilder<GrowthSystemEntity> builder =
                getSession().getGrowthSystemEntityDao().queryBuilder();
        if (!TextUtils.isEmpty(schoolId)) {
            builder = builder.where(GrowthSystemEntityDao.Properties.SchoolId.eq(schoolId));
        }
        if (type != 0) {
            builder = builder.where(GrowthSystemEntityDao.Properties.GrowthSystemType.eq(type));
        }
        return builder.list();
    }

    /**
     * A null list keeps the existing banners. Otherwise each banner is stamped, the school's
     * banners are deleted and the list is inserted, so the school ends with exactly these banners;
     * an empty list clears them.
     */
    public void saveBanners(String schoolId, List<BannerEntity> bannerEntities) {
        if (bannerEntities == null) {
            return;
        }
        for (BannerEntity bannerEntity : bannerEntities) {
            bannerEntity.setSchoolId(schoolId);
        }
        getSession().getBannerEntityDao().queryBuilder().where(BannerEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getBannerEntityDao().insertOrReplaceInTx(bannerEntities);
    }

    /**
     * Returns null for an empty id; otherwise it returns the banners stored for that school.
     */
    public List<BannerEntity> getBanners(String schoolId) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        return getSession().getBannerEntityDao().queryBuilder().where(BannerEntityDao.Properties.SchoolId.eq(schoolId)).list();
    }

    /**
     * Reads what saveAwardLevels wrote for the school and member type, and returns null for an
     * empty id.
     */
    public List<AwardLevel> getAwardLevels(String schoolId, int memberType) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<AwardLevel> builder = getSession().getAwardLevelDao().queryBuilder()
                .where(AwardLevelDao.Properties.SchoolId.eq(schoolId))
                .where(AwardLevelDao.Properties.MemberType.eq(memberType));
        return builder.list();
    }

    public List<AwardCategory> getAwardCategories(String schoolId, int memberType) {
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        QueryBuilder<AwardCategory> builder = getSession().getAwardCategoryDao().queryBuilder()
                .where(AwardCategoryDao.Properties.SchoolId.eq(schoolId))
                .where(AwardCategoryDao.Properties.MemberType.eq(memberType));
        return builder.list();
    }

    /**
     * Has no empty-id guard; rows are matched by SchoolId exactly.
     */
    public List<CacheSeriesEntity> getCacheSeries(String schoolId) {
        QueryBuilder<CacheSeriesEntity> queryBuilder = getSession().getCacheSeriesEntityDao()
                .queryBuilder();
        queryBuilder.where(CacheSeriesEntityDao.Properties.SchoolId.eq(schoolId));
        return queryBuilder.list();
    }

    public void saveCacheSeries(CacheSeriesEntity cacheSeries) {
        getSession().getCacheSeriesEntityDao().insertOrReplaceInTx(cacheSeries);
    }

    /**
     * 在最新的缓存版本中查找同一模式但版本不同的一项
     */
    public final CacheSeriesEntity findChangedCacheSeries(int cacheMode, String version, List<CacheSeriesEntity> latestSeries) {
        // modes 290 and 289 are versioned together with mode 12
        if (cacheMode == 290 || cacheMode == 289) {
            cacheMode = 12;
        }
        // Returns the first latest entry with the same mode and a different version, or null when
        // the mode is absent or unchanged. A stored entry of mode 289 at version "3", checked
        // against a latest list holding mode 12 at version "4", is remapped to 12 and gets that
        // entry back. Latest entries listed under 290 or 289 themselves never match a remapped
        // mode.
        for (CacheSeriesEntity cacheSeries : latestSeries) {
            if (cacheSeries.cacheMode == cacheMode && !cacheSeries.version.equals(version)) {
                return cacheSeries;
            }
        }
        return null;
    }

    /**
     * 将最新的缓存版本合并进本地缓存版本并保存
     */
    public List<CacheSeriesEntity> mergeCacheSeries(List<CacheSeriesEntity> latestSeries, String schoolId) {
        // Makes two passes. Trace: stored 290 v3, 289 v3, 5 v1; latest 12 v4, 5 v1, 7 v2. Pass one
        // records modes 290, 12, 289, 12 and 5. Entries 290 and 289 move to v4 with oldVersion v3
        // and isUpdate false, and mode 5 is unchanged. Pass two skips 12 and 5 and appends mode 7
        // with isUpdate false. All four rows are then written in one transaction and returned.
        List<CacheSeriesEntity> cachedSeries = getCacheSeries(schoolId);
        List<Integer> cachedModes = new ArrayList<>();
        if (cachedSeries != null) {
            for (CacheSeriesEntity cacheSeries : cachedSeries) {
                // Records every stored mode so the second loop can tell new modes from known ones.
                // A stored 290 or 289 is recorded under its own number and also under 12.
                cachedModes.add(Integer.valueOf(cacheSeries.cacheMode));
                if (cacheSeries.cacheMode == 290 || cacheSeries.cacheMode == 289) {
                    cachedModes.add(Integer.valueOf(12));
                }
                // Only entries whose version changed are touched: oldVersion keeps the replaced
                // version and isUpdate is reset to false. Unchanged entries keep their flags.
                CacheSeriesEntity changedSeries = findChangedCacheSeries(cacheSeries.cacheMode, cacheSeries.version, latestSeries);
                if (changedSeries != null) {
                    cacheSeries.oldVersion = cacheSeries.version;
                    cacheSeries.version = changedSeries.version;
                    cacheSeries.isUpdate = false;
                }
            }
        }
        for (CacheSeriesEntity cacheSeries : latestSeries) {
            // Each new mode is recorded as soon as it is appended, so a mode listed twice in
            // latestSeries is added only once.
            if (!cachedModes.contains(cacheSeries.cacheMode)) {
                cacheSeries.isUpdate = false;
                if (cacheSeries.cacheMode == 12) {
                    // mode 12 is stored as two copies with modes 290 and 289
                    CacheSeriesEntity firstCopy = SerializationUtils.deepCopy(cacheSeries);
                    firstCopy.cacheMode = 290;
                    cachedSeries.add(firstCopy);
                    // Two separate deep copies give two distinct objects, since one object added
                    // twice could not hold both 290 and 289 as its mode.
                    CacheSeriesEntity secondCopy = SerializationUtils.deepCopy(cacheSeries);
                    secondCopy.cacheMode = 289;
                    cachedSeries.add(secondCopy);
                } else {
                    cachedSeries.add(cacheSeries);
                }
                // For mode 12 this records 12 itself, so a second mode-12 entry in latestSeries is
                // skipped.
                cachedModes.add(Integer.valueOf(cacheSeries.cacheMode));
            }
        }
        // Writes the merged list, changed, unchanged and new entries together.
        getSession().getCacheSeriesEntityDao().insertOrReplaceInTx(cachedSeries);
        return cachedSeries;
    }

    /**
     * Uses the logged-in user's orgId as the school id, and returns null when Commons holds no
     * user.
     */
    public List<CacheSeriesEntity> getCurrentCacheSeries() {
        UserBean user = Commons.Companion.getInstance().getUserBean();
        if (user == null) {
            return null;
        }
        return getCacheSeries(user.getOrgId());
    }

    /**
     * The id joins term and student with a dash, so term "t1" and student "s9" give "t1-s9". This
     * is the same id getReportTemplate queries, so each pair keeps one template and a new save
     * replaces it.
     */
    public void saveReportTemplate(ReportTemplateEntity reportTemplateEntity, String termId, String studentId) {
        reportTemplateEntity.setId(termId + "-" + studentId);
        getSession().getReportTemplateEntityDao().insertOrReplace(reportTemplateEntity);
    }

    /**
     * Rebuilds the same composed id and reads the single matching row, or null.
     */
    public ReportTemplateEntity getReportTemplate(String termId, String studentId) {
        QueryBuilder<ReportTemplateEntity> builder = getSession().getReportTemplateEntityDao().queryBuilder();
        String id = termId + "-" + studentId;
        builder.where(ReportTemplateEntityDao.Properties.Id.eq(id));
        return builder.unique();
    }

    /**
     * Replaces the school's whole active-cache tree and keeps the top-level list in memory. The
     * list sits behind a weak reference, so the garbage collector may drop it, and
     * getActiveCachesBySchool then falls back to the database.
     */
    public void saveActiveCaches(List<ActiveCacheEntity> activeCacheEntityList, String schoolId) {
        // Deletes every active-cache row for the school, once, before any level is inserted.
        getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.SchoolId.eq(schoolId)).buildDelete().executeDeleteWithoutDetachingEntities();
        saveActiveCacheLevel(activeCacheEntityList, schoolId);
        activeCacheRef = new WeakReference<>(activeCacheEntityList);
    }

    /**
     * Stamps schoolId on modules at every depth, so the single delete by school in
     * saveActiveCaches reaches all of them on the next save. A null or empty child list ends the
     * recursion.
     */
    private void saveActiveCacheLevel(List<ActiveCacheEntity> activeCacheEntityList, String schoolId) {
        for (ActiveCacheEntity activeCacheEntity : activeCacheEntityList) {
            activeCacheEntity.setSchoolId(schoolId);
            List<ActiveCacheEntity> childModules = activeCacheEntity.getChildModuleNoDB();
            if (childModules != null && !childModules.isEmpty()) {
                saveActiveCacheLevel(childModules, schoolId);
            }
        }
        // Each level is inserted after its child levels. The delete by schoolId runs once in
        // saveActiveCaches, so every level survives.
        getSession().getActiveCacheEntityDao().insertOrReplaceInTx(activeCacheEntityList);
    }

    /**
     * Drops only the memory reference; the stored rows remain. resetDatabase calls it before
     * dropping the tables.
     */
    public final void clearActiveCache() {
        activeCacheRef = null;
    }


    /**
     * Null before the first save or load and after clearActiveCache. Otherwise it may still point
     * to a list that has already been collected, in which case get() returns null.
     */
    public WeakReference<List<ActiveCacheEntity>> activeCacheRef;

    /**
     * Matches rows by FJId across all schools and always queries the database rather than the
     * memory copy.
     */
    public List<ActiveCacheEntity> getActiveCaches(String fjId) {
        return getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.FJId.eq(fjId)).list();
    }

    public List<ActiveCacheEntity> getActiveCachesBySchool(String schoolId) {
        // Returns null for an empty id.
        if (TextUtils.isEmpty(schoolId)) {
            return null;
        }
        // Serves the last saved or loaded list while it is still reachable and belongs to this
        // school.
        List<ActiveCacheEntity> cachedList = activeCacheRef != null ? activeCacheRef.get() : null;
        // Ownership is judged by the first element's schoolId. An empty list is never served from
        // memory, so a school with no rows queries the database on every call.
        if (cachedList != null && !cachedList.isEmpty() && schoolId.equals(cachedList.get(0).getSchoolId())) {
            return cachedList;
        }
        List<ActiveCacheEntity> activeCacheEntities = getSession().getActiveCacheEntityDao().queryBuilder().where(ActiveCacheEntityDao.Properties.SchoolId.eq(schoolId)).list();
        // The query result replaces the reference, so the next call for the same school is served
        // from memory while that list stays reachable.
        activeCacheRef = new WeakReference<List<ActiveCacheEntity>>(activeCacheEntities);
        return activeCacheEntities;
    }

    /**
     * Null or empty input writes nothing. No rows are deleted, so notices accumulate by key.
     */
    public void saveSystemNotices(List<SystemNoticeBean> systemNoticeBeans) {
        if (systemNoticeBeans == null || systemNoticeBeans.isEmpty()) {
            return;
        }
        getSession().getSystemNoticeBeanDao().insertOrReplaceInTx(systemNoticeBeans);
    }

    /**
     * Returns the school's notices newest first, ordered by FSSJ descending.
     */
    public List<SystemNoticeBean> getSystemNotices(String schoolId) {
        return getSession().getSystemNoticeBeanDao().queryBuilder().where(SystemNoticeBeanDao.Properties.SchoolId.eq(schoolId)).orderDesc(SystemNoticeBeanDao.Properties.FSSJ).list();
    }

    /**
     * Updates the row that has the entity's key; unlike insertOrReplace, it never inserts a row.
     */
    public void updateSystemNotice(SystemNoticeBean systemNoticeBean) {
        if (systemNoticeBean == null) {
            return;
        }
        getSession().getSystemNoticeBeanDao().update(systemNoticeBean);
    }

    /**
     * Returns null for an empty class id.
     */
    public List<AddressBookEntity> getAddressBooks(String classId) {
        if (TextUtils.isEmpty(classId)) {
            return null;
        }
        QueryBuilder<AddressBookEntity> builder = getSession().getAddressBookEntityDao().queryBuilder()
                .where(AddressBookEntityDao.Properties.ClassId.eq(classId));
        return builder.list();
    }

    /**
     * Stamps classId on every entry and upserts them, without removing earlier entries for the
     * class.
     */
    public void saveAddressBooks(List<AddressBookEntity> addressBookEntities, String classId) {
        for (AddressBookEntity addressBookEntity : addressBookEntities) {
            addressBookEntity.setClassId(classId);
        }
        getSession().getAddressBookEntityDao().insertOrReplaceInTx(addressBookEntities);
    }

    /**
     * Keeps one record per student: rows with the same studentId are deleted before the insert.
     */
    public void saveTreeCoinRoot(TreeCoinRoot treeCoinRoot) {
        getSession().getTreeCoinRootDao().queryBuilder().where(TreeCoinRootDao.Properties.StudentId.eq(treeCoinRoot.getStudentId())).buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getTreeCoinRootDao().insertOrReplaceInTx(treeCoinRoot);
    }

    /**
     * Returns null for an empty id. If several rows share the studentId, unique() throws, and the
     * fallback returns the first row of the plain list instead.
     */
    public TreeCoinRoot getTreeCoinRoot(String studentId) {
        if (TextUtils.isEmpty(studentId)) {
            return null;
        }
        try {
            QueryBuilder<TreeCoinRoot> builder = getSession().getTreeCoinRootDao()
                    .queryBuilder().where(TreeCoinRootDao.Properties.StudentId.eq(studentId));
            return builder.unique();
        } catch (Exception e) {
            e.printStackTrace();
            List<TreeCoinRoot> infoList = getSession().getTreeCoinRootDao()
                    .queryBuilder().where(TreeCoinRootDao.Properties.StudentId.eq(studentId)).list();
            if (infoList != null && infoList.size() > 0) {
                return infoList.get(0);
            }
            return null;
        }

    }

    /**
     * Keeps one score record per combination of Ssxx, Ssxq and BJId: rows matching all three
     * values are deleted, then the new record is inserted.
     */
    public void saveClassTreeScore(ClassTreeScoreEntity classTreeScoreEntity) {
        getSession().getClassTreeScoreEntityDao().queryBuilder().where(ClassTreeScoreEntityDao.Properties.Ssxx.eq(classTreeScoreEntity.getSsxx())).where(ClassTreeScoreEntityDao.Properties.Ssxq.eq(classTreeScoreEntity.getSsxq())).where(ClassTreeScoreEntityDao.Properties.BJId.eq(classTreeScoreEntity.getBJId())).buildDelete().executeDeleteWithoutDetachingEntities();
        getSession().getClassTreeScoreEntityDao().insertOrReplaceInTx(classTreeScoreEntity);
    }
}
