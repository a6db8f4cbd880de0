// Stand-in for the outside patron SDK (not served by any registry): one configured deeplink.
package com.telrenia.module.ptcore.deeplinking

class PTDeeplinkMapping(val link: String)
