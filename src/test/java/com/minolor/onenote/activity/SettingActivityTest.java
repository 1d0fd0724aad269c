/*
 * Covers the cache size label and clear action on the settings screen, and the guard that opens
 * the font manager only once on a double tap. It also checks how CacheUtils formats sizes summed
 * over the internal and external cache directories. Cache content is made with fill, which creates
 * files of an exact length so the expected sizes are predictable.
 */
package com.minolor.onenote.activity;

import android.app.Application;
import android.os.Environment;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.util.CacheUtils;
import com.minolor.onenote.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void settingsShowAndClearTheCacheAndOpenFontsOncePerDoubleTap() throws Exception {
        File junk = fill(new File(app.getCacheDir(), "img/a.jpg"), 2048);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        click(main, R.id.settingLayout);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView size = settings.findViewById(R.id.cache_size);
        // 2048 bytes is shown as 2048 / 1024 = 2.00KB, with two decimals.
        assertEquals("2.00KB", size.getText().toString());

        click(settings, R.id.cacheLayout);
        assertEquals("0B", size.getText().toString());
        assertFalse(junk.exists());

        click(settings, R.id.fontManagerLayout);
        // Two clicks in a row must start only one FontActivity. The second getNextStartedActivity
        // returning null proves the repeat was dropped.
        click(settings, R.id.fontManagerLayout);
        assertEquals(FontActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void cacheSizeCountsBothCacheDirsInReadableUnitsAndClearingKeepsTheDirs() throws Exception {
        // Marking storage as mounted gives getExternalCacheDir a usable directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals("0B", CacheUtils.getTotalCacheSize(app));
        fill(new File(app.getCacheDir(), "a"), 1000);
        // Below 1024 bytes the size is shown in plain bytes with no decimals.
        assertEquals("1000B", CacheUtils.getTotalCacheSize(app));
        fill(new File(app.getExternalCacheDir(), "x/y/b"), 536);
        // 1000 + 536 = 1536 bytes = 1.50KB. This shows both directories are summed and nested
        // folders are walked.
        assertEquals("1.50KB", CacheUtils.getTotalCacheSize(app));
        fill(new File(app.getCacheDir(), "c"), 3 * 1024 * 1024);
        // 1536 + 3,145,728 = 3,147,264 bytes, which is 3.0015 MB and prints as 3.00MB.
        assertEquals("3.00MB", CacheUtils.getTotalCacheSize(app));
        CacheUtils.clearCache(app);
        assertEquals("0B", CacheUtils.getTotalCacheSize(app));
        // Clearing removes the contents but leaves both directories in place.
        assertTrue(app.getCacheDir().isDirectory() && app.getExternalCacheDir().isDirectory());
    }

    private static File fill(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength gives the file its size without writing any data, and the size is all the
            // cache count reads.
            out.setLength(bytes);
        }
        return file;
    }
}
