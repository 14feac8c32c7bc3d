package app.sqlite;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Query arguments are bound by position, each as the SQLite type it stands for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleSqlQueryTest {

    private static SupportSQLiteDatabase open() {
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(1) {
                            @Override
                            public void onCreate(SupportSQLiteDatabase db) {
                                db.execSQL("CREATE TABLE t (a, b, c, d, e)");
                            }

                            @Override
                            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                            }
                        }).build()).getWritableDatabase();
    }

    @Test
    public void eachArgumentIsBoundAtItsPositionAsItsSqlType() {
        SupportSQLiteDatabase db = open();
        SimpleSqlQuery query = new SimpleSqlQuery("INSERT INTO t VALUES (?,?,?,?,?)",
                new Object[] {true, 7, 1.5f, "x", null});
        SupportSQLiteStatement statement = db.compileStatement(query.getQuery());
        query.bindTo(statement);
        statement.executeInsert();

        try (Cursor c = db.query("SELECT typeof(a), a, typeof(b), typeof(c), c, d, typeof(e) FROM t")) {
            c.moveToFirst();
            assertEquals("integer", c.getString(0));
            assertEquals(1, c.getInt(1));
            assertEquals("integer", c.getString(2));
            assertEquals("real", c.getString(3));
            assertEquals(1.5, c.getDouble(4), 0.0);
            assertEquals("x", c.getString(5));
            assertEquals("null", c.getString(6));
        }
        assertEquals(5, query.argCount());
        assertEquals(0, new SimpleSqlQuery("SELECT 1").argCount());
    }

    @Test(expected = IllegalArgumentException.class)
    public void anArgumentOfAnotherTypeIsRefused() {
        SimpleSqlQuery query = new SimpleSqlQuery("SELECT ?", new Object[] {new Object()});
        query.bindTo(open().compileStatement(query.getQuery()));
    }
}
