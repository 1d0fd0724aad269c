/*
 * Covers CalendarUtil field formatting in the default time zone, how NoteDao splits live notes
 * from trash, and DBHelper's upgrade of an older onediary.db to version 3. add() spaces notes a
 * minute apart so newest-first order is predictable. upgrade() writes an old-schema file by hand
 * and then reads it through the DAO, so the upgrade path runs.
 */
package com.minolor.onenote.model;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.model.db.DBHelper;
import com.minolor.onenote.util.CalendarUtil;
import com.minolor.onenote.util.UIUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NoteStoreTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NoteDao dao = new NoteDao(app);

    private void add(String title, long minute, boolean trash) {
        NoteBean n = new NoteBean();
        n.title = title;
        // Each minute adds 60000 ms, so a larger minute means a newer note.
        n.updateTime = "" + (1500000000000L + minute * 60000);
        n.isDelete = trash;
        dao.insert(n);
    }

    private static String titles(List<NoteBean> notes) {
        StringBuilder sb = new StringBuilder();
        for (NoteBean n : notes) {
            sb.append(n.title);
        }
        return sb.toString();
    }

    /** Writes an old-schema onediary.db with one note, then reads it back through DBHelper. */
    private NoteBean upgrade(int version, String v2Columns, String v2Values) {
        // Created and closed here with a stored version below 3, so the DAO read that follows has
        // to upgrade it.
        SQLiteDatabase db = app.openOrCreateDatabase("onediary.db", 0, null);
        db.execSQL("CREATE TABLE tb_note (_id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR, content VARCHAR,"
                + " tag VARCHAR, updateTime VARCHAR, location VARCHAR, userId VARCHAR, mood VARCHAR, weather VARCHAR,"
                + " isDelete BOOLEAN DEFAULT 0, bgColorState VARCHAR, bgDrawable INTEGER" + v2Columns + ")");
        // v2Values closes the column list and opens VALUES; for version 1 it is ") VALUES ('old',
        // '1'", and the final ")" closes it.
        db.execSQL("INSERT INTO tb_note (title, updateTime" + v2Values + ")");
        db.setVersion(version);
        db.close();
        List<NoteBean> notes = dao.queryAllByTime();
        assertEquals(3, DBHelper.getInstance(app).getReadableDatabase().getVersion());
        assertEquals("old", notes.get(0).title);
        // The font columns added by the upgrade read back as empty strings.
        assertEquals("", notes.get(0).titleTextFontPath);
        assertEquals("", notes.get(0).contentTextFontPath);
        return notes.get(0);
    }

    @Test
    public void calendarUtilFieldsFollowTheDefaultTimeZone() {
        // The default zone is saved here and restored in finally, so other tests keep their zone.
        TimeZone old = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            String u = "1500000000000";
            assertEquals("10:40", CalendarUtil.getTime(u));
            assertEquals("星期五", CalendarUtil.getWeek(u));
            assertEquals("14", CalendarUtil.getDay(u));
            assertEquals("2017年07月", CalendarUtil.getMonthYear(u));
            assertEquals("2017-07-14 10:40", CalendarUtil.convertTime(u));
            // 1500172800000 is 172800000 ms, two days, after u, so the weekday moves on by two.
            assertEquals("星期日", CalendarUtil.getWeek("1500172800000"));
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            // The same instant falls on the previous evening in New York, so the date and weekday
            // change too.
            assertEquals("2017-07-13 22:40", CalendarUtil.convertTime(u));
            assertEquals("星期四", CalendarUtil.getWeek(u));
            // Input that does not parse gives "" instead of throwing.
            assertEquals("", CalendarUtil.getWeek("x"));
            assertEquals("", CalendarUtil.getTime("x"));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void daoSplitsTrashNewestFirstRecoversAndClearsOnlyTrash() {
        add("a", 0, false);
        add("b", 1, true);
        add("c", 2, false);
        add("d", 3, true);
        // Live notes newest first: c (minute 2) before a; trash likewise: d before b.
        assertEquals("ca", titles(dao.queryAllByTime()));
        assertEquals("db", titles(dao.queryAllNoteTrash()));
        // Recovering d returns 0 here, and d, now the newest live note, leads the list.
        assertEquals(0, dao.recoveryNote(dao.queryAllNoteTrash().get(0)));
        assertEquals("dca", titles(dao.queryAllByTime()));
        // Emptying the trash returns 0 here and removes only b, leaving the live notes as they
        // were.
        assertEquals(0, dao.deleteTrashNote());
        assertTrue(dao.queryAllNoteTrash().isEmpty());
        assertEquals("dca", titles(dao.queryAllByTime()));
    }

    @Test
    public void upgradeFromVersion1AddsStyleAndFontColumnsWithDefaults() {
        NoteBean n = upgrade(1, "", ") VALUES ('old', '1'");
        // A version-1 file has no style columns, so they are filled with 22 sp and 18 sp in pixels
        // and opaque black.
        assertEquals(UIUtil.sp2px(app, 22), n.titleTextSize, 0);
        assertEquals(UIUtil.sp2px(app, 18), n.contentTextSize, 0);
        assertEquals(0xFF000000, n.titleTextColor);
        assertEquals(0xFF000000, n.contentTextColor);
    }

    @Test
    public void upgradeFromVersion2KeepsStylesAndAddsFontColumns() {
        NoteBean n = upgrade(2, ", titleTextColor INTEGER, titleTextSize FLOAT, contentTextColor INTEGER, contentTextSize FLOAT",
                ", titleTextSize, contentTextColor) VALUES ('old', '1', 33, 5");
        // Values that already exist in a version-2 file survive the upgrade.
        assertEquals(33f, n.titleTextSize, 0);
        assertEquals(5, n.contentTextColor);
    }
}
