/*
 * Runs the profile tab and sends each of its rows to another screen. setData registers with
 * EventBus, creates the UserDao and loads the user into mUserBean. Tapping the avatar opens a
 * dialog whose camera or album button starts TakePhoto. The picture comes back through
 * onActivityResult to takeSuccess, which stores its path on mUserBean and writes it through the
 * DAO. mUserBean is shared by initUser, takeSuccess and onUserEvent, and the DAO must exist before
 * any of them runs.
 */
package com.minolor.onenote.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minolor.onenote.R;
import com.minolor.onenote.activity.AboutUsActivity;
import com.minolor.onenote.activity.SettingActivity;
import com.minolor.onenote.activity.TrashActivity;
import com.minolor.onenote.activity.UserInfoActivity;
import com.minolor.onenote.base.BaseFragment;
import com.minolor.onenote.bean.UserBean;
import com.minolor.onenote.event.UserEvent;
import com.minolor.onenote.model.dao.UserDao;
import com.minolor.onenote.util.LogUtil;
import com.minolor.onenote.util.TakePhotoUtils;
import com.minolor.onenote.widget.AppThrumsUpWindow;
import com.minolor.onenote.widget.TakePhotoDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "my" tab: the user's avatar and nickname, and rows leading to the trash, the settings,
 * "rate us" and the about screen. The user is the first stored UserBean; one with the default
 * name is created when there is none.
 */
public class MyFragment extends BaseFragment implements TakePhoto.TakeResultListener {

    private static final String TAG = "MyFragment";

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.trashLayout)
    RelativeLayout mTrashLayout;
    @BindView(R.id.settingLayout)
    RelativeLayout mSettingLayout;
    @BindView(R.id.thrumsUpLayout)
    RelativeLayout mThrumsUpLayout;
    @BindView(R.id.aboutLayout)
    RelativeLayout mAboutLayout;

    private UserDao mUserDao;
    private UserBean mUserBean;
    private TakePhoto mTakePhoto;

    @Override
    protected int getLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void setData() {
        // Needed so onUserEvent receives UserEvent; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // Created before initUser, which queries it straight away.
        mUserDao = new UserDao(mContext);
        mToolbar.setTitle(getString(R.string.more_tab_my));
        initUser();
    }

    /**
     * Reads the first stored user, inserting one with the default name if there is none, and shows
     * its name and avatar.
     */
    private void initUser() {
        List<UserBean> users = mUserDao.queryAll();
        // A null or an empty list both lead to an insert, so the tab always shows a user and
        // takeSuccess later has a stored row to update.
        if (users == null || users.isEmpty()) {
            mUserBean = new UserBean();
            mUserBean.name = getString(R.string.default_user_name);
            mUserDao.insert(mUserBean);
        } else {
            // Only the first row is used; any further stored users are ignored.
            mUserBean = users.get(0);
        }
        mTvNickName.setText(mUserBean.name);
        showHeader(mUserBean.headerPath);
    }

    /**
     * Shows the picture at path, or the placeholder when there is no path, no file, or the file
     * cannot be decoded.
     */
    private void showHeader(String path) {
        // The placeholder goes in first, so a picture from an earlier call does not stay when the
        // new path fails.
        mIvHeader.setImageResource(R.drawable.ic_default_header);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        // decodeFile returns null for a file that is not an image; the placeholder then stays.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            mIvHeader.setImageBitmap(bitmap);
        }
    }

    @OnClick({R.id.iv_header, R.id.tv_nick_name, R.id.trashLayout, R.id.settingLayout, R.id.thrumsUpLayout, R.id.aboutLayout})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick needs a case here, or its click falls through to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_header:
                showTakePhotoDialog();
                break;
            case R.id.tv_nick_name:
                startActivity(new Intent(mActivity, UserInfoActivity.class));
                break;
            case R.id.trashLayout:
                startActivity(new Intent(mActivity, TrashActivity.class));
                break;
            case R.id.settingLayout:
                startActivity(new Intent(mActivity, SettingActivity.class));
                break;
            case R.id.thrumsUpLayout:
                // The popup is anchored to the row that was tapped.
                new AppThrumsUpWindow(mActivity).showPopupWindow(view);
                break;
            case R.id.aboutLayout:
                startActivity(new Intent(mActivity, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    private void showTakePhotoDialog() {
        new TakePhotoDialog.Builder(mActivity)
                .setCameraBtn(new TakePhotoDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        // true goes with the camera button; the album button below passes false.
                        TakePhotoUtils.startTakePhoto(getTakePhoto(), true);
                    }
                })
                .setAlbumBtn(new TakePhotoDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog, View view) {
                        dialog.dismiss();
                        TakePhotoUtils.startTakePhoto(getTakePhoto(), false);
                    }
                })
                .create()
                .show();
    }

    /**
     * Created on first use, bound to this fragment so the picture comes back through
     * onActivityResult.
     */
    private TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first, so TakePhoto can turn the returned image into a takeSuccess, takeFail
        // or takeCancel call on this fragment; getTakePhoto creates the instance if there is none
        // yet.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Saves the picked picture's path as the user's avatar and shows it.
     */
    @Override
    public void takeSuccess(TResult result) {
        // The original file is referenced where it is, not copied; if it is later removed,
        // showHeader falls back to the placeholder.
        String path = result.getImage().getOriginalPath();
        mUserBean.headerPath = path;
        // Updates the row loaded or inserted by initUser, so initUser must have run first.
        mUserDao.update(mUserBean);
        showHeader(path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is only logged; the stored avatar and the shown picture stay unchanged.
        LogUtil.i(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        LogUtil.i(TAG, "takeCancel");
    }

    /**
     * Posted by UserInfoActivity after the name changed: name and avatar are read again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Re-querying replaces mUserBean with a fresh copy from the DAO, so later avatar updates
        // build on the new name.
        initUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; until then the fragment can still receive UserEvent.
        EventBus.getDefault().unregister(this);
    }
}
