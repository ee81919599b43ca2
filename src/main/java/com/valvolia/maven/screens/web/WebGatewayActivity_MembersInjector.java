/*
 * Completes injection of a WebGatewayActivity by running the BaseActivity<WebGatewayView,
 * WebGatewayPresenter> injector and then assigning the activity's userPreference field a
 * SessionPreferences from the provider.
 */
package com.valvolia.maven.screens.web;

import com.valvolia.maven.base.BaseActivity;
import com.valvolia.maven.preferences.SessionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebGatewayActivity_MembersInjector implements MembersInjector<WebGatewayActivity> {
  private final MembersInjector<BaseActivity<WebGatewayView, WebGatewayPresenter>> supertypeInjector;
  /**
   * Yields SessionPreferences, and its get is called once per injectMembers call, so the activity
   * receives whatever instance the provider returns at that time.
   */
  private final Provider<SessionPreferences> userPreferenceProvider;

  public WebGatewayActivity_MembersInjector(
      MembersInjector<BaseActivity<WebGatewayView, WebGatewayPresenter>> supertypeInjector,
      Provider<SessionPreferences> userPreferenceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public void injectMembers(WebGatewayActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This order keeps base-class injection ahead of subclass injection, matching the other
    // injectors in this package.
    supertypeInjector.injectMembers(instance);
    instance.userPreference = userPreferenceProvider.get();
  }

  public static MembersInjector<WebGatewayActivity> create(
      MembersInjector<BaseActivity<WebGatewayView, WebGatewayPresenter>> supertypeInjector,
      Provider<SessionPreferences> userPreferenceProvider) {  
    return new WebGatewayActivity_MembersInjector(supertypeInjector, userPreferenceProvider);
  }
}
