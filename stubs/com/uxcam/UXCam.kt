// Stand-in for the UXCam analytics SDK (com.uxcam.UXCam), which is not served. It takes the calls;
// with no backend to send to, logged events are kept in `loggedEvents`.
package com.uxcam

object UXCam {

    val loggedEvents: MutableList<Pair<String, Map<String, Any?>>> = java.util.concurrent.CopyOnWriteArrayList()

    fun setAutomaticScreenNameTagging(enable: Boolean) {}

    fun startWithKey(appKey: String) {}

    fun addScreenNameToIgnore(screenName: String) {}

    fun setUserProperty(key: String, value: Int) {}

    fun setUserProperty(key: String, value: Float) {}

    fun setUserProperty(key: String, value: Boolean) {}

    fun setUserProperty(key: String, value: String) {}

    fun logEvent(eventName: String, properties: Map<String, Any?>) {
        loggedEvents.add(eventName to properties)
    }

    fun tagScreenName(screenName: String) {}

    fun reportExceptionEvent(exception: Throwable, properties: Map<String, Any?>) {}
}
