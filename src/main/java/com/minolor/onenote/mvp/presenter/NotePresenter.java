/*
 * Presenter for the note screen that keeps the activity it was built with and adds no behavior
 * beyond RxPresenter.
 */
package com.minolor.onenote.mvp.presenter;

import android.app.Activity;

import com.minolor.onenote.base.RxPresenter;
import com.minolor.onenote.mvp.contract.NoteContract;

/***
 * NotePresenter
 */

public class NotePresenter extends RxPresenter<NoteContract.View> implements NoteContract.Presenter {

    private Activity mActivity;
    public NotePresenter(Activity activity) {
        this.mActivity=activity;
    }
}
