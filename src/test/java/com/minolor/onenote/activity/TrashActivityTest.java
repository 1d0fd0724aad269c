/*
 * Tests the trash screen reached from the My tab. It covers recovering or deleting single notes
 * through each row's popup menu, clearing the whole trash, and the main note list reloading when
 * the trash screen is left. add stores notes directly through NoteDao with a trash flag and update
 * times one minute apart. popup and confirm drive a row's menu and the confirmation dialog that
 * follows.
 */
package com.minolor.onenote.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.fragment.NoteFragment;
import com.minolor.onenote.model.dao.NoteDao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrashActivityTest extends AppTestCase {
    private final NoteDao dao = new NoteDao(RuntimeEnvironment.getApplication());
    private MainActivity main;
    private RecyclerView rows;

    private void add(String title, long time, boolean trash) {
        NoteBean n = new NoteBean();
        n.title = title;
        n.updateTime = "" + time;
        n.isDelete = trash;
        dao.insert(n);
    }

    /** Starts the app and opens the trash from the My tab. */
    private TrashActivity open() {
        main = Robolectric.setupActivity(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        click(main, R.id.trashLayout);
        TrashActivity t = Robolectric.buildActivity(TrashActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rows = t.findViewById(R.id.view_main);
        return t;
    }

    private void popup(int row, int item) {
        // 1 << 30 is MeasureSpec.EXACTLY. The fixed 1080 by 1920 layout makes sure the row's view
        // holder exists before its more button is clicked.
        rows.measure(1080 | 1 << 30, 1920 | 1 << 30);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_note_more).performClick();
        idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        (v instanceof ListView ? (ListView) v : (ListView) ((ViewGroup) v).getChildAt(0)).performItemClick(null, item, 0);
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    private int count() {
        return rows.getAdapter().getItemCount();
    }

    @Test
    public void trashFromMyTabRecoversOrDeletesAndListsReloadOnLeave() {
        add("a", 1500000000000L, true);
        add("b", 1500000060000L, true);
        add("c", 1500000120000L, false);
        TrashActivity t = open();
        assertEquals(2, count());
        // Item 0 on row 0 recovers: the trash drops to one, and note b is back among the normal
        // notes.
        popup(0, 0);
        assertEquals(1, count());
        assertEquals("b", dao.queryAllByTime().get(2).title);
        popup(0, 1);
        confirm();
        assertEquals(0, count());
        assertTrue(dao.queryAllNoteTrash().isEmpty());
        // Three rows remain after one recover and one delete, so the delete removed the note from
        // the database.
        assertEquals(3, dao.queryAll().size());
        RecyclerView list = main.findFragment(NoteFragment.class).getView().findViewById(R.id.recycler);
        // The main list is not refreshed while the trash screen is open. Leaving with back reloads
        // it, so the count goes from 2 to 3 with the recovered note.
        assertEquals(2, list.getAdapter().getItemCount());
        t.onBackPressed();
        assertTrue(t.isFinishing());
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void clearTrashAsksOnlyWhenItHoldsNotesThenEmptiesIt() {
        // With an empty trash, the clear item shows no dialog at all.
        shadowOf(open()).clickMenuItem(R.id.item_clear);
        assertNull(ShadowDialog.getLatestDialog());
        add("a", 1500000000000L, true);
        add("b", 1500000060000L, true);
        add("c", 1500000120000L, false);
        shadowOf(open()).clickMenuItem(R.id.item_clear);
        confirm();
        assertEquals(0, count());
        assertTrue(dao.queryAllNoteTrash().isEmpty());
        // Only the two trashed notes are removed; the other rows stay.
        assertEquals(2, dao.queryAll().size());
    }
}
