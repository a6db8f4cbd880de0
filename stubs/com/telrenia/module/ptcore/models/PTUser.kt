// Stand-in for the outside patron SDK (not served by any registry): the signed-in user.
package com.telrenia.module.ptcore.models

class PTUser(private val registered: Boolean) {
    fun isRegistered(): Boolean = registered
}
