/*
 * Hosts a single fragment in a shared layout with the action bar hidden, for activities built on
 * the presenter-based base class. On a fresh start, onCreate reads a fragment class name and
 * argument bundle from the launching intent, instantiates that fragment and places it in the
 * container view. When a saved state exists, this step is skipped. The back button and the home
 * button both pop the fragment back stack first, and only leave the activity when that stack is
 * empty.
 */
package com.valvolia.maven.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.whitelabel.uopeople.R;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> implements MvpView {

    // Extra names
    private static String FRAGMENT_NAME_EXTRA = "name.fragment.extra";
    private static String FRAGMENT_ARGS_EXTRA = "args.fragment.extra";

    private Fragment fragment;
    private Bundle fragmentArgs;

    /**
     * Replaces whatever is in the container with the chosen fragment, tagged by its simple class
     * name. When no fragment was resolved, it does nothing and the container stays empty.
     */
    private void showFragment() {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Popping immediately rather than queueing consumes the back press at once. The default
        // superclass handling runs only when nothing is on the back stack.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.rlRootLayout);
        FrameLayout container = (FrameLayout) findViewById(R.id.container);

        Intent intent = getIntent();
        fragment = null;

        // The fragment to show is named by the launching intent, together with its arguments
        if (savedInstanceState == null) {
            if (intent != null && intent.getExtras() != null) {
                String fragmentName = intent.getStringExtra(FRAGMENT_NAME_EXTRA);
                fragmentArgs = intent.getBundleExtra(FRAGMENT_ARGS_EXTRA);
                // The name and the argument bundle are both required. If either extra is missing,
                // no fragment is created and showFragment does nothing.
                if (fragmentName != null && fragmentArgs != null)
                    fragment = Fragment.instantiate(this, fragmentName, fragmentArgs);
            }
            showFragment();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled like the back button. Every item returns true, so a
        // selection counts as handled even when it is not the home item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

}
