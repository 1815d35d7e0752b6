/*
 * Room DAO for the card_contact_deletion_db table: it inserts rows, deletes one row by id or all
 * rows, and reads all rows or only rows filtered by is_selected. Every call is suspend, so it must
 * be called from a coroutine.
 */
package pro.talriro.cleaner.data.domain.interactor.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper

@Dao
interface CardContactDeletionDao {

    /**
     * A row that conflicts on a key replaces the stored row instead of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertShowedContacts(photo: CardContactDeletionWrapper)

    /**
     * Deletes only the row whose id matches; is_selected is not checked.
     */
    @Query("DELETE FROM card_contact_deletion_db WHERE id = :photoId")
    suspend fun deleteAllSelectedContacts(photoId: Long)

    @Query("DELETE FROM card_contact_deletion_db")
    suspend fun deleteAllContacts()

    @Query("SELECT * FROM card_contact_deletion_db")
    suspend fun getAllContacts(): List<CardContactDeletionWrapper>

    /**
     * Defaults to true; pass false to get the unselected rows.
     */
    @Query("SELECT * FROM card_contact_deletion_db WHERE is_selected = :isSelected")
    suspend fun getAllSelectedContacts(isSelected: Boolean = true): List<CardContactDeletionWrapper>

}
