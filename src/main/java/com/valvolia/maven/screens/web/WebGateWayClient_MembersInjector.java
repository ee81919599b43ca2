/*
 * Fills the injectable fields of a WebGateWayClient, a WebViewClient subclass: the
 * WebViewClient-level injector runs first, then userPreference and appNavigator are each taken
 * from their own provider. Each injectMembers call fetches new values from both providers.
 */
package com.valvolia.maven.screens.web;

import android.webkit.WebViewClient;

import com.valvolia.maven.base.helpers.Navigator;
import com.valvolia.maven.base.preferences.UserPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebGateWayClient_MembersInjector implements MembersInjector<WebGateWayClient> {
  /**
   * Injector for members declared on WebViewClient and above; it runs before this class sets its
   * own fields.
   */
  private final MembersInjector<WebViewClient> supertypeInjector;
  private final Provider<UserPreference> userPreferenceProvider;
  private final Provider<Navigator> appNavigatorProvider;

  public WebGateWayClient_MembersInjector(
      MembersInjector<WebViewClient> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider,
      Provider<Navigator> appNavigatorProvider) {  
    this.supertypeInjector = supertypeInjector;
    this.userPreferenceProvider = userPreferenceProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public void injectMembers(WebGateWayClient instance) {  
    // Null is rejected up front, so neither provider is queried for an instance that cannot
    // receive values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The two assignments are independent of each other, and both happen only after the supertype
    // injector returns.
    instance.userPreference = userPreferenceProvider.get();
    instance.appNavigator = appNavigatorProvider.get();
  }

  public static MembersInjector<WebGateWayClient> create(
      MembersInjector<WebViewClient> supertypeInjector,
      Provider<UserPreference> userPreferenceProvider,
      Provider<Navigator> appNavigatorProvider) {  
    return new WebGateWayClient_MembersInjector(supertypeInjector, userPreferenceProvider, appNavigatorProvider);
  }
}
