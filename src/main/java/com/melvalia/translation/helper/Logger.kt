/*
 * Writes each entry to standard error as "level/tag: message", followed by any throwable's stack
 * trace.
 */
package com.melvalia.translation.helper

object Logger {
    fun d(tag: String, msg: String) = log("D", tag, msg, null)
    fun i(tag: String, msg: String) = log("I", tag, msg, null)
    fun w(tag: String, msg: String, throwable: Throwable? = null) = log("W", tag, msg, throwable)
    fun e(tag: String, msg: String, throwable: Throwable? = null) = log("E", tag, msg, throwable)

    private fun log(level: String, tag: String, msg: String, throwable: Throwable?) {
        System.err.println("$level/$tag: $msg")
        throwable?.printStackTrace()
    }
}
