package com.hannesdorfmann.mosby3.mvp;

/** Stand-in for the MVP library's view marker. */
public interface MvpView {
}
