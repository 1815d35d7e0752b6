/*
 * Implements the repository by forwarding each call unchanged to the injected DAO, so queries,
 * conflict handling and threading are left to the DAO and Room. Each method keeps its suspend
 * signature, so callers must run it from a coroutine.
 */
package pro.talriro.cleaner.card_photo_deletion.data.repository

import pro.talriro.cleaner.data.data.entity.CardPhotoDeletionWrapper
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardPhotoDeletionDao

class CardPhotoDeletionRoomRepositoryImpl(
    private val cardPhotoDeletionDao: CardPhotoDeletionDao
): CardPhotoDeletionRoomRepository {

    override suspend fun insertShowedPhoto(photo: CardPhotoDeletionWrapper) {
        cardPhotoDeletionDao.insertShowedPhoto(photo)
    }

    override suspend fun getAllPhotos(): List<CardPhotoDeletionWrapper> {
        return cardPhotoDeletionDao.getAllPhotos()
    }

    override suspend fun getAllSelectedPhotos(): List<CardPhotoDeletionWrapper> {
        return cardPhotoDeletionDao.getAllSelectedPhotos()
    }

    override suspend fun deleteAllPhotos() {
        cardPhotoDeletionDao.deleteAllPhotos()
    }

    /**
     * photoId is passed through untouched, so which rows go is decided entirely by the DAO query.
     */
    override suspend fun deleteAllSelectedPhotos(photoId: Long) {
        cardPhotoDeletionDao.deleteAllSelectedPhotos(photoId)
    }

}
