/*
 * Kotlin extension helpers for Android views: binding-based inflation and content setup, toasts,
 * click and attach listeners, text watchers, a password visibility toggle, and builders that color
 * and link keywords inside a string. The binding helpers inflate through DataBindingUtil and then
 * run an optional setup lambda on the binding before returning it. The span builders find each
 * keyword's first occurrence with indexOf, skip keywords that are absent, and lay color, underline
 * or ClickableSpan spans over the match. Clicks reach those spans only when the TextView's
 * movementMethod is LinkMovementMethod, which makeClickable and clickableText set.
 */
package com.melsatra.android.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.activity.NvActivityBuildTpl
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.R

fun <B: ViewDataBinding> Activity.bindContentView(layoutId: Int, setup: (B.() -> Unit)? = null): B {
    val binding = DataBindingUtil.setContentView<B>(this, layoutId)
    // For an NvActivityBuildTpl, updateWindowPadding is called with the binding root before the
    // setup lambda runs, so setup sees the padded root.
    if (this is NvActivityBuildTpl) {
        this.updateWindowPadding(binding.root)
    }
    setup?.invoke(binding)
    return binding
}

/**
 * Without a distinct JVM name, this function and the extension above would compile to the same
 * static signature (Activity, int, Function1) and clash.
 */
@JvmName("bindActivityContentView")
fun <B: ViewDataBinding> bindContentView(activity: Activity, layoutId: Int, setup: (B.() -> Unit)? = null): B =
    activity.bindContentView(layoutId, setup)

fun View.inflater(): LayoutInflater = LayoutInflater.from(this.context)

fun Context.createLoading() = NVDialogFragment.newProgressDialog(this)
fun Context.toast(textId: Int) {
    Toast.makeText(this, textId, Toast.LENGTH_SHORT).show()
}

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.longToast(textId: Int) {
    Toast.makeText(this, textId, Toast.LENGTH_LONG).show()
}

fun Context.longToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun View.backgroundColor(colorId: Int) {
    if (this.context == null) return
    this.setBackgroundColor(ContextCompat.getColor(this.context, colorId))
}

fun View.onClicked(action: (v: View) -> Unit) {
    this.setOnClickListener(object : ClickDelegate() {
        override fun performClick(v: View) {
            action(v)
        }
    })
}

/**
 * The listener removes itself on the first detach. The callback reports attaches until then, and
 * after that a reattach is not reported. A null callback still registers the listener.
 */
fun View.attachChanged(attach: ((attached: Boolean) -> Unit)? = null) {
    val listener = object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            attach?.invoke(false)
            this@attachChanged.removeOnAttachStateChangeListener(this)
        }

        override fun onViewAttachedToWindow(v: View) {
            attach?.invoke(true)
        }
    }
    this.addOnAttachStateChangeListener(listener)
}

fun <B: ViewDataBinding> Activity.doInflate(
  layoutId: Int,
  attachToParent: Boolean = true,
  parent: ViewGroup? = null,
  setup: (B.() -> Unit)? = null
): B = this.layoutInflater.doInflate(layoutId, attachToParent, parent, setup)

fun <B: ViewDataBinding> LayoutInflater.doInflate(
  layoutId: Int,
  attachToParent: Boolean = true,
  parent: ViewGroup? = null,
  setup: (B.() -> Unit)? = null
): B {
    // When parent is null, LayoutInflater ignores attachToParent, so the default true has no
    // effect and the root gets no parent layout params.
    val binding = DataBindingUtil.inflate<B>(this, layoutId, parent, attachToParent)
    setup?.invoke(binding)
    return binding
}

fun <B: ViewDataBinding> ViewGroup.doInflate(
  layoutId: Int,
  attachToParent: Boolean = true,
  parent: ViewGroup? = null,
  setup: (B.() -> Unit)? = null
): B {
    // The parent defaults to this ViewGroup, so with the default arguments the inflated root is
    // added to the receiver.
    val binding = DataBindingUtil.inflate<B>(this.inflater(), layoutId, parent ?: this, attachToParent)
    setup?.invoke(binding)
    return binding
}

fun TextView.watch(
  before: ((sequence: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
  changed: ((sequence: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
  after: ((editable: Editable) -> Unit)? = null
) {
    val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            after?.invoke(s)
        }

        override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
            before?.invoke(sequence, start, count, after)
        }

        override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
            changed?.invoke(sequence, start, before, count)
        }
    }

    // The watcher follows the window lifecycle: it is added on attach and removed on detach. This
    // attach listener itself stays registered.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(v: View) {
            this@watch.removeTextChangedListener(watcher)
        }

        override fun onViewAttachedToWindow(v: View) {
            this@watch.addTextChangedListener(watcher)
        }
    })
    // An already attached view gets no attach callback until it detaches and reattaches, so the
    // watcher is added right away in that case.
    if (this.isAttachedToWindow) {
        this.addTextChangedListener(watcher)
    }
}

