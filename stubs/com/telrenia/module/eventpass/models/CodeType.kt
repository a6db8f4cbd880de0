// Stand-in for the outside patron SDK (not served by any registry): the kind of code scanned.
package com.telrenia.module.eventpass.models

enum class CodeType { QR, BARCODE }
