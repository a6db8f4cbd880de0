// Stand-in for the outside patron SDK (not served by any registry): callbacks from the scanner.
package com.telrenia.module.eventpass.interfaces

import com.telrenia.module.eventpass.models.CodeType

interface IPTScannerHandler {
    fun onScanned(payload: String, codeType: CodeType)
    fun onScanButtonTapped(): Boolean
}
