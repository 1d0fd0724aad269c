/*
 * Drives NoteSettingWindow from NoteNewActivity end to end: size seek bar, colour list and font
 * list for the focused field, then saving, and then the note as shown in the list, the timeline
 * and the detail screen. Fonts come from files placed in FileUtil.getFontDir before the activity
 * opens. row() lays a list out at 4000x2000 so each row is bound, and checked() reports which
 * colour rows show their check mark.
 */
package com.minolor.onenote.widget;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.activity.FontActivity;
import com.minolor.onenote.activity.NoteDetailActivity;
import com.minolor.onenote.activity.NoteNewActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.fragment.TimeFragment;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.UIUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteSettingWindowTest extends AppTestCase {

    @Test
    public void styleWindowSetsSizeColourAndFontOfTheFocusedFieldAndTheSavedNoteShowsThem() throws Exception {
        File dir = new File(FileUtil.getFontDir(RuntimeEnvironment.getApplication()));
        dir.mkdirs();
        // Copies a real TTF from the machine running the test and adds an empty zz.ttf; both files
        // show up as entries in the font list.
        Files.copy(new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf").toPath(), new File(dir, "panda.ttf").toPath());
        new File(dir, "zz.ttf").createNewFile();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.fab);
        NoteNewActivity editor = Robolectric.buildActivity(NoteNewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView title = editor.findViewById(R.id.et_title), content = editor.findViewById(R.id.et_content);
        title.requestFocus();
        View w = openWindow(editor);
        SeekBar bar = w.findViewById(R.id.note_seekbar);
        // Progress is size in sp minus 10 (see the second test), so 10 means the title starts at
        // 20 sp.
        assertEquals(10, bar.getProgress());
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) w.getRootView().getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // Colour 0 is checked when the window opens.
        assertEquals("[0]", checked(w));
        // Progress 14 gives the title 24 sp, checked further down.
        bar.setProgress(14);
        // Colour row 3 is the one later compared with color_004.
        row(w.findViewById(R.id.recycler), 3).performClick();
        assertEquals("[3]", checked(w));
        RecyclerView fonts = w.findViewById(R.id.recyclerFont);
        row(fonts, 0);
        String names = texts(fonts);
        // The two file fonts may be listed in either order; the default font is always first and
        // "+" last.
        assertTrue(names, names.equals("默认字体|熊猫体|外星字体|+|") || names.equals("默认字体|外星字体|熊猫体|+|"));
        // "默认字体|" is 5 characters long, so an index of 5 means the panda font is at row 1,
        // otherwise at row 2.
        row(fonts, names.indexOf("熊猫体") == 5 ? 1 : 2).performClick();
        // The "+" row opens FontActivity.
        row(fonts, 3).performClick();
        assertEquals(FontActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        content.requestFocus();
        w = openWindow(editor);
        bar = w.findViewById(R.id.note_seekbar);
        // Progress 6 means the content starts at 16 sp, and colour 0 is checked again: the title's
        // colour choice does not carry over.
        assertEquals(6, bar.getProgress());
        assertEquals("[0]", checked(w));
        // Progress 0 gives 10 sp to the content only; the title keeps 24 sp.
        bar.setProgress(0);
        assertEquals(UIUtil.sp2px(editor, 24), title.getTextSize(), 0.01);
        assertEquals(UIUtil.sp2px(editor, 10), content.getTextSize(), 0.01);
        int purple = ContextCompat.getColor(editor, R.color.color_004);
        assertEquals(purple, title.getCurrentTextColor());
        // Both fields carry panda.ttf although only the title was focused when the font was
        // picked.
        assertEquals("panda.ttf|panda.ttf", font(title) + "|" + font(content));

        editor.onOptionsItemSelected(new RoboMenuItem(R.id.item_note_done));
        idle();
        NoteBean saved = new NoteDao(editor).queryAllByTime().get(0);
        // The saved sizes are the pixel sizes of the fields.
        assertEquals(title.getTextSize(), saved.titleTextSize, 0.01);
        assertEquals(content.getTextSize(), saved.contentTextSize, 0.01);
        assertEquals(purple, saved.titleTextColor);
        assertEquals("panda.ttf|panda.ttf", saved.titleTextFontPath + "|" + saved.contentTextFontPath);
        TextView listTitle = row(main.findViewById(R.id.recycler), 0).findViewById(R.id.tv_title);
        assertEquals(purple, listTitle.getCurrentTextColor());
        assertEquals("panda.ttf", font(listTitle));
        // The timeline row at 0 shows the new note in the chosen colour as well.
        View timeRow = row(main.findFragment(TimeFragment.class).getView().findViewById(R.id.recycler_view), 0);
        assertEquals(purple, ((TextView) timeRow.findViewById(R.id.tv_title)).getCurrentTextColor());
        row(main.findViewById(R.id.recycler), 0).findViewById(R.id.rl_layout).performClick();
        NoteDetailActivity detail = Robolectric.buildActivity(NoteDetailActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView shown = detail.findViewById(R.id.note_title);
        // The detail screen applies the saved size, colour and font.
        assertEquals(saved.titleTextSize, shown.getTextSize(), 0.01);
        assertEquals(purple, shown.getCurrentTextColor());
        assertEquals("panda.ttf", font(shown));
    }

    @Test
    public void seekBarMapsProgressPlusTenWithTheFloorAtZero() {
        NoteNewActivity editor = Robolectric.setupActivity(NoteNewActivity.class);
        TextView title = editor.findViewById(R.id.et_title);
        title.requestFocus();
        // The second argument is a size in pixels: 4 sp gives progress 0 because 4 - 10 is below
        // zero, and 17 sp gives 7.
        SeekBar small = new NoteSettingWindow(editor, UIUtil.sp2px(editor, 4), 0, 0)
                .getContentView().findViewById(R.id.note_seekbar);
        SeekBar big = new NoteSettingWindow(editor, UIUtil.sp2px(editor, 17), 0, 0)
                .getContentView().findViewById(R.id.note_seekbar);
        assertEquals("0 7", small.getProgress() + " " + big.getProgress());
        // Each window changes the focused title: progress 5 gives 15 sp, and progress 0 on the
        // other window gives 10 sp.
        small.setProgress(5);
        assertEquals(UIUtil.sp2px(editor, 15), title.getTextSize(), 0.01);
        big.setProgress(0);
        assertEquals(UIUtil.sp2px(editor, 10), title.getTextSize(), 0.01);
    }

    private static String font(TextView view) {
        return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
    }

    private static View openWindow(NoteNewActivity editor) {
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.item_note_setting));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View row(RecyclerView list, int position) {
        // Large enough that every row of the small lists here is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Collects the positions whose colour_check is visible, printed as a list such as "[3]".
     */
    private static String checked(View window) {
        RecyclerView colors = window.findViewById(R.id.recycler);
        List<Integer> on = new ArrayList<>();
        for (int i = 0; i < colors.getAdapter().getItemCount(); i++) {
            if (row(colors, i).findViewById(R.id.color_check).getVisibility() == View.VISIBLE) {
                on.add(i);
            }
        }
        return on.toString();
    }
}
