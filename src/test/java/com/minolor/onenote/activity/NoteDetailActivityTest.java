/*
 * Checks the note detail screen opened by tapping a stored note's card in the main list. It covers
 * the styles saved on the note, an edit round trip through the editor, and deleting to trash. open
 * stores a note whose title and content have different sizes and colours and whose title alone has
 * a font, so each assertion shows which field a style came from. Robolectric does not run the
 * started editor, so its result is handed back with receiveResult.
 */
package com.minolor.onenote.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.fragment.NoteFragment;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.util.CalendarUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NoteDetailActivityTest extends AppTestCase {
    /**
     * This fixed update time is stored on the note and passed to the same CalendarUtil calls to
     * build the expected time, week and toolbar strings.
     */
    private static final String U = "1500000000000";
    private final NoteDao dao = new NoteDao(RuntimeEnvironment.getApplication());
    private RecyclerView list;

    /** Stores a styled note, starts the app and taps its card (below the welcome note). */
    private NoteDetailActivity open() {
        NoteBean n = new NoteBean();
        n.title = "title";
        n.content = "text";
        n.titleTextSize = 40;
        n.contentTextSize = 30;
        n.titleTextColor = 0xFFFF0000;
        n.contentTextColor = 0xFF0000FF;
        n.titleTextFontPath = "a.ttf";
        n.updateTime = U;
        dao.insert(n);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        list = main.findFragment(NoteFragment.class).getView().findViewById(R.id.recycler);
        // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 1080 by 1920 and row
        // 1 gets a view holder.
        list.measure(1080 | 1 << 30, 1920 | 1 << 30);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_layout).performClick();
        return Robolectric.buildActivity(NoteDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static TextView text(NoteDetailActivity d, int id) {
        return d.findViewById(id);
    }

    @Test
    public void detailShowsTextSizesColoursFontsAndTimes() {
        NoteDetailActivity d = open();
        TextView title = text(d, R.id.note_title);
        TextView content = text(d, R.id.note_content);
        assertEquals("title", title.getText().toString());
        assertEquals("text", content.getText().toString());
        assertEquals(40f, title.getTextSize(), 0);
        assertEquals(30f, content.getTextSize(), 0);
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(0xFF0000FF, content.getCurrentTextColor());
        assertEquals("a.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        // Only the title has a font path, so the content keeps the default typeface.
        assertEquals(Typeface.DEFAULT, content.getTypeface());
        assertEquals(CalendarUtil.getTime(U), text(d, R.id.note_detail_time).getText().toString());
        assertEquals(CalendarUtil.getWeek(U), text(d, R.id.note_detail_week).getText().toString());
        assertEquals(CalendarUtil.formatTime(U, "yyyy-MM-dd"), ((Toolbar) d.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void editFromDetailSavesSameRowAndShowsReturnedNote() {
        NoteDetailActivity d = open();
        shadowOf(d).clickMenuItem(R.id.item_note_edit);
        Intent request = shadowOf(d).getNextStartedActivityForResult().intent;
        NoteNewActivity e = Robolectric.buildActivity(NoteNewActivity.class, request).setup().get();
        EditText title = e.findViewById(R.id.et_title);
        assertEquals("title", title.getText().toString());
        title.setText("edited");
        shadowOf(e).clickMenuItem(R.id.item_note_done);
        // Handing the editor's result code and intent back is what makes the detail screen refresh
        // its views.
        shadowOf(d).receiveResult(request, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        assertEquals("edited", text(d, R.id.note_title).getText().toString());
        // The text size survives the edit, so the returned note keeps its stored styles.
        assertEquals(40f, text(d, R.id.note_title).getTextSize(), 0);
        // The count stays at two, so saving updated the existing row rather than inserting a new
        // one.
        assertEquals(2, dao.queryAll().size());
        assertEquals("edited", dao.queryAllByTime().get(1).title);
    }

    @Test
    public void deleteFromDetailTrashesOnlyOnNegativeButtonAndLeaves() {
        NoteDetailActivity d = open();
        shadowOf(d).clickMenuItem(R.id.item_note_delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The positive button cancels here: the dialog closes and nothing reaches the trash.
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(dao.queryAllNoteTrash().isEmpty());
        shadowOf(d).clickMenuItem(R.id.item_note_delete);
        // The negative button confirms the delete. It finishes the screen, moves the note into the
        // trash, and leaves the main list with one card.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        idle();
        assertTrue(d.isFinishing());
        assertEquals("title", dao.queryAllNoteTrash().get(0).title);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
