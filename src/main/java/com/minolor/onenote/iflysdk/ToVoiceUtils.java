/*
 * Turns text into speech with an iFlytek synthesizer whose settings come partly from shared
 * preferences. init loads the "mySetting" preferences and creates the synthesizer and installer,
 * and these must exist before startSynthetise, because setParam reads the preferences without a
 * null check. startSynthetise logs an event, applies voice, speed, pitch, volume, stream and
 * output-file settings, then starts speaking. When the start code is 21001 the installer is run.
 * pauseSpeaking, resumeSpeaking and onDestroy act only once a synthesizer exists.
 */
package com.minolor.onenote.iflysdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.iflytek.sunflower.FlowerCollector;

public class ToVoiceUtils {
	protected SharedPreferences mSharedPreferences;

	private SpeechSynthesizer mVoivceTranser;
	private String mEngineType = "cloud";
	private Activity mActivity;
	private static ToVoiceUtils mInstance;
	ApkInstaller mInstaller;

	private ToVoiceUtils(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}

	/**
	 * Lazy singleton: the first activity is kept only for event logging, and later activity
	 * arguments are ignored.
	 */
	public static ToVoiceUtils getInstance(Activity mActivity) {
		if (mInstance == null) {
			mInstance = new ToVoiceUtils(mActivity);
		}
		return mInstance;
	}

	/**
	 * Preferences, the synthesizer and the installer all come from the activity argument, not the
	 * stored one; calling it again replaces them.
	 */
	public void init(Activity activity, InitListener mVoiceTranserListener) {
		mSharedPreferences = activity.getSharedPreferences("mySetting",
				Activity.MODE_PRIVATE);
		mVoivceTranser = SpeechSynthesizer.createSynthesizer(activity,
				mVoiceTranserListener);
		mInstaller = new ApkInstaller(activity);
	}

	public void startSynthetise(String voicer, String text,
			SynthesizerListener mSynthesizerListener) {

		// Before init the synthesizer is null and the call returns without doing anything.
		if (mVoivceTranser == null) {
		} else {
			// 移动数据分析，收集开始合成事件
			FlowerCollector.onEvent(mActivity, "tts_play");
			// The tts_play event has already been logged here, so empty text still counts as an
			// event but starts no synthesis.
			if (TextUtils.isEmpty(text)) {
				
			} else {
				// 设置参数
				setParam(voicer);
				// 开始合成
				// 收到onCompleted 回调时，合成结束、生成合成音频
				int code = mVoivceTranser.startSpeaking(text,
						mSynthesizerListener);
				// A non-zero code means speaking did not start; only 21001 (component not
				// installed) leads to the installer, and other codes produce no action.
				if (code != 0) {
					// 21001: 组件未安装
					if (code == 21001) {
						// 未安装则跳转到提示安装页面
						mInstaller.install();
					} else {
						
					}
				}
			}
		}
	}

	/**
	 * 参数设置
	 * 
	 * @param voicer
	 */
	private void setParam(String voicer) {
		// 清空参数
		mVoivceTranser.setParameter("params", null);
		// 根据合成引擎设置相应参数
		if (mEngineType.equals("cloud")) {
			// mEngineType is always "cloud" in this class, so this branch runs; speed and pitch
			// fall back to "50" and volume to "100" when the preferences hold no value.
			mVoivceTranser.setParameter("engine_type",
					"cloud");
			// 设置在线合成发音人
			mVoivceTranser.setParameter("voice_name", voicer);

			// 设置合成语速
			mVoivceTranser.setParameter("speed",
					mSharedPreferences.getString("speed_preference", "50"));
			// 设置合成音调
			mVoivceTranser.setParameter("pitch",
					mSharedPreferences.getString("pitch_preference", "50"));
			// 设置合成音量
			mVoivceTranser.setParameter("volume",
					mSharedPreferences.getString("volume_preference", "100"));
		} else {
			// The local engine gets an empty voice name and no speed, pitch or volume settings.
			mVoivceTranser.setParameter("engine_type",
					"local");
			// 设置本地合成发音人 voicer为空，默认通过语音+界面指定发音人。
			mVoivceTranser.setParameter("voice_name", "");
		}
		// 设置播放器音频流类型
		mVoivceTranser.setParameter("stream_type",
				mSharedPreferences.getString("stream_preference", "3"));
		// 设置播放合成音频打断音乐播放
		mVoivceTranser.setParameter("request_audio_focus", "true");

		// 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
		mVoivceTranser.setParameter("audio_format", "wav");
		// Every synthesis uses this same file under external storage, with the wav format set just
		// above.
		mVoivceTranser
				.setParameter(
						"tts_audio_path",
						Environment.getExternalStorageDirectory()
								+ "/msc/tovoice_iflyke.wav");
	}

	public void onDestroy() {
        if(mVoivceTranser!=null){
            // Speaking is stopped before the synthesizer is destroyed, so playback ends before the
            // connection is released.
            mVoivceTranser.stopSpeaking();
            mVoivceTranser.destroy();//退出时释放连接
        }
	}

	public void pauseSpeaking() {
		if(mVoivceTranser!=null){
            mVoivceTranser.pauseSpeaking();
        }
	}

	public void resumeSpeaking() {
		if(mVoivceTranser!=null){
            mVoivceTranser.resumeSpeaking();
        }
	}
}
