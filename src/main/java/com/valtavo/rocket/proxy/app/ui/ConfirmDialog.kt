/*
 * Shows a confirmation dialog whose title, body and two button labels come from constructor
 * arguments. onCreateView inflates the layout. onViewCreated then fills in the texts and attaches
 * the click listeners. onStart runs once the dialog window exists and makes it full-width and
 * transparent. A null or empty argument leaves that view's layout text unchanged.
 */
package com.valtavo.rocket.proxy.app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.valtavo.rocket.proxy.app.R
import app.ui.CancelClickListener
import app.ui.ConfirmClickListener

class ConfirmDialog(
    val title: String? = "",
    val content: String? = "",
    val leftText: String? = "",
    val rightText: String? = "",
    @JvmField val leftAction: (() -> Unit)? = null,
    @JvmField val rightAction: (() -> Unit)? = null,
) : AppCompatDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment places the returned view in its dialog
        // itself.
        return inflater.inflate(R.layout.dialog_confirm, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val windowAttributes = it.attributes
            // The dialog spans the screen width and is only as tall as its content. The changed
            // attributes take effect only when assigned back to the window.
            windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT
            windowAttributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = windowAttributes
        }
        // Tapping outside or pressing back dismisses the dialog without either button's listener
        // running.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!title.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_title).text = title
        }
        if (!content.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_content).text = content
        }
        if (!leftText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.btn_left).text = leftText
        }
        if (!rightText.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.btn_right).text = rightText
        }
        // Both listeners are set whether or not a label was given, and each is handed this
        // fragment.
        requireView().findViewById<TextView>(R.id.btn_left)
            .setOnClickListener(CancelClickListener(this))
        requireView().findViewById<TextView>(R.id.btn_right)
            .setOnClickListener(ConfirmClickListener(this))
    }
}
