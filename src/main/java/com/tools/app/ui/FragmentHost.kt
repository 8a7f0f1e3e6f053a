package com.tools.app.ui

import androidx.activity.ComponentActivity
import com.tools.app.base.BaseFragment

/** The activity a main-screen fragment is hosted in. */
internal val BaseFragment.hostActivity: ComponentActivity
    get() = requireComponentActivity()
