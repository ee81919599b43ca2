package com.hannesdorfmann.mosby3.mvp;

/** Stand-in for the MVP library's base presenter, which keeps its attached view. */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /** The attached view, or null. */
    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
