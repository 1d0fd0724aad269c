/*
 * Covers voice dictation in NoteNewActivity, the audio-permission path, the speech setup run by
 * the application's onCreate, JsonParser and SpeechUtils.setParam. dictate() focuses a field,
 * opens the RecognizerDialog from the voice menu item, types words into the dialog's first
 * EditText and presses its first Button, so the words should land in the focused field. params()
 * and find() are shared helpers; SpeechHelpersTest also uses params().
 */
package com.minolor.onenote.iflysdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.MainActivity;
import com.minolor.onenote.R;
import com.minolor.onenote.activity.NoteNewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VoiceInputTest extends AppTestCase {

    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    /** The parameters a recognizer or synthesizer was given (kept by their shared superclass). */
    static Map<?, ?> params(Object engine) throws Exception {
        // Returns the engine's live map, so values set after the call still show in it, which
        // setParamSetsAccentOnlyOutsideEnglish relies on.
        return (Map<?, ?>) field(engine.getClass().getSuperclass(), engine, "mParams");
    }

    /** The first view of the given type in a view tree. */
    private static <V extends View> V find(View view, Class<V> type) {
        // Depth-first in child order: a match on the view itself wins before its children are
        // searched.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Non-group views end the loop at once; null means no view of the type exists below view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static NoteNewActivity openEditor() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.fab);
        return Robolectric.buildActivity(NoteNewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * requestFocus alone does not change what the shadow activity reports as current focus, and
     * dictation writes into that field, as the title and content cases show.
     */
    private static void focus(NoteNewActivity a, EditText field) {
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
    }

    private static void dictate(NoteNewActivity a, EditText field, String words) {
        focus(a, field);
        shadowOf(a).clickMenuItem(R.id.item_note_voice);
        RecognizerDialog d = (RecognizerDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View root = d.getWindow().getDecorView();
        // Text set in the dialog's EditText is what confirm hands back as the recognised words.
        find(root, EditText.class).setText(words);
        Button confirm = find(root, Button.class);
        // The button text confirms the search reached the confirm button and not some other one.
        assertEquals("确定", confirm.getText().toString());
        confirm.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void dictationInsertsSpokenWordsAtCursorOfFocusedField() {
        // With the permission granted, the voice item opens the dialog at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        NoteNewActivity a = openEditor();
        EditText content = a.findViewById(R.id.et_content), title = a.findViewById(R.id.et_title);
        content.setText("ab");
        // The cursor sits between "a" and "b", so the words are inserted at index 1 and not
        // appended.
        content.setSelection(1);
        focus(a, content);
        shadowOf(a).clickMenuItem(R.id.item_note_setting);
        PopupWindow style = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(content, 0);
        assertTrue(style.isShowing());
        dictate(a, content, "今天 天气");
        // Dictation also closes the open style popup and hides the soft keyboard.
        assertFalse(style.isShowing());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals("a今天 天气b", content.getText().toString());
        dictate(a, title, "buy milk");
        assertEquals("buy milk", title.getText().toString());
        // Dictating into the title leaves the content unchanged.
        assertEquals("a今天 天气b", content.getText().toString());
    }

    @Test
    public void dictationDeniedInsertsNothingAndShowsNoDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        NoteNewActivity a = openEditor();
        a.findViewById(R.id.et_content).requestFocus();
        shadowOf(a).clickMenuItem(R.id.item_note_voice);
        // Without the permission the voice item asks for it with request code 999.
        assertEquals(999, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(999, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", ((EditText) a.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void appStartCreatesSpeechUtilityWithAppIdAndLogOff() throws Exception {
        Field utility = SpeechUtility.class.getDeclaredField("sUtility"), log = Setting.class.getDeclaredField("sShowLog");
        utility.setAccessible(true);
        log.setAccessible(true);
        // Clears the cached utility and turns logging on, so the onCreate below has to create a
        // new one and switch logging off.
        utility.set(null, null);
        log.set(null, true);
        RuntimeEnvironment.getApplication().onCreate();
        // The utility's parameters are "appid=" followed by the ifly_appid string resource.
        assertEquals("appid=" + RuntimeEnvironment.getApplication().getString(R.string.ifly_appid),
                field(SpeechUtility.class, utility.get(null), "mParams"));
        assertEquals(false, log.get(null));
    }

    @Test
    public void jsonParserJoinsFirstCandidatesAndKeepsWordsBeforeMalformedJson() {
        // Only the first candidate of each ws entry is kept, so the second candidate of the second
        // entry is dropped.
        assertEquals("今天天气", JsonParser.parseIatResult(
                "{\"sn\":1,\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[{\"w\":\"天气\"},{\"w\":\"田七\"}]}]}"));
        // An entry with an empty cw list adds nothing.
        assertEquals("今天", JsonParser.parseIatResult("{\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[]}]}"));
        // Truncated JSON gives the empty string.
        assertEquals("", JsonParser.parseIatResult("{\"ws\":["));
    }

    @Test
    public void setParamSetsAccentOnlyOutsideEnglish() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        SpeechUtils utils = SpeechUtils.getInstance(a);
        utils.init(a, null);
        SpeechRecognizer iat = (SpeechRecognizer) field(SpeechUtils.class, utils, "mIat");
        // Sets an accent first, to show that the English setting removes it.
        iat.setParameter("accent", "mandarin");
        utils.setParam("en_us");
        Map<?, ?> params = params(iat);
        // Language is "auto" for en_us, and the other fixed values are set too.
        assertEquals("auto", params.get("language"));
        assertNull(params.get("accent"));
        assertEquals("json", params.get("result_type"));
        assertEquals("cloud", params.get("engine_type"));
        utils.setParam("zh_cn");
        assertEquals("auto", params.get("language"));
        // zh_cn sets the accent to "auto" and the start-of-speech timeout vad_bos to 4000.
        assertEquals("auto", params.get("accent"));
        assertEquals("4000", params.get("vad_bos"));
    }
}
