/*
 * Supplies the card contact deletion DAO on each get() by taking a database from databaseProvider
 * and handing it to the module's provide method. The factory stores only the module and the
 * provider. The static provideCardContactDeletionDAO does the same work for callers that already
 * hold a database, and create() only wraps the constructor.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao;
import pro.talriro.cleaner.data.domain.interactor.room.database.CardContactDeletionDb;

/**
 * Calls CardContactDeletionModule.provideCardContactDeletionDAO on every get(); the factory itself keeps no instance.
 */
public final class CardContactDeletionModule_ProvideCardContactDeletionDAOFactory implements Factory<CardContactDeletionDao> {
  private final CardContactDeletionModule module;

  private final Provider<CardContactDeletionDb> databaseProvider;

  public CardContactDeletionModule_ProvideCardContactDeletionDAOFactory(CardContactDeletionModule module,
      Provider<CardContactDeletionDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CardContactDeletionDao get() {
    // Whether the database is shared or new on each call depends on how databaseProvider is bound,
    // not on this factory.
    return provideCardContactDeletionDAO(module, databaseProvider.get());
  }

  public static CardContactDeletionModule_ProvideCardContactDeletionDAOFactory create(CardContactDeletionModule module,
      Provider<CardContactDeletionDb> databaseProvider) {
    return new CardContactDeletionModule_ProvideCardContactDeletionDAOFactory(module, databaseProvider);
  }

  public static CardContactDeletionDao provideCardContactDeletionDAO(CardContactDeletionModule instance,
      CardContactDeletionDb database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideCardContactDeletionDAO(database));
  }
}
