/*
 * Implements the repository by handing each call directly to the injected CardContactDeletionDao,
 * with no caching, mapping or thread switching of its own.
 */
package data.repository

import pro.talriro.cleaner.data.data.model.entity.CardContactDeletionWrapper
import pro.talriro.cleaner.data.domain.interactor.room.dao.CardContactDeletionDao

class CardContactsDeletionRoomRepositoryImpl(private val cardContactDeletionDao: CardContactDeletionDao) : CardContactsDeletionRoomRepository {
    override suspend fun insertShowedContact(contact: CardContactDeletionWrapper) {
        cardContactDeletionDao.insertShowedContacts(contact)
    }

    override suspend fun getAllContacts(): List<CardContactDeletionWrapper> {
        return cardContactDeletionDao.getAllContacts()
    }

    override suspend fun getAllSelectedContacts(): List<CardContactDeletionWrapper> {
        return cardContactDeletionDao.getAllSelectedContacts()
    }

    override suspend fun deleteAllContacts() {
        cardContactDeletionDao.deleteAllContacts()
    }

    /**
     * The photoId is forwarded unchanged, so which rows are removed is decided entirely by the DAO
     * query.
     */
    override suspend fun deleteAllSelectedContacts(photoId: Long) {
        cardContactDeletionDao.deleteAllSelectedContacts(photoId)
    }
}
