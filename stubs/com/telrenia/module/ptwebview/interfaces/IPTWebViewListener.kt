// Stand-in for the outside patron SDK (not served by any registry): callbacks from the web view.
package com.telrenia.module.ptwebview.interfaces

import com.telrenia.module.ptwebview.types.PTWebRegData

interface IPTWebViewListener {
    fun onWebReg(data: PTWebRegData)
    fun onPageLoaded(url: String)
    fun onReceivedError(errorCode: Int, failingUrl: String)
    fun displaySpinner()
    fun dismissSpinner()
}
