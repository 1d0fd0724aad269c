/*
 * Shows one saved note read-only and lets the user edit it or move it to the trash. setData,
 * called through BaseActivity, creates the NoteDao and reads the note from the launching intent
 * into mNoteBean. It then renders the note's text, sizes, colours, fonts and update time, and
 * builds a toolbar titled with the update date. The edit item opens NoteNewActivity with the note
 * and request code 101, and onActivityResult re-renders from the bean that comes back. The delete
 * item asks for confirmation in a dialog, passes the note to NoteDao.updateNoteTrash, posts a
 * NoteEvent on EventBus and closes the screen.
 */
package com.minolor.onenote.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.NoteEvent;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.util.CalendarUtil;
import com.minolor.onenote.util.FileUtil;
import com.minolor.onenote.util.LogUtil;
import com.minolor.onenote.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;

public class NoteDetailActivity extends BaseActivity {

    private static final String TAG = "NoteDetailActivity";
    /**
     * Matched in onActivityResult to recognise the answer from the edit screen started in
     * onOptionsItemSelected.
     */
    private static final int REQUEST_CODE = 101;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.note_title)
    TextView mNoteTitle;
    @BindView(R.id.note_content)
    TextView mNoteContent;
    @BindView(R.id.note_detail_time)
    TextView mNoteTime;
    @BindView(R.id.note_detail_week)
    TextView mNoteWeek;
    @BindView(R.id.root_layout)
    LinearLayout mRootLayout;

    @BindView(R.id.rl_content)
    RelativeLayout rl_content ;

    /**
     * The note on display; replaced by the edited copy when the edit screen returns one, so a
     * later edit or delete acts on the newest version.
     */
    private NoteBean mNoteBean;
    private NoteDao mNoteDao;
    private Context mContext;

    @Override
    protected int getLayout() {
        return R.layout.activity_note_detail;
    }

    @Override
    protected void setData() {
        // Order matters: the DAO must exist before the delete dialog can use it, and initDatas
        // must fill mNoteBean before initToolBar reads its updateTime.
        mContext = this;
        mNoteDao = new NoteDao(mContext);
        initDatas();
        initToolBar();
    }

    private void initDatas() {
        // Null when the intent carries no C.NOTE_DETAIL extra; in that case none of the views
        // below are touched and keep their layout defaults.
        mNoteBean = (NoteBean) getIntent().getSerializableExtra(C.NOTE_DETAIL);
        if (mNoteBean != null) {
            mNoteTitle.setText(mNoteBean.title);
            // Sizes are stored in raw pixels (NoteNewActivity saves TextView.getTextSize()), so
            // COMPLEX_UNIT_PX restores them without scaling by density a second time.
            mNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNoteBean.titleTextSize);
            mNoteTitle.setTextColor(mNoteBean.titleTextColor);

            // A null or empty path means the default typeface; otherwise the stored value is
            // resolved to a file through FileUtil.getFontPath.
            if (TextUtils.isEmpty(mNoteBean.titleTextFontPath)) {
                mNoteTitle.setTypeface(Typeface.DEFAULT);
            } else {
                try {
                    Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mNoteBean.titleTextFontPath));
                    mNoteTitle.setTypeface(tf);
                } catch (Exception e) {
                    LogUtil.i(TAG, "title font path error");
                    mNoteTitle.setTypeface(Typeface.DEFAULT);
                }
            }

            mNoteContent.setText(mNoteBean.content);
            mNoteContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNoteBean.contentTextSize);
            mNoteContent.setTextColor(mNoteBean.contentTextColor);

            if (TextUtils.isEmpty(mNoteBean.contentTextFontPath)) {
                mNoteContent.setTypeface(Typeface.DEFAULT);
            } else {
                try {
                    Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mNoteBean.contentTextFontPath));
                    mNoteContent.setTypeface(tf);
                } catch (Exception e) {
                    LogUtil.i(TAG, "content font path error");
                    mNoteContent.setTypeface(Typeface.DEFAULT);
                }
            }

            // Both the time line and the weekday line come from the same updateTime value via
            // CalendarUtil.
            mNoteTime.setText(CalendarUtil.getTime(mNoteBean.updateTime));
            mNoteWeek.setText(CalendarUtil.getWeek(mNoteBean.updateTime));
        }


    }


    private void initToolBar() {
        mToolbar.setTitle("");
        // The toolbar title is the update date as a four-digit year, month and day joined by
        // dashes.
        mToolbar.setTitle(CalendarUtil.formatTime(mNoteBean.updateTime, "yyyy-MM-dd"));
        mToolbar.setTitleTextAppearance(mContext, R.style.toolbar_title_style);
        // Must run before getSupportActionBar, which returns null until an action bar has been
        // set.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The navigation arrow behaves exactly like the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_note_detail, menu);
        // Returning true makes the inflated edit and delete items visible.
        return true;

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_note_edit:
                //编辑记事
                Intent intent = new Intent(mActivity, NoteNewActivity.class);
                Bundle bundle = new Bundle();
                // The key "notebean" must match what NoteNewActivity.initPresenter reads; its
                // presence is what puts that screen into modify mode.
                bundle.putSerializable("notebean", mNoteBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.item_note_delete:
                showDeleteDialog();
                break;
            default:
                break;
        }
        // Returns true for every id, including unknown ones, so no item falls through to the
        // superclass handling.
        return true;
    }

    private void showDeleteDialog() {
        CustomDialog deleteDialog = new CustomDialog.Builder(mContext)
                .setTitle("删除日记")
                .setMessage("确定删除？此操作可以在回收站恢复！")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The note is handed to the DAO's trash update instead of being removed,
                        // which matches the dialog message that it can be restored.
                        mNoteDao.updateNoteTrash(mNoteBean);
                        NoteEvent event = new NoteEvent();
                        //发送更新通知
                        event.setType(4);
                        // Posted on the default bus so subscribers elsewhere can refresh; they
                        // branch on the type value set above.
                        EventBus.getDefault().post(event);
                        // Runs only after the event is posted, so the previous screen has already
                        // been told before it reappears.
                        onBackPressedSupport();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();

        // A touch outside the dialog dismisses it like the cancel button.
        deleteDialog.setCanceledOnTouchOutside(true);

        deleteDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the edit screen without saving gives null data, so the note already shown stays
        // in place.
        if (requestCode == REQUEST_CODE) {
            if (data != null) {
                // Replacing the field means the next edit or delete works on the saved version,
                // not the one from the original intent.
                mNoteBean = (NoteBean) data.getExtras().getSerializable(C.MODIFY_NOTE_BEAN);
                mNoteTitle.setText(mNoteBean.title);
                mNoteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNoteBean.titleTextSize);
                mNoteTitle.setTextColor(mNoteBean.titleTextColor);

                mNoteContent.setText(mNoteBean.content);
                mNoteContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNoteBean.contentTextSize);
                mNoteContent.setTextColor(mNoteBean.contentTextColor);

                // Font handling mirrors initDatas: a null or empty path or a failed load falls
                // back to the default typeface.
                if (TextUtils.isEmpty(mNoteBean.titleTextFontPath)) {
                    mNoteTitle.setTypeface(Typeface.DEFAULT);
                } else {
                    try {
                        Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mNoteBean.titleTextFontPath));
                        mNoteTitle.setTypeface(tf);
                    } catch (Exception e) {
                        LogUtil.i(TAG, "title font path error");
                        mNoteTitle.setTypeface(Typeface.DEFAULT);
                    }
                }

                if (TextUtils.isEmpty(mNoteBean.contentTextFontPath)) {
                    mNoteContent.setTypeface(Typeface.DEFAULT);
                } else {
                    try {
                        Typeface tf = Typeface.createFromFile(FileUtil.getFontPath(mActivity, mNoteBean.contentTextFontPath));
                        mNoteContent.setTypeface(tf);
                    } catch (Exception e) {
                        LogUtil.i(TAG, "content font path error");
                        mNoteContent.setTypeface(Typeface.DEFAULT);
                    }
                }
            }
        }

    }
}
