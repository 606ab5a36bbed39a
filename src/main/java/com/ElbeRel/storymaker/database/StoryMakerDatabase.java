/*
 * Builds and reads the app's template database. On first open it creates three tables, copies a
 * bundled SQLite file from the assets into the databases folder, attaches it, and imports every
 * template with its image and text sticker rows, scaling sizes and positions to the current
 * screen. Imported templates get new row ids, and each sticker is relinked to its template's new
 * id before it is inserted. Every reader maps rows to StoryItem, StickerImageInfo or
 * StickerTextInfo by column position, so the column order in createTables, in the asset tables and
 * in each getter must stay the same. Instances should come from create, which sets the static path
 * that the constructor hands to the helper.
 */
package com.ElbeRel.storymaker.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

import com.ElbeRel.storymaker.R;
import com.ElbeRel.storymaker.model.StoryItem;
import com.ElbeRel.storymaker.utils.ViewUtils;
import com.xiaopo.flying.sticker.StickerImageInfo;
import com.xiaopo.flying.sticker.StickerTextInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Each getter opens the helper's database, reads from it and closes it before returning, so every
 * call stands alone. The insert methods instead take a database the caller already holds and leave
 * it open.
 */
public class StoryMakerDatabase extends SQLiteOpenHelper {

    /**
     * Static, so every instance shares it. create writes it and the constructor passes it to the
     * helper as the database name, so the path in effect is the one stored by the latest create
     * call.
     */
    private static String dbPath = "";
    /**
     * Supplies the assets, the resources and the window metrics used during import.
     * importTemplates casts it to Activity, so the first open, the one that runs onCreate, needs
     * an Activity context.
     */
    private Context context;

    //  database version
    private static final int databaseVersion = 1;


    /**
     * Reads dbPath at construction time, so a later create call does not change where an existing
     * instance points.
     */
    public StoryMakerDatabase(Context context) {
        super(context, dbPath, null, databaseVersion);
        this.context = context;
    }

    /**
     * Stores the absolute path of STORY_MAKER_DB in the app's databases folder before
     * constructing, so the helper opens that file.
     */
    public static StoryMakerDatabase create(Context context) {
        dbPath = context.getDatabasePath("STORY_MAKER_DB").getPath();
        return new StoryMakerDatabase(context);
    }

    //  db name && assets path
    private static final String databaseName = "STORY_MAKER_DB.db";
    /**
     * Name of the scratch copy of the asset database, kept in the databases folder. onCreate
     * overwrites it on each run and deletes it after a successful import.
     */
    public static final String databaseTempName = "Temp.db";

    //  database table names
    public static final String TABLE_TEMPLATES = "TEMPLATES";
    public static final String TABLE_STICKER_TEXT_INFO = "STICKER_TEXT_INFO";
    public static final String TABLE_STICKER_IMAGE_INFO = "STICKER_IMAGE_INFO";

    //  database table columns
    public static final String T_TEMPLATE_ID = "TEMPLATE_ID";
    public static final String T_THUMBNAIL_NAME = "THUMB_NAME";
    public static final String T_TEMPLATE_CATEGORY = "TEMPLATE_CATEGORY";
    public static final String T_WIDTH = "WIDTH";
    public static final String T_HEIGHT = "HEIGHT";
    public static final String T_BG_TYPE = "BG_TYPE";
    public static final String T_BG_PATH = "BG_PATH";
    public static final String T_BG_COLOR = "BG_COLOR";
    public static final String T_BG_GRADIENT_VALS = "BG_GRADIENT";
    public static final String T_USER_IMAGE_PATH = "USER_IMAGE_PATH";
    public static final String T_BG_BLUR_VALUE = "BLUR_VALUE";
    public static final String T_OVERLAY_NAME = "OVERLAY_NAME";
    public static final String T_OVERLAY_VALUE = "OVERLAY_VALUE";
    /**
     * In the asset TEMPLATES table this column, at position 13, holds the size string that
     * importTemplates passes to parseSize. It is copied unchanged into the main table.
     */
    public static final String T_FIELD_1 = "FIELD_1";
    public static final String T_FIELD_2 = "FIELD_2";
    public static final String T_FIELD_3 = "FIELD_3";
    public static final String T_FIELD_4 = "FIELD_4";
    public static final String T_FIELD_5 = "FIELD_5";

    /**
     * The id column of each of the three tables is an INTEGER PRIMARY KEY, so an insert that
     * leaves it out gets a fresh rowid.
     */
    public static final String ST_STICKER_ID = "STICKER_ID";
    /**
     * Has the same name as T_TEMPLATE_ID but is a TEXT column, so the template id is stored as
     * text and the sticker queries compare it with a quoted literal.
     */
    public static final String ST_TEMPLATE_ID = "TEMPLATE_ID";
    public static final String ST_STICKER_TYPE = "STICKER_TYPE";
    public static final String ST_STICKER_PATH = "STICKER_PATH";
    public static final String ST_X = "X";
    public static final String ST_Y = "Y";
    public static final String ST_WIDTH = "WIDTH";
    public static final String ST_HEIGHT = "HEIGHT";
    public static final String ST_STICKER_COLOR = "STICKER_COLOR";
    public static final String ST_STICKER_HUE = "STICKER_HUE";
    public static final String ST_STICKER_OPACITY = "STICKER_OPACITY";
    /**
     * Filled from a Boolean at insert, which is bound as 1 or 0 and kept as text in this column;
     * the getters test for "1".
     */
    public static final String ST_FLIP = "FLIP";
    public static final String ST_SCALE = "SCALE";
    public static final String ST_ROTATION = "ROTATION";
    public static final String ST_X_ROTATE = "X_ROTATE";
    public static final String ST_Y_ROTATE = "Y_ROTATE";
    public static final String ST_Z_ROTATE = "Z_ROTATE";
    /**
     * ORDER is an SQL keyword, so the column is named ORDER1 and the generated SQL needs no
     * quoting.
     */
    public static final String ST_ORDER = "ORDER1";
    public static final String ST_FIELD_1 = "FIELD_1";
    public static final String ST_FIELD_2 = "FIELD_2";
    public static final String ST_FIELD_3 = "FIELD_3";
    public static final String ST_FIELD_4 = "FIELD_4";
    public static final String ST_FIELD_5 = "FIELD_5";

