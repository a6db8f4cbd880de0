// Stand-in for the outside patron SDK (not served by any registry): a placeholder screen that shows its module and params as text.
package com.telrenia.module.ptcore.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

open class PTBaseFragment : Fragment() {
    val module: String?
        get() = arguments?.getString("module")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val params = arguments?.getStringArrayList("params").orEmpty()
        return TextView(inflater.context).apply {
            text = "$module ${params.joinToString(",")}"
        }
    }

    companion object {
        fun newInstance(module: String, params: List<String>): PTBaseFragment {
            return PTBaseFragment().apply {
                arguments = bundleOf("module" to module, "params" to ArrayList(params))
            }
        }
    }
}
