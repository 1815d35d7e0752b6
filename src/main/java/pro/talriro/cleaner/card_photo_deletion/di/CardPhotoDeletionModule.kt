/*
 * Hilt module in the singleton component that builds the Room database, exposes its DAO and wraps
 * that DAO in the repository. Dagger resolves the chain database to DAO to repository from the
 * parameter types. Every provider is @Singleton, so the whole app shares one database instance,
 * one DAO and one repository.
 */
package pro.talriro.cleaner.card_photo_deletion.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepository
import pro.talriro.cleaner.card_photo_deletion.data.repository.CardPhotoDeletionRoomRepositoryImpl
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao
import pro.talriro.cleaner.data.domain.interactor.room.database.CardPhotoDeletionDb

@Module
@InstallIn(SingletonComponent::class)
class CardPhotoDeletionModule {

    @Provides
    @Singleton
    fun provideCardPhotoDeletionDatabase(
        @ApplicationContext context: Context
    ): CardPhotoDeletionDb {
        // The name given here is the on-disk database file name, so changing it makes the app open
        // a new, empty database.
        return Room.databaseBuilder(
            context,
            CardPhotoDeletionDb::class.java,
            "card_photo_deletion_db"
        ).build()
    }

    @Provides
    @Singleton
    fun provideCardPhotoDeletionDAO(
        database: CardPhotoDeletionDb
    ): CardPhotoDeletionDao {
        // The DAO is read from the singleton database, so it uses that database's connection
        // rather than opening another.
        return database.cardPhotoDeletionDAO
    }

    @Provides
    @Singleton
    fun provideCardPhotoDeletionRoomRepository(
        cardPhotoDeletionDao: CardPhotoDeletionDao
    ): CardPhotoDeletionRoomRepository {
        // Binding the interface to the implementation here lets consumers inject
        // CardPhotoDeletionRoomRepository without knowing the concrete class.
        return CardPhotoDeletionRoomRepositoryImpl(cardPhotoDeletionDao)
    }
}
