/*
 * Reads and writes greeting-card template data in a local SQLite database named GREETINGCARD_DB,
 * which can be created empty by onCreate or overwritten from a bundled asset by
 * copyDatabaseFromAssets. Three tables, TEMPLATES, TEXT_INFO and COMPONENT_INFO, plus "2" copies
 * with the same columns, hold templates and their text and image stickers, which are linked by
 * TEMPLATE_ID. Each load method runs a SELECT *, turns every row into a model object by reading
 * columns by position, then closes both the cursor and the database. The insert methods write only
 * to TEXT_INFO and COMPONENT_INFO, and each one also closes the database when it is done. Because
 * every read depends on column order, the CREATE TABLE statements and the getXxx(index) calls must
 * change together.
 */
package photoeditor.lab.Newyeardpmaker.extra;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import photoeditor.lab.Newyeardpmaker.editor.sticker.model.StickerItem;
import photoeditor.lab.Newyeardpmaker.stickerhelper.textsticker.TextStickerItem;

public class CardStore extends SQLiteOpenHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    /**
     * Has no extension on disk, while the asset that copyDatabaseFromAssets reads is this name
     * plus ".db".
     */
    private static final String DATABASE_NAME = "GREETINGCARD_DB";

    /**
     * Only isDatabaseExists uses this. copyDatabaseFromAssets takes its own Context argument
     * instead.
     */
    private final Context context;

    public CardStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Builds the file path of the database as dataDir/databases/GREETINGCARD_DB, using the same
     * name this helper passes to its superclass. Both the existence check and the asset copy rely
     * on this path.
     */
    public static String getDbPath(Context context) {
        return context.getApplicationInfo().dataDir + "/databases/" + DATABASE_NAME;
    }

    /**
     * Returns a new helper on every call rather than a shared one. That is workable here because
     * every read and insert opens its own database and closes it before returning.
     */
    public static CardStore getInstance(Context ctx) {
        return new CardStore(ctx);
    }



    /**
     * Returns every TEXT_INFO row for one template id in an ArrayList, which is empty when no row
     * matches.
     */
    public ArrayList<TextStickerItem> loadTextStickers( int Tid){
        ArrayList<TextStickerItem> templateList = new ArrayList<TextStickerItem>();
        // TEMPLATE_ID is declared TEXT, so a numeric id stored there is kept as text, for example
        // "5". The quoted literal '5' built from Tid = 5 compares text to text and matches it.
        String selectQuery = "SELECT * FROM TEXT_INFO WHERE TEMPLATE_ID='" + Tid + "'";
        Log.e("Query:---->", selectQuery);
        SQLiteDatabase database = getReadableDatabase();
        // When the result is empty, getCount() is 0, so the loop is skipped and the method falls
        // through to close and return an empty list.
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                TextStickerItem data = new TextStickerItem();
                // Indexes 0 to 26 follow the 27 columns of TEXT_INFO in the order onCreate
                // declares them, from TEXT_ID through IS_DATE. Adding or reordering a column
                // shifts every index after it.
                data.setId(cursor.getInt(0));
                data.setTemplateId(cursor.getInt(1));
                data.setText(cursor.getString(2));
                Log.e("TEXT:---->",cursor.getString(2));

                data.setFontName(cursor.getString(3));
                // Most columns are declared TEXT. getInt and getFloat rely on SQLite converting
                // the stored text back to a number, so the text "255" is read as 255.
                data.setTextColor(cursor.getInt(4));
                data.setTextAlpha(cursor.getInt(5));


                data.setShadowColor(cursor.getInt(6));
                data.setShadowProg(cursor.getInt(7));

                data.setBgDrawable(cursor.getString(8));
                data.setBgColor(cursor.getInt(9));
                data.setBgAlpha(cursor.getInt(10));

                data.setPosX(cursor.getFloat(11));
                data.setPosY(cursor.getFloat(12));

                data.setWidth(cursor.getInt(13));
                data.setHeight(cursor.getInt(14));

                data.setRotation(cursor.getFloat(15));
                data.setType(cursor.getString(16));
                data.setOrder(cursor.getInt(17));

                data.setXRotateProg(cursor.getInt(18));
                data.setYRotateProg(cursor.getInt(19));
                data.setZRotateProg(cursor.getInt(20));
                data.setCurveProg(cursor.getInt(21));
                data.setFieldOne(cursor.getInt(22));
                data.setFieldTwo(cursor.getString(23));
                data.setFieldThree(cursor.getString(24));
                data.setFieldFour(cursor.getString(25));
                // IS_DATE is declared with no type, so whatever value was inserted is stored as
                // given and read back here as an int.
                data.setIsDate(cursor.getInt(26));

                templateList.add(data);
            } while (cursor.moveToNext());
        }

        // This runs whether or not any rows were read, so the cursor and the connection are
        // released on the empty path too.
        cursor.close();
        database.close();
        return templateList;
    }

    /**
     * Reads the COMPONENT_INFO rows for one template that also match a given TYPE value.
     */
    public ArrayList<StickerItem> loadComponents( int Tid, String type){
        ArrayList<StickerItem> templateList = new ArrayList<StickerItem>();
        // Tid is concatenated into the query as a quoted literal, while type is bound through the
        // ? placeholder using the selectionArgs array passed to rawQuery.
        String selectQuery = "SELECT * FROM COMPONENT_INFO WHERE TEMPLATE_ID='" + Tid + "' AND TYPE = ?";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{type});
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                StickerItem data = new StickerItem();
                // Indexes 0 to 23 follow the 24 columns of COMPONENT_INFO as onCreate declares
                // them. Column 7 is Y_ROTATION, so each index after it is one higher than the
                // matching column in TEXT_INFO's layout.
                data.setId(cursor.getInt(0));
                data.setTemplateId(cursor.getInt(1));
                data.setPosX(cursor.getFloat(2));
                data.setPosY(cursor.getFloat(3));

                data.setWidth(cursor.getInt(4));
                data.setHeight(cursor.getInt(5));

                data.setRotation(cursor.getFloat(6));
                data.setYRotation(cursor.getFloat(7));

                data.setResId(cursor.getString(8));

                data.setType(cursor.getString(9));

                data.setOrder(cursor.getInt(10));

                data.setColor(cursor.getInt(11));
                data.setOpacity(cursor.getInt(12));


                data.setXRotateProg(cursor.getInt(13));
                data.setYRotateProg(cursor.getInt(14));
                data.setZRotateProg(cursor.getInt(15));
                // STC_SCALE is read as an int, so a stored fractional value such as "1.5" loses
                // its fractional part.
                data.setScale(cursor.getInt(16));
                data.setStickerPath(cursor.getString(17));
                data.setColorType(cursor.getString(18));
                data.setHue(cursor.getInt(19));
                data.setFieldOne(cursor.getInt(20));
                data.setFieldTwo(cursor.getString(21));
                data.setFieldThree(cursor.getString(22));
                data.setFieldFour(cursor.getString(23));


                templateList.add(data);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return templateList;
    }



    /**
     * Returns the TEMPLATES rows whose TYPE column equals category, ordered by TEMPLATE_ID from
     * lowest to highest.
     */
    public ArrayList<TemplateInfo> loadTemplates( String category) {
        ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();
         // Under the schema in onCreate, the TYPE column filtered on here is column 6, which the
         // loop reads into setOccasion.
         String selectQuery = "SELECT  * FROM TEMPLATES WHERE TYPE=? ORDER BY TEMPLATE_ID ASC;";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{category});
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                TemplateInfo data = new TemplateInfo();
                // The setters below follow column position in the TEMPLATES schema.
                data.setTemplateId(cursor.getInt(0));
                // Setter names and column names differ. Under onCreate's schema, index 1 is
                // THUMB_URI but goes to setImageUrl, and index 2 is FRAME_NAME but goes to
                // setTitle. Only the position decides which value ends up where.
                data.setImageUrl(cursor.getString(1));
                data.setTitle(cursor.getString(2));
                data.setThumbnailUrl(cursor.getString(3));
                data.setTypeIndex(cursor.getString(4));
                data.setCategory(cursor.getString(5));
                data.setOccasion(cursor.getString(6));
                data.setSourcePath(cursor.getString(7));
                data.setText(cursor.getString(8));
                data.setBackgroundName(cursor.getString(9));
                // Indexes 10 and 11 are OVERLAY_OPACITY and OVERLAY_BLUR, which are declared TEXT
                // and converted to int on read.
                data.setTemplateIndex(cursor.getInt(10));
                data.setTemplateType(cursor.getInt(11));
                templateList.add(data);
            } while (cursor.moveToNext());
            // Unlike the other load methods, this one closes the cursor and database separately in
            // each branch. Both branches still release them before the size is logged.
            cursor.close();
            database.close();
        } else {
            cursor.close();
            database.close();
        }
        Log.e("templateList size is",""+templateList.size());
        return templateList;
    }

    /**
     * Overwrites the database file at getDbPath with the bundled asset, byte for byte. Anything
     * already in that file is replaced.
     */
    public void copyDatabaseFromAssets(Context context) {
        try {
            // An AssetManager lookup by file name. If the asset is missing, open throws, and the
            // catch block below rethrows that exception.
            InputStream myInput = context.getAssets().open(DATABASE_NAME + ".db");
            String path = getDbPath(context);
            // mkdir creates only the last directory level. The method therefore relies on dataDir
            // already existing and adds the databases folder inside it when needed.
            File f = new File(context.getApplicationInfo().dataDir + "/databases/");
            if (!f.exists()) {
                f.mkdir();
            }
            // FileOutputStream opened this way truncates an existing file, so a previous database
            // at this path is discarded rather than appended to.
            OutputStream myOutput = new FileOutputStream(path);
            // transfer bytes from the asset file to the database file
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks. read returns -1 at the end of the asset, which stops the
            // loop, and each write uses length so that a final partial chunk, such as 300 bytes,
            // is written without stale bytes from the buffer.
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Flushes before closing so every buffered byte reaches the file before the output
            // stream is released.
            myOutput.flush();
            myOutput.close();
            myInput.close();
        } catch (Throwable e) {
            // Rethrows the caught error unchanged through sneakyThrow, so callers receive the
            // original IOException or other error without this method having to declare it.
            throw sneakyThrow(e);
        }

    }


    /**
     * Runs through SQLiteOpenHelper when the database is first opened and has no tables yet. It
     * creates six tables in total: three primary tables and three "2" tables that have exactly the
     * same columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // TEMPLATES has 12 columns. TEMPLATE_ID is the INTEGER PRIMARY KEY, so it aliases the
        // rowid, and the other 11 columns are TEXT.
        db.execSQL("CREATE TABLE " + "TEMPLATES" + "(" + "TEMPLATE_ID" + " INTEGER PRIMARY KEY," + "THUMB_URI" + " TEXT,"
                + "FRAME_NAME" + " TEXT," + "RATIO" + " TEXT," + "PROFILE_TYPE" + " TEXT," + "SEEK_VALUE" + " TEXT," + "TYPE" + " TEXT," + "TEMP_PATH" + " TEXT," +"TEMP_COLOR" + " TEXT,"
                + "OVERLAY_NAME" + " TEXT,"+ "OVERLAY_OPACITY" + " TEXT,"+"OVERLAY_BLUR"+" TEXT)");
        // ORDER_ carries a trailing underscore because ORDER is an SQL keyword and cannot be an
        // unquoted column name. IS_DATE is the only column with no declared type. WIDHT is the
        // column name that insertTextSticker and insertComponent use, so the spelling must stay
        // the same everywhere.
        db.execSQL("CREATE TABLE " + "TEXT_INFO" + "(" + "TEXT_ID" + " INTEGER PRIMARY KEY," +"TEMPLATE_ID" + " TEXT," + "TEXT" + " TEXT," +"FONT_NAME" + " TEXT,"+"TEXT_COLOR" + " TEXT,"+"TEXT_ALPHA" + " TEXT,"
                         + "SHADOW_COLOR" + " TEXT,"+"SHADOW_PROG" + " TEXT,"+ "BG_DRAWABLE" + " TEXT,"+ "BG_COLOR" + " TEXT,"+ "BG_ALPHA" + " TEXT," +"POS_X" + " TEXT," +"POS_Y" + " TEXT,"+"WIDHT" + " TEXT,"+"HEIGHT"+" TEXT,"
                + "ROTATION"+" TEXT,"+"TYPE"+" TEXT,"+"ORDER_"+" TEXT," +
                 "XROTATEPROG" + " TEXT,"+ "YROTATEPROG" + " TEXT," + "ZROTATEPROG" + " TEXT,"+"CURVEPROG" + " TEXT," +
                 "FIELD_ONE" + " TEXT,"+"FIELD_TWO" + " TEXT,"+"FIELD_THREE" + " TEXT,"+"FIELD_FOUR" + " TEXT," +"IS_DATE" + ")");
        // Omits CURVEPROG and IS_DATE but adds Y_ROTATION, STC_SCALE, STKR_PATH, COLORTYPE and
        // STC_HUE. Its column order is the one that loadComponents and loadSecondComponents index.
        db.execSQL("CREATE TABLE " + "COMPONENT_INFO" + "(" + "COMP_ID" + " INTEGER PRIMARY KEY," +"TEMPLATE_ID" + " TEXT,"+"POS_X" + " TEXT," +"POS_Y" + " TEXT,"+"WIDHT" + " TEXT,"+"HEIGHT"+" TEXT,"+ "ROTATION"+" TEXT,"+ "Y_ROTATION"+" TEXT,"
                + "RES_ID"+" TEXT,"+"TYPE"+" TEXT,"+"ORDER_"+" TEXT,"+"STC_COLOR"+" TEXT,"+"STC_OPACITY"+" TEXT,"+ "XROTATEPROG" + " TEXT,"+ "YROTATEPROG" + " TEXT," + "ZROTATEPROG" + " TEXT,"+
                "STC_SCALE" + " TEXT,"+"STKR_PATH" + " TEXT,"+"COLORTYPE" + " TEXT,"+"STC_HUE"+" TEXT,"+"FIELD_ONE" + " TEXT,"+"FIELD_TWO" + " TEXT,"+"FIELD_THREE" + " TEXT,"+"FIELD_FOUR"+" TEXT)");
        // Matches TEMPLATES column for column. No method in this class reads from or writes to
        // TEMPLATES2.
        db.execSQL("CREATE TABLE " + "TEMPLATES2" + "(" + "TEMPLATE_ID" + " INTEGER PRIMARY KEY," + "THUMB_URI" + " TEXT,"
                + "FRAME_NAME" + " TEXT," + "RATIO" + " TEXT," + "PROFILE_TYPE" + " TEXT," + "SEEK_VALUE" + " TEXT," + "TYPE" + " TEXT," + "TEMP_PATH" + " TEXT," + "TEMP_COLOR" + " TEXT,"
                + "OVERLAY_NAME" + " TEXT," + "OVERLAY_OPACITY" + " TEXT," + "OVERLAY_BLUR" + " TEXT)");
        // Has the same 27-column layout as TEXT_INFO, so loadSecondTextStickers can use the same
        // indexes as loadTextStickers.
        db.execSQL("CREATE TABLE " + "TEXT_INFO2" + "(" + "TEXT_ID" + " INTEGER PRIMARY KEY," + "TEMPLATE_ID" + " TEXT," + "TEXT" + " TEXT," + "FONT_NAME" + " TEXT," + "TEXT_COLOR" + " TEXT," + "TEXT_ALPHA" + " TEXT,"
                + "SHADOW_COLOR" + " TEXT," + "SHADOW_PROG" + " TEXT," + "BG_DRAWABLE" + " TEXT," + "BG_COLOR" + " TEXT," + "BG_ALPHA" + " TEXT," + "POS_X" + " TEXT," + "POS_Y" + " TEXT," + "WIDHT" + " TEXT," + "HEIGHT" + " TEXT,"
                + "ROTATION" + " TEXT," + "TYPE" + " TEXT," + "ORDER_" + " TEXT,"  +
                 "XROTATEPROG" + " TEXT,"+ "YROTATEPROG" + " TEXT," + "ZROTATEPROG" + " TEXT,"+"CURVEPROG" + " TEXT," +
                 "FIELD_ONE" + " TEXT,"+"FIELD_TWO" + " TEXT,"+"FIELD_THREE" + " TEXT,"+"FIELD_FOUR" + " TEXT," +"IS_DATE" + ")");
        // Has the same 24-column layout as COMPONENT_INFO, so loadSecondComponents reuses the
        // indexes from loadComponents.
        db.execSQL("CREATE TABLE " + "COMPONENT_INFO2" + "(" + "COMP_ID" + " INTEGER PRIMARY KEY," + "TEMPLATE_ID" + " TEXT," + "POS_X" + " TEXT," + "POS_Y" + " TEXT," + "WIDHT" + " TEXT," + "HEIGHT" + " TEXT," + "ROTATION" + " TEXT," + "Y_ROTATION" + " TEXT,"
                + "RES_ID" + " TEXT," + "TYPE" + " TEXT," + "ORDER_" + " TEXT," + "STC_COLOR" + " TEXT," + "STC_OPACITY" + " TEXT," + "XROTATEPROG" + " TEXT," + "YROTATEPROG" + " TEXT," + "ZROTATEPROG" + " TEXT," +
                "STC_SCALE" + " TEXT," + "STKR_PATH" + " TEXT," + "COLORTYPE" + " TEXT," + "STC_HUE" + " TEXT," + "FIELD_ONE" + " TEXT," + "FIELD_TWO" + " TEXT," + "FIELD_THREE" + " TEXT," + "FIELD_FOUR" + " TEXT)");
        Log.i("testing", "Database Created");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrade rebuilds from scratch, so rows saved in all six tables are lost. Raising
        // DATABASE_VERSION triggers this path on devices that already have the database.
        db.execSQL("DROP TABLE IF EXISTS TEMPLATES");
        // Drops are guarded with IF EXISTS, so the rebuild still works when a database is missing
        // some of the six tables.
        db.execSQL("DROP TABLE IF EXISTS TEXT_INFO");
        db.execSQL("DROP TABLE IF EXISTS COMPONENT_INFO");
        db.execSQL("DROP TABLE IF EXISTS TEMPLATES2");
        db.execSQL("DROP TABLE IF EXISTS TEXT_INFO2");
        db.execSQL("DROP TABLE IF EXISTS COMPONENT_INFO2");

        // Create tables again
        onCreate(db);
    }
    /**
     * Adds one COMPONENT_INFO row built from the sticker's getters. COMP_ID is left out, so SQLite
     * assigns it as the next rowid.
     */
    public void insertComponent(StickerItem componentInfo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues insertData = new ContentValues();
        // Each ContentValues key must match a column name exactly, including WIDHT and ORDER_. An
        // unknown key makes insert fail and return -1 instead of throwing.
        insertData.put("TEMPLATE_ID", componentInfo.getTemplateId());
        insertData.put("POS_X", componentInfo.getPosX());
        insertData.put("POS_Y", componentInfo.getPosY());
        insertData.put("WIDHT", componentInfo.getWidth());
        insertData.put("HEIGHT", componentInfo.getHeight());
        insertData.put("ROTATION", componentInfo.getRotation());
        insertData.put("Y_ROTATION", componentInfo.getYRotation());
        insertData.put("RES_ID", componentInfo.getResId());
        insertData.put("TYPE", componentInfo.getType());
        insertData.put("ORDER_", componentInfo.getOrder());
        insertData.put("STC_COLOR", componentInfo.getColor());
        insertData.put("STC_OPACITY", componentInfo.getOpacity());
        insertData.put("XROTATEPROG", componentInfo.getXRotateProg());
        insertData.put("YROTATEPROG", componentInfo.getYRotateProg());
        insertData.put("ZROTATEPROG", componentInfo.getZRotateProg());
        insertData.put("STC_SCALE", componentInfo.getScale());
        insertData.put("STKR_PATH", componentInfo.getStickerPath());
        insertData.put("COLORTYPE", componentInfo.getColorType());
        insertData.put("STC_HUE", componentInfo.getHue());
        insertData.put("FIELD_ONE", componentInfo.getFieldOne());
        insertData.put("FIELD_TWO", componentInfo.getFieldTwo());
        insertData.put("FIELD_THREE", componentInfo.getFieldThree());
        insertData.put("FIELD_FOUR", componentInfo.getFieldFour());

        Log.e("insert sticker",componentInfo.getPosX() + " ," + componentInfo.getPosY() + " ,"  + componentInfo.getWidth() + " ,"
                + componentInfo.getHeight() + " ,"  + componentInfo.getRotation() + " ,"  + componentInfo.getYRotation() + " ,"  + componentInfo.getResId());

        // SQLiteDatabase.insert returns the new row id, or -1 on failure. The value is only
        // logged, so a failed insert passes unnoticed by the caller.
        long total = db.insert("COMPONENT_INFO", null, insertData);
        Log.e("insert id",total + "");
        db.close();
    }

    /**
     * Adds one TEXT_INFO row, with TEXT_ID assigned by SQLite. No method here inserts into
     * TEXT_INFO2 or COMPONENT_INFO2; those tables are only read.
     */
    public void insertTextSticker(TextStickerItem textStickerItem) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues insertData = new ContentValues();
        insertData.put("TEMPLATE_ID", textStickerItem.getTemplateId());
        insertData.put("TEXT", textStickerItem.getText());
        insertData.put("FONT_NAME", textStickerItem.getFontName());
        insertData.put("TEXT_COLOR", textStickerItem.getTextColor());
        insertData.put("TEXT_ALPHA", textStickerItem.getTextAlpha());
        insertData.put("SHADOW_COLOR", textStickerItem.getShadowColor());
        insertData.put("SHADOW_PROG", textStickerItem.getShadowProg());
        insertData.put("BG_DRAWABLE", textStickerItem.getBgDrawable());
        insertData.put("BG_COLOR", textStickerItem.getBgColor());
        insertData.put("BG_ALPHA", textStickerItem.getBgAlpha());
        insertData.put("POS_X", textStickerItem.getPosX());
        insertData.put("POS_Y", textStickerItem.getPosY());
        insertData.put("WIDHT", textStickerItem.getWidth());
        insertData.put("HEIGHT", textStickerItem.getHeight());
        insertData.put("ROTATION", textStickerItem.getRotation());
        insertData.put("TYPE", textStickerItem.getType());
        insertData.put("ORDER_", textStickerItem.getOrder());
        insertData.put("XROTATEPROG", textStickerItem.getXRotateProg());
        insertData.put("YROTATEPROG", textStickerItem.getYRotateProg());
        insertData.put("ZROTATEPROG", textStickerItem.getZRotateProg());
        insertData.put("CURVEPROG", textStickerItem.getCurveProg());

        insertData.put("FIELD_ONE", textStickerItem.getFieldOne());
        insertData.put("FIELD_TWO", textStickerItem.getFieldTwo());
        insertData.put("FIELD_THREE", textStickerItem.getFieldThree());
        insertData.put("FIELD_FOUR", textStickerItem.getFieldFour());
        // IS_DATE has no declared type, so the value is stored in the form getIsDate returns it.
        insertData.put("IS_DATE", textStickerItem.getIsDate());
        // The returned id is logged only. Because the database is closed right after, the next
        // call on this helper reopens it.
        long total = db.insert("TEXT_INFO", null, insertData);
        Log.e("testing","TEXT ID "+total);
        db.close();
    }

    /**
     * Checks only that a file exists at getDbPath, not that it holds the expected tables.
     */
    public boolean isDatabaseExists() {
        // Starts as false, so the method reports no database if the path lookup fails.
        boolean checkDB = false;
        try {
            // Uses the Context kept from the constructor, so the check looks at the same app data
            // directory the helper opens.
            String myPath = getDbPath(context);
            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            Log.e("Error in check db:", "" + e.toString());
        }
        return checkDB;
    }

    /**
     * Returns every TEMPLATES row with no filter, newest id first. The column-to-setter mapping is
     * identical to loadTemplates.
     */
    public ArrayList<TemplateInfo> loadAllTemplates() {
        ArrayList<TemplateInfo> templateList = new ArrayList<TemplateInfo>();
        // DESC here is the opposite of loadTemplates, so id 12 comes before id 3.
        String selectQuery = "SELECT  * FROM TEMPLATES ORDER BY TEMPLATE_ID DESC;";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                TemplateInfo data = new TemplateInfo();
                data.setTemplateId(cursor.getInt(0));
                data.setImageUrl(cursor.getString(1));
                data.setTitle(cursor.getString(2));
                data.setThumbnailUrl(cursor.getString(3));
                data.setTypeIndex(cursor.getString(4));
                data.setCategory(cursor.getString(5));
                data.setOccasion(cursor.getString(6));
                data.setSourcePath(cursor.getString(7));
                data.setText(cursor.getString(8));
                data.setBackgroundName(cursor.getString(9));
                data.setTemplateIndex(cursor.getInt(10));
                data.setTemplateType(cursor.getInt(11));
                templateList.add(data);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return templateList;
    }
    /**
     * Same row mapping as loadTextStickers, but reads TEXT_INFO2, whose 27 columns are in the same
     * order.
     */
    public ArrayList<TextStickerItem> loadSecondTextStickers( int Tid){
        ArrayList<TextStickerItem> templateList = new ArrayList<TextStickerItem>();
        // Uses the same quoted-text comparison on TEMPLATE_ID as loadTextStickers, because the
        // column is also declared TEXT in this table.
        String selectQuery = "SELECT * FROM TEXT_INFO2 WHERE TEMPLATE_ID='" + Tid + "'";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                TextStickerItem data = new TextStickerItem();
                data.setId(cursor.getInt(0));
                data.setTemplateId(cursor.getInt(1));
                data.setText(cursor.getString(2));

                data.setFontName(cursor.getString(3));
                data.setTextColor(cursor.getInt(4));
                data.setTextAlpha(cursor.getInt(5));


                data.setShadowColor(cursor.getInt(6));
                data.setShadowProg(cursor.getInt(7));

                data.setBgDrawable(cursor.getString(8));
                data.setBgColor(cursor.getInt(9));
                data.setBgAlpha(cursor.getInt(10));

                data.setPosX(cursor.getFloat(11));
                data.setPosY(cursor.getFloat(12));

                data.setWidth(cursor.getInt(13));
                data.setHeight(cursor.getInt(14));

                data.setRotation(cursor.getFloat(15));
                data.setType(cursor.getString(16));
                data.setOrder(cursor.getInt(17));

                data.setXRotateProg(cursor.getInt(18));
                data.setYRotateProg(cursor.getInt(19));
                data.setZRotateProg(cursor.getInt(20));
                data.setCurveProg(cursor.getInt(21));
                data.setFieldOne(cursor.getInt(22));
                data.setFieldTwo(cursor.getString(23));
                data.setFieldThree(cursor.getString(24));
                data.setFieldFour(cursor.getString(25));
                data.setIsDate(cursor.getInt(26));

                templateList.add(data);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return templateList;
    }

    /**
     * Same mapping as loadComponents, but reads COMPONENT_INFO2. Only rows that match both the
     * template id and the bound type are returned.
     */
    public ArrayList<StickerItem> loadSecondComponents( int Tid, String type){
        ArrayList<StickerItem> templateList = new ArrayList<StickerItem>();
        // As in loadComponents, Tid is inlined as a quoted literal and type is bound through the
        // placeholder.
        String selectQuery = "SELECT * FROM COMPONENT_INFO2 WHERE TEMPLATE_ID='" + Tid + "' AND TYPE = ?";
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, new String[]{type});
        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                StickerItem data = new StickerItem();
                data.setId(cursor.getInt(0));
                data.setTemplateId(cursor.getInt(1));
                data.setPosX(cursor.getFloat(2));
                data.setPosY(cursor.getFloat(3));

                data.setWidth(cursor.getInt(4));
                data.setHeight(cursor.getInt(5));

                data.setRotation(cursor.getFloat(6));
                data.setYRotation(cursor.getFloat(7));

                data.setResId(cursor.getString(8));

                data.setType(cursor.getString(9));

                data.setOrder(cursor.getInt(10));

                data.setColor(cursor.getInt(11));
                data.setOpacity(cursor.getInt(12));


                data.setXRotateProg(cursor.getInt(13));
                data.setYRotateProg(cursor.getInt(14));
                data.setZRotateProg(cursor.getInt(15));
                data.setScale(cursor.getInt(16));
                data.setStickerPath(cursor.getString(17));
                data.setColorType(cursor.getString(18));
                data.setHue(cursor.getInt(19));
                data.setFieldOne(cursor.getInt(20));
                data.setFieldTwo(cursor.getString(21));
                data.setFieldThree(cursor.getString(22));
                data.setFieldFour(cursor.getString(23));


                templateList.add(data);
            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        return templateList;
    }

    // rethrows any exception, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // it is. At the call site T is inferred as RuntimeException, which lets the caller write
        // throw sneakyThrow(e) without a throws clause, and the method never actually returns.
        throw (T) thrown;
    }
}
