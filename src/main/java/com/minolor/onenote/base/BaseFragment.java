package com.minolor.onenote.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of every fragment: inflates getLayout, binds the views with ButterKnife and then calls
 * setData. The bindings are cleared with the view.
 */
public abstract class BaseFragment extends SupportFragment {

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        onViewsBound();
        setData();
        return view;
    }

    /**
     * Runs after the views are bound and before setData. Does nothing here; MvpFragment uses it to
     * create its presenter.
     */
    protected void onViewsBound() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    /**
     * @return the layout resource inflated as the fragment's view
     */
    protected abstract int getLayout();

    /**
     * Fills the bound views. Called each time the view is created.
     */
    protected abstract void setData();
}
