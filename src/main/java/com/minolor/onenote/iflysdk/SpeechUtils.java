/*
 * Runs iFlytek speech dictation through a recognizer and its dialog. init must run first, since it
 * creates the recognizer, the dialog and an installer, and startSpeek and onDestroy call the
 * recognizer without a null check. startSpeek stops any running session, applies parameters for
 * the requested language through setParam, then shows the dialog, which delivers results to the
 * given dialog listener. onDestroy cancels and releases the recognizer.
 */
package com.minolor.onenote.iflysdk;

import android.app.Activity;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.iflytek.sunflower.FlowerCollector;

public class SpeechUtils {

	// 语音听写对象
	private SpeechRecognizer mIat;
	// 语音听写UI
	private RecognizerDialog mIatDialog;
	private Activity mActivity;
	// 语音加载
	ApkInstaller mInstaller;
	private int ret; // 函数调用返回值
	private String mEngineType = "cloud";
	boolean isShowDialog = true; // 是否显示听写对话框
	private static SpeechUtils mInstance;

	private SpeechUtils(Activity mActivity) {
		super();
		this.mActivity = mActivity;
	}

	/**
	 * Lazy singleton: later activity arguments are ignored, and the stored activity is used only
	 * for toasts and event logging, not by init.
	 */
	public static SpeechUtils getInstance(Activity mActivity) {
		if (mInstance == null) {
			mInstance = new SpeechUtils(mActivity);
		}
		return mInstance;
	}

	/**
	 * The recognizer and dialog use the activity given here, which may differ from the one kept by
	 * getInstance; calling init again replaces both.
	 */
	public void init(Activity mActivity, InitListener mInitListener) {
		// 语音听写对象
		mIat = SpeechRecognizer.createRecognizer(mActivity, mInitListener);
		// 初始化听写Dialog
		mIatDialog = new RecognizerDialog(mActivity, mInitListener);

		// 语音加载
		mInstaller = new ApkInstaller(mActivity);
	}

	public void onDestroy() {
		// 退出时释放连接
		mIat.cancel();
		mIat.destroy();
	}

	public void startSpeek(String lag,
			RecognizerDialogListener mRecognizerDialogListener,
			RecognizerListener mRecognizerListener) {
       // A null language falls back to "zh_cn", so setParam never receives null from this path.
       if (lag==null) {
		lag="zh_cn";
	}
		// Logs a usage event under this key before any recognizer work.
		FlowerCollector.onEvent(mActivity, "tswe_records");
		// 停止听写
		mIat.stopListening();
		// 设置参数
		setParam(lag);
		// The flag is set to true just before it is tested, so each call takes the dialog branch
		// and shows the dialog.
		isShowDialog = true;
		if (isShowDialog) {
			// 显示听写对话框
			mIatDialog.setListener(mRecognizerDialogListener);
			if (null != mIatDialog) {
				mIatDialog.show();
			}

		} else {
			// 不显示听写对话框
			ret = mIat.startListening(mRecognizerListener);
			if (ret != 0) {
				showTip(mActivity, "听写失败,错误码：" + ret);
			} else {
				showTip(mActivity, "请开始说话…");
			}
		}
	}

	/**
	 * 参数设置
	 * 
	 * @param lag
	 */
	public void setParam(String lag) {
		// 清空参数
		mIat.setParameter("params", null);

		// 设置听写引擎
		mIat.setParameter("engine_type", mEngineType);
		// 设置返回结果格式
		mIat.setParameter("result_type", "json");

		// lag must be non-null because equals is called on it; both branches set language to auto,
		// and only a value other than "en_us" also sets accent to auto.
		if (lag.equals("en_us")) {
			// 设置语言
			mIat.setParameter("language", "auto");
		} else {
			// 设置语言
			mIat.setParameter("language", "auto");
			// 设置语言区域
			mIat.setParameter("accent", "auto");
		}
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		mIat.setParameter("vad_bos", "4000");

		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
		// 自动停止录音
		mIat.setParameter("vad_eos", "1000");

		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		mIat.setParameter("asr_ptt", "0");
		
	}
	
	private void showTip(Activity mActivity, String str) {
		 Toast.makeText(mActivity, str, Toast.LENGTH_SHORT).show();
	}
}
