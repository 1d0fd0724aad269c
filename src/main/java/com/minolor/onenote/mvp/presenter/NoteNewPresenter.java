/*
 * Saves a note being created or edited. saveNote copies the view's title, content, text sizes,
 * colors and font paths onto the given bean, writes it through NoteDao, posts a NoteEvent carrying
 * the same type and bean on EventBus, then asks the view to close its activities. An empty title
 * or content is replaced by a string resource, while a size or color of 0 leaves the bean's
 * existing value. mView is inherited from RxPresenter and is used without a null check, so a view
 * must be attached before saveNote runs.
 */
package com.minolor.onenote.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.minolor.onenote.R;
import com.minolor.onenote.base.RxPresenter;
import com.minolor.onenote.bean.NoteBean;
import com.minolor.onenote.event.NoteEvent;
import com.minolor.onenote.model.dao.NoteDao;
import com.minolor.onenote.mvp.contract.NoteNewContract;

import org.greenrobot.eventbus.EventBus;

public class NoteNewPresenter extends RxPresenter<NoteNewContract.View> implements NoteNewContract.Presenter {
    /**
     * Built from the activity at construction and used for every save.
     */
    private NoteDao mNoteDao;
    private Activity mActivity;

    public NoteNewPresenter(Activity activity) {
        this.mActivity=activity;
        mNoteDao=new NoteDao(activity);
    }

    @Override
    public void saveNote(NoteBean bean,int type) {
        // The view getter is called again when the value is stored, so the bean gets the second
        // call's result.
        if(TextUtils.isEmpty(mView.getNoteTitle())){
            bean.title = mActivity.getString(R.string.note_default_title);
        }else{
            bean.title = mView.getNoteTitle();
        }

        if(TextUtils.isEmpty(mView.getNoteContent())){
            bean.content = mActivity.getString(R.string.note_default_content);
        }else{
            bean.content = mView.getNoteContent();
        }

        // A value of 0 counts as not set, so the bean keeps the size it already had.
        if(mView.getNoteTitleSize()!=0){
            bean.titleTextSize = mView.getNoteTitleSize();
        }
        if(mView.getNoteTitleColor()!=0){
            bean.titleTextColor = mView.getNoteTitleColor();
        }
        if(mView.getNoteContentSize()!=0){
            bean.contentTextSize = mView.getNoteContentSize();
        }
        if(mView.getNoteContentColor()!=0){
            bean.contentTextColor = mView.getNoteContentColor();
        }
        // Font paths are copied with no check, so a null or empty path from the view overwrites
        // the bean's value.
        bean.contentTextFontPath = mView.getContentFontPath();
        bean.titleTextFontPath = mView.getTitleFontPath();
        // Type 1 inserts and stamps updateTime with the current milliseconds; type 2 updates
        // without touching updateTime; any other type writes nothing, yet the event is still
        // posted and the view still closes.
        switch (type){
            case 1: // 新增
                bean.updateTime = String.valueOf(System.currentTimeMillis());
                mNoteDao.insert(bean);
                break;
            case 2: // 修改
                mNoteDao.update(bean);
                break;
        }
        // Subscribers receive the same bean instance that was just written, with the same type
        // code.
        NoteEvent<NoteBean>  noteEvent=new NoteEvent<>();
        noteEvent.setType(type);
        noteEvent.setData(bean);
        EventBus.getDefault().post(noteEvent);
        mView.finishAll();
    }

}
