/*
 * Reads every image row from the device media store into ImageModel values, deletes images through
 * the content resolver, and decodes bitmaps from filesystem paths. getAllImages runs one query on
 * the external images collection and builds each row's content URI from its id; deleteAllImages
 * passes each model to deleteImage. loadPhoto turns a URI into a path through the Uri.full
 * extension, which branches on scheme and authority and may run a second query for the DATA column
 * through getImageRealPath. getAllImages, deleteAllImages and loadContactPhoto switch to
 * ioDispatcher, which defaults to Dispatchers.IO.
 */
package pro.talriro.cleaner.data.data.repository

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.model.ImageModel
import pro.talriro.cleaner.data.data.model.LoadPhotoWrapper
import timber.log.Timber

internal class ImagesRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ImagesRepository {

    override suspend fun getAllImages(): List<ImageModel> = withContext(ioDispatcher) {
        val results = mutableListOf<ImageModel>()

        // There is no selection, so every external image is returned, sorted by bucket display
        // name; a null cursor leaves the result empty.
        val cursor = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.WIDTH
            ), null, null,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        cursor?.use { cursor ->


            Timber.i("Result count: ${cursor.count}")

            while (cursor.moveToNext()) {
                // Every column read below is in the projection, so getColumnIndex finds each of
                // them.
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                val name =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)) ?: continue
                val date = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                val size = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE))
                // Height and width become null when the stored value is NULL and a Long otherwise,
                // so an image without recorded dimensions still gets a model.
                val height = cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)
                    .takeIf { !cursor.isNull(it) }
                    ?.let { cursor.getLong(it) }
                val width = cursor.getColumnIndex(MediaStore.Images.Media.WIDTH)
                    .takeIf { !cursor.isNull(it) }
                    ?.let { cursor.getLong(it) }
                // For example, id 42 gives the external images URI with /42 appended, which
                // deleteImage later uses.
                val uri = ContentUris
                    .withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

                results.add(
                    ImageModel(
                        id = id,
                        name = name,
                        uri = uri,
                        addedDate = date,
                        size = size,
                        height = height,
                        width = width
                    )
                )
            }
        }

        return@withContext results
    }

    override suspend fun deleteAllImages(imageModels: List<ImageModel>) =
        withContext(ioDispatcher) {
            // deleteImage catches its own failures, so one failing image does not stop the rest,
            // and the call yields true either way.
            imageModels.forEach(::deleteImage)
            true
        }

    override suspend fun loadContactPhoto(context: Context, id: Long, uri: Uri): LoadPhotoWrapper =
        withContext(ioDispatcher) {
            // The photo is looked up by id alone; context and uri are not read here.
            LoadPhotoWrapper(id, ContactsRepositoryImpl.getBitmapFromContactId(id, contentResolver))
        }

    /**
     * The URI is first resolved to a filesystem path, and then the file at that path is decoded.
     */
    override suspend fun loadPhoto(context: Context, photoId: Long, uri: Uri): LoadPhotoWrapper {
        val photoPath = uri.full(context)
        val bitmap = BitmapFactory.decodeFile(photoPath)
        return LoadPhotoWrapper(photoId, bitmap)
    }

    /**
     * The branches are checked in order: content URIs that are not document URIs, then file URIs,
     * then document URIs; a null authority or no matching branch gives null.
     */
    private fun Uri.full(context: Context): String? {
        if (authority != null) {
            if (isContentUri(this) && !isDocumentUri(context, this)) {
                // For this authority, the last path segment is taken as the path and no query is
                // run.
                return if (isGooglePhotoDoc(authority!!)) {
                    lastPathSegment
                } else {
                    getImageRealPath(contentResolver, this, null, null)
                }
            } else if (isFileUri(this)) {
                return path
            } else if (isDocumentUri(context, this)) {
                // A media document id has the form type:id; for example, image:42 gives docType
                // image and realDocId 42, which is then looked up by _ID. An id that does not
                // split into exactly two parts falls through to null.
                val documentId = DocumentsContract.getDocumentId(this)
                if (isMediaDoc(authority.orEmpty())) {
                    val idArr = documentId.split(":").toTypedArray()
                    if (idArr.size == 2) {
                        val docType = idArr[0]
                        val realDocId = idArr[1]

                        var mediaContentUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        if ("image" == docType) {
                            mediaContentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }

                        // The document id is bound as an argument rather than concatenated into the clause
                        val whereClause = MediaStore.Images.Media._ID + " = ?"
                        return getImageRealPath(contentResolver, mediaContentUri, whereClause, arrayOf(realDocId))
                    }
                }
            }
        }
        return null
    }

    private fun isDocumentUri(context: Context, uri: Uri): Boolean {
        return DocumentsContract.isDocumentUri(context, uri)
    }

    private fun isContentUri(uri: Uri): Boolean {
        return "content".equals(uri.scheme, ignoreCase = true)
    }

    private fun isFileUri(uri: Uri): Boolean {
        return "file".equals(uri.scheme, ignoreCase = true)
    }

    private fun isMediaDoc(uriAuthority: String): Boolean {
        return "com.android.providers.media.documents" == uriAuthority
    }

    private fun isGooglePhotoDoc(uriAuthority: String): Boolean {
        return "com.google.android.apps.photos.content" == uriAuthority
    }

    private fun getImageRealPath(
        contentResolver: ContentResolver,
        uri: Uri,
        clause: String?,
        clauseArgs: Array<String>?
    ): String? {
        var ret: String? = null

        // The query returns all columns, but only the DATA column of the first row is read. The
        // result is null when the cursor is null or empty or the column is missing, and the
        // finally block closes the cursor on every path.
        val cursor = contentResolver.query(uri, null, clause, clauseArgs, null)
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (idx >= 0) ret = cursor.getString(idx)
                }
            } finally {
                cursor.close()
            }
        }
        return ret
    }

    /**
     * On success this returns the count of deleted rows. A SecurityException is logged with its
     * own message, apart from other exceptions, and both kinds go to Timber and Analytics.
     */
    private fun deleteImage(imageModel: ImageModel) = try {
        contentResolver.delete(imageModel.uri, null, null)
    } catch (securityException: SecurityException) {
        Timber.e(securityException)
        Analytics.log("Failed to delete an image via security - ${securityException.message}")
    } catch (e: Exception) {
        Timber.e(e)
        Analytics.log("Failed to delete an image - ${e.message}")
    }

}
