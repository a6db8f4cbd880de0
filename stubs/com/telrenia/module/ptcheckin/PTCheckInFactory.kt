// Stand-in for the outside patron SDK (not served by any registry): the checkin module's factory.
package com.telrenia.module.ptcheckin

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTCheckInFactory(val geofencing: Boolean) : PTConfigFragmentFactory("checkin")
