package pro.talriro.cleaner.files.domain.interactor

class IsCdCardPathImpl(
    private val getSdCardUri: GetSdCardUri
): IsCdCardPath {
    override suspend fun exec(pathToCheck: String): Boolean {
        val uri = getSdCardUri.exec()
        val uriSegments = uri.toString().split("/")

        // The SD card volume id is the first uri segment that contains a dash
        val onlyUriIdsArr = arrayListOf<String>()
        uriSegments.forEach {
            if (it.contains("-")) onlyUriIdsArr.add(it)
        }

        // Only the first nine characters of that segment are compared, as a plain substring
        // anywhere in pathToCheck.
        val sdCardId = onlyUriIdsArr.firstOrNull()?.substring(0, 9) ?: return false

        return pathToCheck.contains(sdCardId)
    }
}
