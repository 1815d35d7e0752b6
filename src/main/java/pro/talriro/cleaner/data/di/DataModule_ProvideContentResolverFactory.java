/*
 * Turns a Context from contextProvider into a ContentResolver through
 * DataModule.provideContentResolver on each get(). Both the contacts and the images repository
 * factories take a ContentResolver as their input.
 */
package pro.talriro.cleaner.data.di;

import android.content.ContentResolver;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Calls DataModule.provideContentResolver on every get(); the factory itself keeps no instance.
 */
public final class DataModule_ProvideContentResolverFactory implements Factory<ContentResolver> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideContentResolverFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    // The context is fetched at call time, not at construction.
    return provideContentResolver(module, contextProvider.get());
  }

  public static DataModule_ProvideContentResolverFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideContentResolverFactory(module, contextProvider);
  }

  public static ContentResolver provideContentResolver(DataModule instance,
      Context context) {
    // A null resolver from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContentResolver(context));
  }
}
