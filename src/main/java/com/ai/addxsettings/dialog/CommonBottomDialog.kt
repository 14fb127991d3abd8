/*
 * Builds a dialog of tappable text rows, set up through Builder, and lays it out completely in its
 * constructor. initView takes a supplied view or inflates layoutId, fills the optional title and
 * subtitle, and places the window. It then inflates one item_pop_bottom row per value into
 * item_root and wires the optional cancel view. Rows from displayedValuesEnabled take precedence
 * over mLists. A tap reports the row's position and text, then dismisses the dialog. onCreate only
 * sizes the window.
 */
package com.ai.addxsettings.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.base.resmodule.R

/**
 * Every setting arrives through the constructor and is applied by initView, so changing these vars
 * after construction does not rebuild the view.
 */
class CommonBottomDialog(
    private val mContext: Context,
    var layoutId: Int?,
    var gravity: Int?,
    var contentDialogView: View?,
    var mLists: Array<String>?,
    var title: String?,
    var subTitle: String?,
    var listener: OnItemClickListener?,
    var subDisplayedValues: HashMap<String, String>?,
    var displayedValuesEnabled: Array<out Pair<String, Boolean>?>?
) :
    Dialog(mContext, R.style.AppTheme_Dialog_Full) {
    private val sTAG = "CommonBottomDialog"

    init {
        initView()
    }

    private fun initView() {
        // This local shadows the property. With no view supplied, layoutId must be non-null or
        // this throws; Builder always passes a default layout.
        val contentDialogView: View = contentDialogView ?: LayoutInflater.from(mContext)
                .inflate(layoutId!!, null)

        title?.apply {
            // The layout must contain R.id.title whenever a title is given, or this apply throws
            // on a null view; the same holds for R.id.sub_title below.
            contentDialogView.findViewById<TextView>(R.id.title).apply {
                visibility = View.VISIBLE
                text = title
            }
        } // title

        subTitle?.apply {
            contentDialogView.findViewById<TextView>(R.id.sub_title).apply {
                visibility = View.VISIBLE
                text = subTitle
            }
        } // subTitle

        setCanceledOnTouchOutside(true)
        // With no gravity, the dialog sits at the bottom with the slide animation. A given gravity
        // gets no window animation.
        if (this.gravity == null) {
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.bottom_menu_animation)
        } else {
            window?.setGravity(gravity!!)
        }

        // apply returns the array itself, so the run fallback to mLists happens only when
        // displayedValuesEnabled is null. An empty array therefore shows no rows at all. Null
        // entries are skipped, but their index is still consumed.
        displayedValuesEnabled?.apply {
            forEachIndexed { index, second ->
                second?.apply {
                    setItemInfo(contentDialogView, index, first, this.second)
                }
            }
        }?:run {
            mLists?.apply {
                forEachIndexed { index, s ->
                    setItemInfo(contentDialogView, index, s)
                }
            }
        } // item 内容

        val tv = contentDialogView.findViewById<View>(R.id.cancel)
        if (tv != null) {
            tv.setOnClickListener {
                dismiss()
            }
        }

        setContentView(contentDialogView)
    }


    private fun setItemInfo(rootView: View, index: Int, name: String, b: Boolean = true) {
        val items: LinearLayout = LayoutInflater.from(mContext).inflate(
            R.layout.item_pop_bottom,
            null
        ) as LinearLayout
        val title = items.findViewById<TextView>(R.id.title)
        title.text = name
        title.isEnabled = b
        items.findViewById<View>(R.id.root).isEnabled = b
        subDisplayedValues?.apply {
            // Subtitles are looked up by row text, so two rows with the same text share one
            // subtitle.
            if (!TextUtils.isEmpty(get(name))) {
                val subTitle = items.findViewById<TextView>(R.id.subtitle)
                subTitle.text = get(name)
                subTitle.visibility = View.VISIBLE
            }
        } // subTitle

        // Only the row at index 0 gets the rounded ripple background. If entry 0 of
        // displayedValuesEnabled is null, no row gets it.
        if (index == 0) {
            items.findViewById<View>(R.id.root)
                .setBackgroundResource(R.drawable.dialog_bottom_radius_ripple)
        } // 设置背景

        val root = rootView.findViewById<ViewGroup>(R.id.item_root)
        if (listener != null) {
            items.setOnClickListener {
                // The position is read at click time as the row's index among item_root's
                // children, not as its array index. For [null, ("A", true)] and an otherwise empty
                // item_root, tapping A reports 0.
                listener!!.onItemClick(root.indexOfChild(items), name)
                dismiss()
            }
        }

        root.addView(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the window to full width and wraps its height.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, value: String )
    }

    class Builder(private val context: Context) {
        private var clickListener: OnItemClickListener? = null
        private var title: String? = null
        private var subTitle: String? = null
        /**
         * The default layout, used whenever neither LayoutId nor contentView is called.
         */
        private var layoutId: Int = R.layout.popup_window_common_view
        private var displayedValues: Array<String>? = null
        private var displayedValuesEnabled: Array<out Pair<String, Boolean>?>? = null
        private var subDisplayedValues: HashMap<String, String>? = null
        private var gravity: Int? = null
        private var contentDialogView: View? = null

        fun itemClick(listener: OnItemClickListener): Builder {
            this.clickListener = listener
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun subTitle(subTitle: String): Builder {
            this.subTitle = subTitle
            return this
        }

        fun LayoutId(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        /**
         * 直接设置的contentView是完整的dialog
         */
        fun contentView(contentView: View): Builder {
            // When a view is given, layoutId is ignored. The view still needs R.id.item_root if
            // any values are set.
            this.contentDialogView = contentView
            return this
        }

        fun displayedValues(displayedValues: Array<String>): Builder {
            this.displayedValues = displayedValues
            return this
        }

        fun displayedValuesWithEnabled(displayedValues: Array<out Pair<String, Boolean>?>): Builder {
            this.displayedValuesEnabled = displayedValues
            return this
        }

        fun subDisplayedValues(subDisplayedValues: HashMap<String, String>): Builder {
            this.subDisplayedValues = subDisplayedValues
            return this
        }

        fun gravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        fun create(): CommonBottomDialog {
            return CommonBottomDialog(
                context,
                layoutId,
                gravity,
                contentDialogView,
                displayedValues,
                title,
                subTitle,
                clickListener,
                subDisplayedValues,
                displayedValuesEnabled
            )
        }

        /**
         * 取消使用 show()
         */
        @Deprecated(
            "废弃",
            ReplaceWith("show(show(view: View?))", "show()")
        )
        /**
         * The view argument is ignored.
         */
        fun show(view: View?): CommonBottomDialog {
            return show()
        }

        fun show(): CommonBottomDialog {
            val dialog = create()
            dialog.show()
            return dialog
        }
    }
}
