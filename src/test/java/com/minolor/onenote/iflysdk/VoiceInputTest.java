package com.minolor.onenote.iflysdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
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

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class VoiceInputTest extends AppTestCase {

    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private static Object field(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static NoteNewActivity openEditor() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        click(main, R.id.fab);
        return Robolectric.buildActivity(NoteNewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void focus(NoteNewActivity a, EditText field) {
        field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
    }

    private static void dictate(NoteNewActivity a, EditText field, String words) {
        focus(a, field);
        shadowOf(a).clickMenuItem(R.id.item_note_voice);
        RecognizerDialog d = (RecognizerDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.getInputView().setText(words);
        d.getConfirmButton().performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void dictationInsertsSpokenWordsAtCursorOfFocusedField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        NoteNewActivity a = openEditor();
        EditText content = a.findViewById(R.id.et_content), title = a.findViewById(R.id.et_title);
        content.setText("ab");
        content.setSelection(1);
        focus(a, content);
        shadowOf(a).clickMenuItem(R.id.item_note_setting);
        PopupWindow style = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(content, 0);
        assertTrue(style.isShowing());
        dictate(a, content, "今天 天气");
        assertFalse(style.isShowing());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals("a今天天气b", content.getText().toString());
        dictate(a, title, "标题");
        assertEquals("标题", title.getText().toString());
        assertEquals("a今天天气b", content.getText().toString());
    }

    @Test
    public void dictationDeniedInsertsNothingAndShowsNoDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(AUDIO);
        NoteNewActivity a = openEditor();
        a.findViewById(R.id.et_content).requestFocus();
        shadowOf(a).clickMenuItem(R.id.item_note_voice);
        assertEquals(999, shadowOf(a).getLastRequestedPermission().requestCode);
        a.onRequestPermissionsResult(999, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", ((EditText) a.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void appStartCreatesSpeechUtilityWithAppIdAndLogOff() throws Exception {
        Field utility = SpeechUtility.class.getDeclaredField("sUtility"), log = Setting.class.getDeclaredField("sShowLog");
        utility.setAccessible(true);
        log.setAccessible(true);
        utility.set(null, null);
        log.set(null, true);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("appid=" + RuntimeEnvironment.getApplication().getString(R.string.ifly_appid),
                field(SpeechUtility.class, SpeechUtility.getUtility(), "mParams"));
        assertEquals(false, log.get(null));
    }

    @Test
    public void jsonParserJoinsFirstCandidatesAndKeepsWordsBeforeMalformedJson() {
        assertEquals("今天天气", JsonParser.parseIatResult(
                "{\"sn\":1,\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[{\"w\":\"天气\"},{\"w\":\"田七\"}]}]}"));
        assertEquals("今天", JsonParser.parseIatResult("{\"ws\":[{\"cw\":[{\"w\":\"今天\"}]},{\"cw\":[]}]}"));
        assertEquals("", JsonParser.parseIatResult("{\"ws\":["));
    }

    @Test
    public void setParamSetsAccentOnlyOutsideEnglish() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        SpeechUtils utils = SpeechUtils.getInstance(a);
        utils.init(a, null);
        SpeechRecognizer iat = (SpeechRecognizer) field(SpeechUtils.class, utils, "mIat");
        iat.setParameter("accent", "mandarin");
        utils.setParam("en_us");
        assertEquals("auto", iat.getParameter("language"));
        assertNull(iat.getParameter("accent"));
        assertEquals("json", iat.getParameter("result_type"));
        assertEquals("cloud", iat.getParameter("engine_type"));
        utils.setParam("zh_cn");
        assertEquals("auto", iat.getParameter("language"));
        assertEquals("auto", iat.getParameter("accent"));
        assertEquals("4000", iat.getParameter("vad_bos"));
    }
}
