/*
 * Keeps a few app settings in one private SharedPreferences file behind a lazily created
 * singleton: whether notes are shown as a list, the theme number and the first-launch flag. The
 * constructor fetches the preferences through App.getInstance, so the first getInstance call
 * depends on that returning a Context. Every setter uses apply, which changes the in-memory value
 * at once and writes to disk in the background.
 */
package com.minolor.onenote.model.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.minolor.onenote.app.App;
import com.minolor.onenote.constant.C;
import com.minolor.onenote.model.SpApi;

/**
 * 本地化数据
 */
public class SPHelper implements SpApi {
    /**
     * Returned by getNoteList until setNoteList has stored a value.
     */
    private static final boolean DEFAULT_NOTE_LIST=true;
    private static final String SP_NAME="onediary_sp";
    /**
     * Static, assigned by the constructor and shared by all callers.
     */
    private static SharedPreferences mSPrefs;
    private static SPHelper mSPHelper;

    private SPHelper(){
        mSPrefs= App.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SPHelper getInstance(){
        if(mSPHelper==null){
            synchronized (SPHelper.class){
                if(mSPHelper==null){
                    mSPHelper=new SPHelper();
                }
            }
        }
        return mSPHelper;
    }

    @Override
    public boolean getNoteList() {
        // On a fresh install this returns true.
        return mSPrefs.getBoolean(C.SP_NOTE_LIST,DEFAULT_NOTE_LIST);
    }

    @Override
    public void setNoteList(boolean isList) {
        mSPrefs.edit().putBoolean(C.SP_NOTE_LIST,isList).apply();
    }


    @Override
    public void setThemeStatus(int themeStatus) {
        // Written under C.SP_THEME. getThemeStatus reads whatever key the caller passes, so
        // readers must pass this key to see the value.
        mSPrefs.edit().putInt(C.SP_THEME,themeStatus).apply();
    }

    @Override
    public int getThemeStatus(String key,int defValue) {
        // The default passed in is returned when nothing is stored under the key.
        return mSPrefs.getInt(key,defValue);
    }


    public boolean isFirstLaunch(){
        // True until setFirstLaunch(false) has been stored.
        return mSPrefs.getBoolean(C.IS_FIRST_LAUNCH,true);
    }

    public void setFirstLaunch(boolean isFirst){
        mSPrefs.edit().putBoolean(C.IS_FIRST_LAUNCH,isFirst).apply();
    }

}
