/*
 * Builds LaunchPresenter instances: each get resolves an Application and a Navigator, passes them
 * to the constructor, then runs the members injector to fill the presenter's injected fields
 * before returning it.
 */
package com.valvolia.maven.screens.launch;

import android.app.Application;

import com.valvolia.maven.base.helpers.Navigator;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchPresenter_Factory implements Factory<LaunchPresenter> {
  private final MembersInjector<LaunchPresenter> membersInjector;
  private final Provider<Application> applicationProvider;
  private final Provider<Navigator> navigatorProvider;

  public LaunchPresenter_Factory(MembersInjector<LaunchPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Navigator> navigatorProvider) {  
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public LaunchPresenter get() {  
    // Both providers are queried on every get, so each call yields a new LaunchPresenter rather
    // than a shared one.
    LaunchPresenter instance = new LaunchPresenter(applicationProvider.get(), navigatorProvider.get());
    // Field injection follows construction, so injected fields are set only on a fully built
    // object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LaunchPresenter> create(MembersInjector<LaunchPresenter> membersInjector, Provider<Application> applicationProvider, Provider<Navigator> navigatorProvider) {  
    return new LaunchPresenter_Factory(membersInjector, applicationProvider, navigatorProvider);
  }
}
