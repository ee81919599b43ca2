/*
 * Supplies okhttp Dispatchers by calling NetworkModule.provideDispatcher on every get, and caches
 * nothing.
 */
package com.valvolia.maven.di.modules;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import okhttp3.Dispatcher;

public final class NetworkModule_ProvideDispatcherFactory implements Factory<Dispatcher> {
  private final NetworkModule module;

  public NetworkModule_ProvideDispatcherFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  @Nullable 
  public Dispatcher get() {  
    // There is no null check here: provideDispatcher is marked @Nullable, so a null result reaches
    // the caller unchanged.
    return module.provideDispatcher();
  }

  public static Factory<Dispatcher> create(NetworkModule module) {  
    return new NetworkModule_ProvideDispatcherFactory(module);
  }
}
