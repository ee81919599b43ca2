/*
 * Creates WebGatewayPresenter instances by obtaining an Application, constructing the presenter
 * with it, and then running the members injector so injected fields are set before the caller sees
 * the object.
 */
package com.valvolia.maven.screens.web;

import android.app.Application;

import com.valvolia.maven.navigation.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebGatewayPresenter_Factory implements Factory<WebGatewayPresenter> {
  private final MembersInjector<WebGatewayPresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Navigator> navigatorProvider;

  public WebGatewayPresenter_Factory(MembersInjector<WebGatewayPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Navigator> navigatorProvider) {  
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public WebGatewayPresenter get() {  
    // The Application provider is read on each get, so every call produces a separate presenter.
    WebGatewayPresenter instance = new WebGatewayPresenter(applicationProvider.get());
    // This must follow the constructor, because the injector writes into an existing instance and
    // cannot create one.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WebGatewayPresenter> create(MembersInjector<WebGatewayPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Navigator> navigatorProvider) {  
    return new WebGatewayPresenter_Factory(membersInjector, applicationProvider, navigatorProvider);
  }
}
