// Stand-in for the outside patron SDK (not served by any registry): receives the log messages.
package com.telrenia.module.ptcore.logging

interface ILogger {
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String, e: Throwable?)
    fun info(tag: String, msg: String)
    fun verbose(tag: String, msg: String)
    fun warn(tag: String, msg: String, e: Throwable?)
}
