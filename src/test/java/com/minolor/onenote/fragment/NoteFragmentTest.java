/*
 * Exercises the main note list (NoteFragment) and the timeline (TimeFragment) inside a real
 * MainActivity, with notes written beforehand through a NoteDao on the same application. add()
 * seeds notes and start() launches the activity into the shared main field, which view(),
 * timeline() and editor() then read, so start() must run first. row() lays a RecyclerView out so a
 * position has a bound card, and texts() turns a card into its "|"-joined strings. popup() and
 * pull() drive the card's more-menu and the swipe-to-refresh listener without real gestures.
 */
package com.minolor.onenote.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.activity.NoteNewActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.util.CalendarUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class NoteFragmentTest extends AppTestCase {
    /**
     * Base timestamp; notes are spaced by multiples of 60000 ms so newest-first ordering is fixed.
     */
    private static final long T = 1500000000000L;
    /**
     * Notes inserted here before start() show up in the lists the activity builds.
     */
    private final NoteDao dao = new NoteDao(RuntimeEnvironment.getApplication());
    private MainActivity main;

    /**
     * Every note gets the same style (red title at size 40, blue content, font path a.ttf), so
     * later checks can tell these values reached the card and the editor; trash sets isDelete.
     */
    private void add(String title, long time, boolean trash) {
        NoteBean n = new NoteBean();
        n.title = title;
        n.content = title + " body";
        n.titleTextColor = 0xFFFF0000;
        n.titleTextSize = 40;
        n.contentTextColor = 0xFF0000FF;
        n.titleTextFontPath = "a.ttf";
        n.updateTime = "" + time;
        n.isDelete = trash;
        dao.insert(n);
    }

    /**
     * Each call builds a new MainActivity and replaces main, which is how the first test checks
     * that the layout choice survives a restart.
     */
    private RecyclerView start() {
        main = Robolectric.setupActivity(MainActivity.class);
        return view(NoteFragment.class, R.id.recycler);
    }

    /**
     * Needs the fragment to be attached with its view created, otherwise getView() is null.
     */
    private <V extends View> V view(Class<? extends me.yokeyword.fragmentation.SupportFragment> c, int id) {
        return main.findFragment(c).getView().findViewById(id);
    }

    private RecyclerView timeline() {
        return view(TimeFragment.class, R.id.recycler_view);
    }

    private static View row(RecyclerView r, int i) {
        // 1 << 30 is MeasureSpec.EXACTLY, so this is an exact 1080x1920 measure; the layout pass
        // is what binds rows, and without it findViewHolderForAdapterPosition returns null.
        r.measure(1080 | 1 << 30, 1920 | 1 << 30);
        r.layout(0, 0, 1080, 1920);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The popup's content view is either the ListView itself or a group whose first child is the
     * ListView; in these tests item 0 opens the editor and item 1 asks to move the note to trash.
     */
    private static void popup(View row, int item) {
        row.findViewById(R.id.btn_note_more).performClick();
        idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        (v instanceof ListView ? (ListView) v : (ListView) ((ViewGroup) v).getChildAt(0)).performItemClick(null, item, 0);
        idle();
    }

    private static void pull(View s) throws Exception {
        // Reads the private listener field by reflection and calls onRefresh directly, which skips
        // the pull gesture; this depends on the field name mListener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
    }

    /**
     * Consumes the intent main started most recently, so it must follow the click that starts
     * NoteNewActivity.
     */
    private NoteNewActivity editor() {
        return Robolectric.buildActivity(NoteNewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int count(RecyclerView r) {
        return r.getAdapter().getItemCount();
    }

    @Test
    public void listShowsUntrashedNewestFirstWelcomeOnceOpensDetailAndKeepsLayout() throws Exception {
        add("old", T, false);
        add("new", T + 60000, false);
        add("gone", T + 120000, true);
        RecyclerView r = start();
        // 3 = the first-launch welcome card plus the two untrashed notes; "gone" is in trash and
        // is left out.
        assertEquals(3, count(r));
        assertTrue(texts(row(r, 0)).startsWith(main.getString(R.string.default_title_first_launch) + "|"
                + main.getString(R.string.default_content_first_launch) + "|"));
        // Newest first: the welcome card at 0, "new" (T + 60000) at 1, "old" at 2.
        assertTrue(texts(row(r, 2)).startsWith("old|"));
        View card = row(r, 1);
        assertEquals("new|new body|" + CalendarUtil.convertTime("" + (T + 60000)) + "|", texts(card));
        TextView title = card.findViewById(R.id.tv_title);
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((TextView) card.findViewById(R.id.tv_content)).getCurrentTextColor());
        // The shadow typeface keeps the path it was made from as its family name, so "a.ttf" shows
        // the card built the font from the stored path.
        assertEquals("a.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());

        card.findViewById(R.id.rl_layout).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // A card click starts the detail screen with the whole NoteBean under "note_detail".
        assertEquals("new", ((NoteBean) i.getSerializableExtra("note_detail")).title);

        ((Toolbar) view(NoteFragment.class, R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_change, 0);
        // item_change toggles the list into a two-column grid.
        assertEquals(2, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
        // "fresh" has the oldest time; the count goes up only because the refresh reads the DAO
        // again.
        add("fresh", T, false);
        pull(view(NoteFragment.class, R.id.swipe_refresh));
        assertEquals(4, count(r));

        r = start();
        assertEquals(4, count(r));
        // The grid choice outlives the activity, and a second toggle goes back to a linear list.
        assertTrue(r.getLayoutManager() instanceof GridLayoutManager);
        ((Toolbar) view(NoteFragment.class, R.id.toolbar)).getMenu().performIdentifierAction(R.id.item_change, 0);
        assertFalse(r.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void cardsRecycledFromAFontNoteShowTheDefaultTypefaceInBothLists() throws Exception {
        add("old", T, false);
        RecyclerView r = start(), t = timeline();
        // Binds the a.ttf note at position 1 in both lists so its views exist for reuse after the
        // refresh.
        row(r, 1);
        row(t, 1);
        NoteBean plain = new NoteBean();
        plain.title = "plain";
        // Dated a minute past now so it sorts above "old", which moves down to position 2; it has
        // no font path.
        plain.updateTime = "" + (System.currentTimeMillis() + 60000);
        dao.insert(plain);
        pull(view(NoteFragment.class, R.id.swipe_refresh));
        pull(view(TimeFragment.class, R.id.swipe_refresh));
        // A row now showing the font-less note must be back on Typeface.DEFAULT, not keep the
        // previous note's font.
        assertSame(Typeface.DEFAULT, ((TextView) row(r, 1).findViewById(R.id.tv_title)).getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) row(t, 1).findViewById(R.id.tv_title)).getTypeface());
        assertEquals("a.ttf", shadowOf(((TextView) row(r, 2).findViewById(R.id.tv_title)).getTypeface())
                .getFontDescription().getFamilyName());
    }

    @Test
    public void fabNewNoteCapsTitleFillsDefaultsAndTopsBothLists() {
        RecyclerView r = start();
        long before = System.currentTimeMillis();
        // Two saves: a 20-character title with empty content, then an empty title with content
        // "body".
        for (String title : new String[]{"12345678901234567890", ""}) {
            click(main, R.id.fab);
            NoteNewActivity e = editor();
            ((EditText) e.findViewById(R.id.et_title)).setText(title);
            ((EditText) e.findViewById(R.id.et_content)).setText(title.isEmpty() ? "body" : "");
            shadowOf(e).clickMenuItem(R.id.item_note_done);
            // Saving finishes the editor.
            assertTrue(e.isFinishing());
        }
        // An empty title is replaced by the default title, and this newest note sits at position
        // 0.
        String top = main.getString(R.string.note_default_title) + "|body|";
        assertTrue(texts(row(r, 0)).startsWith(top));
        // The 20-character title is cut to 15 characters and its empty content becomes the default
        // content.
        assertTrue(texts(row(r, 1)).startsWith("123456789012345|" + main.getString(R.string.note_default_content) + "|"));
        // 3 = welcome card plus the two new notes; the timeline is updated without a refresh.
        assertEquals(3, count(timeline()));
        assertTrue(texts(row(timeline(), 0)).contains("|" + top));
        NoteBean stored = dao.queryAllByTime().get(0);
        assertEquals("body", stored.content);
        // updateTime is stamped with the clock at save time.
        assertTrue(Long.parseLong(stored.updateTime) >= before);
    }

    @Test
    public void editFromCardFillsEditorAndUpdatesSameRowInBothLists() {
        add("old", T, false);
        RecyclerView r = start();
        popup(row(r, 1), 0);
        NoteNewActivity e = editor();
        EditText title = e.findViewById(R.id.et_title);
        assertEquals("old", title.getText().toString());
        // A stored size of 40 comes back as getTextSize() 40, so sizes are stored and applied in
        // pixels.
        assertEquals(40f, title.getTextSize(), 0);
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(0xFF0000FF, ((EditText) e.findViewById(R.id.et_content)).getCurrentTextColor());
        assertEquals("old body", ((EditText) e.findViewById(R.id.et_content)).getText().toString());
        assertEquals("a.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        title.setText("edited");
        shadowOf(e).clickMenuItem(R.id.item_note_done);
        // 2 = welcome note plus the edited one: saving an edit updates the row instead of
        // inserting a new one.
        assertEquals(2, dao.queryAll().size());
        assertEquals("edited", dao.queryAllByTime().get(1).title);
        // The card at the same position shows the new title without a refresh.
        assertTrue(texts(row(r, 1)).startsWith("edited|old body|"));
        assertTrue(texts(row(timeline(), 1)).contains("|edited|old body|"));
    }

    @Test
    public void trashFromCardAfterConfirmLeavesBothListsAndIsInTrash() {
        add("old", T, false);
        RecyclerView r = start();
        popup(row(r, 1), 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE).performClick();
        idle();
        // Only the welcome card is left in each list.
        assertEquals(1, count(r));
        assertEquals(1, count(timeline()));
        assertEquals("old", dao.queryAllNoteTrash().get(0).title);
    }

    @Test
    public void timelineShowsTimeFieldsOpensDetailAndRefreshes() throws Exception {
        add("old", T, false);
        start();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(1).performClick();
        idle();
        RecyclerView t = timeline();
        String u = "" + T;
        View row = row(t, 1);
        // A timeline row shows week, day, month-year and time of updateTime, then title and
        // content.
        assertEquals(CalendarUtil.getWeek(u) + "|" + CalendarUtil.getDay(u) + "|" + CalendarUtil.getMonthYear(u) + "|"
                + CalendarUtil.getTime(u) + "|old|old body|", texts(row));
        row.findViewById(R.id.item_content_layout).performClick();
        assertEquals("old", ((NoteBean) shadowOf(main).getNextStartedActivity().getSerializableExtra("note_detail")).title);
        add("fresh", T, false);
        pull(view(TimeFragment.class, R.id.swipe_refresh));
        // 3 = welcome + "old" + "fresh" after the refresh.
        assertEquals(3, count(t));
    }
}
