/*
 * Supplies a CardPhotoDeletionDao to Dagger: get() takes a CardPhotoDeletionDb from its provider
 * and passes it to the module's provideCardPhotoDeletionDAO method. The constructor only stores
 * the module and provider, so building this factory touches neither; the database is first asked
 * for when get() runs.
 */
package pro.talriro.cleaner.card_photo_deletion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao;
import pro.talriro.cleaner.data.domain.interactor.room.database.CardPhotoDeletionDb;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory implements Factory<CardPhotoDeletionDao> {
  private final CardPhotoDeletionModule module;

  private final Provider<CardPhotoDeletionDb> databaseProvider;

  public CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory(CardPhotoDeletionModule module,
      Provider<CardPhotoDeletionDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardPhotoDeletionDao get() {
    // The database provider is asked on every call, so whether each DAO comes from one shared
    // database or a new one depends on how that provider is bound.
    return provideCardPhotoDeletionDAO(module, databaseProvider.get());
  }

  public static CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory create(CardPhotoDeletionModule module,
      Provider<CardPhotoDeletionDb> databaseProvider) {
    return new CardPhotoDeletionModule_ProvideCardPhotoDeletionDAOFactory(module, databaseProvider);
  }

  public static CardPhotoDeletionDao provideCardPhotoDeletionDAO(CardPhotoDeletionModule instance,
      CardPhotoDeletionDb database) {
    return Preconditions.checkNotNullFromProvides(instance.provideCardPhotoDeletionDAO(database));
  }
}
