/*
 * Stores notes through the ORMLite DAO, which each method fetches from the DBHelper singleton.
 * Trash is a soft delete: updateNoteTrash sets isDelete, recoveryNote clears it, queryAllByTime
 * and queryAllNoteTrash split rows by that flag newest first, and deleteTrashNote removes every
 * flagged row. update, updateNoteTrash, recoveryNote and deleteTrashNote return 0 on success and 1
 * when a SQLException is caught; delete returns 0 either way. No method rethrows a SQLException.
 */
package com.minolor.onenote.model.dao;

import android.content.Context;

import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.model.DbApi;
import com.minolor.onenote.model.db.DBHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.support.DatabaseConnection;

import java.sql.SQLException;
import java.util.List;

public class NoteDao implements DbApi<NoteBean> {
    private Context mContext;


    public NoteDao(Context context) {
        mContext = context;
    }


    @Override
    public void insert(NoteBean note) {
        try {
            DBHelper.getInstance(mContext).getNoteDao().create(note);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int update(NoteBean note) {
        // Starts at 1 and becomes 0 only if the DAO update returns without throwing.
        int res=1;
        try {
            DBHelper.getInstance(mContext).getNoteDao().update(note);
            res=0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public int delete(NoteBean note) {
        try {
            DBHelper.getInstance(mContext).getNoteDao().delete(note);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public List<NoteBean> queryAll() {
        // Stays null, not an empty list, when the query throws, so callers must check for null.
        List<NoteBean> result = null;
        try {
            result = DBHelper.getInstance(mContext).getNoteDao().queryForAll();
        } catch (SQLException e) {
        }
        return result;
    }

    @Override
    public int updateNoteTrash(NoteBean note) {//放入回收站
        int res=1;
        try {
            Dao<NoteBean,Integer> dao=DBHelper.getInstance(mContext).getNoteDao();
            // Holds a thread-bound connection around the update, and finally releases it even when
            // the update throws; that exception then reaches the outer catch and 1 is returned.
            DatabaseConnection connection = dao.startThreadConnection();
            try {
                // The flag is set on the caller's object before the update, so that object stays
                // flagged even if the database write fails.
                note.isDelete=true;
                dao.update(note);
            } finally {
                dao.endThreadConnection(connection);
            }
            res=0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     *按时间降序排序
     */
    public List<NoteBean> queryAllByTime(){
        List<NoteBean> result = null;
        try {
              // Sorts by update time with ascending set to false, which gives newest first, and
              // keeps only rows whose delete flag is false; null on failure.
              result = DBHelper.getInstance(mContext).getNoteDao().queryBuilder().orderBy(C.NOTE_UPDATETIME,false).where().eq(C.NOTE_DELETE,false).query();
        } catch (SQLException e) {
        }
        return result;
    }

    public List<NoteBean> queryAllNoteTrash() {
        List<NoteBean> result = null;
        try {
             // Same ordering as queryAllByTime but selects the trashed rows, the ones whose delete
             // flag is true.
             result = DBHelper.getInstance(mContext).getNoteDao().queryBuilder().orderBy(C.NOTE_UPDATETIME,false).where().eq(C.NOTE_DELETE,true).query();
        } catch (SQLException e) {
        }
        return result;
    }

    @Override
    public int recoveryNote(NoteBean note) {
        int res=0;
        try {
            // Here res starts at 0 and becomes 1 only on an exception; the in-memory flag is
            // already cleared whether or not the update succeeds.
            note.isDelete=false;
            DBHelper.getInstance(mContext).getNoteDao().update(note);
        } catch (SQLException e) {
            e.printStackTrace();
            res=1;
        }
        return res;
    }

    @Override
    public int deleteTrashNote() {//清空回收站
        int res=1;
        try {
            Dao<NoteBean,Integer> dao=DBHelper.getInstance(mContext).getNoteDao();
            DatabaseConnection connection = dao.startThreadConnection();
            try {
                // One delete statement removes every row whose delete flag is true, and rows with
                // the flag false are untouched.
                DeleteBuilder<NoteBean,Integer> builder=dao.deleteBuilder();
                builder.where().eq(C.NOTE_DELETE,true);
                builder.delete();
            } finally {
                dao.endThreadConnection(connection);
            }
            res=0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }
}
