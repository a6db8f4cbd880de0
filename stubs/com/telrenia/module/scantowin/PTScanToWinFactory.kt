// Stand-in for the outside patron SDK (not served by any registry): the scantowin module's factory.
package com.telrenia.module.scantowin

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTScanToWinFactory : PTConfigFragmentFactory("scantowin")
