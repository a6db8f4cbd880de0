// Stand-in for the outside patron SDK (not served by any registry): the data of a web registration.
package com.telrenia.module.ptwebview.types

class PTWebRegData(val email: String)
