/*
 * Adds a standard toolbar to the view built by SwipeDismissFragment. The view with id my_tool_bar
 * gets a white background, a black back arrow that calls onDismiss, no right icon, and the title
 * from getToolBarTitle.
 */
package com.ai.addxbase.mvvm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.R
import com.base.resmodule.view.MyToolBar

abstract class BaseToobarFragment :SwipeDismissFragment(){
    var myToolBar: MyToolBar? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // This stays null if the parent returned no view or the layout lacks this id, and then all
        // toolbar styling is skipped.
        myToolBar = view?.findViewById(R.id.my_tool_bar)
        myToolBar?.apply {

            setTitle(getToolBarTitle())
            setBgColor(Color.WHITE)
            setLeftDrawable(R.mipmap.ic_arrow_black)
            setRightShowDrawable(false)
            setOnLeftClickListener {
                onDismiss()
            }
            titleTextView.setTextColor(this@BaseToobarFragment.resources.getColor(R.color.toolbar_title_color))
        }
        return view
    }

    open fun getToolBarTitle():String{
        return ""
    }
}
