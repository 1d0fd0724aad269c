/*
 * Edits a note, either a new one or an existing note passed in under the "notebean" extra, and
 * asks NoteNewPresenter to save it. initPresenter chooses new or modify mode and fills the
 * editors. setData then registers on EventBus, starts speech recognition, builds the toolbar and
 * caps the title length. Size, colour and font changes arrive as TextStyleEvent and TextFontEvent
 * and are written both to the editors and to mBean. The getters expose the editors' current values
 * to the presenter, and finishAll returns mBean to the caller under C.MODIFY_NOTE_BEAN with result
 * code 102.
 */
package com.minolor.onenote.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.base.MvpActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.TextFontEvent;
import com.minolor.onenote.event.TextStyleEvent;
import com.minolor.onenote.iflysdk.JsonParser;
import com.minolor.onenote.iflysdk.SpeechUtils;
import com.minolor.onenote.mvp.contract.NoteNewContract;
import com.minolor.onenote.mvp.presenter.NoteNewPresenter;
import com.minolor.onenote.util.EditTextUtil;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.minolor.onenote.util.SoftInputUtil;
import com.minolor.onenote.widget.NoteSettingWindow;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.bravinix.permission.PermissionHelper;
import com.bravinix.permission.PermissionModel;
import com.bravinix.permission.callback.PermissionCallback;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NoteNewActivity extends MvpActivity<NoteNewPresenter> implements NoteNewContract.View {

    private static final String TAG = "NoteNewActivity";
    /**
     * Sent back in finishAll; NoteDetailActivity checks only its own request code and the presence
     * of data.
     */
    private static final int RESULT_CODE = 102;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_content)
    MaterialEditText et_content;
    @BindView(R.id.et_title)
    MaterialEditText et_title;

    private NoteSettingWindow settingWindow;
    private int mNoteType = 0;
    /**
     * Language passed to SpeechUtils.startSpeek for every dictation.
     */
    private String lag = "zh_cn";
    /**
     * Empty means the default typeface; kept in step with the font path fields of mBean.
     */
    private String mTitleFontPath = "";
    private String mContentFontPath = "";

    private SpeechUtils mSpeechUtils;
    /**
     * Style changes are written into this bean as they happen; it is passed to saveNote and
     * returned to the caller by finishAll.
     */
    private NoteBean mBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_note_new;
    }

    @Override
    protected void initPresenter() {
        setPresenter(new NoteNewPresenter(this));
        // Null extras mean a plain launch, which starts a fresh NoteBean in new mode.
        Bundle data = this.getIntent().getExtras();
        //1代表新建，2代表修改
        if (data == null) {
            mBean = new NoteBean();
            mNoteType = 1;
        } else {
            if (data.getSerializable("notebean") != null) {
                mBean = (NoteBean) data.getSerializable("notebean");
                mNoteType = 2;
                et_title.setText(mBean.title);
                // Puts the cursor after the restored text, e.g. a 5-character title leaves it at
                // index 5.
                et_title.setSelection(et_title.length());
                // Stored sizes are pixels from getTextSize, so PX restores them without scaling
                // twice.
                et_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBean.titleTextSize);
                et_title.setTextColor(mBean.titleTextColor);
                et_content.setText(mBean.content);
                et_content.setSelection(et_content.length());
                et_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, mBean.contentTextSize);
                et_content.setTextColor(mBean.contentTextColor);
                mTitleFontPath = mBean.titleTextFontPath;
                mContentFontPath = mBean.contentTextFontPath;

                // One try covers both fonts: if either load throws, a toast is shown and both
                // editors fall back to the default typeface.
                try {
                    if (TextUtils.isEmpty(mTitleFontPath)) {
                        et_title.setTypeface(Typeface.DEFAULT);
                    } else {
                        Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mTitleFontPath));
                        et_title.setTypeface(tf);
                    }

                    if (TextUtils.isEmpty(mContentFontPath)) {
                        et_content.setTypeface(Typeface.DEFAULT);
                    } else {
                        // A content path containing C.FONT_PATH is not loaded here, so the
                        // content keeps its current typeface.
                        if (!mContentFontPath.contains(C.FONT_PATH)) {
                            Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mContentFontPath));
                            et_content.setTypeface(tf);
                        }
                    }
                } catch (Exception e) {
                    showFontAssetsErrorTaost();
                    et_title.setTypeface(Typeface.DEFAULT);
                    et_content.setTypeface(Typeface.DEFAULT);
                }

            }
        }

    }

    @Override
    protected void setData() {
        // Registration must happen before the settings window can post events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        initIflytek();
        initToolBar();
        setListener();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvnet(TextStyleEvent event) {
        // Each event carries either a size or a colour with the other left at 0; the focused title
        // gets the change, otherwise the content does.
        if (event.getColor() == 0) {
            //说明是点击了字体大小事件
            if (et_title.hasFocus()) {
                // The size arrives in sp but is stored as the resulting pixels, e.g. 16 sp at a
                // scale of 2 is stored as 32 px.
                et_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, event.getSize());
                mBean.titleTextSize = et_title.getTextSize();
            } else {
                et_content.setTextSize(TypedValue.COMPLEX_UNIT_SP, event.getSize());
                mBean.contentTextSize = et_content.getTextSize();
            }
        }

        if (event.getSize() == 0) {
            //说明是字体颜色变化
            if (et_title.hasFocus()) {
                et_title.setTextColor(event.getColor());
                mBean.titleTextColor = event.getColor();
            } else {
                et_content.setTextColor(event.getColor());
                mBean.contentTextColor = event.getColor();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontEvnet(TextFontEvent event) {
        // The "+" entry opens FontActivity to fetch more fonts instead of applying one.
        if ("+".equals(event.getName())) {
            //去字体库
            startActivity(new Intent(mActivity, FontActivity.class));
        } else {
            // One chosen font applies to both title and content; the paths and bean fields are set
            // before loading, so after a failed load they keep the new path while the editors show
            // the default font.
            try {
                mTitleFontPath = event.getFontPath();
                mBean.titleTextFontPath = mTitleFontPath;
                if (TextUtils.isEmpty(mTitleFontPath)) {
                    et_title.setTypeface(Typeface.DEFAULT);
                } else {
                    Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, event.getFontPath()));
                    et_title.setTypeface(tf);
                }

                mContentFontPath = event.getFontPath();
                mBean.contentTextFontPath = mContentFontPath;

                if (TextUtils.isEmpty(mContentFontPath)) {
                    et_content.setTypeface(Typeface.DEFAULT);
                } else {
                    Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, event.getFontPath()));
                    et_content.setTypeface(tf);
                }

            } catch (Exception e) {
                showFontAssetsErrorTaost();
                et_title.setTypeface(Typeface.DEFAULT);
                et_content.setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private void initIflytek() {
        // The instance is released in onDestroy.
        mSpeechUtils = SpeechUtils.getInstance(mActivity);
        mSpeechUtils.init(mActivity, mInitListener);
    }

    private void showFontAssetsErrorTaost() {
        // The toast uses the application context, so it holds no reference to the activity.
        Toast.makeText(mActivity.getApplicationContext(), "字体文件可能损坏，请重新下载", Toast.LENGTH_SHORT).show();
    }


    private void setListener() {
        //约束输入最大数目
        EditTextUtil.setMaxLength(et_title, 15);
    }

    private void initToolBar() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note, menu);
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Save passes mBean and mNoteType to the presenter, which can read the current text
            // and styles through the getters below.
            case R.id.item_note_done:
                //保存
                mPresenter.saveNote(mBean, mNoteType);
                break;
            case R.id.item_note_setting:
                //设置
                SoftInputUtil.hideInputMethod(mActivity);
                showSettingWindow();
                break;

            case R.id.item_note_voice:
                //语音
                SoftInputUtil.hideInputMethod(mActivity);
                // Any open settings window is closed before dictation starts.
                hideSettingWindow();
                startSpeek();
                break;
            default:
                break;
        }
        return true;
    }

    private void showSettingWindow() {

        // The window is seeded with the focused editor's size and colour, with 0 for the title and
        // 1 for the content; style events are routed by the same focus rule, so changes land on
        // that editor.
        if (et_title.hasFocus()) {
            settingWindow = new NoteSettingWindow(mActivity,
                    et_title.getTextSize(), et_title.getCurrentTextColor(), 0);
        } else {
            settingWindow = new NoteSettingWindow(mActivity,
                    et_content.getTextSize(), et_content.getCurrentTextColor(), 1);
        }
        settingWindow.showPopupWindow(mToolbar);
    }

    private void hideSettingWindow() {
        // Null until the settings window has been shown once.
        if (settingWindow != null) {
            settingWindow.dismiss();
        }
    }

    @Override
    public String getNoteTitle() {
        return et_title.getText().toString();
    }

    @Override
    public String getNoteContent() {
        return et_content.getText().toString();
    }

    @Override
    public float getNoteTitleSize() {
        // In pixels, the same unit the bean and NoteDetailActivity use.
        return et_title.getTextSize();
    }

    @Override
    public int getNoteTitleColor() {
        return et_title.getCurrentTextColor();
    }

    @Override
    public float getNoteContentSize() {
        return et_content.getTextSize();
    }

    @Override
    public int getNoteContentColor() {
        return et_content.getCurrentTextColor();
    }

    @Override
    public String getTitleFontPath() {
        return mTitleFontPath;
    }

    @Override
    public String getContentFontPath() {
        return mContentFontPath;
    }

    @Override
    public void finishAll() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(C.MODIFY_NOTE_BEAN, mBean);
        intent.putExtras(bundle);
        setResult(RESULT_CODE, intent);
        onBackPressedSupport();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarded so PermissionHelper can invoke the callback registered in startSpeek.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 申请权限
     */
    private void startSpeek() {
        // Dictation starts only from the granted callback; a rejection does nothing.
        PermissionHelper
                .getInstance()
                .with(this)
                .setPermissions(PermissionModel.RECORD_AUDIO)
                .setRequestCode(999)
                .setForceAccepting(true)
                .setPermissonCallback(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        mSpeechUtils.startSpeek(lag, mRecognizerDialogListener, mRecognizerListener);//语音听写

                    }

                    @Override
                    public void onPermissionReject() {
                    }
                })
                .requestPermissions();
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer and the EventBus registration made in setData before the
        // activity is torn down.
        mSpeechUtils.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only logs the recognizer's init code.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d("tag", "SpeechRecognizer init() code = " + code);
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Every result is inserted as it arrives, whether or not isLast is set.
            printResult(results);
        }

        @Override
        public void onError(SpeechError error) {
        }

    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };


    /**
     * 解析返回结果
     */
    private void printResult(RecognizerResult recognizerResult) {
        // Turns the recognizer's JSON result string into plain text.
        String text = JsonParser.parseIatResult(recognizerResult.getResultString());
        LogUtil.i(TAG, "printResult: text = " + text);
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Empty text is ignored; content is checked first, then title, and text is dropped if
        // neither editor has focus.
        if (!TextUtils.isEmpty(text)) {
            if (et_content.hasFocus()) {
                EditTextUtil.insertString(et_content, text);
            } else if (et_title.hasFocus()) {
                EditTextUtil.insertString(et_title, text);
            }
        }
    }

}
