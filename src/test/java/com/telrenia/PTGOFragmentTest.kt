/*
 * Checks in Robolectric which module PTGOFragment shows for each requested feature and
 * registration state, how its module callbacks swap the child screen, and what GOPTPreloadTask
 * stores. Each test resets the shared instances and runs PTGOInitProvider, which the first test
 * expects to set up PTCore. Registration is stored through PTCore.signIn before show hosts a fresh
 * PTGOFragment with "feature" and "params" arguments. shownModule then drains the main looper and
 * reads the "module" argument of the child in R.id.ptfragment.
 */
package com.telrenia

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf


import com.allevan.android.goevent.goframework.security.SecureSharedPreferences
import com.allevan.android.goevent.goframework.ota.GOAbstractUpdaterTask
import com.allevan.android.goevent.root.RootActivity
import com.dwimmer.epicenter.R
import com.telrenia.module.eventpass.models.CodeType
import com.telrenia.module.ptcore.PTCore
import com.telrenia.module.ptcore.base.PTBaseFragment
import com.telrenia.module.ptwebview.types.PTWebRegData

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PTGOFragmentTest {

    @Before
    fun setUp() {
        resetSingletons()
        Robolectric.setupContentProvider(PTGOInitProvider::class.java)
    }

    @Test
    fun appStartsOnTheHomeFeature() {
        assertEquals("epicenter-app", PTCore.core.appId)
        assertEquals("epicenter-2020", PTCore.core.eventId)
        assertEquals(listOf("epicenter://eventpass", "epicenter://scantowin"), PTCore.core.deeplinkHandler().mappingsLinksList())

        // setup() drives the activity through resume; idling the looper then runs its posted
        // fragment work.
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // RootActivity is expected to place a PTGOFragment in the content view, starting on the
        // "discover" feature.
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PTGOFragment
        assertEquals("discover", fragment.getMetricsViewName())
        val message = fragment.requireView().findViewById<TextView>(R.id.msgTextView)!!
        assertEquals(View.VISIBLE, message.visibility)
        // No user is stored, so the register message shows instead of a module.
        assertEquals("Register to use this feature.", message.text.toString())
    }

    @Test
    fun withoutRegistrationOnlyTheRegisterModuleOpens() {
        // With no user stored at all, "register" opens the webreg module.
        assertEquals("webreg", show("register").shownModule())

        // Stores a user who is not registered; "tickets" then shows no child module, only the
        // message.
        PTCore.core.signIn(false)
        val fragment = show("tickets")
        assertEquals(null, fragment.shownModule())
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<TextView>(R.id.msgTextView)!!.visibility)
    }

    @Test
    fun registeredUserGetsTheRequestedModule() {
        PTCore.core.signIn(true)
        // A registered user asking for "register" gets eventpass instead of the registration
        // screen.
        assertEquals("eventpass", show("tickets").shownModule())
        assertEquals("scanner", show("scanner").shownModule())
        assertEquals("eventpass", show("register").shownModule())
    }

    @Test
    fun moduleCallbacksSwapTheShownModule() {
        PTCore.core.signIn(true)
        val fragment = show("tickets")

        // A handled deeplink returns true, swaps in the scantowin module and rewrites the
        // fragment's own arguments with marker "deeplink".
        assertTrue(fragment.onDeeplinkFound(Uri.parse("epicenter://scantowin/prize"), null))
        assertEquals("scantowin", fragment.shownModule())
        assertEquals("deeplink", fragment.requireArguments().getString("marker"))
        fragment.onScanToWinDismiss()
        assertEquals("eventpass", fragment.shownModule())

        // The scan button returns false and records "scanner" as the fragment's feature argument.
        assertFalse(fragment.onScanButtonTapped())
        assertEquals("scanner", fragment.requireArguments().getString("feature"))
        fragment.onDeeplinkFound(Uri.parse("epicenter://eventpass"), null)
        fragment.onCheckInDismiss()
        // The child carries the params ["p1"] that show put in the fragment's arguments.
        assertEquals(arrayListOf("p1"), (fragment.childFragmentManager.findFragmentById(R.id.ptfragment) as PTBaseFragment)
            .requireArguments().getStringArrayList("params"))

        fragment.onScanned("ABC123", CodeType.QR)
        assertEquals("Scanned: ABC123", ShadowToast.getTextOfLatestToast())

        // Taken before onCompleted, since the fragment is then replaced and requireActivity throws
        // once it is detached.
        val activity = fragment.requireActivity()
        fragment.onCompleted(null)
        idle()
        // onCompleted is expected to put a new PTGOFragment, showing eventpass, in place of the
        // old one.
        val reopened = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PTGOFragment
        assertNotSame(fragment, reopened)
        assertEquals("eventpass", reopened.shownModule())
        // onWebReg is likewise expected to replace the fragment.
        reopened.onWebReg(PTWebRegData("fan@example.org"))
        idle()
        assertNotSame(reopened, activity.supportFragmentManager.findFragmentById(android.R.id.content))
    }

    @Test
    fun preloadTaskPreloadsFeaturesAndDeeplinks() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = SecureSharedPreferences("goevent", app)
        // commit() writes synchronously, so the stored version is in place before the task runs.
        preferences.edit().putInt("images", 5).commit()
        // No version can be read, but no preload has succeeded yet: the task runs and keeps the version.
        assertEquals(GOAbstractUpdaterTask.Result.DONE, GOPTPreloadTask(app, null, null, "images").run())
        assertEquals(5, preferences.getInt("images", 0))

        // PTPreload records each preloaded module in these preferences.
        val cache = app.getSharedPreferences("ptcore_cache", 0)
        assertEquals("true", cache.getString("preloaded_eventpass", null))
        assertEquals("true", cache.getString("preloaded_scantowin", null))
        assertTrue(preferences.getBoolean("PT_PRELOAD_SUCCESSFUL", false))
    }

    @Test
    fun preloadTaskHasWorkForNewContentOrWithoutASuccessfulPreload() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = SecureSharedPreferences("goevent", app)
        // The version is served from a local file URI, so the task reads it like a download.
        val version = File(app.filesDir, "version").apply { writeText("5") }
        val task = GOPTPreloadTask(app, version.toURI().toString(), null, "images")

        // Nothing is stored under "images" yet, so version 5 counts as new: hasWork is true and
        // clears the success flag.
        preferences.putBoolean("PT_PRELOAD_SUCCESSFUL", true)
        assertTrue(task.hasWork())
        assertFalse(preferences.contains("PT_PRELOAD_SUCCESSFUL"))

        // Once the stored version equals 5, only the missing success flag gives work; with the
        // flag set there is none.
        preferences.edit().putInt("images", 5).commit()
        assertTrue(task.hasWork())
        preferences.putBoolean("PT_PRELOAD_SUCCESSFUL", true)
        assertFalse(task.hasWork())
    }

    /**
     * Each call builds its own activity, so every fragment under test is in a fresh activity.
     */
    private fun show(feature: String): PTGOFragment {
        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, PTGOFragment::class.java, bundleOf("feature" to feature, "params" to arrayListOf("p1")))
            .commitNow()
        idle()
        return activity.supportFragmentManager.findFragmentById(android.R.id.content) as PTGOFragment
    }

    private fun PTGOFragment.shownModule(): String? {
        idle()
        // The cast to a nullable type gives null when no child is in R.id.ptfragment, instead of
        // throwing.
        return (childFragmentManager.findFragmentById(R.id.ptfragment) as PTBaseFragment?)?.module
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
