/*
 * Opens the greenDAO database. When the schema version rises, it hands the listed entity DAO
 * classes to DatabaseMigrator instead of running the drop-and-recreate upgrade that
 * DaoMaster.DevOpenHelper performs by default.
 */
package app.util;

import android.content.Context;

import com.albevik.base.greendao.ActiveCacheEntityDao;
import com.albevik.base.greendao.AddressBookEntityDao;
import com.albevik.base.greendao.BannerEntityDao;
import com.albevik.base.greendao.CacheEntityDao;
import com.albevik.base.greendao.ClassAndCourseEntityDao;
import com.albevik.base.greendao.CourseEntityDao;
import com.albevik.base.greendao.CourseTableEntityDao;
import com.albevik.base.greendao.DaoMaster;
import com.albevik.base.greendao.DimensionEntityDao;
import com.albevik.base.greendao.EvaluateIndexEntityDao;
import com.albevik.base.greendao.GroupEntityDao;
import com.albevik.base.greendao.LinkedClassEntityDao;
import com.albevik.base.greendao.PenultIndexEntityDao;
import com.albevik.base.greendao.PromotionEntityDao;
import com.albevik.base.greendao.RankFrequencyEntityDao;
import com.albevik.base.greendao.RankSystemEntityDao;
import com.albevik.base.greendao.SchoolCourseEntityDao;
import com.albevik.base.greendao.StudentEntityDao;
import com.albevik.base.greendao.TeacherEntityDao;
import com.albevik.base.greendao.TeacherGroupEntityDao;
import com.albevik.base.greendao.TemplateEntityDao;
import com.albevik.base.greendao.TermEntityDao;
import com.albevik.base.greendao.UserEntityDao;
import com.albevik.base.greendao.WeekEntityDao;

import org.greenrobot.greendao.database.Database;

public class DbUpgradeHelper extends DaoMaster.DevOpenHelper {
    /**
     * The name is the database file name; the schema version comes from DaoMaster.
     */
    public DbUpgradeHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Android calls onUpgrade only when the stored version is lower than the schema version,
        // so this check mainly guards direct calls. Not calling super.onUpgrade is what keeps the
        // default drop-all-tables behaviour from running. A new entity table reaches the migrator
        // only once its DAO class is added to this list.
        if(newVersion > oldVersion){
            DatabaseMigrator.getInstance().migrateTables(db,
                    ActiveCacheEntityDao.class, AddressBookEntityDao.class,
                    BannerEntityDao.class, CacheEntityDao.class,
                    ClassAndCourseEntityDao.class, CourseEntityDao.class,
                    CourseTableEntityDao.class, DimensionEntityDao.class,
                    EvaluateIndexEntityDao.class, GroupEntityDao.class,
                    LinkedClassEntityDao.class, PenultIndexEntityDao.class,
                    PromotionEntityDao.class, RankFrequencyEntityDao.class,
                    RankSystemEntityDao.class, SchoolCourseEntityDao.class,
                    StudentEntityDao.class, TeacherEntityDao.class,
                    TeacherGroupEntityDao.class, TemplateEntityDao.class,
                    TermEntityDao.class, UserEntityDao.class,
                    WeekEntityDao.class
                    );
        }
    }
}
