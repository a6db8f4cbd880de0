// Stand-in for the outside patron SDK (not served by any registry): callbacks from the scan-to-win screen.
package com.telrenia.module.scantowin

interface IScanToWinListener {
    fun onScanToWinDismiss()
    fun onWon(routeKey: String?, title: String?, msg: String?)
}