    //  database table columns
    public static final String STEXT_TEXT_ID = "TEXT_ID";
    /**
     * Shares names with the image columns where they match, but the two layouts differ by
     * position: x is at index 4 in both tables, while flip is at 11 for images and 19 for texts.
     */
    public static final String STEXT_TEMPLATE_ID = "TEMPLATE_ID";
    public static final String STEXT_STICKER_TYPE = "STICKER_TYPE";
    public static final String STEXT_TEXT = "TEXT";
    public static final String STEXT_X = "X";
    public static final String STEXT_Y = "Y";
    public static final String STEXT_WIDTH = "WIDTH";
    public static final String STEXT_HEIGHT = "HEIGHT";
    public static final String STEXT_FONT_NAME = "FONT_NAME";
    public static final String STEXT_TEXT_COLOR = "TEXT_COLOR";
    public static final String STEXT_TEXT_TEXTURE = "TEXT_TEXTURE";
    public static final String STEXT_TEXT_OPACITY = "TEXT_OPACITY";
    public static final String STEXT_SHADOW_COLOR = "SHADOW_COLOR";
    public static final String STEXT_SHADOW_VALUE = "SHADOW_VALUE";
    public static final String STEXT_TEXT_BG_COLOR = "TEXT_BG_COLOR";
    public static final String STEXT_TEXT_BG_TEXTURE = "TEXT_BG_TEXTURE";
    public static final String STEXT_TEXT_BG_OPACITY = "TEXT_BG_OPACITY";
    public static final String STEXT_TEXT_GRAVITY = "TEXT_GRAVITY";
    public static final String STEXT_TEXT_STYLE = "TEXT_STYLE";
    public static final String STEXT_FLIP = "FLIP";
    public static final String STEXT_SCALE = "SCALE";
    public static final String STEXT_ROTATION = "ROTATION";
    public static final String STEXT_X_ROTATE = "X_ROTATE";
    public static final String STEXT_Y_ROTATE = "Y_ROTATE";
    public static final String STEXT_Z_ROTATE = "Z_ROTATE";
    public static final String STEXT_ORDER = "ORDER1";
    public static final String STEXT_FIELD_1 = "FIELD_1";
    public static final String STEXT_FIELD_2 = "FIELD_2";
    public static final String STEXT_FIELD_3 = "FIELD_3";
    public static final String STEXT_FIELD_4 = "FIELD_4";
    public static final String STEXT_FIELD_5 = "FIELD_5";


