// Stand-in for the Explorestack consent library's error type
// (com.explorestack.consent.exception.ConsentManagerException), which is not served.
package com.explorestack.consent.exception

class ConsentManagerException(val reason: String?, val code: Int) : Exception(reason)
