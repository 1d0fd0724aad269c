/*
 * Shows the saved notes in a RecyclerView that switches between a one-column list and a two-column
 * grid, and keeps that choice in SPHelper. setData sets everything up once: it registers on
 * EventBus, reads the layout flag and builds the NoteDao, then sets up the toolbar, loads the
 * data, builds the adapter and adds the refresh listener. mDatas is filled before NoteAdapter is
 * built over it. Later changes go through the adapter, either reloading everything from
 * queryAllByTime or changing single rows. Tapping a note's child view opens a popup that edits the
 * note in NoteNewActivity or moves it to the trash, and a successful trash posts an event of type
 * 4.
 */
package com.minolor.onenote.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.minolor.onenote.R;
import com.minolor.onenote.activity.NoteNewActivity;
import com.minolor.onenote.adapter.NoteAdapter;
import com.minolor.onenote.base.MvpFragment;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.NoteEvent;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.model.helper.SPHelper;
import com.minolor.onenote.mvp.contract.NoteContract;
import com.minolor.onenote.mvp.presenter.NotePresenter;
import com.minolor.onenote.util.UIUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnykov.fab.FloatingActionButton;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteFragment extends MvpFragment<NotePresenter> implements NoteContract.View {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mRefresh;
    private NoteAdapter mAdapter;
    /**
     * True shows the one-column list and false the two-column grid; the value is saved to SPHelper
     * on every toggle.
     */
    private boolean isList;
    private SPHelper mSPHelper;
    /**
     * Backs the adapter; it is filled in initData before initRecycler hands it to NoteAdapter.
     */
    private List<NoteBean> mDatas = new LinkedList<>();
    private NoteDao mNoteDao;

    @Override
    protected int getLayout() {
        return R.layout.fragment_note;
    }


    @Override
    protected void setData() {
        // Registered here and unregistered in onDestroy. EventBus rejects a second register of the
        // same object, so setData must run once per instance.
        EventBus.getDefault().register(this);
        mSPHelper = SPHelper.getInstance();
        isList = mSPHelper.getNoteList();

        // Created before initData and before any listener, because all of them query through it.
        mNoteDao = new NoteDao(mContext);

        initToolBar();
        // Runs before initRecycler so the adapter starts with the loaded notes and the welcome
        // note.
        initData();
        initRecycler();
        setListener();
    }

    private void initData() {
        // A null result is skipped, which leaves the list empty instead of failing.
        List<NoteBean> lists = mNoteDao.queryAllByTime();
        if (lists != null) {
            mDatas.addAll(lists);
        }

        // Seeds a welcome note once: it is written to the database and put at index 0, ahead of
        // the loaded notes. The flag is then cleared so later launches skip this block.
        if (SPHelper.getInstance().isFirstLaunch()) {
            NoteBean noteBean = new NoteBean();
            noteBean.title = getString(R.string.default_title_first_launch);
            noteBean.content = getString(R.string.default_content_first_launch);
            noteBean.titleTextColor = ContextCompat.getColor(mContext, R.color.color_001);
            // Sizes are stored in pixels, converted on this device from 20 sp for the title and 16
            // sp for the body.
            noteBean.titleTextSize = UIUtil.sp2px(mContext, 20);
            noteBean.contentTextColor = ContextCompat.getColor(mContext, R.color.color_001);
            noteBean.contentTextSize = UIUtil.sp2px(mContext, 16);
            // Stores the current epoch milliseconds as a decimal string.
            noteBean.updateTime = String.valueOf(System.currentTimeMillis());
            noteBean.isDelete = false;
            noteBean.contentTextFontPath = "";
            noteBean.titleTextFontPath = "";
            mNoteDao.insert(noteBean);
            mDatas.add(0, noteBean);
            SPHelper.getInstance().setFirstLaunch(false);
        }

    }

    private void setListener() {
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The query returns its list directly, so the spinner can be stopped as soon as
                // the data is replaced.
                mAdapter.replaceData(mNoteDao.queryAllByTime());
                mRefresh.setRefreshing(false);
            }
        });
    }


    private void initToolBar() {
        mToolbar.inflateMenu(R.menu.menu_note_layout);
        mToolbar.setTitle(getString(R.string.main_tab_note));
        final MenuItem menuItem = mToolbar.getMenu().findItem(R.id.item_change);
        // The icon shows the layout a tap switches to: in grid mode (isList false) it shows the
        // list icon.
        menuItem.setIcon(!isList ? R.drawable.ic_note_menu_list : R.drawable.ic_note_menu_grid);

        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_change:
                        // Example: in grid mode isList is false, so a tap installs a
                        // LinearLayoutManager, shows the grid icon, sets isList to true and saves
                        // true.
                        if (!isList) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            mAdapter.notifyDataSetChanged();
                            item.setIcon(R.drawable.ic_note_menu_grid);
                        } else {
                            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
                            mAdapter.notifyDataSetChanged();
                            item.setIcon(R.drawable.ic_note_menu_list);
                        }
                        isList = !isList;
                        mSPHelper.setNoteList(isList);

                        break;
                }
                // Returning true marks every menu click as handled, including ids not matched
                // above.
                return true;
            }
        });

    }

    private void initRecycler() {
        // Lets the floating button respond to the list's scrolling.
        mFab.attachToRecyclerView(mRecyclerView);
        mAdapter = new NoteAdapter(R.layout.notes_item_layout, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Uses the same mapping as the toggle: true gives one column, and false gives a two-column
        // grid.
        if (isList) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The popup is anchored on the tapped child view and carries the adapter position.
                showPopmenu(view, position);
            }
        });
    }

    private void showPopmenu(View view, final int pos) {

        PopupMenu popup = new PopupMenu(mActivity, view, Gravity.TOP);
        popup.getMenuInflater().inflate(R.menu.menu_note_more, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_edit:
                        Intent intent = new Intent(mContext, NoteNewActivity.class);
                        // NoteBean is Serializable, so the whole note is passed under the key
                        // notebean.
                        intent.putExtra("notebean", mAdapter.getItem(pos));
                        startActivity(intent);
                        break;
                    case R.id.item_trash:
                        showTrashDialog(pos);
                        break;
                }
                return true;
            }
        });
        popup.show();
    }


    public void showTrashDialog(final int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("删除回收站");
        builder.setMessage("亲~ 可以在回收站中找到.");
        // A null listener lets the cancel button just dismiss the dialog.
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // updateNoteTrash returns a status code. Only C.NOTE_SUCCESS removes the row and
                // posts the event; any other code leaves the list as it was.
                int success = mNoteDao.updateNoteTrash(mAdapter.getItem(pos));
                if (success == C.NOTE_SUCCESS) {
                    mAdapter.remove(pos);
                    NoteEvent event = new NoteEvent();
                    // Type 4 makes every subscriber, this fragment included, reload from
                    // queryAllByTime.
                    event.setType(4);
                    EventBus.getDefault().post(event);
                }
            }
        });
        builder.show();
    }


    @OnClick(R.id.fab)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                toNewNote();
                break;
        }
    }

    private void toNewNote() {
        Intent intent = new Intent(mActivity, NoteNewActivity.class);
        startActivity(intent);
    }


    /**
     * Events are delivered on the main thread, so the adapter calls here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteEvent(NoteEvent event) {
        switch (event.getType()) {
            case 1:
                // Type 1 prepends the event payload, which must be a NoteBean or the cast throws.
                // Types 2 to 4 reload the full list, and any other type is ignored.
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
        // Pairs with the register call in setData so the destroyed fragment stops receiving note
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initPresenter() {
        // Gives MvpFragment a NotePresenter built on the host activity.
        setPresenter(new NotePresenter(mActivity));
    }
}
