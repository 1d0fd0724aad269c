/*
 * Lists the notes in the trash. A row's popup menu restores one note or deletes it for good, and
 * the toolbar menu empties the whole trash. mDatas is filled once from NoteDao.queryAllNoteTrash
 * in setData and then given to TrashAdapter. Each change first goes through NoteDao and then
 * updates the adapter, so storage is written before the screen changes. Leaving the screen posts a
 * NoteEvent on the EventBus so other subscribers can reload their notes.
 */
package com.minolor.onenote.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.minolor.onenote.R;
import com.minolor.onenote.adapter.TrashAdapter;
import com.minolor.onenote.base.MvpActivity;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.event.NoteEvent;
import com.minolor.onenote.model.dao.NoteDao;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrashActivity extends MvpActivity {

    /**
     * Filled in setData before the adapter is built. The size check in onOptionsItemSelected reads
     * it, and the clear path empties it and hands it to the adapter again.
     */
    private List<NoteBean> mDatas = new LinkedList<>();
    @BindView(R.id.view_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    private TrashAdapter mAdapter;
    /**
     * Created in setData before the list or menus exist, so every click callback can use it.
     */
    private NoteDao mNoteDao;

    @Override
    protected int getLayout() {
        return R.layout.activity_trash;
    }

    @Override
    protected void setData() {
        mNoteDao = new NoteDao(this);
        List<NoteBean> list = mNoteDao.queryAllNoteTrash();
        // A null result leaves the list empty, and the adapter still gets a valid empty list.
        if (list != null) {
            mDatas.addAll(list);
        }
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mAdapter = new TrashAdapter(R.layout.notes_item_layout, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置Item子VIew监听
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                showPopmenu(view, position);
            }
        });
    }

    private void initToolbar() {
        mToolbar.setTitle(getString(R.string.note_trash));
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
        getMenuInflater().inflate(R.menu.menu_trash_toolbar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_clear:
                // With an empty list, the clear item does nothing and no dialog is shown.
                if (mDatas.size() > 0) {
                    showClearDialog();
                }
                break;
            default:
                break;
        }
        // Returns true for every item, including ids not handled in the switch.
        return true;
    }

    /**
     * No presenter is set up; all data access goes straight through mNoteDao.
     */
    @Override
    protected void initPresenter() {

    }

    private void showPopmenu(View view, final int pos) {
        // The popup is anchored to the tapped child view and placed by Gravity.TOP.
        final PopupMenu popup = new PopupMenu(mActivity, view, Gravity.TOP);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_trash, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_delete:
                        // Permanent deletion waits for confirmation, while recovery below runs at
                        // once.
                        showDeleteDialog(pos);
                        break;
                    case R.id.item_recovery:
                        // The note is read by position before the row is removed. After remove,
                        // the same position would point at the next note.
                        mNoteDao.recoveryNote(mAdapter.getItem(pos));
                        mAdapter.remove(pos);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    /**
     * The negative button has no listener, so it only dismisses the dialog. The positive button
     * deletes the note at the captured position from storage and then drops its row.
     */
    public void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("删除日记");
        builder.setMessage("亲~ 删除后将不能恢复.");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定删除", (
                new DialogInterface
                        .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // getItem must run before remove, for the same reason as in recovery: once the row
                // is gone the position shifts to another note.
                mNoteDao.delete(mAdapter.getItem(position));
                mAdapter.remove(position);
            }
        }));
        builder.show();
    }

    public void showClearDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("清空回收站");
        builder.setMessage("亲~ 清空后将不能恢复.");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定清空", (
                new DialogInterface
                        .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                int state = mNoteDao.deleteTrashNote();
                // Only C.NOTE_SUCCESS empties the list; any other value leaves the list and screen
                // unchanged.
                if (state == C.NOTE_SUCCESS) {
                    mDatas.clear();
                    // The emptied list is handed back through setNewData so the adapter redraws
                    // with no rows.
                    mAdapter.setNewData(mDatas);
                }
            }
        }));
        builder.show();
    }

    /**
     * The toolbar arrow and the back key both arrive here. The event is posted before super runs,
     * so it goes out before the activity finishes.
     */
    @Override
    public void onBackPressedSupport() {
        //通知更新数据
        NoteEvent<NoteBean> noteEvent = new NoteEvent<NoteBean>();
        noteEvent.setType(3);
        EventBus.getDefault().post(noteEvent);
        super.onBackPressedSupport();
    }

}
