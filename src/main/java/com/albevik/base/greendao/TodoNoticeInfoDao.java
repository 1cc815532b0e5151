package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoNoticeInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TodoNoticeInfoDao extends AbstractDao<TodoNoticeInfo, Void> {

    /**
     * The name is repeated literally inside createTable and dropTable, which do not use this
     * constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TODO_NOTICE_INFO";

    /**
     * Properties of entity TodoNoticeInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id has a primary-key flag of false like the other sixteen properties. QueryBuilder
         * therefore treats Properties.Id as a plain column, and nothing stops two rows from
         * sharing one ID value.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Bz = new Property(1, String.class, "bz", false, "BZ");
        public final static Property Cjr = new Property(2, String.class, "cjr", false, "CJR");
        public final static Property Cjsj = new Property(3, String.class, "cjsj", false, "CJSJ");
        public final static Property Ssxq = new Property(4, String.class, "ssxq", false, "SSXQ");
        public final static Property Ssxx = new Property(5, String.class, "ssxx", false, "SSXX");
        public final static Property Bt = new Property(6, String.class, "bt", false, "BT");
        public final static Property Nr = new Property(7, String.class, "nr", false, "NR");
        /**
         * Jsdxlx, Xxfl, Sfcg, Fslx, Sfsc and ReadStatus are the six int properties, each backed by
         * an INTEGER NOT NULL column; the eleven String properties are nullable TEXT.
         */
        public final static Property Jsdxlx = new Property(8, int.class, "jsdxlx", false, "JSDXLX");
        public final static Property Xxfl = new Property(9, int.class, "xxfl", false, "XXFL");
        public final static Property Sfcg = new Property(10, int.class, "sfcg", false, "SFCG");
        public final static Property Fslx = new Property(11, int.class, "fslx", false, "FSLX");
        public final static Property Fssj = new Property(12, String.class, "fssj", false, "FSSJ");
        public final static Property Sfsc = new Property(13, int.class, "sfsc", false, "SFSC");
        public final static Property Fjbs = new Property(14, String.class, "fjbs", false, "FJBS");
        public final static Property ReadStatus = new Property(15, int.class, "readStatus", false, "READ_STATUS");
        public final static Property StudentId = new Property(16, String.class, "studentId", false, "STUDENT_ID");
    }


    public TodoNoticeInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * This form passes the owning DaoSession on to AbstractDao with the config, while the
     * constructor above passes only the config.
     */
    public TodoNoticeInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here fixes the positions that bindValues and readEntity rely on. With
        // no PRIMARY KEY or UNIQUE clause, the same notice inserted twice yields two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_NOTICE_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"BZ\" TEXT," + // 1: bz
                "\"CJR\" TEXT," + // 2: cjr
                "\"CJSJ\" TEXT," + // 3: cjsj
                "\"SSXQ\" TEXT," + // 4: ssxq
                "\"SSXX\" TEXT," + // 5: ssxx
                "\"BT\" TEXT," + // 6: bt
                "\"NR\" TEXT," + // 7: nr
                "\"JSDXLX\" INTEGER NOT NULL ," + // 8: jsdxlx
                "\"XXFL\" INTEGER NOT NULL ," + // 9: xxfl
                "\"SFCG\" INTEGER NOT NULL ," + // 10: sfcg
                "\"FSLX\" INTEGER NOT NULL ," + // 11: fslx
                "\"FSSJ\" TEXT," + // 12: fssj
                "\"SFSC\" INTEGER NOT NULL ," + // 13: sfsc
                "\"FJBS\" TEXT," + // 14: fjbs
                "\"READ_STATUS\" INTEGER NOT NULL ," + // 15: readStatus
                "\"STUDENT_ID\" TEXT);"); // 16: studentId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false SQLite fails when the table is missing; with true the call simply
        // returns. Any stored notice rows are discarded.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_NOTICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, TodoNoticeInfo entity) {
        // Clearing resets every slot of the reused statement to NULL. A null String field, which
        // is skipped below, therefore cannot inherit a value bound for the previous entity.
        stmt.clearBindings();

        // Slot numbers are ordinal plus one: Id, ordinal 0, binds to slot 1, and StudentId,
        // ordinal 16, binds to slot 17.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }

        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(3, cjr);
        }

        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(4, cjsj);
        }

        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(5, ssxq);
        }

        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(6, ssxx);
        }

        String bt = entity.getBt();
        if (bt != null) {
            stmt.bindString(7, bt);
        }

        String nr = entity.getNr();
        if (nr != null) {
            stmt.bindString(8, nr);
        }
        // These four adjacent int fields are bound unconditionally, since primitives cannot be
        // null, which matches their NOT NULL columns. Jsdxlx at ordinal 8 fills slot 9, and Fslx
        // at ordinal 11 fills slot 12.
        stmt.bindLong(9, entity.getJsdxlx());
        stmt.bindLong(10, entity.getXxfl());
        stmt.bindLong(11, entity.getSfcg());
        stmt.bindLong(12, entity.getFslx());

        String fssj = entity.getFssj();
        if (fssj != null) {
            stmt.bindString(13, fssj);
        }
        // Sfsc here and ReadStatus further down sit between String columns, so their slots, 14 and
        // 16, follow the ordinals rather than grouping with the other ints.
        stmt.bindLong(14, entity.getSfsc());

        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(15, fjbs);
        }
        stmt.bindLong(16, entity.getReadStatus());

        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(17, studentId);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; any change to a slot
     * or a null check must be made in both.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoNoticeInfo entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String bz = entity.getBz();
        if (bz != null) {
            stmt.bindString(2, bz);
        }

        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(3, cjr);
        }

        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(4, cjsj);
        }

        String ssxq = entity.getSsxq();
        if (ssxq != null) {
            stmt.bindString(5, ssxq);
        }

        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(6, ssxx);
        }

        String bt = entity.getBt();
        if (bt != null) {
            stmt.bindString(7, bt);
        }

        String nr = entity.getNr();
        if (nr != null) {
            stmt.bindString(8, nr);
        }
        stmt.bindLong(9, entity.getJsdxlx());
        stmt.bindLong(10, entity.getXxfl());
        stmt.bindLong(11, entity.getSfcg());
        stmt.bindLong(12, entity.getFslx());

        String fssj = entity.getFssj();
        if (fssj != null) {
            stmt.bindString(13, fssj);
        }
        stmt.bindLong(14, entity.getSfsc());

        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(15, fjbs);
        }
        stmt.bindLong(16, entity.getReadStatus());

        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(17, studentId);
        }
    }

    /**
     * No key column exists, so nothing is read and null is returned for any cursor position.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public TodoNoticeInfo readEntity(Cursor cursor, int offset) {
        // Field i comes from cursor column offset + i. With offset 0, READ_STATUS is column 15;
        // when a query puts 4 other columns in front, it is column 19. TEXT columns are checked
        // with isNull so SQL NULL stays null in Java, while the six INTEGER columns are read with
        // getInt straight away, relying on their NOT NULL constraint.
        TodoNoticeInfo entity = new TodoNoticeInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // bz
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cjr
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cjsj
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ssxq
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ssxx
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bt
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // nr
                cursor.getInt(offset + 8), // jsdxlx
                cursor.getInt(offset + 9), // xxfl
                cursor.getInt(offset + 10), // sfcg
                cursor.getInt(offset + 11), // fslx
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fssj
                cursor.getInt(offset + 13), // sfsc
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fjbs
                cursor.getInt(offset + 15), // readStatus
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // studentId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, TodoNoticeInfo entity, int offset) {
        // Refreshes all seventeen fields of an existing object in place, using the same offsets.
        // Every field is replaced, so a NULL TEXT column resets its field to null rather than
        // keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBz(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCjr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCjsj(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSsxq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSsxx(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJsdxlx(cursor.getInt(offset + 8));
        entity.setXxfl(cursor.getInt(offset + 9));
        entity.setSfcg(cursor.getInt(offset + 10));
        entity.setFslx(cursor.getInt(offset + 11));
        entity.setFssj(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSfsc(cursor.getInt(offset + 13));
        entity.setFjbs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReadStatus(cursor.getInt(offset + 15));
        entity.setStudentId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(TodoNoticeInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(TodoNoticeInfo entity) {
        // Returns null for every entity, including its Id field, because no property is declared
        // as the key.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(TodoNoticeInfo entity) {
        // No entity is ever reported as having a key, whether or not its Id is set.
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
