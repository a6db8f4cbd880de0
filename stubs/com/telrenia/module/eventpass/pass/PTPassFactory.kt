// Stand-in for the outside patron SDK (not served by any registry): the eventpass module's factory.
package com.telrenia.module.eventpass.pass

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTPassFactory : PTConfigFragmentFactory("eventpass")
