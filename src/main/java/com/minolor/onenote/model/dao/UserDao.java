/*
 * Stores users through DBHelper's user DAO and handles errors the same way NoteDao does. update
 * returns 0 on success and 1 on a caught SQLException, delete always returns 0, and queryAll
 * returns null when the query fails. The three trash methods from DbApi do no work and return 0.
 */
package com.minolor.onenote.model.dao;

import android.content.Context;

import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.bean.UserBean;
import com.minolor.onenote.model.DbApi;
import com.minolor.onenote.model.db.DBHelper;

import java.sql.SQLException;
import java.util.List;

public class UserDao implements DbApi<UserBean> {
    private Context mContext;


    public UserDao(Context context) {
        mContext = context;
    }


    @Override
    public void insert(UserBean user) {
        try {
            DBHelper.getInstance(mContext).getUserDao().create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int update(UserBean user) {
        // Becomes 0 only if the DAO update completes without throwing.
        int res=1;
        try {
            DBHelper.getInstance(mContext).getUserDao().update(user);
            res=0;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return res;
    }

    @Override
    public int delete(UserBean user) {
        try {
            DBHelper.getInstance(mContext).getUserDao().delete(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }


    @Override
    public List<UserBean> queryAll() {
        // Null is returned, not an empty list, when queryForAll throws.
        List<UserBean> result = null;
        try {
            result = DBHelper.getInstance(mContext).getUserDao().queryForAll();
        } catch (SQLException e) {
        }
        return result;
    }

    /**
     * Users carry no trash flag, so this method and the two below exist only to fulfil DbApi and
     * return the success value 0 without touching the database.
     */
    @Override
    @Deprecated
    public int updateNoteTrash(UserBean userBean) {
        return 0;
    }

    @Override
    public int recoveryNote(NoteBean item) {
        return 0;
    }

    @Override
    public int deleteTrashNote() {
        return 0;
    }

}
