/*
 * Declares suspending operations to insert, read, and delete CardContactDeletionWrapper records,
 * including reading the selected ones and deleting selected ones by photoId.
 */
package data.repository

import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper

interface CardContactsDeletionRoomRepository {
    suspend fun insertShowedContact(contact: CardContactDeletionWrapper)

    suspend fun getAllContacts(): List<CardContactDeletionWrapper>

    suspend fun getAllSelectedContacts(): List<CardContactDeletionWrapper>

    suspend fun deleteAllContacts()

    suspend fun deleteAllSelectedContacts(photoId: Long)
}
