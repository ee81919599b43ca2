/*
 * Returns the module's Application on each get call by delegating to provideApplication, and
 * caches nothing.
 */
package com.valvolia.maven.di.modules;

import android.app.Application;

import dagger.internal.Factory;

public final class MavenAppModule_ProvideApplicationFactory implements Factory<Application> {
  private final MavenAppModule module;

  public MavenAppModule_ProvideApplicationFactory(MavenAppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {  
    Application provided = module.provideApplication();
    // A null from the module is rejected with NullPointerException, because the provider method is
    // not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(MavenAppModule module) {  
    return new MavenAppModule_ProvideApplicationFactory(module);
  }
}
