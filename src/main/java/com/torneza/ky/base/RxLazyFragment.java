package com.torneza.ky.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle.components.support.RxFragment;

import butterknife.ButterKnife;

/**
 * Base of the fragments: inflates the layout, binds its views, then lets the fragment set itself up.
 * A fragment in a pager loads lazily: isVisible follows the visibility hint and lazyLoad runs on it.
 */
public abstract class RxLazyFragment extends RxFragment {

    protected boolean isPrepared;

    protected boolean isVisible;

    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisible) {
            lazyLoad();
        }
    }

    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    protected void lazyLoad() {
    }

    protected void loadData() {
    }

    protected void finishTask() {
    }

    protected void initRecyclerView() {
    }

    protected void initRefreshLayout() {
    }
}
