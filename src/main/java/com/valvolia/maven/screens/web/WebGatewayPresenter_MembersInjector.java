/*
 * Injects fields into a WebGatewayPresenter, first through the BaseMvpPresenter<WebGatewayView>
 * injector for inherited members, then by setting userPreference from a UserPreference provider. A
 * presenter factory can call it after construction, as WebGatewayPresenter_Factory does with its
 * MembersInjector.
 */
package com.valvolia.maven.screens.web;

import com.valvolia.maven.base.BaseMvpPresenter;
import com.valvolia.maven.base.preferences.UserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebGatewayPresenter_MembersInjector implements MembersInjector<WebGatewayPresenter> {
  private final MembersInjector<BaseMvpPresenter<WebGatewayView>> supertypeInjector;
  private final Provider<UserPreference> userPreferenceProvider;

  public WebGatewayPresenter_MembersInjector(
      MembersInjector<BaseMvpPresenter<WebGatewayView>> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userPreferenceProvider = userPreferenceProvider;
  }

  @Override
  public void injectMembers(WebGatewayPresenter instance) {  
    // Null input throws before the supertype injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is queried once per injectMembers call, after the inherited members are set.
    instance.userPreference = userPreferenceProvider.get();
  }

  public static MembersInjector<WebGatewayPresenter> create(
      MembersInjector<BaseMvpPresenter<WebGatewayView>> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider) {  
    return new WebGatewayPresenter_MembersInjector(supertypeInjector, userPreferenceProvider);
  }
}
