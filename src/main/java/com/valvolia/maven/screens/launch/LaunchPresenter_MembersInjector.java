/*
 * Injects a LaunchPresenter's fields: the BaseMvpPresenter<LaunchView> injector handles inherited
 * members first, then userPreference is set from its provider. It fits LaunchPresenter_Factory,
 * which calls a MembersInjector<LaunchPresenter> right after the constructor.
 */
package com.valvolia.maven.screens.launch;

import com.valvolia.maven.base.BaseMvpPresenter;
import com.valvolia.maven.base.preferences.UserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchPresenter_MembersInjector implements MembersInjector<LaunchPresenter> {
  private final MembersInjector<BaseMvpPresenter<LaunchView>> supertypeInjector;
  private final Provider<UserPreference> userPreferenceProvider;

  public LaunchPresenter_MembersInjector(
      MembersInjector<BaseMvpPresenter<LaunchView>> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public void injectMembers(LaunchPresenter instance) {  
    // A null presenter throws NullPointerException before either injection step runs, so nothing
    // is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Runs after the supertype step and asks the provider on every call, so each injected
    // presenter gets whatever that provider returns at that moment.
    instance.userPreference = userPreferenceProvider.get();
  }

  public static MembersInjector<LaunchPresenter> create(
      MembersInjector<BaseMvpPresenter<LaunchView>> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider) {  
    return new LaunchPresenter_MembersInjector(supertypeInjector, userPreferenceProvider);
  }
}
