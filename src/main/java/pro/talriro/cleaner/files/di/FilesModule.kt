/*
 * Hilt module in the singleton component that binds each files repository and interactor interface
 * to its Impl, so every interface has one instance shared across the app. The graph chains as
 * follows: StorageRepository feeds ParseDocumentUri and GetExternalStoragePaths, and
 * CachesRepository feeds GetDataCaches. All of these meet in FileRepository, which the sort, list
 * and delete interactors share. AppPreferences backs the SD card URI read and write interactors
 * and the storage repository. Context, ContentResolver, PackageManager, GetNumberOfCores and
 * AppPreferences are not provided here. They must come from other bindings in the same component,
 * or the graph will not build.
 */
package pro.talriro.cleaner.files.di

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import pro.talriro.cleaner.data.data.repository.AppPreferences
import pro.talriro.cleaner.files.data.repository.FileRepository
import pro.talriro.cleaner.files.data.repository.FileRepositoryImpl
import pro.talriro.cleaner.files.data.repository.StorageRepository
import pro.talriro.cleaner.files.data.repository.StorageRepositoryImpl
import pro.talriro.cleaner.files.data.repository.caches.CachesRepository
import pro.talriro.cleaner.files.data.repository.caches.CachesRepositoryImpl
import pro.talriro.cleaner.files.domain.interactor.DeleteFiles
import pro.talriro.cleaner.files.domain.interactor.DeleteFilesImpl
import pro.talriro.cleaner.files.domain.interactor.GetDataCaches
import pro.talriro.cleaner.files.domain.interactor.GetDataCachesImpl
import pro.talriro.cleaner.files.domain.interactor.GetDeviceHaveSDCard
import pro.talriro.cleaner.files.domain.interactor.GetDeviceHaveSDCardImpl
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePaths
import pro.talriro.cleaner.files.domain.interactor.GetExternalStoragePathsImpl
import pro.talriro.cleaner.files.domain.interactor.GetFiles
import pro.talriro.cleaner.files.domain.interactor.GetFilesImpl
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUri
import pro.talriro.cleaner.files.domain.interactor.GetSdCardUriImpl
import pro.talriro.cleaner.files.domain.interactor.IsCdCardPath
import pro.talriro.cleaner.files.domain.interactor.IsCdCardPathImpl
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUri
import pro.talriro.cleaner.files.domain.interactor.ParseDocumentUriImpl
import pro.talriro.cleaner.files.domain.interactor.SortFiles
import pro.talriro.cleaner.files.domain.interactor.SortFilesImpl
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUri
import pro.talriro.cleaner.files.domain.interactor.WriteSdCardUriImpl
import pro.talriro.cleaner.hardware.domain.interactor.GetNumberOfCores

@Module
@InstallIn(SingletonComponent::class)
internal class FilesModule {
    /**
     * FileRepository depends on GetDataCaches and, through it, on CachesRepository, so nothing on
     * that path may depend on FileRepository, or Dagger will report a dependency cycle.
     */
    @Provides
    @Singleton
    fun provideFileRepository(
        @ApplicationContext context: Context,
        contentResolver: ContentResolver,
        getNumberOfCores: GetNumberOfCores,
        getExternalStoragePaths: GetExternalStoragePaths,
        parseDocumentUri: ParseDocumentUri,
        getDataCaches: GetDataCaches
    ): FileRepository {
        return FileRepositoryImpl(
            context,
            contentResolver,
            getNumberOfCores,
            getExternalStoragePaths,
            parseDocumentUri,
            getDataCaches,
        )
    }

    /**
     * SortFiles, GetFiles and DeleteFiles all receive the same singleton FileRepository, so any
     * state it keeps is shared between them.
     */
    @Provides
    @Singleton
    fun provideSortFiles(filesRepository: FileRepository): SortFiles {
        return SortFilesImpl(filesRepository)
    }

    @Provides
    @Singleton
    fun provideParseDocumentUri(storageRepository: StorageRepository): ParseDocumentUri {
        return ParseDocumentUriImpl(storageRepository)
    }

    @Provides
    @Singleton
    fun provideGetFiles(filesRepository: FileRepository): GetFiles {
        return GetFilesImpl(filesRepository)
    }

    /**
     * Reads the stored SD card URI through AppPreferences; WriteSdCardUri below writes through the
     * same preferences instance, so values written there are what this one returns.
     */
    @Provides
    @Singleton
    fun provideGetCardSdUri(appPreferences: AppPreferences): GetSdCardUri {
        return GetSdCardUriImpl(appPreferences)
    }

    @Provides
    @Singleton
    fun provideWriteCardSdUri(appPreferences: AppPreferences): WriteSdCardUri {
        return WriteSdCardUriImpl(appPreferences)
    }

    @Provides
    @Singleton
    fun provideDeleteFiles(filesRepository: FileRepository): DeleteFiles {
        return DeleteFilesImpl(filesRepository)
    }

    /**
     * GetExternalStoragePaths is shared with FileRepository, so both see the same storage path
     * logic.
     */
    @Provides
    @Singleton
    fun provideGetDeviceHaveSDCard(getExternalStoragePaths: GetExternalStoragePaths): GetDeviceHaveSDCard {
        return GetDeviceHaveSDCardImpl(getExternalStoragePaths)
    }

    /**
     * IsCdCardPath decides using the URI from GetSdCardUri, so its result depends on what
     * WriteSdCardUri has stored.
     */
    @Provides
    @Singleton
    fun provideIsSdCardPath(getSdCardUri: GetSdCardUri): IsCdCardPath {
        return IsCdCardPathImpl(getSdCardUri)
    }


    @Provides
    @Singleton
    fun provideGetDataCaches(cachesRepository: CachesRepository): GetDataCaches {
        return GetDataCachesImpl(cachesRepository)
    }

    @Provides
    @Singleton
    fun provideGetExternalStoragePaths(
        @ApplicationContext context: Context,
        storageRepository: StorageRepository
    ): GetExternalStoragePaths {
        return GetExternalStoragePathsImpl(context, storageRepository)
    }


    /**
     * The single StorageRepository instance backs both ParseDocumentUri and
     * GetExternalStoragePaths.
     */
    @Provides
    @Singleton
    fun provideStorageRepository(
        @ApplicationContext context: Context,
        appPreferences: AppPreferences
    ): StorageRepository {
        return StorageRepositoryImpl(context, appPreferences)
    }


    /**
     * CachesRepositoryImpl is built from the application context and the PackageManager binding.
     */
    @Provides
    @Singleton
    fun provideCachesRepository(
        @ApplicationContext context: Context,
        packageManager: PackageManager
    ): CachesRepository {
        return CachesRepositoryImpl(context, packageManager)
    }
}
