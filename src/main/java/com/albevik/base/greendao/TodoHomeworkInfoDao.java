package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoHomeworkInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TodoHomeworkInfoDao extends AbstractDao<TodoHomeworkInfo, Void> {

    /**
     * The table name is also written out inside the SQL strings of createTable and dropTable,
     * which do not read this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "TODO_HOMEWORK_INFO";

    /**
     * Properties of entity TodoHomeworkInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists an ordinal, a Java type, a field name, a primary-key flag and a
         * column name; the flag is false for all fourteen. QueryBuilder conditions built from them
         * use the column name, so Properties.StudentId filters on STUDENT_ID.
         */
        public final static Property ZYId = new Property(0, String.class, "zYId", false, "Z_YID");
        public final static Property KCId = new Property(1, String.class, "kCId", false, "K_CID");
        public final static Property Bzsj = new Property(2, String.class, "bzsj", false, "BZSJ");
        public final static Property Zynr = new Property(3, String.class, "zynr", false, "ZYNR");
        public final static Property Fjbs = new Property(4, String.class, "fjbs", false, "FJBS");
        public final static Property Kcmc = new Property(5, String.class, "kcmc", false, "KCMC");
        public final static Property Zytjjzrq = new Property(6, String.class, "zytjjzrq", false, "ZYTJJZRQ");
        /**
         * Zywcqk, Tjnr and TotalCount are the only int properties, and they map to INTEGER NOT
         * NULL columns; every String property maps to a nullable TEXT column.
         */
        public final static Property Zywcqk = new Property(7, int.class, "zywcqk", false, "ZYWCQK");
        public final static Property Tjnr = new Property(8, int.class, "tjnr", false, "TJNR");
        public final static Property Zyshqk = new Property(9, String.class, "zyshqk", false, "ZYSHQK");
        public final static Property Shbz = new Property(10, String.class, "shbz", false, "SHBZ");
        public final static Property Dj = new Property(11, String.class, "dj", false, "DJ");
        public final static Property TotalCount = new Property(12, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property StudentId = new Property(13, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoHomeworkInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form hands the owning DaoSession to AbstractDao along with the config, while the
     * constructor above passes only the config.
     */
    public TodoHomeworkInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column is declared PRIMARY KEY or UNIQUE, so saving the same entity twice stores two
        // identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_HOMEWORK_INFO\" (" + //
                "\"Z_YID\" TEXT," + // 0: zYId
                "\"K_CID\" TEXT," + // 1: kCId
                "\"BZSJ\" TEXT," + // 2: bzsj
                "\"ZYNR\" TEXT," + // 3: zynr
                "\"FJBS\" TEXT," + // 4: fjbs
                "\"KCMC\" TEXT," + // 5: kcmc
                "\"ZYTJJZRQ\" TEXT," + // 6: zytjjzrq
                "\"ZYWCQK\" INTEGER NOT NULL ," + // 7: zywcqk
                "\"TJNR\" INTEGER NOT NULL ," + // 8: tjnr
                "\"ZYSHQK\" TEXT," + // 9: zyshqk
                "\"SHBZ\" TEXT," + // 10: shbz
                "\"DJ\" TEXT," + // 11: dj
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 12: totalCount
                "\"STUDENT_ID\" TEXT);"); // 13: studentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop succeeds when the table is missing, and with false SQLite
        // fails in that case; either way, no homework rows remain afterwards.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_HOMEWORK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoHomeworkInfo entity) {
        // Statements are reused from one insert to the next and keep their bindings. Clearing
        // first turns every slot to NULL, so a String field that is skipped below for being null
        // stays NULL instead of holding the previous entity's value.
        stmt.clearBindings();

        // Bind slots start at 1: ZYId, ordinal 0, goes to slot 1, and StudentId, ordinal 13, goes
        // to slot 14.
        String zYId = entity.getZYId();
        if (zYId != null) {
            stmt.bindString(1, zYId);
        }

        String kCId = entity.getKCId();
        if (kCId != null) {
            stmt.bindString(2, kCId);
        }

        String bzsj = entity.getBzsj();
        if (bzsj != null) {
            stmt.bindString(3, bzsj);
        }

        String zynr = entity.getZynr();
        if (zynr != null) {
            stmt.bindString(4, zynr);
        }

        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(5, fjbs);
        }

        String kcmc = entity.getKcmc();
        if (kcmc != null) {
            stmt.bindString(6, kcmc);
        }

        String zytjjzrq = entity.getZytjjzrq();
        if (zytjjzrq != null) {
            stmt.bindString(7, zytjjzrq);
        }
        // Int fields skip the null check because a primitive always holds a value, which matches
        // their NOT NULL columns. The int widens to long, so Zywcqk with ordinal 7 lands in slot 8
        // and TotalCount with ordinal 12 in slot 13.
        stmt.bindLong(8, entity.getZywcqk());
        stmt.bindLong(9, entity.getTjnr());

        String zyshqk = entity.getZyshqk();
        if (zyshqk != null) {
            stmt.bindString(10, zyshqk);
        }

        String shbz = entity.getShbz();
        if (shbz != null) {
            stmt.bindString(11, shbz);
        }

        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(12, dj);
        }
        stmt.bindLong(13, entity.getTotalCount());

        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(14, studentId);
        }
    }

    /**
     * Binds the same values as the DatabaseStatement overload, but on Android's SQLiteStatement.
     * Slot numbers and null checks in the two must stay identical, or the two insert paths would
     * store different rows.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoHomeworkInfo entity) {
        stmt.clearBindings();

        String zYId = entity.getZYId();
        if (zYId != null) {
            stmt.bindString(1, zYId);
        }

        String kCId = entity.getKCId();
        if (kCId != null) {
            stmt.bindString(2, kCId);
        }

        String bzsj = entity.getBzsj();
        if (bzsj != null) {
            stmt.bindString(3, bzsj);
        }

        String zynr = entity.getZynr();
        if (zynr != null) {
            stmt.bindString(4, zynr);
        }

        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(5, fjbs);
        }

        String kcmc = entity.getKcmc();
        if (kcmc != null) {
            stmt.bindString(6, kcmc);
        }

        String zytjjzrq = entity.getZytjjzrq();
        if (zytjjzrq != null) {
            stmt.bindString(7, zytjjzrq);
        }
        stmt.bindLong(8, entity.getZywcqk());
        stmt.bindLong(9, entity.getTjnr());

        String zyshqk = entity.getZyshqk();
        if (zyshqk != null) {
            stmt.bindString(10, zyshqk);
        }

        String shbz = entity.getShbz();
        if (shbz != null) {
            stmt.bindString(11, shbz);
        }

        String dj = entity.getDj();
        if (dj != null) {
            stmt.bindString(12, dj);
        }
        stmt.bindLong(13, entity.getTotalCount());

        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(14, studentId);
        }
    }

    /**
     * With no key column there is nothing to read, so null comes back for every cursor and offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TodoHomeworkInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so field i is read at offset +
        // i. With offset 0, TOTAL_COUNT is column 12; if a query places 3 other columns first, it
        // is column 15. TEXT columns go through isNull so SQL NULL becomes Java null, while
        // INTEGER columns use getInt directly, which the NOT NULL schema permits.
        TodoHomeworkInfo entity = new TodoHomeworkInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // zYId
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // kCId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bzsj
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zynr
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // fjbs
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // kcmc
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zytjjzrq
                cursor.getInt(offset + 7), // zywcqk
                cursor.getInt(offset + 8), // tjnr
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zyshqk
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shbz
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dj
                cursor.getInt(offset + 12), // totalCount
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // studentId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TodoHomeworkInfo entity, int offset) {
        // Overwrites all fourteen fields of an existing entity using the same offset arithmetic.
        // Nothing is merged, so a NULL TEXT column sets its field back to null.
        entity.setZYId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setKCId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBzsj(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZynr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFjbs(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKcmc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZytjjzrq(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZywcqk(cursor.getInt(offset + 7));
        entity.setTjnr(cursor.getInt(offset + 8));
        entity.setZyshqk(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShbz(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDj(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTotalCount(cursor.getInt(offset + 12));
        entity.setStudentId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(TodoHomeworkInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TodoHomeworkInfo entity) {
        // Returns null for every entity because no property is declared as the key, ZYId and
        // StudentId included.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TodoHomeworkInfo entity) {
        // Reports no key for any entity, whatever its field values, in line with the Void key
        // type.
        return false;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
