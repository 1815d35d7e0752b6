// Stand-in for the Appodeal ads SDK log settings (com.appodeal.ads.utils.Log), which are not served.
package com.appodeal.ads.utils

object Log {
    @Suppress("EnumEntryName")
    enum class LogLevel { none, debug, verbose }
}
