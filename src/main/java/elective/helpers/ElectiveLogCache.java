/*
 * Keeps a per-student record of when each elective was last logged, both in a local database table
 * and in an in-memory list, so callers can tell whether an elective was touched within the last
 * five minutes. The single instance loads the current student's rows once on creation. saveLog and
 * removeLogs then update the database and the list together, while isRecentlyRecorded reads only
 * the list.
 */
package elective.helpers;

import app.util.DbCacheManager;

import com.albevik.base.common.Commons;
import com.albevik.base.entity.ElectiveBean;
import com.albevik.base.entity.ElectiveLog;
import com.albevik.base.greendao.ElectiveLogDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ElectiveLogCache {
    //记录过期时间。
    public static int expireMillis = 1000 * 60 * 5;

    //记录
    public List<ElectiveLog> logs;

    public ElectiveLogCache() {
        // The student id is read only here, so the instance keeps this student's rows for its
        // whole lifetime.
        String studentId = Commons.Companion.getInstance().getUserBean().getJZGLXX();
        if (studentId != null) {
            logs = DbCacheManager.getInstance().getSession().getElectiveLogDao()
                    .queryBuilder().where(ElectiveLogDao.Properties.StudentId.eq(studentId)).list();
        } else {
            logs = new ArrayList<>();
        }
    }

    /**
     * 获取实例
     */
    public static ElectiveLogCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 保存选修课记录
     */
    public void saveLog(String id) {
        boolean found = false;
        if (logs != null && logs.size() != 0) {
            for (ElectiveLog log : logs) {
                if (log.getElectiveId().equals(id)) {
                    found = true;
                }
                // A matching log is refreshed only once it has expired, so a repeat within five
                // minutes leaves its time unchanged and the window counts from the first save, not
                // the latest.
                if (log.getElectiveId().equals(id) && isExpired(log.getTime())) {
                    log.setTime(System.currentTimeMillis());
                    DbCacheManager.getInstance().getSession().getElectiveLogDao().insertOrReplace(log);
                }
            }
        }
        if (!found) {
            // A new log is added when no log for this id exists yet.
            ElectiveLog electiveLog = new ElectiveLog(id);
            DbCacheManager.getInstance().getSession().getElectiveLogDao().insertOrReplace(electiveLog);
            logs.add(electiveLog);
        }
    }

    public void removeLogs(String id) {
        String studentId = Commons.Companion.getInstance().getUserBean().getJZGLXX();
        DbCacheManager.getInstance().getSession().getElectiveLogDao().queryBuilder()
                .where(ElectiveLogDao.Properties.ElectiveId.eq(id))
                .where(ElectiveLogDao.Properties.StudentId.eq(studentId)).buildDelete().executeDeleteWithoutDetachingEntities();
        // Removing through the iterator allows deletion during the loop; the database delete above
        // leaves these in-memory objects alone.
        Iterator<ElectiveLog> iterator = logs.iterator();
        while (iterator.hasNext()) {
            ElectiveLog log = iterator.next();
            if (log.getElectiveId().equals(id) && log.getStudentId().equals(studentId)) {
                iterator.remove();
            }
        }
    }

    /**
     * 是否最近刚点过这项记录。（五分钟内点击过）
     */
    public boolean isRecentlyRecorded(ElectiveBean bean) {
        for (ElectiveLog log : logs) {
            if (log.getElectiveId().equals(bean.getId())) {
                if (!isExpired(log.getTime())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否过期。
     */
    public final boolean isExpired(long time) {
        long nowTime = System.currentTimeMillis();
        // The comparison is strictly greater, so a log 300000 ms old is not expired while one
        // 300001 ms old is.
        return (nowTime - time) > expireMillis;
    }

    /**
     * 单例接口
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which the JVM does once, so all
         * callers share one cache.
         */
        public static final ElectiveLogCache instance = new ElectiveLogCache();

        public static ElectiveLogCache getInstance() {
            return instance;
        }
    }
}
