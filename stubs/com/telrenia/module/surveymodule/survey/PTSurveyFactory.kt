// Stand-in for the outside patron SDK (not served by any registry): the survey module's factory.
package com.telrenia.module.surveymodule.survey

import com.telrenia.module.ptcore.deeplinking.PTConfigFragmentFactory

class PTSurveyFactory : PTConfigFragmentFactory("survey")
