/*
 * Supplies the card contact deletion repository on each get(): it takes a DAO from
 * cardPhotoDeletionDaoProvider and passes it to the module's provide method. The chain runs
 * context to database to DAO to repository, each step through its own provider. The static method
 * lets callers that already hold a DAO skip the factory instance.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import data.repository.CardContactsDeletionRoomRepository;

import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao;

/**
 * Calls CardContactDeletionModule.provideCardContactDeletionRoomRepository on every get(); the factory itself keeps no instance.
 */
public final class CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory implements Factory<CardContactsDeletionRoomRepository> {
  private final CardContactDeletionModule module;

  private final Provider<CardContactDeletionDao> cardPhotoDeletionDaoProvider;

  public CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory(CardContactDeletionModule module,
      Provider<CardContactDeletionDao> cardPhotoDeletionDaoProvider) {
    this.module = module;
    this.cardPhotoDeletionDaoProvider = cardPhotoDeletionDaoProvider;
  }

  @Override
  public CardContactsDeletionRoomRepository get() {
    // Each get() asks the provider again, so a new repository is built per call unless the binding
    // is scoped elsewhere.
    return provideCardContactDeletionRoomRepository(module, cardPhotoDeletionDaoProvider.get());
  }

  public static CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory create(CardContactDeletionModule module,
      Provider<CardContactDeletionDao> cardPhotoDeletionDaoProvider) {
    return new CardContactDeletionModule_ProvideCardContactDeletionRoomRepositoryFactory(module, cardPhotoDeletionDaoProvider);
  }

  public static CardContactsDeletionRoomRepository provideCardContactDeletionRoomRepository(CardContactDeletionModule instance,
      CardContactDeletionDao cardPhotoDeletionDao) {
    // checkNotNullFromProvides turns a null repository from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardContactDeletionRoomRepository(cardPhotoDeletionDao));
  }
}
