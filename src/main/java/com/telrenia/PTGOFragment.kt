/*
 * Hosts one module screen at a time in the R.id.ptfragment container, chosen from the "feature"
 * and "params" arguments through PTGOFactory. Once the view exists, the current user is loaded in
 * a coroutine. An unregistered user sees a message unless the feature is the registration module,
 * and a registered user asking for registration gets the event pass instead. Callbacks from child
 * modules either swap the child for the event pass or replace this whole fragment with a fresh
 * instance opened on the event pass. The "feature" argument is rewritten to match the module last
 * chosen.
 */
package com.telrenia

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.dwimmer.epicenter.R
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.telrenia.PTGOFactory.PTModule.EVENTPASS
import com.telrenia.PTGOFactory.PTModule.SCANNER
import com.telrenia.module.eventpass.interfaces.IPTEventPassHandler
import com.telrenia.module.eventpass.interfaces.IPTScannerHandler
import com.telrenia.module.eventpass.models.CodeType
import com.telrenia.module.formmodule.survey.IPTSurveyListener
import com.telrenia.module.ptcheckin.ICheckInListener
import com.telrenia.module.ptcore.PTCore
import com.telrenia.module.ptcore.base.PTBaseFragment
import com.telrenia.module.ptcore.logging.debug
import com.telrenia.module.ptcore.models.PTUser
import com.telrenia.module.ptwebview.interfaces.IPTWebViewListener
import com.telrenia.module.ptwebview.types.PTWebRegData
import com.telrenia.module.scantowin.IScanToWinListener

import kotlinx.android.synthetic.main.go_patronbase_fragment.*
import kotlinx.coroutines.launch

class PTGOFragment: GOFragment(), IPTScannerHandler, IPTWebViewListener, IPTEventPassHandler, ICheckInListener, IScanToWinListener, IPTSurveyListener {
    private var feature: String? = null
    private lateinit var params: List<String>
    /**
     * Set in onAttach, before onCreate and any view or callback code that reads it.
     */
    private lateinit var ptgoFactory: PTGOFactory

    override fun getMetricsViewName(): String {
        return feature ?: "N/A"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        ptgoFactory = PTGOFactory.from(context)
    }

    override fun onCheckInDismiss() {
        val fragment = fragmentForModule(EVENTPASS, params) ?: return

        childFragmentManager.beginTransaction()
            .replace(R.id.ptfragment, fragment)
            .commit()
    }

    override fun onCompleted(nextRoute: String?) {
        replaceFragment(this, PTGOFragment::class.java, bundleOf("feature" to EVENTPASS.type, "params" to arrayListOf<String>()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "N/A" default applies only when the key is missing; with no arguments at all the
        // field is null, and getMetricsViewName still reports "N/A".
        this.feature = arguments?.getString("feature", "N/A")
        // The fragment must be created with a "params" string list, otherwise creation fails here.
        this.params = arguments?.getStringArrayList("params") ?: throw NullPointerException()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.go_patronbase_fragment, container, false)
    }

    override fun onDeeplinkFound(deeplink: Uri, params: Bundle?): Boolean {
        // The marker is written only when a fragment was found, yet true is returned in every
        // case.
        PTCore.core.deeplinkHandler().getFragmentOrNull(deeplink)
            ?.also {
                childFragmentManager.beginTransaction()
                    .replace(R.id.ptfragment, it)
                    .commit()
                arguments?.putString("marker", "deeplink")
            }
        return true
    }

    override fun onScanButtonTapped(): Boolean {
        // Only records the scanner as the current feature in the arguments; nothing else is shown
        // here.
        arguments?.putString("feature", SCANNER.type)
        return false
    }

    override fun onScanToWinDismiss() {
        val fragment = fragmentForModule(EVENTPASS, params) ?: return

        childFragmentManager.beginTransaction()
            .replace(R.id.ptfragment, fragment)
            .commit()
    }

    override fun onScanned(payload: String, codeType: CodeType) {
        // context is null once detached, so the toast is skipped then.
        context?.also {
            Toast.makeText(it, "Scanned: $payload", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // lifecycleScope cancels this coroutine if the fragment's lifecycle is destroyed first.
        lifecycleScope.launch {
            loadFeature(PTCore.core.getCurrentUser())
        }
    }

    override fun onWebReg(data: PTWebRegData) {
        // The registration data is not used; a new instance opens the event pass with an empty
        // params list.
        replaceFragment(this, PTGOFragment::class.java, bundleOf("feature" to EVENTPASS.type, "params" to arrayListOf<String>()))
    }

    override fun onWon(routeKey: String?, title: String?, msg: String?) {

    }

    private fun fragmentForFeature(featureName: String?, params: List<String>): PTBaseFragment? {
        // An unknown name resolves to a null module, which the factory is asked about like any
        // other.
        return fragmentForModule(ptgoFactory.moduleOrNull(featureName), params)
    }

    private fun fragmentForModule(module: PTGOFactory.PTModule?, params: List<String>): PTBaseFragment? {
        // Runs even when module is null, which stores a null feature in the arguments.
        arguments?.putString("feature", module?.type)
        return ptgoFactory.getFragOrNull(module, params)
    }

    private fun loadFeature(user: PTUser?) {
        // A null user counts as unregistered. Only the registration module may open here; any
        // other feature shows the registration-required text instead.
        if (user == null || !user.isRegistered()) {
            if (ptgoFactory.moduleOrNull(feature) != PTGOFactory.PTModule.REGISTER) {
                debug("Registration is required")
                msgTextView.text =
                    GOTextManager.from(context).getString(813000 + 4)
                msgTextView.visibility = View.VISIBLE
            } else {
                fragmentForFeature(feature, params)
                    ?.also {
                        childFragmentManager.beginTransaction()
                            .replace(R.id.ptfragment, it)
                            .commit()
                    }
            }
            return
        }


        // A registered user who asks for registration is sent to the event pass instead; a null
        // fragment leaves the container unchanged.
        val fragment = if (ptgoFactory.moduleOrNull(feature) == PTGOFactory.PTModule.REGISTER) fragmentForModule(
            EVENTPASS, params)
            else fragmentForFeature(feature, params)
        fragment?.let { childFragmentManager.beginTransaction().replace(R.id.ptfragment, it).commit() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //region Unused

    override fun displaySpinner() {
    }

    override fun dismissSpinner() {
    }

    override fun onCheckInScreenTapped() {
        // no-op
    }

    override fun onDismiss() {
        // no-op
    }

    override fun onEventPassLoaded() {
        // no-op
    }

    override fun onPageLoaded(url: String) {
        // no-op
    }

    override fun onReceivedError(errorCode: Int, failingUrl: String) {
        // no-op
    }
    //endregion
}
