package com.hannesdorfmann.mosby3.mvp;

/** Stand-in for the MVP library's presenter, which a view is attached to and detached from. */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    void detachView();
}
