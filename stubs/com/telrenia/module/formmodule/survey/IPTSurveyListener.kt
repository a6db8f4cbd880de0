// Stand-in for the outside patron SDK (not served by any registry): callbacks from the survey.
package com.telrenia.module.formmodule.survey

interface IPTSurveyListener {
    fun onCompleted(nextRoute: String?)
    fun onDismiss()
}
