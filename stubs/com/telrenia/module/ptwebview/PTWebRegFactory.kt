// Stand-in for the outside patron SDK (not served by any registry): the registration screen's factory.
package com.telrenia.module.ptwebview

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTWebRegFactory : PTConfigFragmentFactory("webreg")
