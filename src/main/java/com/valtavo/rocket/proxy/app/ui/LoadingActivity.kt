/*
 * On every resume, schedules LaunchHomeTask with this activity to run on a new Timer thread two
 * seconds later.
 */
package com.valtavo.rocket.proxy.app.ui

import android.os.Bundle
import com.valtavo.rocket.proxy.app.R
import app.ui.LaunchHomeTask
import com.valtavo.rocket.proxy.app.ui.base.BaseActivity
import java.util.Timer

class LoadingActivity : BaseActivity() {
    override val layoutId: Int = R.layout.activity_loading

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        super.onResume()
        Timer().schedule(LaunchHomeTask(this), 2000)
    }
}
