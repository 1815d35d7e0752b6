/*
 * Room database holding only CardContactDeletionWrapper rows, reached through
 * cardContactDeletionDAO, with Converters registered for values Room cannot store directly.
 */
package pro.talriro.cleaner.data.domain.interactor.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao

@Database(
    entities = [CardContactDeletionWrapper::class],
    version = 1,
    exportSchema = true
)
/**
 * Lets List<String> values be stored as JSON text.
 */
@TypeConverters(Converters::class)
abstract class CardContactDeletionDb : RoomDatabase() {
    abstract val cardContactDeletionDAO: CardContactDeletionDao

    companion object{
        /**
         * Same string as the table the DAO queries.
         */
        const val DB_NAME = "card_contact_deletion_db"
    }
}
