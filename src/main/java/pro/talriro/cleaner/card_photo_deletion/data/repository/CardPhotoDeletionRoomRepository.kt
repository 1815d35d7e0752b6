/*
 * Declares the suspend persistence operations for card photo deletion: insert a shown photo, read
 * all or selected photos, and delete them.
 */
package pro.talriro.cleaner.card_photo_deletion.data.repository

import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper

interface CardPhotoDeletionRoomRepository {
    suspend fun insertShowedPhoto(photo: CardPhotoDeletionWrapper)
    suspend fun getAllPhotos(): List<CardPhotoDeletionWrapper>
    suspend fun getAllSelectedPhotos(): List<CardPhotoDeletionWrapper>
    suspend fun deleteAllPhotos()
    suspend fun deleteAllSelectedPhotos(photoId: Long)
}
