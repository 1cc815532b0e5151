package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.TodoPlanInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TODO_PLAN_INFO".
 */
public class TodoPlanInfoDao extends AbstractDao<TodoPlanInfo, Void> {

    /**
     * Table name for queries and schema code; createTable and dropTable hard-code the same quoted
     * name instead of reading this constant, so the two must be kept equal by hand.
     */
    public static final String TABLENAME = "TODO_PLAN_INFO";

    /**
     * Properties of entity TodoPlanInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes (ordinal, Java type, field name, primary-key flag, column name). The
         * ordinals 0 to 26 must stay contiguous and in the same order as the columns in
         * createTable, because binding and reading go by position, not by name. No property is
         * flagged as a primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Jhmc = new Property(1, String.class, "jhmc", false, "JHMC");
        public final static Property Jhnr = new Property(2, String.class, "jhnr", false, "JHNR");
        public final static Property Ksrq = new Property(3, String.class, "ksrq", false, "KSRQ");
        public final static Property Jfrq = new Property(4, String.class, "jfrq", false, "JFRQ");
        public final static Property Cjr = new Property(5, String.class, "cjr", false, "CJR");
        public final static Property Cjrmc = new Property(6, String.class, "cjrmc", false, "CJRMC");
        public final static Property Cjsj = new Property(7, String.class, "cjsj", false, "CJSJ");
        public final static Property Ssxx = new Property(8, String.class, "ssxx", false, "SSXX");
        /**
         * The column name is given explicitly and does not follow the field spelling exactly:
         * field xQId maps to column X_QID, so queries should use this constant rather than a
         * hand-written column name.
         */
        public final static Property XQId = new Property(9, String.class, "xQId", false, "X_QID");
        /**
         * The int-typed properties map to INTEGER NOT NULL columns; they are bound and read
         * without a null check, since a Java int cannot hold null.
         */
        public final static Property Sfsc = new Property(10, int.class, "sfsc", false, "SFSC");
        public final static Property Zhsc = new Property(11, int.class, "zhsc", false, "ZHSC");
        public final static Property JFLBId = new Property(12, String.class, "jFLBId", false, "J_FLBID");
        public final static Property Tjrhdlx = new Property(13, int.class, "tjrhdlx", false, "TJRHDLX");
        public final static Property Syzt = new Property(14, int.class, "syzt", false, "SYZT");
        public final static Property Zxpc = new Property(15, String.class, "zxpc", false, "ZXPC");
        public final static Property Fjbs = new Property(16, String.class, "fjbs", false, "FJBS");
        public final static Property Ywcs = new Property(17, int.class, "ywcs", false, "YWCS");
        public final static Property Gkzs = new Property(18, int.class, "gkzs", false, "GKZS");
        public final static Property Syztmc = new Property(19, String.class, "syztmc", false, "SYZTMC");
        public final static Property Tjrhdlxmc = new Property(20, String.class, "tjrhdlxmc", false, "TJRHDLXMC");
        public final static Property Lbmc = new Property(21, String.class, "lbmc", false, "LBMC");
        public final static Property TotalCount = new Property(22, int.class, "totalCount", false, "TOTAL_COUNT");
        public final static Property Kznj = new Property(23, String.class, "kznj", false, "KZNJ");
        public final static Property Srsz = new Property(24, String.class, "srsz", false, "SRSZ");
        public final static Property Status = new Property(25, int.class, "status", false, "STATUS");
        public final static Property StudentId = new Property(26, String.class, "studentId", false, "STUDENT_ID");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public TodoPlanInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao along with the config.
     */
    public TodoPlanInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the int-backed columns carry NOT NULL; every TEXT column accepts NULL, which is how
        // a null String field is stored. The column positions here define the ordinals that
        // bindValues and readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"TODO_PLAN_INFO\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"JHMC\" TEXT," + // 1: jhmc
                "\"JHNR\" TEXT," + // 2: jhnr
                "\"KSRQ\" TEXT," + // 3: ksrq
                "\"JFRQ\" TEXT," + // 4: jfrq
                "\"CJR\" TEXT," + // 5: cjr
                "\"CJRMC\" TEXT," + // 6: cjrmc
                "\"CJSJ\" TEXT," + // 7: cjsj
                "\"SSXX\" TEXT," + // 8: ssxx
                "\"X_QID\" TEXT," + // 9: xQId
                "\"SFSC\" INTEGER NOT NULL ," + // 10: sfsc
                "\"ZHSC\" INTEGER NOT NULL ," + // 11: zhsc
                "\"J_FLBID\" TEXT," + // 12: jFLBId
                "\"TJRHDLX\" INTEGER NOT NULL ," + // 13: tjrhdlx
                "\"SYZT\" INTEGER NOT NULL ," + // 14: syzt
                "\"ZXPC\" TEXT," + // 15: zxpc
                "\"FJBS\" TEXT," + // 16: fjbs
                "\"YWCS\" INTEGER NOT NULL ," + // 17: ywcs
                "\"GKZS\" INTEGER NOT NULL ," + // 18: gkzs
                "\"SYZTMC\" TEXT," + // 19: syztmc
                "\"TJRHDLXMC\" TEXT," + // 20: tjrhdlxmc
                "\"LBMC\" TEXT," + // 21: lbmc
                "\"TOTAL_COUNT\" INTEGER NOT NULL ," + // 22: totalCount
                "\"KZNJ\" TEXT," + // 23: kznj
                "\"SRSZ\" TEXT," + // 24: srsz
                "\"STATUS\" INTEGER NOT NULL ," + // 25: status
                "\"STUDENT_ID\" TEXT);"); // 26: studentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL raise an SQLite
        // error; with true the drop is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TODO_PLAN_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a compiled statement whose placeholders follow the column order, using 1-based
     * parameter indices, so column ordinal N goes to parameter N+1; for example ZHSC, ordinal 11,
     * is bound at parameter 12.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, TodoPlanInfo entity) {
        // Statements can be reused across entities, and a null String field is simply not bound
        // below; clearing first makes such a parameter fall back to NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null String field is skipped rather than bound, leaving its parameter NULL; the same
        // pattern repeats for every TEXT column below.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String jhmc = entity.getJhmc();
        if (jhmc != null) {
            stmt.bindString(2, jhmc);
        }
 
        String jhnr = entity.getJhnr();
        if (jhnr != null) {
            stmt.bindString(3, jhnr);
        }
 
        String ksrq = entity.getKsrq();
        if (ksrq != null) {
            stmt.bindString(4, ksrq);
        }
 
        String jfrq = entity.getJfrq();
        if (jfrq != null) {
            stmt.bindString(5, jfrq);
        }
 
        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(6, cjr);
        }
 
        String cjrmc = entity.getCjrmc();
        if (cjrmc != null) {
            stmt.bindString(7, cjrmc);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(8, cjsj);
        }
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(9, ssxx);
        }
 
        String xQId = entity.getXQId();
        if (xQId != null) {
            stmt.bindString(10, xQId);
        }
        // int fields are bound unconditionally with bindLong, widening the int to long; they feed
        // NOT NULL columns, so an entity left at default values stores 0, never NULL.
        stmt.bindLong(11, entity.getSfsc());
        stmt.bindLong(12, entity.getZhsc());
 
        String jFLBId = entity.getJFLBId();
        if (jFLBId != null) {
            stmt.bindString(13, jFLBId);
        }
        stmt.bindLong(14, entity.getTjrhdlx());
        stmt.bindLong(15, entity.getSyzt());
 
        String zxpc = entity.getZxpc();
        if (zxpc != null) {
            stmt.bindString(16, zxpc);
        }
 
        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(17, fjbs);
        }
        stmt.bindLong(18, entity.getYwcs());
        stmt.bindLong(19, entity.getGkzs());
 
        String syztmc = entity.getSyztmc();
        if (syztmc != null) {
            stmt.bindString(20, syztmc);
        }
 
        String tjrhdlxmc = entity.getTjrhdlxmc();
        if (tjrhdlxmc != null) {
            stmt.bindString(21, tjrhdlxmc);
        }
 
        String lbmc = entity.getLbmc();
        if (lbmc != null) {
            stmt.bindString(22, lbmc);
        }
        stmt.bindLong(23, entity.getTotalCount());
 
        String kznj = entity.getKznj();
        if (kznj != null) {
            stmt.bindString(24, kznj);
        }
 
        String srsz = entity.getSrsz();
        if (srsz != null) {
            stmt.bindString(25, srsz);
        }
        stmt.bindLong(26, entity.getStatus());
 
        String studentId = entity.getStudentId();
        // Parameter 27 is the last placeholder, matching the 27 columns (ordinals 0 to 26) in
        // createTable.
        if (studentId != null) {
            stmt.bindString(27, studentId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement.
     * AbstractDao may call either one, so both bodies must change together when a column is added
     * or moved.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, TodoPlanInfo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String jhmc = entity.getJhmc();
        if (jhmc != null) {
            stmt.bindString(2, jhmc);
        }
 
        String jhnr = entity.getJhnr();
        if (jhnr != null) {
            stmt.bindString(3, jhnr);
        }
 
        String ksrq = entity.getKsrq();
        if (ksrq != null) {
            stmt.bindString(4, ksrq);
        }
 
        String jfrq = entity.getJfrq();
        if (jfrq != null) {
            stmt.bindString(5, jfrq);
        }
 
        String cjr = entity.getCjr();
        if (cjr != null) {
            stmt.bindString(6, cjr);
        }
 
        String cjrmc = entity.getCjrmc();
        if (cjrmc != null) {
            stmt.bindString(7, cjrmc);
        }
 
        String cjsj = entity.getCjsj();
        if (cjsj != null) {
            stmt.bindString(8, cjsj);
        }
 
        String ssxx = entity.getSsxx();
        if (ssxx != null) {
            stmt.bindString(9, ssxx);
        }
 
        String xQId = entity.getXQId();
        if (xQId != null) {
            stmt.bindString(10, xQId);
        }
        stmt.bindLong(11, entity.getSfsc());
        stmt.bindLong(12, entity.getZhsc());
 
        String jFLBId = entity.getJFLBId();
        if (jFLBId != null) {
            stmt.bindString(13, jFLBId);
        }
        stmt.bindLong(14, entity.getTjrhdlx());
        stmt.bindLong(15, entity.getSyzt());
 
        String zxpc = entity.getZxpc();
        if (zxpc != null) {
            stmt.bindString(16, zxpc);
        }
 
        String fjbs = entity.getFjbs();
        if (fjbs != null) {
            stmt.bindString(17, fjbs);
        }
        stmt.bindLong(18, entity.getYwcs());
        stmt.bindLong(19, entity.getGkzs());
 
        String syztmc = entity.getSyztmc();
        if (syztmc != null) {
            stmt.bindString(20, syztmc);
        }
 
        String tjrhdlxmc = entity.getTjrhdlxmc();
        if (tjrhdlxmc != null) {
            stmt.bindString(21, tjrhdlxmc);
        }
 
        String lbmc = entity.getLbmc();
        if (lbmc != null) {
            stmt.bindString(22, lbmc);
        }
        stmt.bindLong(23, entity.getTotalCount());
 
        String kznj = entity.getKznj();
        if (kznj != null) {
            stmt.bindString(24, kznj);
        }
 
        String srsz = entity.getSrsz();
        if (srsz != null) {
            stmt.bindString(25, srsz);
        }
        stmt.bindLong(26, entity.getStatus());
 
        String studentId = entity.getStudentId();
        if (studentId != null) {
            stmt.bindString(27, studentId);
        }
    }

    /**
     * Returns null because there is no key column to read at the offset; no row ever yields a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TodoPlanInfo readEntity(Cursor cursor, int offset) {
        TodoPlanInfo entity = new TodoPlanInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jhmc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jhnr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ksrq
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // jfrq
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cjr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cjrmc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cjsj
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ssxx
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // xQId
            cursor.getInt(offset + 10), // sfsc
            cursor.getInt(offset + 11), // zhsc
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // jFLBId
            cursor.getInt(offset + 13), // tjrhdlx
            cursor.getInt(offset + 14), // syzt
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zxpc
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // fjbs
            cursor.getInt(offset + 17), // ywcs
            cursor.getInt(offset + 18), // gkzs
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // syztmc
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // tjrhdlxmc
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // lbmc
            cursor.getInt(offset + 22), // totalCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // kznj
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // srsz
            cursor.getInt(offset + 25), // status
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // studentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TodoPlanInfo entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of creating one, using
        // the same offsets as the constructor form; a NULL TEXT column clears any value the entity
        // held before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setJhmc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJhnr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKsrq(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setJfrq(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCjr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCjrmc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCjsj(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSsxx(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setXQId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // getInt is called without an isNull check because this column and the other int columns
        // are NOT NULL.
        entity.setSfsc(cursor.getInt(offset + 10));
        entity.setZhsc(cursor.getInt(offset + 11));
        entity.setJFLBId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTjrhdlx(cursor.getInt(offset + 13));
        entity.setSyzt(cursor.getInt(offset + 14));
        entity.setZxpc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFjbs(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setYwcs(cursor.getInt(offset + 17));
        entity.setGkzs(cursor.getInt(offset + 18));
        entity.setSyztmc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setTjrhdlxmc(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLbmc(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTotalCount(cursor.getInt(offset + 22));
        entity.setKznj(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setSrsz(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setStatus(cursor.getInt(offset + 25));
        entity.setStudentId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    public final Void updateKeyAfterInsert(TodoPlanInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TodoPlanInfo entity) {
        // No key can be extracted, so every entity reports a null key.
        return null;
    }
    
    @Override
    public boolean hasKey(TodoPlanInfo entity) {
        // Always false, consistent with getKey returning null: no entity of this type has a key.
        return false;
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // Reports that existing entity instances can be updated, which the in-place readEntity
        // overload supports.
        return true;
    }
}
