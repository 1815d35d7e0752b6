/*
 * Room DAO for card_photo_deletion_db with the same insert, delete and read queries as the contact
 * DAO. Every call is suspend and must run inside a coroutine.
 */
package pro.talriro.cleaner.data.domain.interactor.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper

@Dao
interface CardPhotoDeletionDao {

    /**
     * A conflicting key overwrites the stored row rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowedPhoto(photo: CardPhotoDeletionWrapper)

    /**
     * Removes a single row by id, whatever its is_selected value.
     */
    @Query("DELETE FROM card_photo_deletion_db WHERE id = :photoId")
    suspend fun deleteAllSelectedPhotos(photoId: Long)

    @Query("DELETE FROM card_photo_deletion_db")
    suspend fun deleteAllPhotos()

    @Query("SELECT * FROM card_photo_deletion_db")
    suspend fun getAllPhotos(): List<CardPhotoDeletionWrapper>

    /**
     * Called without an argument, it returns only selected rows.
     */
    @Query("SELECT * FROM card_photo_deletion_db WHERE is_selected = :isSelected")
    suspend fun getAllSelectedPhotos(isSelected: Boolean = true): List<CardPhotoDeletionWrapper>


}
