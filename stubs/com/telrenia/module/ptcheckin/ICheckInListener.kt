// Stand-in for the outside patron SDK (not served by any registry): callbacks from the check-in screen.
package com.telrenia.module.ptcheckin

interface ICheckInListener {
    fun onCheckInDismiss()
    fun onCheckInScreenTapped()
}
