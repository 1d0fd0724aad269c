/*
 * Checks the speech helpers ToVoiceUtils and AIUIUtils and the VoiceWindow popup. The callbacks
 * append to log, so a single string assertion checks both which callbacks ran and in what order.
 * Engine settings and agents are read from private fields with field() and
 * VoiceInputTest.params().
 */
package com.minolor.onenote.iflysdk;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.minolor.onenote.AppTestCase;
import com.minolor.onenote.R;
import com.minolor.onenote.widget.VoiceWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.*;

public class SpeechHelpersTest extends AppTestCase {

    private final StringBuilder log = new StringBuilder();
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void toVoiceUtilsSpeaksWithVoiceAndPreferenceSettings() throws Exception {
        ToVoiceUtils tts = ToVoiceUtils.getInstance(activity);
        SynthesizerListener listener = new SynthesizerListener() {
            public void onSpeakBegin() { log.append("begin "); }
            public void onCompleted(SpeechError error) { log.append("done:").append(error); }
        };
        // None of these calls may fail or call back before init; log stays empty through them.
        tts.pauseSpeaking();
        tts.resumeSpeaking();
        tts.onDestroy();
        tts.startSynthetise("xiaoyan", "你好", listener);
        // A speed of 70 saved in the "mySetting" preferences is picked up by init and appears as
        // the speed parameter below.
        activity.getSharedPreferences("mySetting", 0).edit().putString("speed_preference", "70").commit();
        tts.init(activity, new InitListener() {
            public void onInit(int code) { log.append("init:").append(code).append(' '); }
        });
        // Empty text produces no callbacks; only the next, non-empty call logs begin and done with
        // a null error.
        tts.startSynthetise("xiaoyan", "", listener);
        tts.startSynthetise("xiaoyan", "你好", listener);
        assertEquals("init:0 begin done:null", log.toString());
        Map<?, ?> s = VoiceInputTest.params(field(ToVoiceUtils.class, tts, "mVoivceTranser"));
        assertEquals("cloud xiaoyan 70 50 100", s.get("engine_type") + " " + s.get("voice_name")
                + " " + s.get("speed") + " " + s.get("pitch") + " " + s.get("volume"));
        assertTrue(((String) s.get("tts_audio_path")).endsWith("/msc/tovoice_iflyke.wav"));
        tts.onDestroy();
    }

    @Test
    public void aiuiUtilsNeedsListenerAndTextAndDropsItsAgentOnDestroy() throws Exception {
        AIUIUtils aiui = AIUIUtils.getInstance(activity);
        aiui.startTranslate("你好");
        // Translating before init shows a toast and creates no agent.
        assertEquals("api发生异常", ShadowToast.getTextOfLatestToast());
        assertNull(field(AIUIUtils.class, aiui, "mAIUIAgent"));
        aiui.init(new AIUIListener() {
            public void onEvent(AIUIEvent e) { }
        });
        aiui.startTranslate("");
        // Empty input after init shows its own toast, yet init has already created the agent.
        assertEquals("输入为空！", ShadowToast.getTextOfLatestToast());
        Object agent = field(AIUIUtils.class, aiui, "mAIUIAgent");
        assertNotNull(agent);
        aiui.startTranslate("你好");
        // A second translate reuses the same agent and shows no further toast, hence the count of
        // 2.
        assertSame(agent, field(AIUIUtils.class, aiui, "mAIUIAgent"));
        assertEquals(2, ShadowToast.shownToastCount());
        aiui.onDestroy();
        assertNull(field(AIUIUtils.class, aiui, "mAIUIAgent"));
    }

    @Test
    public void voiceWindowShowsMenuAtBottomLiftedAndForwardsVoiceClicks() {
        VoiceWindow window = new VoiceWindow(activity);
        window.setOnClickLisener(new View.OnClickListener() {
            public void onClick(View v) { log.append("voice"); }
        });
        // An offset of -120 becomes y = 120 above the bottom edge.
        window.showPopupWindow(activity.getWindow().getDecorView(), -120);
        assertTrue(window.isShowing());
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getContentView().getRootView().getLayoutParams();
        assertEquals(Gravity.BOTTOM, lp.gravity & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(120, lp.y);
        window.getContentView().findViewById(R.id.vioce_ll).performClick();
        assertEquals("voice", log.toString());
    }
}
