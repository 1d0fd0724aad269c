/*
 * Opens the app's SQLite database through OrmLite as a single shared helper, builds the note and
 * user tables when the file is first created, and adds note columns when an older schema is
 * opened. getNoteDao and getUserDao cache their DAOs on the helper until close clears them, so a
 * later getter call asks OrmLite for fresh ones. onUpgrade does its ALTERs through getNoteDao, so
 * that lookup runs while the database is being opened. SQL failures in both schema callbacks are
 * printed and swallowed, which leaves the schema as far as it got.
 */
package com.minolor.onenote.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.bean.UserBean;
import com.minolor.onenote.util.UIUtil;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/***
 * 数据操作处理类
 */

public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Name of the database file opened under the app's private storage.
     */
    private static final String DB_NAME = "onediary.db";
    /**
     * Context from the first getInstance call; onUpgrade uses it to turn sp sizes into pixels for
     * column defaults.
     */
    private Context mContext;
    /**
     * Null until the first getNoteDao call, and null again after close.
     */
    private Dao<NoteBean, Integer> mNoteDao;
    private Dao<UserBean, Integer> mUserDao;
    /**
     * The only helper instance; once created it is never replaced.
     */
    private static DBHelper mInstance;


    private DBHelper(Context context) {
        // Schema version 3 with no cursor factory; an installed database with a lower version
        // triggers onUpgrade(old, 3).
        super(context, DB_NAME, null, 3);
        mContext = context;
    }


    /***
     * 该方法在创建sqlite的时候被调用，一般在这个方法中进行建表操作
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Both creates share one try, so if the note table throws, the user table is not
            // created either.
            TableUtils.createTable(connectionSource, NoteBean.class);
            TableUtils.createTable(connectionSource, UserBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }


    /**
     * 该方法在更新sqlite的时候回被调用，一般在这个函数中修改表的定义，数据的转移等操作
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Each block is gated on oldVersion, so 1→3 runs both blocks in order while 2→3 runs
            // only the font-path block.
            if (oldVersion < 2 && newVersion >= 2) {//用alter或者create也能够增加新表和字段
                // The default is the number UIUtil.sp2px returns on this device at upgrade time,
                // fixed into the schema for every existing row.
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN titleTextSize FLOAT DEFAULT " + UIUtil.sp2px(mContext, 22f) + ";");
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN titleTextColor INTEGER DEFAULT 0xFF000000;");
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN contentTextSize FLOAT DEFAULT " + UIUtil.sp2px(mContext, 18f) + ";");
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN contentTextColor INTEGER DEFAULT 0xFF000000;");
            }
            if (oldVersion < 3 && newVersion >= 3) {
                // Existing notes get an empty string as their font path.
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN titleTextFontPath String DEFAULT '';");
                getNoteDao().executeRaw("ALTER TABLE `tb_note` ADD COLUMN contentTextFontPath String DEFAULT '';");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /***
     * 单例获取该Helper
     */
    public synchronized static DBHelper getInstance(Context context) {
        // Only the first caller's context is kept; contexts passed later are ignored.
        if (mInstance == null) {
            synchronized (DBHelper.class) {
                if (mInstance == null) {
                    mInstance = new DBHelper(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获得NoteDao
     */
    public Dao<NoteBean, Integer> getNoteDao() throws SQLException {
        // Looked up once per helper and reused until close.
        if (mNoteDao == null) {
            mNoteDao = getDao(NoteBean.class);
        }
        return mNoteDao;
    }

    /**
     * 获得User的Dao
     */
    public Dao<UserBean, Integer> getUserDao() throws SQLException {
        if (mUserDao == null) {
            mUserDao = getDao(UserBean.class);
        }
        return mUserDao;
    }

    @Override
    public void close() {
        // The cached DAOs are dropped after closing, so the next getter asks OrmLite again.
        super.close();
        mNoteDao = null;
        mUserDao = null;
    }

}
