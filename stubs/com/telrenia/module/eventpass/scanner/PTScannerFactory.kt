// Stand-in for the outside patron SDK (not served by any registry): the scanner module's factory.
package com.telrenia.module.eventpass.scanner

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTScannerFactory : PTConfigFragmentFactory("scanner")
