/*
 * Returns a Navigator on each get call by delegating to provideNavigator, and caches nothing.
 */
package com.valvolia.maven.di.modules;

import com.valvolia.maven.base.helpers.Navigator;

import dagger.internal.Factory;

public final class MavenAppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  private final MavenAppModule module;

  public MavenAppModule_ProvideNavigatorFactory(MavenAppModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {  
    Navigator provided = module.provideNavigator();
    // A null result is refused with NullPointerException because provideNavigator is not declared
    // @Nullable, so callers such as presenter factories never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Navigator> create(MavenAppModule module) {  
    return new MavenAppModule_ProvideNavigatorFactory(module);
  }
}
