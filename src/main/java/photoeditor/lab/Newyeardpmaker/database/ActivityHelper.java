/*
 * Manages the SQLite file "greetings.db", which ships in the app assets. ensureDatabase copies the
 * asset into the app's database path only when no file exists there. onCreate does nothing because
 * the tables come from the copied file, and an upgrade deletes the file.
 */
package photoeditor.lab.Newyeardpmaker.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ActivityHelper extends SQLiteOpenHelper {
    private final Context context;

    public ActivityHelper(Context context) {
        // The version is 1, and onUpgrade runs only when this number is raised above the version
        // stored in an existing file.
        super(context, "greetings.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteDatabase();
        }
    }

    public boolean databaseExists() {
        try {
            boolean databaseExists;
            if (new File(context.getDatabasePath("greetings.db").getPath()).exists()) {
                databaseExists = true;
            } else {
                databaseExists = false;
            }
            return databaseExists;
        } catch (SQLiteException e) {
            return false;
        }
    }

    public void ensureDatabase() {
        if (databaseExists()) {
            Log.v("DB Exists", "db exists");
        }
        if (!databaseExists()) {
            // Opening through the helper first creates the database folder and file, so the
            // FileOutputStream in copyDatabase has a directory to write into; close releases it
            // before it is overwritten.
            getReadableDatabase();
            try {
                close();
                copyDatabase();
            } catch (IOException e) {
                // A failed copy is rethrown as an Error, not handled, so the caller cannot fall
                // back to an empty database.
                throw new Error("Error copying database");
            }
        }
    }

    public void deleteDatabase() {
        File file = new File(context.getDatabasePath("greetings.db").getPath());
        if (file.exists()) {
            file.delete();
            System.out.println("obdeletebtn database file.");
        }
    }

    // Copies the bundled database from the assets into the app's database folder
    private void copyDatabase() throws IOException {
        OutputStream myOutput = new FileOutputStream(context.getDatabasePath("greetings.db").getPath());
        InputStream myInput = this.context.getAssets().open("greetings.db");
        // The asset is copied in 1024-byte chunks; the loop ends when read returns 0 or -1, then
        // it closes the input and flushes and closes the output.
        byte[] buffer = new byte[1024];
        while (true) {
            int length = myInput.read(buffer);
            if (length > 0) {
                myOutput.write(buffer, 0, length);
            } else {
                myInput.close();
                myOutput.flush();
                myOutput.close();
                return;
            }
        }
    }

    public void openDatabase() {
        // Flag 0 is OPEN_READWRITE; the database is opened and closed at once, so this call only
        // checks that the file opens.
        SQLiteDatabase.openDatabase(context.getDatabasePath("greetings.db").getPath(), null, 0).close();
    }
}
