/*
 * Declares the empty view and presenter types that pair the note screen's view with its presenter
 * through the base interfaces.
 */
package com.minolor.onenote.mvp.contract;

import com.minolor.onenote.base.BasePresenter;
import com.minolor.onenote.base.BaseView;

public interface NoteContract {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }

}
