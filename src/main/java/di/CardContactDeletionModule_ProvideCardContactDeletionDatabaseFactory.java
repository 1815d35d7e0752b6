/*
 * Supplies the card contact deletion database on each get() by taking a Context from
 * contextProvider and passing it to the module's provide method. Nothing is cached here, so any
 * single-instance behaviour has to come from the binding's scope or the module. The static method
 * serves callers that already have a Context.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.room.database.CardContactDeletionDb;

/**
 * Calls CardContactDeletionModule.provideCardContactDeletionDatabase on every get(); the factory itself keeps no instance.
 */
public final class CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory implements Factory<CardContactDeletionDb> {
  private final CardContactDeletionModule module;

  private final Provider<Context> contextProvider;

  public CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory(CardContactDeletionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardContactDeletionDb get() {
    // Whether this yields one shared database or a new one each call is decided by the module and
    // the scope it is bound in.
    return provideCardContactDeletionDatabase(module, contextProvider.get());
  }

  public static CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory create(CardContactDeletionModule module,
      Provider<Context> contextProvider) {
    return new CardContactDeletionModule_ProvideCardContactDeletionDatabaseFactory(module, contextProvider);
  }

  public static CardContactDeletionDb provideCardContactDeletionDatabase(CardContactDeletionModule instance,
      Context context) {
    // A null return from the module fails here with NullPointerException instead of being handed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideCardContactDeletionDatabase(context));
  }
}
