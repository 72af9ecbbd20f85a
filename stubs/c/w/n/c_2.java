// Stand-in for androidx.room.util.TableInfo (obfuscated c.w.n.c_2; Column a_2, ForeignKey b_2, Index d_2): a(db, table) reads a table's columns for schema checks.
package c.w.n;

import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class c_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    public final Set<d_2> indices;

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d_2> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** read(db, tableName): the columns from PRAGMA table_info. Foreign keys and indices are not read (the app declares none). */
    public static c_2 a(c.y.a.b_2 db, String tableName) {
        Map<String, a_2> columns = new HashMap<>();
        Cursor cursor = db.query(new SimpleSQLiteQuery("PRAGMA table_info(`" + tableName + "`)"), null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int pkIndex = cursor.getColumnIndex("pk");
            int defaultValueIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                columns.put(name, new a_2(name, cursor.getString(typeIndex), cursor.getInt(notNullIndex) != 0,
                        cursor.getInt(pkIndex), cursor.getString(defaultValueIndex), a_2.CREATED_FROM_DATABASE));
            }
        } finally {
            cursor.close();
        }
        // With both sets left empty, equals matches only an expected table that declares no
        // foreign keys and whose indices are empty or null.
        return new c_2(tableName, columns, new HashSet<b_2>(), new HashSet<d_2>());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        if (name != null ? !name.equals(other.name) : other.name != null) {
            return false;
        }
        if (columns != null ? !columns.equals(other.columns) : other.columns != null) {
            return false;
        }
        if (foreignKeys != null ? !foreignKeys.equals(other.foreignKeys) : other.foreignKeys != null) {
            return false;
        }
        if (indices == null || other.indices == null) {
            return true;
        }
        return indices.equals(other.indices);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (columns != null ? columns.hashCode() : 0);
        return 31 * result + (foreignKeys != null ? foreignKeys.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + '}';
    }

    /** TableInfo.Column. */
    public static class a_2 {
        static final int CREATED_FROM_ENTITY = 1;
        static final int CREATED_FROM_DATABASE = 2;

        public final String name;
        public final String type;
        public final int affinity;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        private final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.affinity = findAffinity(type);
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        // SQLite's affinity rules: 1 TEXT, 2 INTEGER, 3 REAL, 4 BLOB, 5 NUMERIC (Room's ColumnInfo constants).
        private static int findAffinity(String type) {
            if (type == null) {
                return 4;
            }
            String upper = type.toUpperCase(Locale.US);
            if (upper.contains("INT")) {
                return 2;
            }
            if (upper.contains("CHAR") || upper.contains("CLOB") || upper.contains("TEXT")) {
                return 1;
            }
            if (upper.contains("BLOB")) {
                return 4;
            }
            if (upper.contains("REAL") || upper.contains("FLOA") || upper.contains("DOUB")) {
                return 3;
            }
            return 5;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            if (primaryKeyPosition != other.primaryKeyPosition || notNull != other.notNull
                    || affinity != other.affinity || !name.equals(other.name)) {
                return false;
            }
            // A default value declared by the entity must be the one found in the database.
            if (createdFrom == CREATED_FROM_ENTITY && other.createdFrom == CREATED_FROM_DATABASE
                    && defaultValue != null && !defaultValue.equals(other.defaultValue)) {
                return false;
            }
            if (createdFrom == CREATED_FROM_DATABASE && other.createdFrom == CREATED_FROM_ENTITY
                    && other.defaultValue != null && !other.defaultValue.equals(defaultValue)) {
                return false;
            }
            // Room's Column.equals also compares default values when both columns come from the
            // same source; this stub compares them only between an entity column and a database
            // column.
            return true;
        }

        @Override
        public int hashCode() {
            int result = name.hashCode();
            result = 31 * result + affinity;
            result = 31 * result + (notNull ? 1231 : 1237);
            return 31 * result + primaryKeyPosition;
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', affinity='" + affinity + "', notNull="
                    + notNull + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='"
                    + defaultValue + "'}";
        }
    }

    /** TableInfo.ForeignKey (no app table declares one). */
    public static class b_2 {
    }

    /** TableInfo.Index (no app table declares one). */
    public static class d_2 {
    }
}