    /**
     * Copies every template and its stickers from the attached asset database into the main
     * tables. The context must be an Activity; otherwise the cast throws before any SQL runs.
     * Whatever fails here is thrown on, so onCreate fails and runs again on the next open.
     */
    private boolean importTemplates(SQLiteDatabase db, String dbPath) {

        // getMetrics fills this from the default display of the Activity's window manager.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;
        // The bound each template is fitted into: the full display width, and the display height
        // minus the h_100 dimension.
        int screenHeight = (int) (displayMetrics.heightPixels -
                context.getResources().getDimension(R.dimen.h_100));

        // Any SQLException, from ATTACH, the queries or the inserts, is logged by the outer catch
        // and thrown on to onCreate.
        try {

            // The helper opened a transaction before calling onCreate. Committing and ending it
            // here saves the new empty tables and leaves ATTACH to run with no transaction open.
            // The matching beginTransaction after ATTACH is needed because the helper calls
            // endTransaction once onCreate returns, and endTransaction with no transaction open
            // throws IllegalStateException.
            db.setTransactionSuccessful();
            db.endTransaction();
            //    attach temp1
            db.execSQL("ATTACH DATABASE '" + dbPath + "' AS TEMP1");
            // Every insert from here to the commit below belongs to this transaction, so an
            // exception inside the loop leaves the helper to roll the import back.
            db.beginTransaction();

            // get all templates from assets db
            Cursor templateCursor = null;
            Cursor stickerCursor = null;
            try {

                // Reads the asset templates through the TEMP1 alias. SELECT * returns the columns
                // in table order, and the indexes below depend on that order.
                String query = "SELECT  * FROM TEMP1." + TABLE_TEMPLATES + " ;";
                templateCursor = db.rawQuery(query, null);

                // if templates are found in assets
                if (templateCursor != null && templateCursor.getCount() > 0 && templateCursor.moveToFirst()) {

                    // for each template
                    do {
                        // get template details
                        StoryItem storyItem = new StoryItem();
                        // The asset id is kept only to find this template's stickers in TEMP1;
                        // insertTemplate leaves it out, so the new row gets its own id.
                        storyItem.setTemplateId(templateCursor.getInt(0));
                        storyItem.setThumbName(templateCursor.getString(1));
                        storyItem.setCategory(templateCursor.getString(2));

                        // Column 13 is the asset row's FIELD_1. Its "w:h" prefix gives the
                        // template's aspect size, e.g. "9:16" gives {9, 16}, and text that cannot
                        // be parsed gives {3, 4}.
                        int[] parts = parseSize(templateCursor.getString(13));

                        int[] templateDimens = new int[]{parts[0], parts[1]};
                        // requiredSize is whatever ViewUtils.fitSizeWithinBounds returns for this
                        // aspect size and the screen bound computed above.
                        Point requiredSize = ViewUtils.fitSizeWithinBounds(new Point(templateDimens[0], templateDimens[1]),
                                new Point(screenWidth, screenHeight));

                        Log.e("oldWidthHeight", " " + templateCursor.getInt(3) + " , " + templateCursor.getInt(4));
                        // Columns 3 and 4 hold the size the template was designed at. Every
                        // position and size read from TEMP1 for this template is in that design
                        // space.
                        Point oldSize = new Point(templateCursor.getInt(3), templateCursor.getInt(4));

                        // The ratios map design space onto requiredSize: a 1080x1920 design fitted
                        // to 540x960 gives 2.0 on both axes. This is float division, so a
                        // requiredSize of 0 gives Infinity rather than an exception.
                        float widthRatio = (float) oldSize.x / (float) requiredSize.x;
                        float heightRatio = (float) oldSize.y / (float) requiredSize.y;

                        Log.e("ratio", " " + widthRatio + " , " + heightRatio + " width "+
                                templateCursor.getInt(3) / widthRatio + " height " + (int)(templateCursor.getInt(4) / heightRatio));
                        // Dividing the design size by its own ratio gives requiredSize back,
                        // truncated to int: 1080 / 2.0 = 540. The main table therefore stores the
                        // fitted size, not the design size.
                        storyItem.setWidth((int)(templateCursor.getInt(3) / widthRatio));
                        storyItem.setHeight((int)(templateCursor.getInt(4) / heightRatio));

                        // template background details
                        storyItem.setBgType(templateCursor.getString(5));
                        storyItem.setBgPath(templateCursor.getString(6));
                        storyItem.setBgColor(templateCursor.getString(7));
                        storyItem.setBgGradient(templateCursor.getString(8));
                        storyItem.setUserImagePath(templateCursor.getString(9));
                        storyItem.setBlurValue(templateCursor.getInt(10));
                        storyItem.setOverlayName(templateCursor.getString(11));
                        storyItem.setOverlayValue(templateCursor.getInt(12));

                        // template field info
                        storyItem.setField1(templateCursor.getString(13));
                        storyItem.setField2(templateCursor.getString(14));
                        storyItem.setField3(templateCursor.getString(15));
                        storyItem.setField4(templateCursor.getString(16));
                        storyItem.setField5(templateCursor.getString(17));

                        // insert into templates
                        long templateId = insertTemplate(storyItem, db);

                        // sticker images for each template
                        String stickerQuery = "SELECT * FROM TEMP1." + TABLE_STICKER_IMAGE_INFO +
                                " WHERE " + T_TEMPLATE_ID + "='" + storyItem.getTemplateId() + "'";
                        // Looks up the images by the asset id, because TEMP1's sticker rows still
                        // point at it. The text cursor left over from the previous template is
                        // closed before the variable is reused.
                        if (stickerCursor != null)
                            stickerCursor.close();
                        stickerCursor = db.rawQuery(stickerQuery, null);

                        // if images are found
                        if (stickerCursor != null && stickerCursor.getCount() > 0 && stickerCursor.moveToFirst()) {

                            // for each entry
                            do {
                                StickerImageInfo image = new StickerImageInfo();
                                // The asset sticker id and template id are read but not kept.
                                // insertStickerImage leaves the id out so SQLite assigns a new
                                // one, and the template id is overwritten below.
                                image.setStickerId(stickerCursor.getInt(0));
                                image.setTemplateId(stickerCursor.getInt(1));
                                image.setStickerType(stickerCursor.getString(2));
                                image.setStickerPath(stickerCursor.getString(3));
                                // Positions and sizes are scaled by the template's ratios so each
                                // sticker keeps its place on the resized template. With a ratio of
                                // 2.0, an x of 300 becomes 150 and a width of 201 becomes 100
                                // after truncation.
                                image.setX(stickerCursor.getFloat(4) / widthRatio);
                                image.setY(stickerCursor.getFloat(5) / heightRatio);
                                image.setWidth((int)(stickerCursor.getInt(6) / widthRatio));
                                image.setHeight((int)(stickerCursor.getInt(7) / heightRatio));
                                image.setColor(stickerCursor.getInt(8));
                                image.setHue(stickerCursor.getInt(9));
                                image.setOpacity(stickerCursor.getInt(10));
                                // The asset text goes through Boolean.parseBoolean, so only
                                // "true", in any letter case, gives true; "1" gives false. The
                                // main table then stores the flag as 1 or 0.
                                image.setFlip(Boolean.parseBoolean(stickerCursor.getString(11)));
                                image.setScale(stickerCursor.getFloat(12));
                                image.setRotation(stickerCursor.getFloat(13));
                                image.setXRotate(stickerCursor.getInt(14));
                                image.setYRotate(stickerCursor.getInt(15));
                                image.setZRotate(stickerCursor.getInt(16));
                                image.setOrder(stickerCursor.getInt(17));
                                image.setField1(stickerCursor.getString(18));
                                image.setField2(stickerCursor.getString(19));
                                image.setField3(stickerCursor.getString(20));
                                image.setField4(stickerCursor.getString(21));
                                image.setField5(stickerCursor.getString(22));

                                // set template id and insert image
                                image.setTemplateId((int)templateId);
                                // The template id set just above is the new TEMPLATES rowid
                                // returned by insertTemplate, so the copied image links to the
                                // inserted template and not to the asset one.
                                long stickerId = insertStickerImage(image, db);
                                Log.e("drawableId", " " + stickerId);

                            } while (stickerCursor.moveToNext());
                        }

                        // stickers text for each template
                        stickerQuery = "SELECT * FROM TEMP1." + TABLE_STICKER_TEXT_INFO +
                                " WHERE " + STEXT_TEMPLATE_ID + "='" + storyItem.getTemplateId() + "'";
                        // The image cursor is done at this point. Closing it before the text query
                        // keeps one sticker cursor open at a time, and the finally block closes
                        // the last one.
                        stickerCursor.close();
                        stickerCursor = db.rawQuery(stickerQuery, null);

                        // if texts are found
                        if (stickerCursor != null && stickerCursor.getCount() > 0 && stickerCursor.moveToFirst()) {

                            // for each entry
                            do {
                                StickerTextInfo text = new StickerTextInfo();
                                text.setTextId(stickerCursor.getInt(0));
                                text.setTemplateId(stickerCursor.getInt(1));
                                text.setStickerType(stickerCursor.getString(2));
                                text.setText(stickerCursor.getString(3));
                                // Text boxes are scaled with the same ratios as the images, so
                                // text and images keep their relative layout.
                                text.setX(stickerCursor.getFloat(4) / widthRatio);
                                text.setY(stickerCursor.getFloat(5) / heightRatio);
                                text.setWidth((int)(stickerCursor.getInt(6) / widthRatio));
                                text.setHeight((int)(stickerCursor.getInt(7) / heightRatio));
                                text.setFontName(stickerCursor.getString(8));
                                text.setTextColor(stickerCursor.getInt(9));
                                text.setTextTexture(stickerCursor.getString(10));
                                text.setTextOpacity(stickerCursor.getInt(11));
                                text.setShadowColor(stickerCursor.getInt(12));
                                text.setShadowValue(stickerCursor.getInt(13));
                                text.setBgColor(stickerCursor.getInt(14));
                                text.setBgTexture(stickerCursor.getString(15));
                                text.setBgOpacity(stickerCursor.getInt(16));
                                text.setGravity(stickerCursor.getString(17));
                                text.setTextStyle(stickerCursor.getString(18));
                                // Follows the same parseBoolean rule as the images, read from
                                // index 19 of the text layout.
                                text.setFlip(Boolean.parseBoolean(stickerCursor.getString(19)));
                                text.setScale(stickerCursor.getFloat(20));
                                text.setRotation(stickerCursor.getFloat(21));
                                text.setXRotate(stickerCursor.getInt(22));
                                text.setYRotate(stickerCursor.getInt(23));
                                text.setZRotate(stickerCursor.getInt(24));
                                text.setOrder(stickerCursor.getInt(25));
                                text.setField1(stickerCursor.getString(26));
                                text.setField2(stickerCursor.getString(27));
                                text.setField3(stickerCursor.getString(28));
                                text.setField4(stickerCursor.getString(29));
                                text.setField5(stickerCursor.getString(30));

                                // set template id and insert text
                                text.setTemplateId((int)templateId);
                                // Inserted into the same transaction, with the template id set
                                // just above to the new template's rowid.
                                insertStickerText(text, db);

                            } while (stickerCursor.moveToNext());
                        }

                    } while (templateCursor.moveToNext());
                }

                // Commits the whole import and then detaches TEMP1 with no transaction open. If
                // any step above throws, control never reaches this point and the helper rolls
                // back the transaction begun after ATTACH.
                db.setTransactionSuccessful();
                db.endTransaction();
                //    detach temp1
                db.execSQL("DETACH DATABASE TEMP1;");
                // Opens the transaction that the helper's own endTransaction closes once onCreate
                // returns.
                db.beginTransaction();

            } catch (SQLException ex) {
                ex.printStackTrace();
                // Rethrown so onCreate sees the failure; the finally block still closes both
                // cursors first.
                throw ex;
            } finally {
                if (templateCursor != null)
                    templateCursor.close();
                if (stickerCursor != null)
                    stickerCursor.close();
            }
        } catch (SQLException ex) {
            Log.e("Exception", " Error " + ex.toString());
            ex.printStackTrace();
            throw ex;
        }

        return false;
    }

