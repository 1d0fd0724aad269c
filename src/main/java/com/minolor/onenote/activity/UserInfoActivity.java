/*
 * Edits the nickname of the first stored user. initData loads every user through UserDao and puts
 * the one at index 0 into mUserBean and the text field. The done menu item trims the input and
 * rejects an empty name with a toast. Otherwise it saves the name through UserDao, posts a
 * UserEvent, and closes. When no user is stored, mUserBean stays null, and a non-empty name just
 * closes the screen without saving anything.
 */
package com.minolor.onenote.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.bean.UserBean;
import com.minolor.onenote.event.UserEvent;
import com.minolor.onenote.model.dao.UserDao;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_nick_name)
    EditText mEtNickName;
    /**
     * Stays null when no user record exists, and commit checks for that case before writing.
     */
    private UserBean mUserBean;
    private UserDao mUserDao;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void setData() {
        initToolBar();
        initData();
    }

    private void initData() {
        mUserDao = new UserDao(mActivity);
        List<UserBean> userBeanList = mUserDao.queryAll();
        // A null or empty list leaves the field blank and mUserBean null.
        if (userBeanList == null || userBeanList.size() == 0) {
            return;
        }
        mUserBean = userBeanList.get(0);
        mEtNickName.setText(mUserBean.name);
        // Places the cursor after the loaded name, so typing appends to it.
        mEtNickName.setSelection(mUserBean.name.length());
    }

    private void initToolBar() {
        mToolbar.setTitle(getString(R.string.modify_info));
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_back);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_info, menu);
        return true;
    }

    /**
     * Adds nothing and just defers to the default menu preparation.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_info_done:
                commit();
                break;
            default:
                break;
        }
        // Returns true for every item, handled or not.
        return true;
    }

    private void commit() {
        // Because of trim, input of only spaces counts as empty; for example, "  Ann " is saved as
        // "Ann".
        String newName = mEtNickName.getText().toString().trim();
        if (TextUtils.isEmpty(newName)) {
            Toast.makeText(getApplicationContext(), getString(R.string.tips_of_nick_name), Toast.LENGTH_SHORT).show();
        } else {
            if (mUserBean != null) {
                //修改数据
                mUserBean.name = newName;
                //修改数据
                mUserDao.update(mUserBean);
                //通知上级UI更新数据
                UserEvent userEvent = new UserEvent();
                // Posted only after the update call, so receivers read the new name from storage.
                EventBus.getDefault().post(userEvent);
            }
            // Runs for any non-empty input, whether or not a user record was updated.
            onBackPressedSupport();
        }
    }
}
