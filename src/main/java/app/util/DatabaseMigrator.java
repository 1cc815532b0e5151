/*
 * Keeps row data through a greenDAO schema rebuild. migrateTables first copies each listed table's
 * current columns into a NAME_TEMP table. It then drops and recreates the tables through
 * DaoMaster, and finally copies the rows back and drops each temp table. Columns are matched by
 * name between the live table (read by getTableColumns) and the entity properties from DaoConfig.
 * Columns that no longer exist in the entity are dropped, and new numeric or BOOLEAN columns are
 * filled with zero. getSqlType supplies the SQL type names for both steps. The steps must run in
 * this order, because the drop deletes the source rows that the backup reads.
 */
package app.util;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.albevik.base.greendao.DaoMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DatabaseMigrator {


    /**
     * Back up all data into a temporary table  备份数据
     *
     * @param db       连接
     * @param daoClass 需要备份的表
     */
    @SafeVarargs
    public final void backupTables(final Database db, final Class<? extends AbstractDao<?, ?>>... daoClass) {
        // Each DAO class is handled on its own. A failing copy for one table is only logged, and
        // the loop goes on to the next.
        for (int j = 0; j < daoClass.length; j++) {

            //获取需要备份的表的表名
            DaoConfig daoConfig = new DaoConfig(db, daoClass[j]);

            String tableName = daoConfig.tablename;
            // For example, table USER is backed up into USER_TEMP. restoreTables builds the same
            // name, so the two suffixes must stay the same.
            String temporaryTable = tableName.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();
            StringBuilder createTableStringBuilder = new StringBuilder();

            createTableStringBuilder.append("CREATE TABLE ").append(temporaryTable).append(" (");
            // The separator is empty before the first column and a comma after it, so the column
            // list never starts with a comma.
            String concat = "";
            for (int i = 0; i < daoConfig.properties.length; i++) {
                String columnName = daoConfig.properties[i].columnName;
                // Extra logging for one table name only. It has no effect on what is built.
                if (temporaryTable.equals("USED_MENU_ENTITY_TEMP")) {
                    Log.e("error===>", j + "============>" + columnName);
                }
                // Only properties that already exist as columns in the live table are backed up.
                // getTableColumns runs its query again for each property.
                if (getTableColumns(db, tableName).contains(columnName)) {
                    properties.add(columnName);
                    String type = null;
                    try {
                        //获取数据库中的列名相对应的类的类型
                        type = getSqlType(daoConfig.properties[i].type);
                    } catch (Exception exception) {
                        exception.printStackTrace();

                        if (temporaryTable.equals("USED_MENU_ENTITY_TEMP")) {
                            Log.e("error===>", j + "============>" + exception.getMessage());
                        }
                    }
                    // If getSqlType threw, type is still null here, the column is appended anyway,
                    // and none of the DEFAULT clauses below match.
                    createTableStringBuilder.append(concat).append(columnName).append(" ").append(type);

                    // Numeric columns get a zero default. TEXT and BOOLEAN columns get no default.
                    if ("INTEGER".equals(type)) {
                        createTableStringBuilder.append(" ").append("DEFAULT 0");
                    }
                    if ("FLOAT".equals(type)) {
                        createTableStringBuilder.append(" ").append("DEFAULT 0.0");
                    }
                    if ("DOUBLE".equals(type)) {
                        createTableStringBuilder.append(" ").append("DEFAULT 0.0");
                    }
                    // The primary key flag is taken from the entity, not from the old table.
                    if (daoConfig.properties[i].primaryKey) {//如果备份表中的字段是主键
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }
                    concat = ",";
                }
            }
            // No matching columns, for example when the table is missing and getTableColumns
            // returns an empty list. In that case no temp table is made, and restoreTables skips
            // this DAO because its temp table has no columns.
            if (properties.isEmpty()) {
                continue;
            }
            createTableStringBuilder.append(");");

            if (temporaryTable.equals("USED_MENU_ENTITY_TEMP")) {
                Log.e("error===>", "sql============>" + createTableStringBuilder.toString());
            }

            // A table named NAME_TEMP must not already exist, since a plain CREATE TABLE fails on
            // an existing name.
            db.execSQL(createTableStringBuilder.toString());  //创建表

            //备份
            StringBuilder insertTableStringBuilder = new StringBuilder();
            insertTableStringBuilder.append("INSERT INTO ").append(temporaryTable).append(" (");
            // With columns _id and NAME, this builds: INSERT INTO USER_TEMP (_id,NAME) SELECT
            // _id,NAME FROM USER;
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(") SELECT ");
            insertTableStringBuilder.append(TextUtils.join(",", properties));
            insertTableStringBuilder.append(" FROM ").append(tableName).append(";");

            if (temporaryTable.equals("USED_MENU_ENTITY_TEMP")) {
                Log.e("error===>2", "sql2============>" + insertTableStringBuilder.toString());
            }

            // A failed copy is only logged. The temp table stays, possibly empty, and the restore
            // step copies whatever it holds.
            try {
                db.execSQL(insertTableStringBuilder.toString());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 拿到属性类型对应的sql类型
     *
     * @param entityClass 属性的类型
     * @return sql类型 如 INTEGER， TEXT , FLOAT , DOUBLE , BOOLEAN
     * @throws Exception 参数对比失败
     */
    public final String getSqlType(Class<?> entityClass) throws Exception {

        // Boxed and primitive forms map to the same name, and int and long both give INTEGER. For
        // example, Long.class gives INTEGER. Any other class, such as Date, throws.
        String sqlType;

        if (entityClass.equals(String.class)) {
            sqlType = "TEXT";
        } else if (entityClass.equals(Long.class) || entityClass.equals(Integer.class) || entityClass.equals(long.class) || entityClass.equals(int.class)) {
            sqlType = "INTEGER";
        } else if (entityClass.equals(float.class) || entityClass.equals(Float.class)) {
            sqlType = "FLOAT";
        } else if (entityClass.equals(double.class) || entityClass.equals(Double.class)) {
            sqlType = "DOUBLE";
        } else if (entityClass.equals(Boolean.class) || entityClass.equals(boolean.class)) {
            sqlType = "BOOLEAN";
        } else {
            throw new Exception("MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS".concat(" - Class: ").concat(entityClass.toString()));
        }
        return sqlType;
    }

    /**
     * 更新数据表
     */
    public void migrateTables(Database db, Class<? extends AbstractDao<?, ?>>... allDaoClasses) {
        backupTables(db, allDaoClasses);

        // The drop and create work through DaoMaster over every table it generates, not only the
        // DAOs passed in. Tables not listed lose their rows. The true argument makes the drop use
        // IF EXISTS, and false makes the create a plain CREATE.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);

        restoreTables(db, allDaoClasses);
    }

    /**
     * 检索新表的键名，如果和旧表的键名相同，则筛选出来，添加到恢复数据的sql语句中
     *
     * @param db       数据库
     * @param daoClass 迁移实体类
     */
    @SafeVarargs
    public final void restoreTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClass) {

        // The loop runs over the new schema: the tables have already been recreated when this
        // runs.
        for (int j = 0; j < daoClass.length; j++) {

            //获取需要恢复的表的表名
            DaoConfig daoConfig = new DaoConfig(db, daoClass[j]);

            String tableName = daoConfig.tablename;
            String temporaryTable = tableName.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();
            ArrayList<String> propertiesType = new ArrayList<>();

            // No temp table (the query fails and returns an empty list) means nothing was backed
            // up, so there is nothing to restore.
            if (getTableColumns(db, temporaryTable).isEmpty()) {
                continue;
            }

            for (int i = 0; i < daoConfig.properties.length; i++) {
                String columnName = daoConfig.properties[i].columnName;

                // Columns present in the backup are copied as they are; new numeric and BOOLEAN
                // columns are filled with a literal zero, and new TEXT columns are left out, so
                // they take the schema default.
                if (getTableColumns(db, temporaryTable).contains(columnName)) {
                    //筛选旧表中的列名，如果和新表中的列名相同
                    properties.add(columnName);
                    // An existing column is selected under its own name.
                    propertiesType.add(columnName);
                } else {
                    try {
                        //新增字段-添加的值
                        if (getSqlType(daoConfig.properties[i].type).equals("INTEGER")) {
                            properties.add(columnName);
                            // This builds a select item such as "0 asAGE". The insert matches the
                            // select list to its column list by position, so the alias text does
                            // not change which column receives the zero.
                            propertiesType.add(0 + " as" + columnName);
                        }
                        if (getSqlType(daoConfig.properties[i].type).equals("FLOAT")) {
                            properties.add(columnName);
                            // Java renders 0.0 + " as" as "0.0 as", so FLOAT columns get a 0.0
                            // literal.
                            propertiesType.add(0.0 + " as" + columnName);
                        }
                        if (getSqlType(daoConfig.properties[i].type).equals("DOUBLE")) {
                            properties.add(columnName);
                            propertiesType.add(0.0 + " as" + columnName);
                        }
                        if (getSqlType(daoConfig.properties[i].type).equals("BOOLEAN")) {
                            properties.add(columnName);
                            propertiesType.add(0 + " as" + columnName);
                        }
                    } catch (Exception exception) {
                        // A new column with an unsupported type is left out of both lists, so it
                        // takes its schema default.
                        exception.printStackTrace();
                    }
                }
            }

            // Both lists grow together in the same order, so the nth select item fills the nth
            // insert column.
            String tableColumns = TextUtils.join(",", properties);
            String stringBuilderType = TextUtils.join(",", propertiesType);

            String dropTableStringBuilder = "DROP TABLE " + temporaryTable;


            // For example: INSERT INTO USER (_id,NAME,AGE) SELECT _id,NAME,0 asAGE FROM USER_TEMP;
            db.execSQL("INSERT INTO " + tableName + " (" + tableColumns + ") SELECT " + stringBuilderType + " FROM " + temporaryTable +
                    ";");//恢复数据
            // Dropping the temp table lets a later backup create it again under the same name.
            db.execSQL(dropTableStringBuilder);//删除备份的表
        }
    }

    /**
     * Get The List of column name in the table.
     *
     * @param db        数据库
     * @param tableName 表名
     * @return A List of columns
     */
    public static List<String> getTableColumns(Database db, String tableName) {
        Cursor cursor = null;
        ArrayList<String> columns = new ArrayList<>();
        try {
            // LIMIT 1 is enough, because the cursor reports column names even when the table has
            // no rows.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (null != cursor) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return columns;
    }


    /**
     * Shared instance, created on the first getInstance call.
     */
    public static DatabaseMigrator instance;

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static DatabaseMigrator getInstance() {
        if (instance == null) {

            instance = new DatabaseMigrator();

            return instance;
        } else {
            return instance;
        }

    }

}
