/*
 * Robolectric tests of the greenDAO cache. Each test gets a session over a database opened by
 * DbUpgradeHelper, saves rows through the generated DAOs, then runs the query-builder conditions
 * the app uses and checks which rows come back. One test instead drives the upgrade path directly,
 * shaping an older schema by hand before calling onUpgrade.
 */
package com.albevik.base.greendao;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.util.DbUpgradeHelper;

import com.albevik.base.common.Commons;
import com.albevik.base.common.TermEntityLookupBlock;
import com.albevik.base.entity.CacheEntity;
import com.albevik.base.entity.StudentEntity;
import com.albevik.base.entity.TermEntity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.greendao.database.Database;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The local cache the screens read from: rows saved through a DAO come back through the queries the
 * app runs on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoCacheTest {

    /**
     * Reopened before every test by openDatabase; tests use its DAOs and, in the upgrade test, its
     * raw Database.
     */
    private DaoSession session;

    @Before
    public void openDatabase() {
        // as DbCacheManager.initDatabase opens it
        Database db = new DbUpgradeHelper(RuntimeEnvironment.getApplication(), "growthcompass4").getWritableDb();
        session = new DaoMaster(db).newSession();
    }

    /**
     * Of the three terms, only t2 is both current and in school s1: t1 is not current and t3
     * belongs to s2. unique() would also fail if more than one row matched both conditions.
     */
    @Test
    public void currentTermOfTheSchoolIsFound() {
        // saved as DbCacheManager.saveTermsInternal does
        session.getTermEntityDao().insertOrReplaceInTx(Arrays.asList(
                term("t1", "s1", 0), term("t2", "s1", 1), term("t3", "s2", 1)));

        // the lookup of Commons.getTermEntity
        TermEntity current = session.getTermEntityDao().queryBuilder()
                .where(TermEntityDao.Properties.IsCurrent.eq(1))
                .where(TermEntityDao.Properties.SchoolId.eq("s1"))
                .unique();

        assertEquals("t2", current.getId());
    }

    @Test
    public void aTermAskedForByIdIsTheOneLookedUp() {
        // the lookup Commons.getTermEntity(termId, block) runs on the school's terms when its
        // database has no row of that id
        TermEntity[] found = new TermEntity[1];
        // A Kotlin function type needs a Unit return, hence Unit.INSTANCE from the Java lambda;
        // the one-cell array carries the term out of the lambda.
        new TermEntityLookupBlock("t1", Commons.Companion.getInstance(), t -> {
            found[0] = t;
            return Unit.INSTANCE;
        }).invoke(Arrays.asList(term("t1", "s1", 0), term("t2", "s1", 1)));

        // t1 is the id asked for, so it must be the one handed back even though t2 is the current
        // term.
        assertEquals("t1", found[0].getId());
    }

    @Test
    public void studentsOfAClassSurviveASecondSync() {
        // the same class list arrives twice; StudentModel keys each row by id + classId
        for (int sync = 0; sync < 2; sync++) {
            // Two passes of three rows each. The count of 2 below holds only if the second pass
            // replaces the first pass's rows rather than adding to them. u1 stays as two rows
            // because its uniqueId differs per class: u1c1 and u1c2.
            session.getStudentEntityDao().insertOrReplaceInTx(Arrays.asList(
                    student("u1", "c1"), student("u2", "c1"), student("u1", "c2")));
        }

        // DbCacheManager.buildStudentQuery for an ordinary class (groupType 2, sourceType 1)
        List<StudentEntity> students = session.getStudentEntityDao().queryBuilder()
                .where(StudentEntityDao.Properties.TermYear.eq("2024"))
                .where(StudentEntityDao.Properties.SourceType.eq(1))
                .where(StudentEntityDao.Properties.SchoolId.eq("s1"))
                .where(StudentEntityDao.Properties.CurriculaId.isNull())
                .where(StudentEntityDao.Properties.ClassId.eq("c1"))
                .list();

        // Only u1 and u2 of class c1 match; student() never sets CurriculaId, so the isNull
        // condition admits every saved row.
        assertEquals(2, students.size());
    }

    @Test
    public void anUpgradeKeepsTheRowsOfAnOlderSchema() {
        // an older version's cache: no banner table yet, and a cache table without HAS_NEWS
        Database db = session.getDatabase();
        BannerEntityDao.dropTable(db, true);
        CacheEntityDao.dropTable(db, true);
        // The hand-written table has no HAS_NEWS column; the inserted values fill UNIQUE_ID,
        // USER_ID and CACHE_MODE in that order.
        db.execSQL("CREATE TABLE \"CACHE_ENTITY\" (\"UNIQUE_ID\" TEXT PRIMARY KEY NOT NULL ,\"USER_ID\" TEXT,\"CACHE_MODE\" INTEGER NOT NULL );");
        db.execSQL("INSERT INTO CACHE_ENTITY VALUES ('u1-3', 'u1', 3)");

        // Runs only the step from the schema version just before the current one, with the older
        // tables already in place.
        new DbUpgradeHelper(RuntimeEnvironment.getApplication(), "growthcompass4").onUpgrade(db, DaoMaster.SCHEMA_VERSION - 1, DaoMaster.SCHEMA_VERSION);

        // A new DaoMaster and session over the same upgraded database read the table back.
        List<CacheEntity> kept = new DaoMaster(db).newSession().getCacheEntityDao().loadAll();
        assertEquals(1, kept.size());
        assertEquals("u1", kept.get(0).getUserId());
    }

    private static TermEntity term(String id, String schoolId, int isCurrent) {
        TermEntity term = new TermEntity();
        term.setId(id);
        term.setName(id);
        term.setSchoolId(schoolId);
        term.setIsCurrent(isCurrent);
        return term;
    }

    /**
     * Sets exactly the fields that the ordinary-class query in studentsOfAClassSurviveASecondSync
     * filters on, plus uniqueId built as id followed by classId.
     */
    private static StudentEntity student(String id, String classId) {
        StudentEntity student = new StudentEntity();
        student.setId(id);
        student.setName(id);
        student.setClassId(classId);
        student.setSchoolId("s1");
        student.setTermYear("2024");
        student.setSourceType(1);
        student.setUniqueId(id + classId);
        return student;
    }
}
