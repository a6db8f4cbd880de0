// Stand-in for the outside patron SDK (not served by any registry): hands log messages to the logger given to PTCore.init.
package com.telrenia.module.ptcore.logging

import com.telrenia.module.ptcore.PTCore

private const val TAG = "PTCore"

fun verbose(msg: String) {
    PTCore.core.logger.verbose(TAG, msg)
}

fun debug(msg: String) {
    PTCore.core.logger.debug(TAG, msg)
}

fun warn(t: Throwable, msg: String) {
    PTCore.core.logger.warn(TAG, msg, t)
}
