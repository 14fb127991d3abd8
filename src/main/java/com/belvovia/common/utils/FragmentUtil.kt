package com.belvovia.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Finds fragments of a fragment manager.
 */
object FragmentUtil {

    /**
     * The last added fragment that is shown, or null when none is.
     */
    fun getCurrentTopFragment(manager: FragmentManager): Fragment? {
        return manager.fragments.lastOrNull { it.isAdded && !it.isHidden }
    }
}
