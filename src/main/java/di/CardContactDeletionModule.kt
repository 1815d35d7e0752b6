/*
 * Hilt module in the singleton component that builds the Room database, takes the DAO from it and
 * wraps that DAO in the repository implementation. Hilt resolves the chain in order: the
 * application context yields the database, the database yields the DAO, and the DAO yields the
 * repository, each created once for the application.
 */
package di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import data.repository.CardContactsDeletionRoomRepository
import data.repository.CardContactsDeletionRoomRepositoryImpl
import javax.inject.Singleton
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao
import pro.talriro.cleaner.data.domain.interactor.room.database.CardContactDeletionDb

@Module
@InstallIn(SingletonComponent::class)
class CardContactDeletionModule {

    @Provides
    @Singleton
    fun provideCardContactDeletionDatabase(
        @ApplicationContext context: Context
    ): CardContactDeletionDb {
        // Uses the application context, so the single database instance does not keep an activity
        // alive. The file name fixes where Room stores the data, so changing it opens a new, empty
        // database.
        return Room.databaseBuilder(
            context,
            CardContactDeletionDb::class.java,
            "card_contact_deletion_db"
        ).build()
    }

    @Provides
    @Singleton
    fun provideCardContactDeletionDAO(
        database: CardContactDeletionDb
    ): CardContactDeletionDao {
        // Singleton scope makes every injection point share this one DAO from the single database.
        return database.cardContactDeletionDAO
    }

    @Provides
    @Singleton
    fun provideCardContactDeletionRoomRepository(
        cardPhotoDeletionDao: CardContactDeletionDao
    ): CardContactsDeletionRoomRepository {
        return CardContactsDeletionRoomRepositoryImpl(cardPhotoDeletionDao)
    }
}
