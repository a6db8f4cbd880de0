// Stand-in for the outside patron SDK (not served by any registry): the badges module's factory.
package com.telrenia.module.ptbadges

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTBadgesFactory : PTConfigFragmentFactory("badges")
