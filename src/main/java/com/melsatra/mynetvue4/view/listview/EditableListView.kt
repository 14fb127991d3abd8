/*
 * Wraps a data-bound list layout in a FrameLayout, creating the model, the presenter and the
 * binding together. Its setters either update the model's observable fields or act directly on the
 * bound views and the RecyclerView. XML attributes for the empty icon, the empty texts and add
 * support are applied after setup. Editing, cancelling edits and the adapter are handed to the
 * presenter.
 */
package com.melsatra.mynetvue4.view.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBinding

class EditableListView : FrameLayout {
    private lateinit var model: EditableListViewModel
    private lateinit var presenter: EditableListViewPresenter
    private lateinit var binding: ViewEditableListviewBinding
    private lateinit var linearLayoutManager: LinearLayoutManager

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * init must run before setAttrs, because setAttrs writes to the binding and model that init
     * creates.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
        setAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
        setAttrs(context, attrs)
    }

    private fun init() {
        val mInflater = LayoutInflater.from(context)
        model = EditableListViewModel()
        // Inflated with attachToRoot true, so the layout becomes this FrameLayout's child. The
        // presenter is built after it because the presenter takes the binding.
        binding = DataBindingUtil.inflate(mInflater, R.layout.view_editable_listview, this, true)
        presenter = EditableListViewPresenter(model, context, binding)
        binding.model = model
        binding.presenter = presenter
        // A LinearLayoutManager with no orientation given lays the items out vertically.
        linearLayoutManager = LinearLayoutManager(context)
        binding.list.layoutManager = linearLayoutManager
    }

    private fun setAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditableListView, 0, 0)
        // Iterating indexCount visits only the attributes present in the XML, so unset ones leave
        // the model and views as they are.
        val count = typedArray.indexCount
        for (index in 0 until count) {
            val attr = typedArray.getIndex(index)
            if (attr == R.styleable.EditableListView_empty_icon) {
                val drawable = typedArray.getDrawable(attr)
                // A null drawable leaves the layout's own empty icon in place.
                if (drawable != null)
                    binding.emptyIcon.setImageDrawable(drawable)
            } else if (attr == R.styleable.EditableListView_empty_text) {
                val text = typedArray.getString(attr)
                model.emptyText.set(text)
            } else if (attr == R.styleable.EditableListView_empty_text_detail) {
                val text = typedArray.getString(attr)
                model.emptyTextDetail.set(text)
            } else if (attr == R.styleable.EditableListView_can_add) {
                // can_add goes through setCanAdd, the same path as the public setter.
                val canAdd = typedArray.getBoolean(attr, false)
                setCanAdd(canAdd)
            }
        }
        // Recycling hands the TypedArray back for reuse, so it must not be read after this.
        typedArray.recycle()
    }

    fun setLoading(loading: Boolean) {
        model.loading.set(loading)
    }

    fun setCanAdd(canAdd: Boolean) {
        model.canAdd.set(canAdd)
    }

    fun setOnEditListener(listener: OnEditListener?) {
        presenter.setOnEditListener(listener)
    }

    fun setAdapter(adapter: EditableListViewAdapter<*>?) {
        presenter.setAdapter(adapter)
    }

    fun addDecoration(decoration: RecyclerView.ItemDecoration) {
        binding.list.addItemDecoration(decoration)
    }

    fun setCenterSelector(centerSelector: Boolean) {
        model.centerSelector.set(centerSelector)
    }

    fun edit() {
        presenter.edit()
    }

    fun cancelEdit() {
        presenter.cancelEdit()
    }

    fun addOnScrollListener(mScrollListener: RecyclerView.OnScrollListener) {
        binding.list.addOnScrollListener(mScrollListener)
    }

    fun removeOnScrollListener(mScrollListener: RecyclerView.OnScrollListener) {
        binding.list.removeOnScrollListener(mScrollListener)
    }

    fun scrollToPosition(position: Int) {
        binding.list.scrollToPosition(position)
    }

    fun smoothScrollToPosition(position: Int) {
        binding.list.smoothScrollToPosition(position)
    }

    /**
     * Answers for the inner RecyclerView; a negative direction asks whether it can scroll up, a
     * positive one whether it can scroll down.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return binding.list.canScrollVertically(direction)
    }

    fun setEmptyIcon(drawableId: Int) {
        binding.emptyIcon.setImageResource(drawableId)
    }

    /**
     * Sets the text view directly rather than model.emptyText, which the empty_text attribute
     * fills.
     */
    fun setEmptyText(textId: Int) {
        binding.emptyText.setText(textId)
    }

    /**
     * Likewise writes the view directly, while the empty_text_detail attribute goes through
     * model.emptyTextDetail.
     */
    fun setEmptyDetail(textId: Int) {
        binding.emptyTextDetail.setText(textId)
    }

    fun setSupportDeleteAll(supportDeleteAll: Boolean) {
        model.supportDeleteAll.set(supportDeleteAll)
    }

}
