/*
 * Supplies a CardPhotoDeletionDb to Dagger: get() takes an Android Context from its provider and
 * hands it to the module's provideCardPhotoDeletionDatabase method. The DAO factory in this
 * package takes a provider of this same database type, giving a chain from Context to database to
 * DAO.
 */
package pro.talriro.cleaner.card_photo_deletion.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.room.database.CardPhotoDeletionDb;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory implements Factory<CardPhotoDeletionDb> {
  private final CardPhotoDeletionModule module;

  private final Provider<Context> contextProvider;

  public CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory(
      CardPhotoDeletionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardPhotoDeletionDb get() {
    return provideCardPhotoDeletionDatabase(module, contextProvider.get());
  }

  public static CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory create(
      CardPhotoDeletionModule module, Provider<Context> contextProvider) {
    return new CardPhotoDeletionModule_ProvideCardPhotoDeletionDatabaseFactory(module, contextProvider);
  }

  public static CardPhotoDeletionDb provideCardPhotoDeletionDatabase(
      CardPhotoDeletionModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException at once if the module returns null,
    // so a null database never reaches the DAO step.
    return Preconditions.checkNotNullFromProvides(instance.provideCardPhotoDeletionDatabase(context));
  }
}
