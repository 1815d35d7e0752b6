/*
 * Implements GetExternalStoragePaths by passing the Context it was built with to
 * StorageRepository.getExternalStoragePaths. It returns that list unchanged, and
 * GetDeviceHaveSDCardImpl counts its entries.
 */
package pro.talriro.cleaner.files.domain.interactor

import android.content.Context

import pro.talriro.cleaner.files.data.repository.StorageRepository

class GetExternalStoragePathsImpl(
    private val context: Context,
    private val storageRepository: StorageRepository
): GetExternalStoragePaths {
    override fun exec(): List<String> {
        return storageRepository.getExternalStoragePaths(context)
    }
}
