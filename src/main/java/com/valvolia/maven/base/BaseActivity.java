package com.valvolia.maven.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.w;

import com.valvolia.whitelabel.uopeople.R;

public abstract class BaseActivity<V extends d.e.a.a.d_2, P extends d.e.a.a.c_2<V>> extends MvpActivity<V, P> implements d.e.a.a.d_2 {

    // Extra names
    private static String FRAGMENT_NAME_EXTRA = "name.fragment.extra";
    private static String FRAGMENT_ARGS_EXTRA = "args.fragment.extra";

    private Fragment fragment;
    private Bundle fragmentArgs;

    private void showFragment() {
        if (fragment != null) {
            w transaction = L().m();
            transaction.l(R.id.container, fragment, fragment.getClass().getSimpleName());
            transaction.f();
        }
    }

    @Override
    public void onBackPressed() {
        if (L().m0() > 0) {
            L().U0();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        androidx.appcompat.app.e_2 actionBar = U();
        if (actionBar != null)
            actionBar.l();

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rlRootLayout);
        FrameLayout container = (FrameLayout) findViewById(R.id.container);

        Intent intent = getIntent();
        fragment = null;

        // The fragment to show is named by the launching intent, together with its arguments
        if (savedInstanceState == null) {
            if (intent != null && intent.getExtras() != null) {
                String fragmentName = intent.getStringExtra(FRAGMENT_NAME_EXTRA);
                fragmentArgs = intent.getBundleExtra(FRAGMENT_ARGS_EXTRA);
                if (fragmentName != null && fragmentArgs != null)
                    fragment = Fragment.a0(this, fragmentName, fragmentArgs);
            }
            showFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

}
