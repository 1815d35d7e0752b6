/*
 * Supplies a CardPhotoDeletionRoomRepository, the last link after database and DAO: get() obtains
 * a CardPhotoDeletionDao from its provider and passes it to the module's
 * provideCardPhotoDeletionRoomRepository method. The static provideCardPhotoDeletionRoomRepository
 * can also be called directly with a module and a DAO, bypassing providers altogether.
 */
package pro.talriro.cleaner.card_photo_deletion.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepository;
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory implements Factory<CardPhotoDeletionRoomRepository> {
  private final CardPhotoDeletionModule module;

  private final Provider<CardPhotoDeletionDao> cardPhotoDeletionDaoProvider;

  public CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory(
      CardPhotoDeletionModule module, Provider<CardPhotoDeletionDao> cardPhotoDeletionDaoProvider) {
    this.module = module;
    this.cardPhotoDeletionDaoProvider = cardPhotoDeletionDaoProvider;
  }

  @Override
  public CardPhotoDeletionRoomRepository get() {
    // The DAO is requested each time a repository is requested; this factory keeps no repository
    // of its own, so any sharing comes from how it is bound.
    return provideCardPhotoDeletionRoomRepository(module, cardPhotoDeletionDaoProvider.get());
  }

  public static CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory create(
      CardPhotoDeletionModule module, Provider<CardPhotoDeletionDao> cardPhotoDeletionDaoProvider) {
    return new CardPhotoDeletionModule_ProvideCardPhotoDeletionRoomRepositoryFactory(module, cardPhotoDeletionDaoProvider);
  }

  public static CardPhotoDeletionRoomRepository provideCardPhotoDeletionRoomRepository(
      CardPhotoDeletionModule instance, CardPhotoDeletionDao cardPhotoDeletionDao) {
    // A null from the module becomes a NullPointerException here rather than a null repository
    // handed to the view model.
    return Preconditions.checkNotNullFromProvides(instance.provideCardPhotoDeletionRoomRepository(cardPhotoDeletionDao));
  }
}
