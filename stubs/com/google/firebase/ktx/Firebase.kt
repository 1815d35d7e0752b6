// Stand-in for Firebase's Kotlin entry point (com.google.firebase.ktx.Firebase), which is not
// served: the Firebase backend and project configuration can't be had. The services hang off it
// as extension properties, as in the real ktx artifacts.
package com.google.firebase.ktx

import android.content.Context

object Firebase {

    /**
     * The running application, found the way a library without an init provider can find it.
     * Remote config needs it to read its XML defaults.
     */
    internal val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}
