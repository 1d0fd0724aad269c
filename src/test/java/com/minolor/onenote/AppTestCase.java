package com.minolor.onenote;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minolor.onenote.model.db.DBHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Runs each test in a fresh app: the singletons that outlive a Robolectric application are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetSingletons() throws Exception {
        DBHelper helper = (DBHelper) swap(DBHelper.class, "mInstance");
        if (helper != null) {
            helper.close();
        }
        swap(com.minolor.onenote.model.helper.SPHelper.class, "mSPHelper");
        swap(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        swap(com.minolor.onenote.iflysdk.SpeechUtils.class, "mInstance");
        swap(com.minolor.onenote.iflysdk.ToVoiceUtils.class, "mInstance");
        swap(com.minolor.onenote.iflysdk.AIUIUtils.class, "mInstance");
        swap(com.bravinix.permission.PermissionHelper.class, "mInstance");
    }

    private static Object swap(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Object old = field.get(null);
        field.set(null, null);
        return old;
    }

    /** The value of a private field, read as AppTestCase drops the singletons. */
    protected static Object field(Class<?> owner, Object o, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Lets queued main-thread work (fragment commits, EventBus MAIN posts) run. */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The texts of the TextViews under a view, in layout order. */
    protected static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
