/*
 * Shows the notes as a timeline in a one-column RecyclerView through TimeAdapter, and installs its
 * toolbar as the host activity's action bar. setData registers on EventBus, creates the NoteDao
 * and loads queryAllByTime into mDatas. Only then does it build the adapter, because setListener
 * attaches the content-click listener to that adapter. Tapping a note's content opens
 * NoteDetailActivity with the note as a Serializable extra under C.NOTE_DETAIL. Pull-to-refresh
 * and note events of types 2 to 4 reload the list from the DAO, while type 1 prepends the posted
 * note.
 */
package com.minolor.onenote.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.activity.NoteDetailActivity;
import com.minolor.onenote.adapter.TimeAdapter;
import com.minolor.onenote.base.BaseFragment;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.NoteEvent;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimeFragment extends BaseFragment {

    private static final String TAG = "TimeFragment";
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefresh;
    private TimeAdapter mAdapter;
    private Handler mHandler = new Handler();
    private List<NoteBean> mDatas = new ArrayList<>();
    private NoteDao mNoteDao;

    @Override
    protected int getLayout() {
        return R.layout.fragment_time;
    }

    @Override
    protected void setData() {
        // Paired with unregister in onDestroy; registering the same object twice makes EventBus
        // throw.
        EventBus.getDefault().register(this);
        mNoteDao = new NoteDao(mContext);
        initToolBar();
        initDatas();
        mAdapter = new TimeAdapter(R.layout.time_item_layout, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Must follow adapter creation, since it sets a listener on mAdapter.
        setListener();
    }


    private void setListener() {
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mAdapter.replaceData(mNoteDao.queryAllByTime());
                // The query returns its list directly, so the spinner stops right after the
                // replace.
                mRefresh.setRefreshing(false);
            }
        });

        mAdapter.setOnContentClickListener(new TimeAdapter.OnContentClickLisenter() {
            @Override
            public void OnItemClick(View view, NoteBean item) {
                Intent intent = new Intent(mContext, NoteDetailActivity.class);
                intent.putExtra(C.NOTE_DETAIL, item);
                startActivity(intent);
            }
        });
    }


    private void initDatas() {
        List<NoteBean> lists = mNoteDao.queryAllByTime();
        // Logs whether the query returned null; a null result leaves mDatas empty.
        LogUtil.d(TAG, "initDatas: lists is null? ::  " + (lists == null));
        if (lists != null) {
            mDatas.addAll(lists);
            LogUtil.d(TAG, "initDatas: list's size is " + mDatas.size());
        }
    }

    private void initToolBar() {
        // The next call casts the host, so it must be a SupportActivity or setData fails with a
        // ClassCastException.
        mToolbar.setTitle("时间轴");
        ((SupportActivity) mActivity).setSupportActionBar(mToolbar);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEvent(NoteEvent event) {
        switch (event.getType()) {
            case 1:
                // The payload must be a NoteBean; types outside 1 to 4 are ignored.
                mAdapter.addData(0, (NoteBean) event.getData());
                break;
            case 2:
                mAdapter.replaceData(mNoteDao.queryAllByTime());
                break;
            case 3:
                mAdapter.replaceData(mNoteDao.queryAllByTime());
                break;
            case 4:
                mAdapter.replaceData(mNoteDao.queryAllByTime());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
