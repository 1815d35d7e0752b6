/*
 * Binds the data layer's interfaces to their implementations for Hilt, in the application-wide
 * singleton component, so each object is built once and shared. The application's ContentResolver
 * is the root of the graph. It feeds the image and contact repositories and the image loader. Each
 * repository is then handed to the interactors that delegate to it. Preferences are built from the
 * application Context instead of the resolver. Consumers inject only the interfaces, so replacing
 * an implementation means changing just the matching provider here.
 */
package pro.talriro.cleaner.data.di

import android.content.ContentResolver
import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.data.data.repository.AppPreferencesImpl
import pro.talriro.cleaner.data.data.repository.ContactsRepository
import pro.talriro.cleaner.data.data.repository.ContactsRepositoryImpl
import pro.talriro.cleaner.data.data.repository.ImagesRepository
import pro.talriro.cleaner.data.data.repository.ImagesRepositoryImpl
import pro.talriro.cleaner.data.domain.interactor.DeleteAllContacts
import pro.talriro.cleaner.data.domain.interactor.DeleteAllContactsImpl
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImages
import pro.talriro.cleaner.data.domain.interactor.DeleteAllImagesImpl
import pro.talriro.cleaner.data.domain.interactor.GetAllContacts
import pro.talriro.cleaner.data.domain.interactor.GetAllContactsImpl
import pro.talriro.cleaner.data.domain.interactor.GetAllImages
import pro.talriro.cleaner.data.domain.interactor.GetAllImagesImpl
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhoto
import pro.talriro.cleaner.data.domain.interactor.LoadContactPhotoImpl
import pro.talriro.cleaner.data.domain.interactor.LoadImage
import pro.talriro.cleaner.data.domain.interactor.LoadImageImpl
import pro.talriro.cleaner.data.domain.interactor.LoadPhoto
import pro.talriro.cleaner.data.domain.interactor.LoadPhotoImpl
import pro.talriro.cleaner.data.domain.interactor.MergeContacts
import pro.talriro.cleaner.data.domain.interactor.MergeContactsImpl

@Module
@InstallIn(SingletonComponent::class)
class DataModule {

    @Provides
    @Singleton
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = context.contentResolver

    @Provides
    @Singleton
    fun provideImagesRepository(contentResolver: ContentResolver): ImagesRepository =
        ImagesRepositoryImpl(contentResolver)

    @Provides
    @Singleton
    fun provideContactsRepository(contentResolver: ContentResolver): ContactsRepository =
        ContactsRepositoryImpl(contentResolver)

    @Provides
    @Singleton
    fun provideGetAllImages(imagesRepository: ImagesRepository): GetAllImages =
        GetAllImagesImpl(imagesRepository)

    @Provides
    @Singleton
    fun provideDeleteAllImages(imagesRepository: ImagesRepository): DeleteAllImages =
        DeleteAllImagesImpl(imagesRepository)

    @Provides
    @Singleton
    fun provideLoadImage(contentResolver: ContentResolver): LoadImage = LoadImageImpl(contentResolver)

    @Provides
    @Singleton
    fun provideAppPreferences(@ApplicationContext context: Context): AppPreferences =
        AppPreferencesImpl(context)

    @Provides
    @Singleton
    fun provideDeleteAllContacts(contactsRepository: ContactsRepository): DeleteAllContacts =
        DeleteAllContactsImpl(contactsRepository)

    @Provides
    @Singleton
    fun provideGetAllContacts(contactsRepository: ContactsRepository): GetAllContacts =
        GetAllContactsImpl(contactsRepository)

    @Provides
    @Singleton
    fun provideLoadPhoto(imagesRepository: ImagesRepository): LoadPhoto = LoadPhotoImpl(imagesRepository)

    @Provides
    @Singleton
    fun provideMergeContacts(contactsRepository: ContactsRepository): MergeContacts =
        MergeContactsImpl(contactsRepository)

    @Provides
    @Singleton
    fun provideLoadContactPhoto(imagesRepository: ImagesRepository): LoadContactPhoto =
        LoadContactPhotoImpl(imagesRepository)
}