    // parse size string ("w:h-..."), falls back to width 3 on failure
    private int[] parseSize(String size) {
        // A null size throws NullPointerException here, outside the try. Only the text before the
        // first '-' is used.
        String[] parts = size.split("-");

        // Every failure path ends at {3, 4}. The catch blocks reset width to 3, and height either
        // never got past its parse or was never reached, so it keeps its initial 4: "9:x" and "9"
        // (no ':') both give {3, 4}.
        int width = 3, height = 4;

        try {
            // E.g. "9:16-extra" splits to "9:16" and then to {9, 16}. Zero or negative numbers are
            // accepted as parsed.
            String[] roundSize = parts[0].split(":");

            width = Integer.parseInt(roundSize[0]);
            height = Integer.parseInt(roundSize[1]);

        } catch (Exception ex) {
            width = 3;
        } catch (Error error) {
            width = 3;
        }

        return new int[]{width, height};
    }


    /**
     * Copies the bundled assets database to a temporary file.
     *
     * @return path of the copied file, or null on failure
     */
    private String copyDatabaseFromAssets() {

        try {
            // A missing asset throws here, so the method returns null and onCreate turns that into
            // an SQLException.
            InputStream inputStream = context.getAssets().open(databaseName);
            String dbPath = context.getDatabasePath(databaseTempName).getPath();
            File file = new File(dbPath);
            // Creates the databases folder if it is missing, since the copy is written straight
            // into it. If an earlier copy exists, FileOutputStream truncates it before writing.
            if (!file.exists())
                //noinspection ResultOfMethodCallIgnored
                file.getParentFile().mkdirs();


            OutputStream output = new FileOutputStream(file);
            byte[] buffer = new byte[2048];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk holds at
            // most 2048 bytes.
            while ((length = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
            output.close();
            inputStream.close();
            // onCreate attaches the file at this path and then deletes it.
            return dbPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // create required tables
    private boolean createTables(SQLiteDatabase db) {
        // The column order here fixes the positional indexes used by every getter and by
        // importTemplates. Every column except the ids has TEXT affinity, so numbers are stored as
        // text and getInt and getFloat convert them back.
        String CREATE_TEMPLATES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_TEMPLATES + "("
                + T_TEMPLATE_ID + " INTEGER PRIMARY KEY," + T_THUMBNAIL_NAME + " TEXT,"
                + T_TEMPLATE_CATEGORY + " TEXT," + T_WIDTH + " TEXT," + T_HEIGHT + " TEXT,"
                + T_BG_TYPE + " TEXT," + T_BG_PATH + " TEXT," + T_BG_COLOR + " TEXT,"
                + T_BG_GRADIENT_VALS + " TEXT," + T_USER_IMAGE_PATH + " TEXT,"
                + T_BG_BLUR_VALUE + " TEXT," + T_OVERLAY_NAME + " TEXT,"
                + T_OVERLAY_VALUE + " TEXT,"
                + T_FIELD_1 + " TEXT," + T_FIELD_2 + " TEXT," + T_FIELD_3 + " TEXT,"
                + T_FIELD_4 + " TEXT," + T_FIELD_5 + " TEXT" + ")";

        db.execSQL(CREATE_TEMPLATES_TABLE);

        String CREATE_STICKER_TEXT_FONTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_STICKER_TEXT_INFO + "("
                + STEXT_TEXT_ID + " INTEGER PRIMARY KEY," + STEXT_TEMPLATE_ID + " TEXT,"
                + STEXT_STICKER_TYPE + " TEXT," + STEXT_TEXT + " TEXT," + STEXT_X + " TEXT,"
                + STEXT_Y + " TEXT," + STEXT_WIDTH + " TEXT," + STEXT_HEIGHT + " TEXT,"
                + STEXT_FONT_NAME + " TEXT," + STEXT_TEXT_COLOR + " TEXT," + STEXT_TEXT_TEXTURE + " TEXT,"
                + STEXT_TEXT_OPACITY + " TEXT,"
                + STEXT_SHADOW_COLOR + " TEXT," + STEXT_SHADOW_VALUE + " TEXT,"
                + STEXT_TEXT_BG_COLOR + " TEXT,"+ STEXT_TEXT_BG_TEXTURE + " TEXT,"
                + STEXT_TEXT_BG_OPACITY + " TEXT,"
                + STEXT_TEXT_GRAVITY + " TEXT," + STEXT_TEXT_STYLE + " TEXT," + STEXT_FLIP + " TEXT,"
                + STEXT_SCALE + " TEXT," + STEXT_ROTATION + " TEXT," + STEXT_X_ROTATE + " TEXT,"
                + STEXT_Y_ROTATE + " TEXT," + STEXT_Z_ROTATE + " TEXT," + STEXT_ORDER + " TEXT,"
                + STEXT_FIELD_1 + " TEXT," + STEXT_FIELD_2 + " TEXT," + STEXT_FIELD_3 + " TEXT,"
                + STEXT_FIELD_4 + " TEXT," + STEXT_FIELD_5 + " TEXT" + ")";

        db.execSQL(CREATE_STICKER_TEXT_FONTS_TABLE);

        String CREATE_STICKER_IMAGE_INFO_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_STICKER_IMAGE_INFO + "("
                + ST_STICKER_ID + " INTEGER PRIMARY KEY," + ST_TEMPLATE_ID + " TEXT,"
                + ST_STICKER_TYPE + " TEXT," + ST_STICKER_PATH + " TEXT,"
                + ST_X + " TEXT," + ST_Y + " TEXT," + ST_WIDTH + " TEXT," + ST_HEIGHT +
                " TEXT," + ST_STICKER_COLOR + " TEXT," + ST_STICKER_HUE + " TEXT,"
                + ST_STICKER_OPACITY + " TEXT,"+ ST_FLIP + " TEXT," + ST_SCALE + " TEXT,"
                + ST_ROTATION + " TEXT," + ST_X_ROTATE + " TEXT," + ST_Y_ROTATE + " TEXT,"
                + ST_Z_ROTATE + " TEXT," + ST_ORDER + " TEXT," + ST_FIELD_1 + " TEXT,"
                + ST_FIELD_2 + " TEXT," + ST_FIELD_3 + " TEXT,"
                + ST_FIELD_4 + " TEXT," + ST_FIELD_5 + " TEXT" + ")";

        db.execSQL(CREATE_STICKER_IMAGE_INFO_TABLE);
        // This is the only return, so onCreate's import step runs whenever the three CREATE
        // statements succeed. A failing statement throws instead.
        return true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // This runs while the database has no version yet. createTables sits outside the try, so a
        // schema failure still propagates. Anything thrown while copying or importing, Errors
        // included, is printed and thrown on: the helper then rolls back the import and records no
        // version, so the next open runs this again. importTemplates may have committed the empty
        // tables already, so createTables creates each only if it does not exist.
        if (createTables(db)) {
            // copy database from assets folder and import its data
            try {

                // Writes the asset copy under databaseTempName and yields its path, or null if the
                // copy failed.
                String path = copyDatabaseFromAssets();

                // importTemplates attaches this file, so it must stay in place until the import
                // returns. It is deleted only after the import succeeds.
                if (path != null) {
                    // import templates
                    importTemplates(db, path);

                    // delete file
                    deleteFile(path);
                } else {
                    // Turns a failed copy into an exception, so the catch below rethrows it and
                    // the helper does not record a version for a database left without templates.
                    throw new SQLException("Could not copy " + databaseName);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            } catch (Error err) {
                err.printStackTrace();
                throw err;
            }
        }
    }

    /**
     * Removes the file at the given path if it exists. The result of delete is not checked, and
     * the method returns nothing either way.
     */
    public void deleteFile(String fileName) {

        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * databaseVersion is 1, so the helper has no lower stored version to upgrade from. Raising the
     * version would run this empty body and leave the tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Get images from the DB for a particular template
     *
     * @return list of sticker images
     */
    // getting list of images
    public ArrayList<StickerImageInfo> getStickerImages(int templateId, String stickerType) {
        ArrayList<StickerImageInfo> imagesList = new ArrayList<>();

        // TEMPLATE_ID is a TEXT column, so the quoted id matches the text form that SQLite stored
        // for the int given at insert.
        String selectQuery = "SELECT * FROM " + TABLE_STICKER_IMAGE_INFO
                + " WHERE " + ST_TEMPLATE_ID + "='" + templateId + "'";

        // Opens the helper's shared database and closes it before returning, so the next getter
        // opens it again.
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    StickerImageInfo stickerItem = new StickerImageInfo();
                    stickerItem.setStickerId(cursor.getInt(0));
                    stickerItem.setTemplateId(cursor.getInt(1));
                    stickerItem.setStickerType(cursor.getString(2));
                    stickerItem.setStickerPath(cursor.getString(3));
                    // Values come back as stored. importTemplates already scaled them to the
                    // screen, so no ratio is applied here.
                    stickerItem.setX(cursor.getFloat(4));
                    stickerItem.setY(cursor.getFloat(5));
                    stickerItem.setWidth(cursor.getInt(6));
                    stickerItem.setHeight(cursor.getInt(7));
                    stickerItem.setColor(cursor.getInt(8));
                    stickerItem.setHue(cursor.getInt(9));
                    stickerItem.setOpacity(cursor.getInt(10));

                    // Stored flags are 1 or 0 because insertStickerImage puts a Boolean, so "1"
                    // marks a flipped sticker.
                    if (cursor.getString(11).equals("1")) {
                        stickerItem.setFlip(true);
                    } else {
                        stickerItem.setFlip(false);
                    }

                    stickerItem.setScale(cursor.getFloat(12));
                    stickerItem.setRotation(cursor.getFloat(13));
                    stickerItem.setXRotate(cursor.getInt(14));
                    stickerItem.setYRotate(cursor.getInt(15));
                    stickerItem.setZRotate(cursor.getInt(16));
                    stickerItem.setOrder(cursor.getInt(17));
                    stickerItem.setField1(cursor.getString(18));
                    stickerItem.setField2(cursor.getString(19));
                    stickerItem.setField3(cursor.getString(20));
                    stickerItem.setField4(cursor.getString(21));
                    stickerItem.setField5(cursor.getString(22));

                    imagesList.add(stickerItem);

                } while (cursor.moveToNext());
            }
        }

        if (cursor != null)
            cursor.close();
        db.close();

        return imagesList;
    }

    /**
     * Get template for a corresponding template id
     *
     * @return the template, left empty if none is found
     */
    public StoryItem getTemplate(int templateId) {
        StoryItem storyItem = new StoryItem();

        // T_TEMPLATE_ID is the INTEGER PRIMARY KEY, so the unquoted id matches at most one row and
        // the loop fills the item once.
        String selectQuery = "SELECT  * FROM " + TABLE_TEMPLATES
                + " WHERE " + T_TEMPLATE_ID + " = " + templateId + ";";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    storyItem.setTemplateId(cursor.getInt(0));
                    storyItem.setThumbName(cursor.getString(1));
                    storyItem.setCategory(cursor.getString(2));
                    // These are the fitted width and height stored at import, not the design size
                    // from the asset file.
                    storyItem.setWidth(cursor.getInt(3));
                    storyItem.setHeight(cursor.getInt(4));
                    storyItem.setBgType(cursor.getString(5));
                    storyItem.setBgPath(cursor.getString(6));
                    storyItem.setBgColor(cursor.getString(7));
                    storyItem.setBgGradient(cursor.getString(8));
                    storyItem.setUserImagePath(cursor.getString(9));
                    storyItem.setBlurValue(cursor.getInt(10));
                    storyItem.setOverlayName(cursor.getString(11));
                    storyItem.setOverlayValue(cursor.getInt(12));
                    storyItem.setField1(cursor.getString(13));
                    storyItem.setField2(cursor.getString(14));
                    storyItem.setField3(cursor.getString(15));
                    storyItem.setField4(cursor.getString(16));
                    storyItem.setField5(cursor.getString(17));
                } while (cursor.moveToNext());
            }
        }

        if (cursor != null)
            cursor.close();
        db.close();

        return storyItem;
    }

