/*
 * Maps BreakFile objects to the BREAK_FILE table for greenDAO, keyed by the text path. The schema
 * declares PATH as the primary key, Properties marks Path as the key property, and readKey,
 * getKey, hasKey and updateKeyAfterInsert all take the key from path. The seek, size, duration and
 * flag fields are primitives in NOT NULL columns and are always bound. The remaining text fields
 * may be NULL. Every column index in createTable, bindValues and readEntity must line up with the
 * Properties ordinals.
 */
package com.albevik.base.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.albevik.base.entity.BreakFile;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BREAK_FILE".
*/
public class BreakFileDao extends AbstractDao<BreakFile, String> {

    /**
     * Must match the literal table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BREAK_FILE";

    /**
     * Properties of entity BreakFile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property FileKey = new Property(0, String.class, "fileKey", false, "FILE_KEY");
        public final static Property RomotePath = new Property(1, String.class, "romotePath", false, "ROMOTE_PATH");
        /**
         * Path is the only property whose key flag is true, matching the PATH TEXT PRIMARY KEY
         * column at position 2.
         */
        public final static Property Path = new Property(2, String.class, "path", true, "PATH");
        public final static Property CompressPath = new Property(3, String.class, "compressPath", false, "COMPRESS_PATH");
        /**
         * StarSeek, EndSeek, FileSize and Duration are long and use getLong. MediaType, IsComplete
         * and FileServeAddress are int and use getInt, though all are bound with bindLong.
         */
        public final static Property StarSeek = new Property(4, long.class, "starSeek", false, "STAR_SEEK");
        public final static Property EndSeek = new Property(5, long.class, "endSeek", false, "END_SEEK");
        public final static Property FileSize = new Property(6, long.class, "fileSize", false, "FILE_SIZE");
        public final static Property MediaType = new Property(7, int.class, "mediaType", false, "MEDIA_TYPE");
        public final static Property Duration = new Property(8, long.class, "duration", false, "DURATION");
        public final static Property IsComplete = new Property(9, int.class, "IsComplete", false, "IS_COMPLETE");
        public final static Property FileServeAddress = new Property(10, int.class, "FileServeAddress", false, "FILE_SERVE_ADDRESS");
        public final static Property ServeAddress = new Property(11, String.class, "serveAddress", false, "SERVE_ADDRESS");
    }


    public BreakFileDao(DaoConfig config) {
        super(config);
    }
    
    public BreakFileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PATH is TEXT PRIMARY KEY NOT NULL, so each path appears at most once. An insert with an
        // existing path conflicts, and one with a NULL path is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"BREAK_FILE\" (" + //
                "\"FILE_KEY\" TEXT," + // 0: fileKey
                "\"ROMOTE_PATH\" TEXT," + // 1: romotePath
                "\"PATH\" TEXT PRIMARY KEY NOT NULL ," + // 2: path
                "\"COMPRESS_PATH\" TEXT," + // 3: compressPath
                "\"STAR_SEEK\" INTEGER NOT NULL ," + // 4: starSeek
                "\"END_SEEK\" INTEGER NOT NULL ," + // 5: endSeek
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 6: fileSize
                "\"MEDIA_TYPE\" INTEGER NOT NULL ," + // 7: mediaType
                "\"DURATION\" INTEGER NOT NULL ," + // 8: duration
                "\"IS_COMPLETE\" INTEGER NOT NULL ," + // 9: IsComplete
                "\"FILE_SERVE_ADDRESS\" INTEGER NOT NULL ," + // 10: FileServeAddress
                "\"SERVE_ADDRESS\" TEXT);"); // 11: serveAddress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BREAK_FILE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BreakFile entity) {
        // Clearing first ensures that fields skipped as null are written as NULL instead of
        // keeping a reused statement's old values.
        stmt.clearBindings();
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(1, fileKey);
        }
 
        String romotePath = entity.getRomotePath();
        if (romotePath != null) {
            stmt.bindString(2, romotePath);
        }
 
        String path = entity.getPath();
        if (path != null) {
            // Path is skipped when null, which leaves NULL at index 3. The NOT NULL primary key
            // then rejects the row, so a path must be set before writing.
            stmt.bindString(3, path);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(4, compressPath);
        }
        // The seven primitive fields are bound unconditionally at indices 5 to 11 (columns 4 to
        // 10). Int values are widened to long.
        stmt.bindLong(5, entity.getStarSeek());
        stmt.bindLong(6, entity.getEndSeek());
        stmt.bindLong(7, entity.getFileSize());
        stmt.bindLong(8, entity.getMediaType());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getIsComplete());
        stmt.bindLong(11, entity.getFileServeAddress());
 
        String serveAddress = entity.getServeAddress();
        if (serveAddress != null) {
            // serveAddress is the last parameter, at index 12 for column 11.
            stmt.bindString(12, serveAddress);
        }
    }

    /**
     * Same bindings for the platform SQLiteStatement. Keep both methods identical when changing
     * columns.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BreakFile entity) {
        stmt.clearBindings();
 
        String fileKey = entity.getFileKey();
        if (fileKey != null) {
            stmt.bindString(1, fileKey);
        }
 
        String romotePath = entity.getRomotePath();
        if (romotePath != null) {
            stmt.bindString(2, romotePath);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String compressPath = entity.getCompressPath();
        if (compressPath != null) {
            stmt.bindString(4, compressPath);
        }
        stmt.bindLong(5, entity.getStarSeek());
        stmt.bindLong(6, entity.getEndSeek());
        stmt.bindLong(7, entity.getFileSize());
        stmt.bindLong(8, entity.getMediaType());
        stmt.bindLong(9, entity.getDuration());
        stmt.bindLong(10, entity.getIsComplete());
        stmt.bindLong(11, entity.getFileServeAddress());
 
        String serveAddress = entity.getServeAddress();
        if (serveAddress != null) {
            stmt.bindString(12, serveAddress);
        }
    }

    /**
     * The key is the path column, read at offset plus 2. For example, with offset 3 it comes from
     * column 5. A NULL column gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public BreakFile readEntity(Cursor cursor, int offset) {
        // Constructor argument order follows the column order. With offset 0, path is column 2 and
        // serveAddress is column 11.
        BreakFile entity = new BreakFile( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fileKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // romotePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // compressPath
            cursor.getLong(offset + 4), // starSeek
            cursor.getLong(offset + 5), // endSeek
            cursor.getLong(offset + 6), // fileSize
            cursor.getInt(offset + 7), // mediaType
            cursor.getLong(offset + 8), // duration
            cursor.getInt(offset + 9), // IsComplete
            cursor.getInt(offset + 10), // FileServeAddress
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // serveAddress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BreakFile entity, int offset) {
        // Refreshes an existing instance in place, including its path key, from the same columns
        // as the constructor path.
        entity.setFileKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRomotePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompressPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStarSeek(cursor.getLong(offset + 4));
        entity.setEndSeek(cursor.getLong(offset + 5));
        entity.setFileSize(cursor.getLong(offset + 6));
        entity.setMediaType(cursor.getInt(offset + 7));
        entity.setDuration(cursor.getLong(offset + 8));
        entity.setIsComplete(cursor.getInt(offset + 9));
        entity.setFileServeAddress(cursor.getInt(offset + 10));
        entity.setServeAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    public final String updateKeyAfterInsert(BreakFile entity, long rowId) {
        // The key is the text path, not the SQLite row id, so rowId is not used and the path
        // already on the entity is returned.
        return entity.getPath();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BreakFile entity) {
        // Returns null for a null entity, and otherwise the path, which may itself be null.
        if(entity != null) {
            return entity.getPath();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BreakFile entity) {
        // True only when a path is set. A new BreakFile without a path counts as having no key.
        return entity.getPath() != null;
    }

    /**
     * True lets existing instances be overwritten through the three-argument readEntity.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
