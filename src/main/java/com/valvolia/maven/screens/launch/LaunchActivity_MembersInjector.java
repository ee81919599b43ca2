/*
 * Injects a LaunchActivity in two stages: an injector for BaseActivity<MvpView, LaunchViewModel>
 * handles the inherited members, then a provider supplies the activity's own SessionPreferences
 * value.
 */
package com.valvolia.maven.screens.launch;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.valvolia.maven.base.BaseActivity;
import com.valvolia.maven.preferences.SessionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LaunchActivity's sessionPreferences after the fields that BaseActivity's injector sets.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final MembersInjector<BaseActivity<MvpView, LaunchViewModel>> supertypeInjector;
  /**
   * Supplies the SessionPreferences value assigned to sessionPreferences, and its get is called
   * once per injectMembers call.
   */
  private final Provider<SessionPreferences> userPreferenceProvider;

  public LaunchActivity_MembersInjector(
      MembersInjector<BaseActivity<MvpView, LaunchViewModel>> supertypeInjector,
      Provider<SessionPreferences> userPreferenceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public void injectMembers(LaunchActivity instance) {  
    // The check runs before any work, so a null activity fails with a clear message instead of
    // failing inside the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so the subclass assignment below lands on an instance whose
    // inherited fields are already populated.
    supertypeInjector.injectMembers(instance);
    instance.sessionPreferences = userPreferenceProvider.get();
  }

  public static MembersInjector<LaunchActivity> create(
      MembersInjector<BaseActivity<MvpView, LaunchViewModel>> supertypeInjector,
      Provider<SessionPreferences> userPreferenceProvider) {  
    return new LaunchActivity_MembersInjector(supertypeInjector, userPreferenceProvider);
  }
}
