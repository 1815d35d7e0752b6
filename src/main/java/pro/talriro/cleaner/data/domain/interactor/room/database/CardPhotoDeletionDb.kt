/*
 * Room database for CardPhotoDeletionWrapper rows, exposed through cardPhotoDeletionDAO.
 */
package pro.talriro.cleaner.data.domain.interactor.room.database

import androidx.room.Database
import androidx.room.RoomDatabase

import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao

@Database(
    entities = [CardPhotoDeletionWrapper::class],
    version = 1,
    exportSchema = true
)
/**
 * No converters are registered, so every column must be a type Room maps on its own.
 */
abstract class CardPhotoDeletionDb : RoomDatabase() {
    abstract val cardPhotoDeletionDAO: CardPhotoDeletionDao

    companion object{
        /**
         * Matches the table name used in the photo DAO.
         */
        const val DB_NAME = "card_photo_deletion_db"
    }
}
