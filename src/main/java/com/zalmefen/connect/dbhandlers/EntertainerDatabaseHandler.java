/*
 * Keeps one SQLiteOpenHelper in a static field and maps model classes to tables by reflection: a
 * table is named by the class's simple name, and each of its columns must match a declared field.
 * intialiseDBObject has to run before getAllObjects or removeItemsIN, both of which dereference
 * the static handler. Reads put every column into its field as a String, so mapped fields must be
 * String typed.
 */
package com.zalmefen.connect.dbhandlers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalmefen.connect.models.ModelRedeemptionValues;
import com.zalmefen.connect.wlutils.WLCompanyConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * app database, a table for each stored model class, named after the class, with a text column
 * for each of its fields
 */
public class EntertainerDatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so the schema stays as
     * onCreate made it.
     */
    private static final int DATABASE_VERSION = 1;
    private static EntertainerDatabaseHandler handler;

    private EntertainerDatabaseHandler(final Context context) {
        super(context, WLCompanyConstants.APP_DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Runs only when the database file does not exist yet; its ref_no, offer_id and outlet_id
        // columns match the three fields of ModelRedeemptionValues.
        db.execSQL("CREATE TABLE " + ModelRedeemptionValues.class.getSimpleName() + " ("
                + ModelRedeemptionValues.getRefNoColumnName() + " TEXT, offer_id TEXT, outlet_id TEXT)");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

    /**
     * opens the app's database, creating its tables the first time
     */
    public static synchronized void intialiseDBObject(final Context context) {
        // The earlier helper is closed before it is replaced, so repeated calls, as the tests
        // make, leave no open helper behind.
        if (handler != null) {
            handler.close();
        }
        handler = new EntertainerDatabaseHandler(context);
        // Opening the database for writing here makes onCreate run now, so the table exists before
        // any read or delete.
        handler.getWritableDatabase();
    }

    /**
     * @return the stored rows of the model class as objects
     */
    public static <T> List<T> getAllObjects(final Class<T> modelClass) {
        List<T> objects = new ArrayList<>();
        // null columns selects every column; try-with-resources closes the cursor even when
        // reflection fails.
        try (Cursor cursor = handler.getReadableDatabase().query(modelClass.getSimpleName(), null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Needs a no-argument constructor; ModelRedeemptionValues has the implicit one.
                T object = modelClass.newInstance();
                for (int column = 0; column < cursor.getColumnCount(); column++) {
                    // A column with no field of that name throws NoSuchFieldException, caught
                    // below, which ends the loop and returns the rows read so far.
                    Field field = modelClass.getDeclaredField(cursor.getColumnName(column));
                    field.setAccessible(true);
                    // A SQL NULL is read as null, so a row stored with only ref_no gives an object
                    // whose other fields stay null.
                    field.set(object, cursor.getString(column));
                }
                objects.add(object);
            }
        } catch (final ReflectiveOperationException e) {
            e.printStackTrace();
        }
        return objects;
    }

    /**
     * deletes the rows of the model class whose column holds one of the values
     */
    public static void removeItemsIN(final Class<?> modelClass, final String column, final List<String> values) {
        // Gives one ? per value so the values are bound as arguments; for values [R1, R2] and
        // column ref_no the clause becomes "ref_no IN (?,?)".
        String placeholders = String.join(",", Collections.nCopies(values.size(), "?"));
        handler.getWritableDatabase().delete(modelClass.getSimpleName(), column + " IN (" + placeholders + ")", values.toArray(new String[0]));
    }
}
