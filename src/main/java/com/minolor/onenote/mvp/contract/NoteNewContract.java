package com.minolor.onenote.mvp.contract;

import com.minolor.onenote.base.BasePresenter;
import com.minolor.onenote.base.BaseView;
import com.minolor.onenote.bean.NoteBean;

public interface NoteNewContract {
    /**
     * The presenter reads these values when saving. A size or color of 0 counts as unset, and the
     * bean keeps its current value.
     */
    interface View extends BaseView{
        float getNoteTitleSize();//获取笔记标题字体大小
        int getNoteTitleColor();//获取笔记标题字体颜色
        String getTitleFontPath(); //获取笔记标题字体
        String getNoteTitle();//获取笔记标题
        float getNoteContentSize();//获取笔记内容字体大小
        int getNoteContentColor();//获取笔记内容字体颜色
        String getContentFontPath();//获取笔记内容字体
        String getNoteContent();//获取笔记文字内容
        void finishAll();//关闭所有Activity
    }
    /**
     * For saveNote, type 1 inserts a new note and type 2 updates an existing one.
     */
    interface Presenter extends BasePresenter<View>{
        /**
         * 保存笔记
         * @param bean 笔记实体
         * @param type 保存笔记的类型(新增或者修改)
         */
        void saveNote(NoteBean bean,int type);
    }
}
