/*
 * Drives the app from the third bottom-bar tab of the main screen into the about screen and then
 * on to the privacy policy. It checks the two version labels and that the policy web view is
 * loaded with the bundled asset as HTML. The open helper clicks a row, reads the intent the source
 * activity tried to start, checks its target class, and builds the target activity from that same
 * intent so any extras carry over.
 */
package com.minolor.onenote.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.widget.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutUsActivityTest extends AppTestCase {

    private static <T extends Activity> T open(Activity from, int row, Class<T> type) {
        click(from, row);
        // Robolectric records started intents instead of launching them, so the click must come
        // first and this returns the newest one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aboutShowsVersionAndOpensPrivacyPolicy() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        idle();
        AboutUsActivity about = open(main, R.id.aboutLayout, AboutUsActivity.class);
        assertEquals("版本: v1.0.0", ((TextView) about.findViewById(R.id.current_version)).getText().toString());
        assertEquals("v1.0.0", ((TextView) about.findViewById(R.id.latest_version)).getText().toString());

        PrivacyPolicyActivity privacy = open(about, R.id.privacyLayout, PrivacyPolicyActivity.class);
        ShadowWebView.LoadDataWithBaseURL page =
                shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
        // The expected text is read from the project tree as UTF-8, so the relative path only
        // resolves when the module directory is the working directory.
        assertEquals(new String(Files.readAllBytes(Paths.get("src/main/assets/files/privacy_policy")), "UTF-8"), page.data);
        assertEquals("text/html", page.mimeType);
    }
}
