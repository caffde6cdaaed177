/*
 * Base for the activities. onCreate sets the subclass's layoutId as content and then calls
 * initViews. dispatchTouchEvent swallows any touch-down that arrives within 300 ms of the last
 * accepted one.
 */
package com.valtavo.rocket.proxy.app.ui.base

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import l.a.a.a

abstract class BaseActivity : AppCompatActivity() {

    // fast click
    var lastClickTime: Long = 0L
    val clickIntervalMs: Long = 300L

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val currentTime = System.currentTimeMillis()
            // Example: downs at 1000 and 1200 ms. The second is consumed and lastClickTime stays
            // 1000, so a down at 1300 passes.
            if (currentTime - lastClickTime < clickIntervalMs) {
                // Only the down is consumed; later move or up events of that gesture still go to
                // super.
                return true
            }
            lastClickTime = currentTime
        }
        return super.dispatchTouchEvent(ev)
    }


    // resource id
    abstract val layoutId: Int

    abstract fun initViews(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initViews(savedInstanceState)
    }

    val lock = a()

    override fun onStop() {
        super.onStop()
        if (!lock.a) {
            synchronized(lock) {
                // the flag is checked again under the lock; nothing follows
                if (lock.a) {
                }
            }
        }
    }

}