    /**
     * Get templates for a category
     *
     * @param category template category
     */
    public ArrayList<StoryItem> getTemplatesByCategory(String category) {
        ArrayList<StoryItem> storyItemsList = new ArrayList<>();

        String selectQuery;

        // Newest rows come first: insert assigns rowids in ascending order, so DESC lists later
        // inserts first.
        selectQuery = "SELECT  * FROM " + TABLE_TEMPLATES
                + " WHERE " + T_TEMPLATE_CATEGORY + "=?"
                + " ORDER BY " + T_TEMPLATE_ID +  " DESC;";

        SQLiteDatabase db = this.getReadableDatabase();
        // The category is bound as an argument rather than joined into the SQL. String.valueOf
        // turns a null category into the text "null", which matches only rows holding that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(category)});

        // looping through all rows and adding to list
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    StoryItem storyItem = new StoryItem();
                    storyItem.setTemplateId(cursor.getInt(0));
                    storyItem.setThumbName(cursor.getString(1));
                    storyItem.setCategory(cursor.getString(2));
                    storyItem.setWidth(cursor.getInt(3));
                    storyItem.setHeight(cursor.getInt(4));
                    storyItem.setBgType(cursor.getString(5));
                    storyItem.setBgPath(cursor.getString(6));
                    storyItem.setBgColor(cursor.getString(7));
                    storyItem.setBgGradient(cursor.getString(8));
                    storyItem.setUserImagePath(cursor.getString(9));
                    storyItem.setBlurValue(cursor.getInt(10));
                    storyItem.setOverlayName(cursor.getString(11));
                    storyItem.setOverlayValue(cursor.getInt(12));
                    storyItem.setField1(cursor.getString(13));
                    storyItem.setField2(cursor.getString(14));
                    storyItem.setField3(cursor.getString(15));
                    storyItem.setField4(cursor.getString(16));
                    storyItem.setField5(cursor.getString(17));

                    storyItemsList.add(storyItem);

                } while (cursor.moveToNext());
            }
        }

        if (cursor != null)
            cursor.close();
        db.close();

        return storyItemsList;
    }

    /**
     * Get template's text for a particular template id
     *
     * @param templateId template id
     */
    public ArrayList<StickerTextInfo> getStickerTexts(int templateId) {
        ArrayList<StickerTextInfo> stickerTextList = new ArrayList<>();

        // Uses the same quoted comparison as getStickerImages, because this TEMPLATE_ID column is
        // TEXT too.
        String selectQuery = "SELECT * FROM " + TABLE_STICKER_TEXT_INFO
                + " WHERE " + STEXT_TEMPLATE_ID + "='" + templateId +"'";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor != null && cursor.getCount() > 0) {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    StickerTextInfo stickerTextItem = new StickerTextInfo();
                    stickerTextItem.setTextId(cursor.getInt(0));
                    stickerTextItem.setTemplateId(cursor.getInt(1));
                    stickerTextItem.setStickerType(cursor.getString(2));
                    stickerTextItem.setText(cursor.getString(3));
                    // Positions and sizes are the values scaled at import, in the fitted
                    // template's space.
                    stickerTextItem.setX(cursor.getFloat(4));
                    stickerTextItem.setY(cursor.getFloat(5));
                    stickerTextItem.setWidth(cursor.getInt(6));
                    stickerTextItem.setHeight(cursor.getInt(7));
                    stickerTextItem.setFontName(cursor.getString(8));
                    stickerTextItem.setTextColor(cursor.getInt(9));
                    stickerTextItem.setTextTexture(cursor.getString(10));
                    stickerTextItem.setTextOpacity(cursor.getInt(11));
                    stickerTextItem.setShadowColor(cursor.getInt(12));
                    stickerTextItem.setShadowValue(cursor.getInt(13));
                    stickerTextItem.setBgColor(cursor.getInt(14));
                    stickerTextItem.setBgTexture(cursor.getString(15));
                    stickerTextItem.setBgOpacity(cursor.getInt(16));
                    stickerTextItem.setGravity(cursor.getString(17));
                    stickerTextItem.setTextStyle(cursor.getString(18));
                    // flip is stored as 1/0
                    stickerTextItem.setFlip("1".equals(cursor.getString(19)));
                    stickerTextItem.setScale(cursor.getFloat(20));
                    stickerTextItem.setRotation(cursor.getFloat(21));
                    stickerTextItem.setXRotate(cursor.getInt(22));
                    stickerTextItem.setYRotate(cursor.getInt(23));
                    stickerTextItem.setZRotate(cursor.getInt(24));
                    stickerTextItem.setOrder(cursor.getInt(25));
                    stickerTextItem.setField1(cursor.getString(26));
                    stickerTextItem.setField2(cursor.getString(27));
                    stickerTextItem.setField3(cursor.getString(28));
                    stickerTextItem.setField4(cursor.getString(29));
                    stickerTextItem.setField5(cursor.getString(30));

                    stickerTextList.add(stickerTextItem);

                } while (cursor.moveToNext());
            }
        }

        if (cursor != null)
            cursor.close();
        db.close();

        return stickerTextList;
    }

    // Insert sticker images
    public long insertStickerImage(StickerImageInfo image, SQLiteDatabase db) {

        // During onCreate the caller passes the database being created. Calling
        // getWritableDatabase from inside onCreate fails as a recursive open, and closing the
        // database there would end the import. With null, a database is opened here and closed
        // below.
        SQLiteDatabase writableDb = db;
        if (db == null) {
            writableDb = this.getWritableDatabase();
        }

        // create content values
        ContentValues values = new ContentValues();

        // template details
        values.put(ST_TEMPLATE_ID, image.getTemplateId());

        // sticker image details
        values.put(ST_STICKER_TYPE, image.getStickerType());
        values.put(ST_STICKER_PATH, image.getStickerPath());
        // Floats and ints are stored as text in these TEXT columns; the getters read them back
        // with getFloat and getInt.
        values.put(ST_X, image.getX());
        values.put(ST_Y, image.getY());
        values.put(ST_WIDTH, image.getWidth());
        values.put(ST_HEIGHT, image.getHeight());
        values.put(ST_STICKER_COLOR, image.getColor());
        values.put(ST_STICKER_HUE, image.getHue());
        values.put(ST_STICKER_OPACITY, image.getOpacity());
        // The Boolean is bound as 1 or 0, which getStickerImages tests against "1".
        values.put(ST_FLIP, image.isFlip());
        values.put(ST_SCALE, image.getScale());
        values.put(ST_ROTATION, image.getRotation());
        values.put(ST_X_ROTATE, image.getXRotate());
        values.put(ST_Y_ROTATE, image.getYRotate());
        values.put(ST_Z_ROTATE, image.getZRotate());
        values.put(ST_ORDER, image.getOrder());
        values.put(ST_FIELD_1, image.getField1());
        values.put(ST_FIELD_2, image.getField2());
        values.put(ST_FIELD_3, image.getField3());
        values.put(ST_FIELD_4, image.getField4());
        values.put(ST_FIELD_5, image.getField5());

        // create new item to table with new id
        long id = writableDb.insert(TABLE_STICKER_IMAGE_INFO, null, values);

        // only close a database opened here
        if (db == null) {
            writableDb.close();
        }

        // The new rowid, or -1 when SQLiteDatabase.insert fails.
        return id;
    }

    // Insert templates
    public long insertTemplate(StoryItem item, SQLiteDatabase db) {

        // Handles db the same way as insertStickerImage. No T_TEMPLATE_ID is put, so SQLite
        // assigns the next rowid and insert returns it.
        SQLiteDatabase writableDb = db;
        if (db == null) {
            writableDb = this.getWritableDatabase();
        }

        // create content values
        ContentValues values = new ContentValues();

        // thumbnail details
        values.put(T_THUMBNAIL_NAME, item.getThumbName());

        // category
        values.put(T_TEMPLATE_CATEGORY, item.getCategory());

        // template details
        values.put(T_WIDTH, item.getWidth());
        // Stores whatever width and height the item holds; importTemplates sets them to the fitted
        // screen size before calling.
        values.put(T_HEIGHT, item.getHeight());

        // template background details
        values.put(T_BG_TYPE, item.getBgType());
        values.put(T_BG_PATH, item.getBgPath());
        values.put(T_BG_COLOR, item.getBgColor());
        values.put(T_BG_GRADIENT_VALS, item.getBgGradient());
        values.put(T_USER_IMAGE_PATH, item.getUserImagePath());
        values.put(T_BG_BLUR_VALUE, item.getBlurValue());

        // template field details
        values.put(T_OVERLAY_NAME, item.getOverlayName());
        values.put(T_OVERLAY_VALUE, item.getOverlayValue());
        values.put(T_FIELD_1, item.getField1());
        values.put(T_FIELD_2, item.getField2());
        values.put(T_FIELD_3, item.getField3());
        values.put(T_FIELD_4, item.getField4());
        values.put(T_FIELD_5, item.getField5());

        // create new item to table with new id
        long id = writableDb.insert(TABLE_TEMPLATES, null, values);

        // only close a database opened here
        if (db == null) {
            writableDb.close();
        }

        // importTemplates uses this rowid as the template id of every sticker it copies for this
        // template; the value is -1 when the insert fails.
        return id;
    }

    // Insert template's texts
    public void insertStickerText(StickerTextInfo text, SQLiteDatabase db) {

        // Handles db the same way as insertStickerImage: a passed database is used and left open,
        // and null opens and closes one here.
        SQLiteDatabase writableDb = db;
        if (db == null) {
            writableDb = this.getWritableDatabase();
        }

        // create content values
        ContentValues values = new ContentValues();

        // template details
        values.put(STEXT_TEMPLATE_ID, text.getTemplateId());

        // text details
        values.put(STEXT_STICKER_TYPE, text.getStickerType());
        values.put(STEXT_TEXT, text.getText());
        values.put(STEXT_X, text.getX());
        values.put(STEXT_Y, text.getY());
        values.put(STEXT_WIDTH, text.getWidth());
        values.put(STEXT_HEIGHT, text.getHeight());
        values.put(STEXT_FONT_NAME, text.getFontName());
        values.put(STEXT_TEXT_COLOR, text.getTextColor());
        values.put(STEXT_TEXT_TEXTURE, text.getTextTexture());
        values.put(STEXT_TEXT_OPACITY, text.getTextOpacity());
        values.put(STEXT_SHADOW_COLOR, text.getShadowColor());
        values.put(STEXT_SHADOW_VALUE, text.getShadowValue());
        values.put(STEXT_TEXT_BG_COLOR, text.getBgColor());
        values.put(STEXT_TEXT_BG_TEXTURE, text.getBgTexture());
        values.put(STEXT_TEXT_BG_OPACITY, text.getBgOpacity());
        values.put(STEXT_TEXT_GRAVITY, text.getGravity());
        values.put(STEXT_TEXT_STYLE, text.getTextStyle());
        // Stored as 1 or 0; getStickerTexts treats only "1" as flipped.
        values.put(STEXT_FLIP, text.isFlip());
        values.put(STEXT_SCALE, text.getScale());
        values.put(STEXT_ROTATION, text.getRotation());
        values.put(STEXT_X_ROTATE, text.getXRotate());
        values.put(STEXT_Y_ROTATE, text.getYRotate());
        values.put(STEXT_Z_ROTATE, text.getZRotate());
        values.put(STEXT_ORDER, text.getOrder());
        values.put(STEXT_FIELD_1, text.getField1());
        values.put(STEXT_FIELD_2, text.getField2());
        values.put(STEXT_FIELD_3, text.getField3());
        values.put(STEXT_FIELD_4, text.getField4());
        values.put(STEXT_FIELD_5, text.getField5());

        Log.i("testing", "Before TEXT insertion ");

        long id = writableDb.insert(TABLE_STICKER_TEXT_INFO, null, values);

        // The id, which is -1 on a failed insert, is only logged; the method returns nothing, so
        // callers get no sign of the outcome.
        Log.i("testing", "TEXT ID " + id);

        // only close a database opened here
        if (db == null) {
            writableDb.close();
        }
    }

}
