/*
 * Checks MainActivity through Robolectric: the starting notes tab, switching tabs by clicking
 * BottomBar children, exiting on two back presses, and that activities apply the stored theme and
 * register with App for their lifetime. Each test builds its own activity, and the singleton reset
 * in AppTestCase keeps preferences and other singletons from leaking between tests.
 */
package com.minolor.onenote;

import android.support.v4.app.Fragment;
import android.view.View;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

import com.minolor.onenote.activity.SettingActivity;
import com.minolor.onenote.model.helper.SPHelper;
import com.minolor.onenote.util.DialogUtil;
import com.minolor.onenote.app.App;
import com.minolor.onenote.fragment.MyFragment;
import com.minolor.onenote.fragment.NoteFragment;
import com.minolor.onenote.fragment.TimeFragment;
import com.minolor.onenote.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    @Test
    public void startsOnTheNotesTab() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        Fragment notes = activity.findFragment(NoteFragment.class);

        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // texts ends each TextView's text with '|', so this fixes both the tab titles and their
        // order.
        assertEquals("笔记|时间轴|我的|", texts(bar));
        assertTrue(notes.isVisible());
        assertTrue(activity.findFragment(TimeFragment.class).isHidden());
        System.out.println("MainActivity is up: tabs " + texts(bar) + " showing "
                + notes.getClass().getSimpleName());
    }

    @Test
    public void tabsShowTheirFragmentAndHideThePrevious() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        BottomBar bar = activity.findViewById(R.id.bottomBar);
        Fragment notes = activity.findFragment(NoteFragment.class);
        Fragment time = activity.findFragment(TimeFragment.class);
        Fragment my = activity.findFragment(MyFragment.class);

        // The child index is the tab position in BottomBar. idle lets the queued fragment
        // transaction run before visibility is checked.
        bar.getChildAt(1).performClick();
        idle();
        assertTrue(time.isVisible());
        assertTrue(notes.isHidden());

        bar.getChildAt(0).performClick();
        idle();
        assertTrue(notes.isVisible());
        assertTrue(time.isHidden());

        bar.getChildAt(2).performClick();
        idle();
        assertTrue(my.isVisible());
        // Checks that the nickname view inside MyFragment's view is shown once its tab is
        // selected.
        assertEquals(View.VISIBLE, my.getView().findViewById(R.id.tv_nick_name).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // The first back press only shows the toast and keeps the activity. The second, right
        // after, finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals("再按一次，退出程序", ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activitiesTakeTheStoredThemeAndRegisterWithTheApp() throws Exception {
        // The value is stored before the activity is built so that its creation can read it. The
        // test expects it to give colorPrimaryBlue as colorPrimary.
        SPHelper.getInstance().setThemeStatus(4);
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals(ContextCompat.getColor(controller.get(), R.color.colorPrimaryBlue),
                attr(controller.get(), R.attr.colorPrimary));
        // mActivitys is private, so it is read by reflection. The set holds the activity after
        // setup and no longer holds it after destroy.
        java.lang.reflect.Field field = App.class.getDeclaredField("mActivitys");
        field.setAccessible(true);
        java.util.Set<?> registered = (java.util.Set<?>) field.get(App.getInstance());
        assertTrue(registered.contains(controller.get()));

        controller.destroy();
        assertFalse(registered.contains(controller.get()));
        // The context of the dialog builder is expected to resolve colorAccent to the same blue,
        // so dialogs follow the stored theme too.
        assertEquals(ContextCompat.getColor(controller.get(), R.color.colorPrimaryBlue),
                attr(DialogUtil.Builder(controller.get()).getContext(), R.attr.colorAccent));
    }

    /**
     * Returns the resolved value's data, which is compared directly with the colour ints the tests
     * expect.
     */
    private static int attr(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }
}
