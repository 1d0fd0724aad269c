/*
 * Wraps one iFlytek AIUI agent for semantic processing of typed text and recorded speech. init
 * stores the listener that the agent reports results to, and must come before startTranslate,
 * because checkAIUIAgent refuses to create an agent without it. The agent is created lazily on the
 * first startTranslate, using params read from an asset config, and gets the start command at
 * once. startVoiceTranslate and stopVoiceTranslate send wakeup and record commands to that same
 * agent, and onDestroy stops, destroys and clears it.
 */
package com.minolor.onenote.iflysdk;

import android.app.Activity;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.minolor.onenote.util.LogUtil;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;

import java.io.IOException;
import java.io.InputStream;

public class AIUIUtils {
	private static final String TAG = "AIUIUtils";
	private Activity mActivity;
	private  AIUIAgent mAIUIAgent = null;
	// 1: idle state
	private int mAIUIState = 1;
	private static AIUIUtils mInstance;
	private AIUIListener mAIUIListener;
	private AIUIUtils(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}
	public void init(AIUIListener mAIUIListener) {
		this.mAIUIListener = mAIUIListener;
		LogUtil.d(TAG, "::init");
	}
	/**
	 * Lazy singleton: the activity passed on the first call is kept for toasts and asset access,
	 * and activities passed on later calls are ignored.
	 */
	public static AIUIUtils getInstance(Activity mActivity) {
		if (mInstance == null) {
			mInstance = new AIUIUtils(mActivity);
		}
		return mInstance;
	}

	public void startTranslate(String mSettext) {
		// A false result means either no listener was set through init or createAgent returned
		// null; in both cases a toast is shown and nothing is sent.
		if(!checkAIUIAgent())
		{
			Toast.makeText(mActivity, "api发生异常", Toast.LENGTH_SHORT).show();
			return;
		} else {
			LogUtil.i(TAG, "start text nlp");
			String params = "data_type=text";
			if(TextUtils.isEmpty(mSettext)) {
				Toast.makeText(mActivity, "输入为空！", Toast.LENGTH_SHORT).show();
			}else {
				// getBytes uses the platform default charset, and these bytes go as the payload of
				// the write command, with params declaring text data.
				byte[] textData = mSettext.getBytes();
				// 2: write command
				AIUIMessage msg = new AIUIMessage(2, 0, 0, params, textData);
				mAIUIAgent.sendMessage(msg);
			}
		}
		
	}
	private String getAIUIParams() {
	    String params = "";

		// The config is read from the app's assets on each agent creation, not cached in a field.
		AssetManager assetManager = mActivity.getResources().getAssets();

		try {
	        InputStream ins = assetManager.open("cfg/aiui_phone.cfg");
	        byte[] buffer = new byte[ins.available()];

	        ins.read(buffer);
	        ins.close();

	        params = new String(buffer);
	    } catch (IOException e) {
	        // On IOException the trace is printed and the empty initial value of params is
	        // returned.
	        e.printStackTrace();
	    }

	    return params;
	}
	public void onDestroy(){
		if (null != mAIUIAgent) {
		    // 6: stop command
		    AIUIMessage stopMsg = new AIUIMessage(6, 0, 0, null, null);
		    // Stop goes out before destroy, and the field is then cleared so the next
		    // checkAIUIAgent call builds a fresh agent and sends start again.
		    mAIUIAgent.sendMessage(stopMsg);

		    mAIUIAgent.destroy();
		    mAIUIAgent = null;
		}
		LogUtil.d(TAG, "::onDestroy");
	}

	/**
	 * False while no listener is set or the agent cannot be created; otherwise creates the agent
	 * once and sends the start command right after creation.
	 */
	private boolean checkAIUIAgent() {
		boolean mhasAgent=false;
		if (null != mAIUIListener) {
		    if (null == mAIUIAgent) {
				LogUtil.i(TAG, "create aiui agent");
		        mAIUIAgent = AIUIAgent.createAgent(mActivity, getAIUIParams(), mAIUIListener);
		        // 5: start command, sent only when the agent was created
		        if (null != mAIUIAgent) {
		            AIUIMessage startMsg = new AIUIMessage(5, 0, 0, null, null);
		            mAIUIAgent.sendMessage(startMsg);
		        }
		    }

		    if (null == mAIUIAgent) {
		    }
		    mhasAgent=mAIUIAgent != null;
		} 

		return mhasAgent;
	}
	
	public void startVoiceTranslate() {
		// Uses mAIUIAgent directly without creating it, so an earlier startTranslate must already
		// have set up the agent.
		LogUtil.i(TAG, "start voice nlp");
		// 先发送唤醒消息，改变AIUI内部状态，只有唤醒状态才能接收语音输入
		// 3: working state, 7: wakeup command
		if (3 != this.mAIUIState) {
		    AIUIMessage wakeupMsg = new AIUIMessage(7, 0, 0, "", null);
		    mAIUIAgent.sendMessage(wakeupMsg);
		}
		// Declares 16000 Hz audio input; stopVoiceTranslate sends the same params string with the
		// stop-record command.
		String params = "sample_rate=16000,data_type=audio";
		// 22: start record command
		AIUIMessage writeMsg = new AIUIMessage(22, 0, 0, params, null);
		mAIUIAgent.sendMessage(writeMsg);
	}
	
	public void stopVoiceTranslate() {
		LogUtil.i(TAG, "stop voice nlp");
		String params = "sample_rate=16000,data_type=audio";
		// 23: stop record command
		AIUIMessage stopWriteMsg = new AIUIMessage(23, 0, 0, params, null);
		mAIUIAgent.sendMessage(stopWriteMsg);
	}
}
