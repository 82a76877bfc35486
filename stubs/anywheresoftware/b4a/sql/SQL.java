// Stand-in for the B4A SQL library (outside code): an SQLite database file, on android.database.sqlite.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
    private SQLiteDatabase db;

    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
                createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
    }

    public boolean IsInitialized() { return db != null && db.isOpen(); }

    public void ExecNonQuery(String statement) { db.execSQL(statement); }

    /** The list holds the values bound to the statement's "?" in order. */
    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args == null ? new Object[0] : args.getObject().toArray());
    }

    public CursorWrapper ExecQuery(String query) { return ExecQuery2(query, null); }

    public CursorWrapper ExecQuery2(String query, String[] args) {
        CursorWrapper c = new CursorWrapper();
        c.setObject(db.rawQuery(query, args));
        return c;
    }

    /** The first column of the first row, as text; null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db.rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** A query's rows; columns read by name at the current position. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() { return getObject().getCount(); }

        public void setPosition(int row) { getObject().moveToPosition(row); }

        private int col(String name) { return getObject().getColumnIndexOrThrow(name); }

        public String GetString(String column) { return getObject().getString(col(column)); }

        public int GetInt(String column) { return getObject().getInt(col(column)); }

        public double GetDouble(String column) { return getObject().getDouble(col(column)); }

        public void Close() { getObject().close(); }
    }
}
