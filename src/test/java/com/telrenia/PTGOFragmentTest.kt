package com.telrenia

import android.os.Looper
import android.view.View
import android.widget.TextView


import com.allevan.android.goevent.root.RootActivity
import com.dwimmer.epicenter.R
import com.telrenia.module.ptcore.PTCore

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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

        val activity = Robolectric.buildActivity(RootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as PTGOFragment
        assertEquals("discover", fragment.getMetricsViewName())
        val message = fragment.requireView().findViewById<TextView>(R.id.msgTextView)!!
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("Register to use this feature.", message.text.toString())
    }
}
