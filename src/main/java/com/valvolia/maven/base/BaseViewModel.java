package com.valvolia.maven.base;

import android.app.Application;
import android.content.Context;

public abstract class BaseViewModel<V extends d.e.a.a.d_2> extends d.e.a.a.b_2<V> {

    private Context context;

    public BaseViewModel(Application application) {
        super();
        this.context = application;
    }

    protected final Context getContext() {
        return context;
    }

}