fun EditText.bindPasswordChecker(check: CheckBox) {
    this.inputType = (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    // The box is unchecked before this listener is set, so the reset does not trigger it. The
    // field starts in the hidden password state.
    check.isChecked = false
    check.setOnCheckedChangeListener { _, isChecked ->
        val position = this.selectionStart
        this.inputType = (if (isChecked) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        this.setSelection(position)
    }
}

fun <T: ClickableText> Context.getClickableSpannableString(@StringRes resId: Int, vararg keywordsBinding: T): SpannableString {
    // The keyword texts are used as the format arguments. For example, "Accept %1$s" with the
    // keyword "Terms" gives "Accept Terms", and the "Terms" placed there is then found and
    // spanned.
    val paragraph = getString(resId, *keywordsBinding.map { it.text }.toTypedArray())
    return getClickableSpannableString(paragraph, *keywordsBinding)
}

fun <T: ClickableText> Context.getClickableSpannableString(paragraph: String, vararg keywordsBinding: T): SpannableString {
    return SpannableString(paragraph).highlight(this, *keywordsBinding)
}

fun <T: ClickableText> SpannableString.highlight(context: Context, vararg keywordsBinding: T): SpannableString {
    // Only the first occurrence of each keyword gets spans. A keyword that appears twice is styled
    // only where it first appears.
    val ssString = this.toString()
    keywordsBinding.forEach { keyword ->
        val start = ssString.indexOf(keyword.text)
        if (start < 0) return@forEach
        val end = start + keyword.text.length

        // setup keyword can be clicked
        this.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                keyword.onClicked(view)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = keyword.isUnderlineText
            }
        }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)

        // setup keyword color
        this.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, keyword.colorId)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * This overload for plain strings only colors each keyword's first occurrence with NV_01_Company.
 * It adds no click handling or underline.
 */
fun SpannableString.highlight(context: Context, vararg keywords: String): SpannableString {
    keywords.forEach { keyword ->
        this.indexOf(keyword).also { start ->
            val end = start + keyword.length
            if (start >= 0 && end <= this.length) {
                this.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.NV_01_Company)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return this
}

/**
 * A ClickableSpan's onClick fires only when the TextView uses LinkMovementMethod.
 */
fun TextView.makeClickable() {
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * keywords are colored and can be clicked,
 * each keyword handles its own click through its ClickableText
 */
fun <T: ClickableText> TextView.clickableText(paragraph: String, vararg keywordsBinding: T) {
    // The movement method is set so that the keyword spans receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = this.context.getClickableSpannableString(paragraph, *keywordsBinding)
}

/**
 * The formatArgs are both substituted into the resource string and passed on, where they become
 * extra highlighted keywords.
 */
fun Context.getSpannableString(
  @StringRes textId: Int,
  fuzzyKeywords: Collection<Any>,
  underlineKeywords: Boolean = false,
  actions: Map<String, (View, String) -> Unit>? = null,
  vararg formatArgs: Any
): SpannableString {
    val text = this.getString(textId, *formatArgs)
    return getSpannableString(text, fuzzyKeywords, underlineKeywords, actions, *formatArgs)
}

fun Context.getSpannableString(
  text: String,
  fuzzyKeywords: Collection<Any>,
  underlineKeywords: Boolean = false,
  actions: Map<String, (View, String) -> Unit>? = null,
  vararg formatArgs: Any
): SpannableString {
    // An Int entry is treated as a string resource id. If getString throws, the number's own text
    // becomes the keyword.
    val keyWords = fuzzyKeywords.map {
        if (it is Int) {
            try {
                getString(it)
            } catch (e: Exception) {
                e.printStackTrace()
                it.toString()
            }
        } else it.toString()
    }
    // Each format arg is highlighted by its toString form. For example, 5 becomes "5", which
    // matches the first "5" anywhere in the text, not only the substituted one.
    val args = formatArgs.map { it.toString() }
    return SpannableString(text).highlight2(this, underlineKeywords, actions, *(keyWords + args).toTypedArray())
}

fun Context.getSpannableStringByResource(
  @StringRes textId: Int,
  underlineKeywords: Boolean = false,
  vararg formatArgs: Int
): SpannableString {
    // Each format arg is a resource id that is resolved once. The same strings fill the
    // placeholders and are highlighted, and none of them is clickable because no actions map is
    // passed.
    val args = formatArgs.map { this.getString(it) }.toTypedArray()
    val paragraph = getString(textId, *args)
    return SpannableString(paragraph).highlight2(this, underlineKeywords, null, *args)
}

// colors each found keyword; keywords with an action become clickable, others are optionally underlined
private fun SpannableString.highlight2(
  context: Context,
  underlineKeywords: Boolean = false,
  actions: Map<String, (View, String) -> Unit>? = null,
  vararg keywords: String
): SpannableString {
    keywords.forEach { keyword ->
        val start = this.indexOf(keyword)
        val end = start + keyword.length

        if (start >= 0 && end <= this.length) {
            // A keyword with an action gets a ClickableSpan whose underline follows
            // underlineKeywords. A keyword without one gets an UnderlineSpan only when
            // underlineKeywords is true. Every keyword that is found is colored.
            if (actions?.get(keyword) != null) {
                this.setSpan(object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The action is looked up again at click time by the keyword string. It
                        // receives the tapped view and the keyword.
                        actions?.get(keyword)?.invoke(view, keyword)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = underlineKeywords
                    }
                }, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (underlineKeywords) {
                this.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.NV_01_Company)), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return this
}
