/*
 * Gathers candidate external storage roots and turns file paths on a removable card into Storage
 * Access Framework document URIs. getExternalStoragePaths merges paths from several sources into
 * one set: app-specific external directories, mount output or environment variables, the secondary
 * storage variable, the emulated storage target and the stored card tree URI. It then drops
 * shorter paths contained in longer ones and settles collisions between direct card paths and the
 * stored tree URI. parseDocumentUriFromFilePath builds up to four percent-encoded URI candidates
 * and returns the first one DocumentFile reports as existing. The stored card URI is read from
 * AppPreferences on every call and is not cached.
 */
package pro.talriro.cleaner.files.data.repository

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.util.Locale
import pro.talriro.cleaner.analytics.domain.Analytics
import pro.talriro.cleaner.data.data.repository.AppPreferences
import timber.log.Timber

/**
 * The constructor context serves DocumentFile lookups and the test file. getExternalStoragePaths
 * uses its own context parameter only for getExternalFilesDirs.
 */
internal class StorageRepositoryImpl(
    private val context: Context,
    private val appPreferences: AppPreferences,
) : StorageRepository {
    /**
     * Returns the set's contents as a list, so the order of the result is not defined and
     * duplicates from different sources appear once.
     */
    override fun getExternalStoragePaths(context: Context): List<String> {
        val mainExternalPaths = getAvailableExternalPathsMain(context)
        val additionalExternalPaths = getAvailableExternalPathsAdditional()
        val sdCardAvailablePath = getAvailableSdCardPath()

        val totalExternalPaths = HashSet<String>()
        totalExternalPaths.addAll(mainExternalPaths)
        totalExternalPaths.addAll(additionalExternalPaths)
        totalExternalPaths.addAll(getAllSecondaryStorages())
        // getEmulatedStorageTarget always yields a value, at least the root external directory.
        totalExternalPaths.add(getEmulatedStorageTarget())
        if (sdCardAvailablePath != null) {
            totalExternalPaths.add(sdCardAvailablePath)
        }

        // Residual paths are removed before collisions are resolved, so the collision step sees
        // only the longest form of each nested path.
        removeResidualPaths(totalExternalPaths)
        removeSdCardCollisions(totalExternalPaths, sdCardAvailablePath)
        return totalExternalPaths.toList()
    }

    /**
     * Returns null when none of the candidates exists. With a stored tree URI, the card id and
     * prefix come from that URI. Otherwise they come from the path itself.
     */
    override fun parseDocumentUriFromFilePath(path: String): Uri? {
        val sdCardAvailablePath = getAvailableSdCardPath()
        if (sdCardAvailablePath == null) {
            return parseUriWithNoAvailableSdCardPath(path)
        } else {
            val sdCardPathPrefixes = sdCardAvailablePath.split("/").filter { it.contains("-") }
            if (sdCardPathPrefixes.isEmpty()) {
                return parseUriWithNoAvailableSdCardPath(path)
            }
            val sdCardId: String = sdCardPathPrefixes[0].substring(0, 9)

            // For "/storage/43C4-100C/DCIM/My Photos/a.jpg" this yields ["a.jpg", "My%20Photos",
            // "DCIM"], which is the in-card path in reverse order.
            val dirPaths = makeDirPaths(path.split("/").reversed(), sdCardId)

            val prefix = sdCardAvailablePath.substring(0, sdCardAvailablePath.indexOf(sdCardPathPrefixes[0]) + 9)

            val firstPath = prefix + "$COLON/document/" + sdCardId + "$COLON"
            // With the example above this gives
            // ".../tree/43C4-100C%3A/document/43C4-100C%3ADCIM%2FMy%20Photos%2Fa.jpg". The second
            // candidate differs only by a %2F right after the id's %3A.
            val firstParsedUri = makeFirstTotalPath(dirPaths, firstPath)
            val maybeUri = checkUriIsExists(firstParsedUri)
            if (maybeUri != null) {
                return maybeUri
            }

            val secondParsedUri = makeSecondTotalPath(dirPaths, firstPath)
            val maybeUri2 = checkUriIsExists(secondParsedUri)
            if (maybeUri2 != null) {
                return maybeUri2
            }

            // The third and fourth candidates drop the "/document/<id>" part and append the joined
            // path directly after the tree id and %3A.
            val secondPath = prefix + COLON
            val thirdParsedUri = makeThirdTotalPath(dirPaths, secondPath)
            val maybeUri3 = checkUriIsExists(thirdParsedUri)
            if (maybeUri3 != null) {
                return maybeUri3
            }

            val fourthParsedUri = makeFourthTotalPath(dirPaths, secondPath)
            val maybeUri4 = checkUriIsExists(fourthParsedUri)
            if (maybeUri4 != null) {
                return maybeUri4
            }
            return null
        }
    }

    /**
     * With no stored tree URI, the card id must come from the path itself, e.g.
     * "/storage/43C4-100C/DCIM". A path with no segment of at least 9 characters containing "-"
     * yields null.
     */
    private fun parseUriWithNoAvailableSdCardPath(path: String): Uri? {
        // The length check guarantees that the substring of 9 characters below cannot run past the
        // segment.
        val sdCardPathPrefixes = path.split("/").filter { it.contains("-") && it.length >= 9 }
        if (sdCardPathPrefixes.isEmpty()) {
            return null
        }
        val sdCardId: String = sdCardPathPrefixes[0].substring(0, 9)

        val dirPaths = makeDirPaths(path.split("/").reversed(), sdCardId)

        val prefix = MAIN_SD_STORAGE_SAF_PATH + sdCardId

        val firstPath = prefix + "$COLON/document/" + sdCardId + "$COLON"
        val firstParsedUri = makeFirstTotalPath(dirPaths, firstPath)
        val maybeUri = checkUriIsExists(firstParsedUri)
        if (maybeUri != null) {
            return maybeUri
        }

        val secondParsedUri = makeSecondTotalPath(dirPaths, firstPath)
        val maybeUri2 = checkUriIsExists(secondParsedUri)
        if (maybeUri2 != null) {
            return maybeUri2
        }

        val secondPath = prefix + COLON
        val thirdParsedUri = makeThirdTotalPath(dirPaths, secondPath)
        val maybeUri3 = checkUriIsExists(thirdParsedUri)
        if (maybeUri3 != null) {
            return maybeUri3
        }

        val fourthParsedUri = makeFourthTotalPath(dirPaths, secondPath)
        val maybeUri4 = checkUriIsExists(fourthParsedUri)
        if (maybeUri4 != null) {
            return maybeUri4
        }
        return null
    }

    /**
     * Walks the reversed segments from the file name back toward the root and stops at the first
     * segment containing the id. If no segment contains it, every segment is kept, including the
     * empty one before the leading "/".
     */
    private fun makeDirPaths(splitedPaths: List<String>, sdCardId: String): List<String> {
        val dirPaths = mutableListOf<String>()
        for (dir in splitedPaths) {
            if (dir.contains(sdCardId)) {
                break
            }
            // Only spaces are percent-encoded here. Other characters pass through unchanged, and
            // "/" cannot occur because the path was split on it.
            dirPaths.add(dir.replace(" ", SPACE))
        }
        return dirPaths
    }

    /**
     * Restores file order and joins the segments with %2F, without a leading separator. An empty
     * list returns the prefix alone.
     */
    private fun makeFirstTotalPath(dirPaths: List<String>, prefix: String): String {
        var totalPath = ""
        val reversedDirPaths = dirPaths.reversed()
        for ((index, path) in reversedDirPaths.withIndex()) {
            totalPath += (if (index == 0) "" else SLASH) + path
        }
        return prefix + totalPath
    }

    /**
     * Puts %2F before every segment, so the result starts with a separator, e.g.
     * "%2FDCIM%2Fa.jpg".
     */
    private fun makeSecondTotalPath(dirPaths: List<String>, prefix: String): String {
        var totalPath = ""
        for (path in dirPaths.reversed()) {
            totalPath += SLASH + path
        }
        return prefix + totalPath
    }

    /**
     * Joins the same way as makeFirstTotalPath, but is called with the shorter prefix that has no
     * "/document/" part.
     */
    private fun makeThirdTotalPath(dirPaths: List<String>, prefix: String): String {
        var totalPath = ""
        val reversedDirPaths = dirPaths.reversed()
        for ((index, path) in reversedDirPaths.withIndex()) {
            totalPath += (if (index == 0) "" else SLASH) + path
        }
        return prefix + totalPath
    }

    /**
     * Joins the same way as makeSecondTotalPath, with a leading %2F, for the shorter prefix.
     */
    private fun makeFourthTotalPath(dirPaths: List<String>, prefix: String): String {
        var totalPath = ""
        for (path in dirPaths.reversed()) {
            totalPath += SLASH + path
        }
        return prefix + totalPath
    }

    /**
     * Returns null both when DocumentFile cannot be built for the URI and when the document does
     * not exist. On success it returns a newly parsed Uri of the same string.
     */
    private fun checkUriIsExists(buildedPath: String): Uri? {
        val newUri = Uri.parse(buildedPath)
        val newFile = DocumentFile.fromSingleUri(context, newUri)
        return if (newFile?.exists() == true) Uri.parse(buildedPath) else null
    }

    /**
     * getExternalFilesDirs can hold null entries for volumes that are not available, so those are
     * skipped. Each app-specific directory is cut back to its first listable ancestor.
     */
    private fun getAvailableExternalPathsMain(context: Context): HashSet<String> {
        val files: Array<File?> = ContextCompat.getExternalFilesDirs(context, null)
        return files.filterNotNull().map { makeExternalStoragePath(it.path) }.toHashSet()
    }

    private fun getAvailableExternalPathsAdditional(): HashSet<String> {
        val extraExternalStorageDirectories = HashSet<String>()
        // From API 23 the output of the "mount" command is parsed. Older versions rely on
        // environment variables or the fixed list of paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var mount = ""
            try {
                // Error output is merged into the same stream, so any error text is parsed like
                // mount lines.
                val mountReader = ProcessBuilder().command("mount")
                    .redirectErrorStream(true).start()
                mountReader.inputStream.use { inputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead = inputStream.read(buffer)
                    while (bytesRead != -1) {
                        mount = mount + String(buffer, 0, bytesRead)
                        bytesRead = inputStream.read(buffer)
                    }
                }
                // Called after the stream has been read to its end. Waiting first could block if
                // the process filled its output buffer.
                mountReader.waitFor()
            } catch (ex: Exception) {
                // On failure, whatever output was read so far, possibly nothing, is still parsed
                // below.
                Timber.e(ex)
            }
            // Each line goes through both checks, and either check may add a path.
            val mountLines = mount.split("\n".toRegex())
            for (line in mountLines) {
                checkAdditionalStoragePathFirst(line, extraExternalStorageDirectories)
                checkAdditionalStoragePathSecond(line, extraExternalStorageDirectories)
            }
        } else {
            // Below Android 6 the EXTERNAL_STORAGE variable is used. The fixed list of known mount
            // points is probed only when that variable is unset or empty.
            if (EXTERNAL_STORAGE.isNullOrEmpty()) {
                extraExternalStorageDirectories.addAll(getAvailablePaths())
            } else {
                extraExternalStorageDirectories.add(EXTERNAL_STORAGE)
            }
        }
        // The primary external storage directory is added on every API level.
        extraExternalStorageDirectories.add(rootExternalDirectory)
        return extraExternalStorageDirectories
    }

    /**
     * A line must match STORAGE_PATTERN and must not mention "asec". For "/dev/block/vold/179:1
     * /storage/sdcard1 vfat rw", the first token is skipped because it contains "vold". The second
     * is added if it is readable and listable.
     */
    private fun checkAdditionalStoragePathFirst(line: String, totalPaths: HashSet<String>) {
        if (!line.lowercase(Locale.US).contains("asec") && line.matches(Regex(STORAGE_PATTERN))) {
            val parts: List<String> = line.split(" ".toRegex())
            for (part in parts) {
                if (part.startsWith("/")) {
                    if (!part.lowercase(Locale.US).contains("vold")) {
                        if (checkExternalPath(part)) {
                            totalPaths.add(part)
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks only at text from the first "/storage/" onward. It takes the token up to the first
     * space and cuts it back to its first listable leading directory before the access check.
     */
    private fun checkAdditionalStoragePathSecond(line: String, totalPaths: HashSet<String>) {
        if (line.contains("/storage/")) {
            var pathAdd = line.substring(line.indexOf("/storage/"), line.lastIndex)
            pathAdd = makeExternalStoragePath(pathAdd.split(" ")[0])
            if (checkExternalPath(pathAdd)) {
                totalPaths.add(pathAdd)
            }
        }
    }

    /**
     * Proves access to the stored tree URI by creating a test file through it and then finding
     * that file at one of eight candidate document URIs. This method writes to the card each time
     * it runs.
     */
    private fun checkCustomSdCardPathAvailable(sdCardAvailablePath: String?): Boolean {
        if (sdCardAvailablePath == null) {
            return false
        }
        // we need to create a simple test file to check custom uri access
        try {
            val customUri = sdCardAvailablePath.toUri()
            val rootTreeDocumentFile = DocumentFile.fromTreeUri(context, customUri)
            val testFile = rootTreeDocumentFile?.createFile("text/plain", "cleaner_temp_test_doc.txt")
            // A null test file does not return here. The lookup of the candidate URIs below then
            // decides the result.
            if (testFile?.exists() == false) {
                // test file is not created, so we can't access to the tree uri
                return false
            }
        } catch (e: Exception) {
            // Any exception while resolving the tree or creating the file counts as no access.
            Timber.e("Failed to create file on sd card")
            Analytics.log("Failed to create file on sd card: path - $sdCardAvailablePath")
            return false
        }

        // build candidate document uris of the test file on the sd card
        // e.g: 43C4-100C%3A%2Fcleaner_temp_test_doc.txt
        val splittedSdCardPathPrefixes = sdCardAvailablePath.split("/")
        if (splittedSdCardPathPrefixes.isEmpty()) {
            // something wrong, we can't authorize on the sd card path
            reportFailedSdCardPathCheck(sdCardAvailablePath)
            return false
        }

        val sdCardPathPrefixes = splittedSdCardPathPrefixes.filter { it.contains("-") }
        if (sdCardPathPrefixes.isEmpty()) {
            // something wrong, we can't authorize on the sd card path
            reportFailedSdCardPathCheck(sdCardAvailablePath)
            return false
        }
        // Guards the substring of 9 characters below.
        if (sdCardPathPrefixes.first().length < 9) {
            reportFailedSdCardPathCheck(sdCardAvailablePath)
            return false
        }
        val sdCardId: String = sdCardPathPrefixes.first().substring(0, 9)

        // Cuts the stored string right after the id, so the candidates keep its scheme, authority
        // and tree part.
        val prefix = sdCardAvailablePath.substring(0, sdCardAvailablePath.indexOf(sdCardId) + 9)

        // The first four candidates use the stored prefix and the last four the fixed tree root.
        // Each set tries the document form and the short form, each with and without a %2F before
        // the file name.
        val storagePathsForCheck = listOf(
            "$prefix" + "$COLON/document/" + sdCardId + "${COLON}cleaner_temp_test_doc.txt",
            "$prefix" + "$COLON/document/" + sdCardId + "$COLON${SLASH}cleaner_temp_test_doc.txt",
            "$prefix" + "${COLON}cleaner_temp_test_doc.txt",
            "$prefix" + "$COLON${SLASH}cleaner_temp_test_doc.txt",
            MAIN_SD_STORAGE_SAF_PATH + sdCardId + "$COLON/document/" + sdCardId + "${COLON}cleaner_temp_test_doc.txt",
            MAIN_SD_STORAGE_SAF_PATH + sdCardId + "$COLON/document/" + sdCardId + "$COLON${SLASH}cleaner_temp_test_doc.txt",
            MAIN_SD_STORAGE_SAF_PATH + sdCardId + "${COLON}cleaner_temp_test_doc.txt",
            MAIN_SD_STORAGE_SAF_PATH + sdCardId + "$COLON${SLASH}cleaner_temp_test_doc.txt",
        )
        // the candidate uris are checked in order
        for (path in storagePathsForCheck) {
            val newUri = path.toUri()
            val newFile = DocumentFile.fromSingleUri(context, newUri)
            if (newFile == null || !newFile.exists()) {
                continue
            }
            // the test file exists, so remove it again
            DocumentsContract.deleteDocument(context.contentResolver, newFile.uri)
            return true
        }
        return false
    }

    /**
     * Sends the same message, which contains the stored path, to Timber and to Analytics.
     */
    private fun reportFailedSdCardPathCheck(sdCardAvailablePath: String) {
        val ex = IllegalArgumentException("Sd card storage path is not correct: $sdCardAvailablePath")
        Timber.e(ex)
        Analytics.log("Failed to check sd card path - ${ex.message}")
    }

    /**
     * Returns null when no card URI has been stored.
     */
    private fun getAvailableSdCardPath(): String? {
        return appPreferences.readSdCardUri()?.toString()
    }

    /**
     * A path counts only if it exists, is readable, and listFiles returns a non-null array. Write
     * access is not required here.
     */
    private fun checkExternalPath(part: String): Boolean {
        val root = File(part)
        return root.exists() && root.canRead() && root.listFiles() != null
    }

    /**
     * Only existence is checked here. Readability is not checked, unlike the mount-based paths.
     */
    private fun getAvailablePaths(): List<String> {
        val knownExternalDirectories: MutableList<String> = ArrayList()
        for (path in KNOWN_PATHS) {
            val file = File(path)
            if (file.exists()) {
                knownExternalDirectories.add(path)
            }
        }
        return knownExternalDirectories
    }

    /**
     * Marks every path that occurs inside a longer one. For {"/storage", "/storage/emulated/0"},
     * "/storage" is removed. The check uses contains rather than a prefix test, so "/sdcard1"
     * would also be removed next to "/storage/sdcard1". Removal happens after the loops so the set
     * is not changed while it is being iterated.
     */
    private fun removeResidualPaths(paths: HashSet<String>) {
        val forRemove = HashSet<String>()
        for (path in paths) {
            for (tempPath in paths) {
                if (path.contains(tempPath) && path != tempPath && path.length > tempPath.length) {
                    forRemove.add(tempPath)
                }
            }
        }
        paths.removeAll(forRemove)
    }

    private fun removeSdCardCollisions(paths: HashSet<String>, sdCardAvailablePath: String?) {
        // From API 30 the merged paths, including any stored tree URI string, are returned
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // on Android 11 (API level 30) and higher the paths are left as they are
            return
        }

        // This check creates and deletes a test file on the card on each call below API 30 when a
        // tree URI is stored.
        val accessGranted = checkCustomSdCardPathAvailable(sdCardAvailablePath)
        if (accessGranted) {
            if (sdCardAvailablePath == null) return
            // for custom sd card access - filter all paths which leads to sd card superuser collisions
            paths.remove(sdCardAvailablePath)
            val splittedSdCardPathPrefixes = sdCardAvailablePath.split("/")
                .filter { it.contains("-") && it.count() >= 9 }
            val sdCardId = splittedSdCardPathPrefixes[0].substring(0, 9)

            paths.forEach { path ->
                val containsSpecialSdCardSymbols = path.split("/").any { it.contains("-") }
                if (containsSpecialSdCardSymbols) {
                    // check that we enabled custom sd card path instead super user sd card path
                    if (path.contains(sdCardId)) {
                        // This non-local return leaves the whole method. The direct card path is
                        // kept and the tree URI stays removed.
                        return
                    }
                }
            }
            paths.add(sdCardAvailablePath)
        } else {
            val superUserSdCardPaths = hashSetOf<String>()
            val pathsWithSpecialSdCardSymbolsForCheck = hashSetOf<String>()
            val pathsWithSpecialSdCardSymbols = hashSetOf<String>()
            if (sdCardAvailablePath == null) return
            // Removed before the loop so the tree URI string, which itself contains the id, is not
            // sorted into the groups below.
            paths.remove(sdCardAvailablePath)
            val splittedSdCardPathPrefixes = sdCardAvailablePath.split("/")
            if (splittedSdCardPathPrefixes.isEmpty()) return

            val sdCardPathPrefixes = splittedSdCardPathPrefixes
                .filter { it.contains("-") && it.count() >= 9 }
            if (sdCardPathPrefixes.isEmpty()) return

            val sdCardId = sdCardPathPrefixes.first().substring(0, 9)

            // Paths with a "-" segment are grouped. Those containing this card's id that are
            // readable, listable and writable count as full access. Those containing the id
            // without that access are left only in the check set. Those without the id belong to
            // other cards.
            paths.forEach { path ->
                val containsSpecialSdCardSymbols = path.split("/").any { it.contains("-") }
                if (containsSpecialSdCardSymbols) {
                    pathsWithSpecialSdCardSymbolsForCheck.add(path)
                    // check that we enabled super user sd card path instead custom sd card path
                    if (path.contains(sdCardId)) {
                        val superUserAccessGranted = checkSdCardFullAccess(path)
                        if (superUserAccessGranted) {
                            superUserSdCardPaths.add(path)
                        }
                    } else {
                        // paths of other sd cards are kept
                        pathsWithSpecialSdCardSymbols.add(path)
                    }
                }
            }
            // Example: with {"/storage/emulated/0", "/storage/43C4-100C"} and id "43C4-100C", a
            // writable "/storage/43C4-100C" is kept and the tree URI stays out. Otherwise the else
            // branch below swaps the path for the tree URI.
            if (superUserSdCardPaths.isNotEmpty()) {
                // keep only the sd card paths with full access
                pathsWithSpecialSdCardSymbolsForCheck.removeAll(pathsWithSpecialSdCardSymbols)
                pathsWithSpecialSdCardSymbolsForCheck.removeAll(superUserSdCardPaths)
                paths.removeAll(pathsWithSpecialSdCardSymbolsForCheck)
            } else {
                // in case we have sd card path and invalid superuser access
                // so need remove all sd card symbols from availablePaths and add only custom sd card access
                pathsWithSpecialSdCardSymbolsForCheck.removeAll(pathsWithSpecialSdCardSymbols)
                paths.removeAll(pathsWithSpecialSdCardSymbolsForCheck)
                paths.add(sdCardAvailablePath)
            }
        }
    }

    /**
     * Adds a write check to the tests in checkExternalPath.
     */
    private fun checkSdCardFullAccess(part: String?): Boolean {
        val rootFile = File(part)
        return (rootFile.exists()
                && rootFile.canRead()
                && rootFile.listFiles() != null
                && rootFile.canWrite())
    }

    private fun getAllSecondaryStorages(): List<String> {
        // An unset or empty variable gives no paths. Otherwise entries are split on
        // File.pathSeparator, which is ":" on Android.
        val rawSecondaryStorageStr = SECONDARY_STORAGES ?: return emptyList()
        return if (rawSecondaryStorageStr.isNotEmpty()) {
            rawSecondaryStorageStr.split(File.pathSeparator.toRegex()).toList()
        } else {
            emptyList()
        }
    }

    /**
     * Example: with root "/storage/emulated/0" and EMULATED_STORAGE_TARGET "/storage/emulated",
     * the last folder "0" is numeric, so the result is "/storage/emulated/0". Without the
     * variable, the root is returned unchanged.
     */
    private fun getEmulatedStorageTarget(): String {
        var path = rootExternalDirectory

        // a numeric last folder of the external storage directory is appended to the emulated storage target
        var lastFolder = path.split(File.separator.toRegex()).last()
        // TextUtils.isDigitsOnly returns true for an empty string, so the empty case is tested
        // separately.
        if (lastFolder.length == 0 || !TextUtils.isDigitsOnly(lastFolder)) {
            lastFolder = ""
        }

        if (EMULATED_STORAGE_TARGET != null) {
            path = if (lastFolder.length == 0) {
                EMULATED_STORAGE_TARGET
            } else {
                EMULATED_STORAGE_TARGET + File.separator + lastFolder
            }
        }
        return path
    }

    /**
     * Returns the first leading part of the path that is a listable directory,
     * otherwise the whole path.
     */
    private fun makeExternalStoragePath(extStoragePath: String?): String {
        var tempPath = ""
        extStoragePath?.let {
            val splitExternalStoragePath = extStoragePath.split("/")
            for (pathItem in splitExternalStoragePath) {
                // Empty segments from a leading or doubled "/" add nothing. For
                // "/storage/emulated/0/Android", the prefixes "", "/storage", "/storage/emulated"
                // and so on are tested in turn.
                tempPath += if (pathItem == "") pathItem else "/$pathItem"
                val file = File(tempPath)
                if (file.isDirectory && file.listFiles() != null) {
                    return tempPath
                }
            }
        }
        // Returns "" for null input. If no prefix is listable, it returns the rebuilt full path
        // without empty segments.
        return tempPath
    }

    /**
     * These values are read once when the class is initialized, so later changes to the
     * environment are not seen.
     */
    private companion object {
        private val EXTERNAL_STORAGE = System.getenv("EXTERNAL_STORAGE")
        private val SECONDARY_STORAGES = System.getenv("SECONDARY_STORAGE")
        private val EMULATED_STORAGE_TARGET = System.getenv("EMULATED_STORAGE_TARGET")
        private val rootExternalDirectory = Environment.getExternalStorageDirectory().absolutePath

        /**
         * These are the only characters percent-encoded when document URI strings are assembled.
         */
        private const val SPACE = "%20"
        private const val COLON = "%3A"
        private const val SLASH = "%2F"
        /**
         * Case-insensitive and matched against the whole mount line. The line needs "vold" or
         * "media_rw", then a filesystem or card name, and then "rw", in that order.
         */
        private const val STORAGE_PATTERN = "(?i).*(vold|media_rw).*(sdcard|vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*"
        /**
         * The card id is appended to this to form a tree URI when no stored URI is available.
         */
        private const val MAIN_SD_STORAGE_SAF_PATH = "content://com.android.externalstorage.documents/tree/"

        /**
         * Probed for existence only below API 23, and only when EXTERNAL_STORAGE is unset or
         * empty.
         */
        private val KNOWN_PATHS = arrayOf(
            "/storage/sdcard0",
            "/storage/sdcard1",
            "/storage/extsdcard",
            "/storage/sdcard0/external_sdcard",
            "/mnt/extsdcard", "/mnt/sdcard/external_sd",
            "/mnt/sdcard/ext_sd",
            "/mnt/external_sd",
            "/mnt/media_rw/sdcard1",
            "/removable/microsd",
            "/mnt/emmc",
            "/storage/external_SD",
            "/storage/ext_sd",
            "/storage/removable/sdcard1",
            "/data/sdext",
            "/data/sdext2",
            "/data/sdext3",
            "/data/sdext4",
            "/sdcard1",
            "/sdcard2",
            "/storage/microsd"
        )
    }
}
