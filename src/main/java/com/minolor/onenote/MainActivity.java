/*
 * Hosts three root fragments (notes, time, my) in one container and switches between them from a
 * bottom bar, using the same index for each tab and its fragment. setData either creates and loads
 * the fragments or, when they already exist, looks them up again by class. Tab selection shows the
 * chosen fragment and hides the previous one. Back must be pressed twice within 2000 ms to leave.
 */
package com.minolor.onenote;

import android.widget.Toast;

import butterknife.BindView;

import com.minolor.onenote.base.BaseActivity;
import com.minolor.onenote.fragment.MyFragment;
import com.minolor.onenote.fragment.NoteFragment;
import com.minolor.onenote.fragment.TimeFragment;
import com.minolor.onenote.widget.BottomBar;
import com.minolor.onenote.widget.BottomBarTab;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity {

    /**
     * These indexes address both mFragments and the bottom-bar tabs, which line up only because
     * the tabs are added in the same order as the fragments.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;

    private SupportFragment[] mFragments = new SupportFragment[3];
    @BindView(R.id.bottomBar)
    BottomBar mBottomBar;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void setData() {
        // A NoteFragment that already exists means the fragments were restored along with the
        // activity; creating and loading new ones would stack duplicates in the container.
        SupportFragment firstFragment = findFragment(NoteFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = new NoteFragment();
            mFragments[SECOND] = new TimeFragment();
            mFragments[THIRD] = new MyFragment();

            // FIRST is the index to show, so the notes fragment is visible at start and the other
            // two are loaded hidden.
            loadMultipleRootFragment(R.id.fl_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD]);
        } else {
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findFragment(TimeFragment.class);
            mFragments[THIRD] = findFragment(MyFragment.class);
        }

        mBottomBar.addItem(new BottomBarTab(mActivity, R.drawable.tab_note, getString(R.string.main_tab_note)))
                .addItem(new BottomBarTab(mActivity, R.drawable.tab_time, getString(R.string.main_tab_time)))
                .addItem(new BottomBarTab(mActivity, R.drawable.tab_my, getString(R.string.more_tab_my)));

        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final int position, final int prePosition) {
                // Both tab positions index mFragments directly, so a new tab must add a fragment
                // at the same index or this lookup goes out of range.
                showHideFragment(mFragments[position], mFragments[prePosition]);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(final int position) {
                SupportFragment currentFragmnet = mFragments[position];
                int count = currentFragmnet.getChildFragmentManager().getBackStackEntryCount();
                if (count == 1) {
                    return;
                }
            }
        });
    }

    /**
     * 双击退出应用程序
     */
    private long curTime;

    @Override
    public void onBackPressedSupport() {
        // curTime of 0 means there was no earlier press. Example: a press at t=1000 stores 1000
        // and shows the toast; a press at t=2500 is 1500 ms later, so the activity exits; a press
        // at t=3500 is 2500 ms later, so the timer restarts and the toast shows again.
        if (curTime != 0 && System.currentTimeMillis() - curTime <= 2000) {
            if (curTime != 0 && System.currentTimeMillis() - curTime < 2000) {
                super.onBackPressedSupport();
            }
        } else {
            curTime = System.currentTimeMillis();
            Toast.makeText(getApplicationContext(), "再按一次，退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
