/*
 * Draws a horizontal strip of the line image repeated length times, which the user drags sideways
 * under a fixed cursor image and caption centred in the view. Touch moves change totalOffset,
 * which is clamped between -maxOffset and 0. Each onDraw first applies any pending originPosition,
 * then snaps the offset down to whole tiles, draws the tiles starting from the centre plus that
 * offset, and reports the index of the tile now at the centre to the listener. Images, text size,
 * length and margin are fixed in init, so the measured height depends only on attributes read at
 * construction.
 */
package com.melsatra.mynetvue4.view

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.melsatra.android.view.ViewUtils
import com.melsatra.mynetvue4.R

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TimeSetSeekBar : View {
    /**
     * Every constructor casts its context to Activity, so inflating this view with any other
     * context throws ClassCastException.
     */
    private val activity: Activity
    private var paint: Paint? = null
    private var lineBitmap: Bitmap? = null
    private var cursorBitmap: Bitmap? = null
    private var lastX = 0f
    /**
     * Horizontal shift of the strip in pixels, kept within -maxOffset..0, so 0 puts tile 0 at the
     * centre.
     */
    private var totalOffset = 0f
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var centerX = 0f
    var length = 6
        private set
    private var maxOffset = 0f
    /**
     * Margin in pixels placed below the line, below the cursor and below the text, so it is
     * counted three times in viewHeight.
     */
    private var encodeSizeWidth = 5f
    private var textSize = 40
    private var mTextPaint: Paint? = null
    private var textWidth = 0
    private var textHeight = 0
    private var cursorText: String? = "Start"

    constructor(context: Context) : super(context) {
        activity = context as Activity
        init(activity, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        activity = context as Activity
        init(activity, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        activity = context as Activity
        init(activity, attrs)
    }

    var listener: OnSetPositionChangeListener? = null
    fun setPositionChangeListener(listener: OnSetPositionChangeListener?) {
        this.listener = listener
    }

    // get  attribute from activity
    private fun setAttrs(attrs: AttributeSet) {
        val ta = resources.obtainAttributes(attrs, R.styleable.TimeSetSeekBar)
        val count = ta.indexCount
        for (i in 0 until count) {
            val attr = ta.getIndex(i)
            if (attr == R.styleable.TimeSetSeekBar_cursorImageSrc) {//图片
                val image = ta.getDrawable(attr)
                // The image attributes must resolve to bitmap drawables, otherwise this cast
                // throws.
                cursorBitmap = (image as BitmapDrawable).bitmap
            } else if (attr == R.styleable.TimeSetSeekBar_cursorText) {//text内容
                cursorText = ta.getString(attr)
            } else if (attr == R.styleable.TimeSetSeekBar_cursorTextSize) {//text大小
                textSize = ta.getInt(attr, 0)
            } else if (attr == R.styleable.TimeSetSeekBar_lineLenth) {//长度
                length = ta.getInt(attr, 0)
            } else if (attr == R.styleable.TimeSetSeekBar_defaultPosition) {//默认位置
                // The property's -1 initializer runs before the constructor body, so it does not
                // overwrite this value, which initPosition applies on the first draw.
                originPosition = ta.getInt(attr, 0)
            } else if (attr == R.styleable.TimeSetSeekBar_cursorMargin) {//控件与横线之间的间距
                encodeSizeWidth = ta.getInt(attr, 0).toFloat()
            } else if (attr == R.styleable.TimeSetSeekBar_lineImageSrc) {//横线
                val image = ta.getDrawable(attr)
                lineBitmap = (image as BitmapDrawable).bitmap
            }
        }
        ta.recycle()
    }

    interface OnSetPositionChangeListener {
        fun onPositionChange(position: Int)
    }

    private fun init(activity: Activity, attrs: AttributeSet?) {
        if (attrs != null) {
            // With attributes, the bitmaps come from cursorImageSrc and lineImageSrc. The
            // default drawables are used for any image not set there.
            setAttrs(attrs)
        }
        if (lineBitmap == null) lineBitmap = BitmapFactory.decodeResource(resources, R.drawable.line)
        if (cursorBitmap == null) cursorBitmap = BitmapFactory.decodeResource(resources, R.drawable.start)
        paint = Paint()
        paint!!.isAntiAlias = true
        // textSize has already been read from the attributes here, so the paint gets the
        // configured size.
        mTextPaint = Paint(Paint.DITHER_FLAG)
        mTextPaint!!.isAntiAlias = true
        val roboto: Typeface? = ViewUtils.getLightTypeface(context)
        mTextPaint!!.typeface = roboto
        mTextPaint!!.textSize = textSize.toFloat()
        mTextPaint!!.color = Color.BLACK
        // get the width of the whole line
        maxOffset = (lineBitmap!!.width * length).toFloat()
        // Text bounds must be measured before the height, because the height adds textHeight.
        getTextSize()
        measureViewHeight()
    }

    private fun getTextSize() {
        if (mTextPaint != null && cursorText != null) {
            val rect = Rect()
            mTextPaint!!.getTextBounds(cursorText, 0, cursorText!!.length, rect)
            textWidth = rect.width()
            textHeight = rect.height()
            LOG.info("cursor text width: {}, height: {}", textWidth, textHeight)
        }
    }

    private fun measureViewHeight() {
        viewHeight = (lineBitmap!!.height  + cursorBitmap!!.height + textHeight).toFloat() + encodeSizeWidth * 3
        LOG.info(
            "line height:{}, cursor image height:{}, cursor text height:{}, view height:{}",
            lineBitmap!!.height, cursorBitmap!!.height, textHeight, viewHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // Width takes the spec size whatever the mode, and centerX, the fixed cursor position,
        // follows it.
        viewWidth = widthSize.toFloat()
        centerX = viewWidth / 2
        setMeasuredDimension(viewWidth.toInt(), viewHeight.toInt())
    }

    private var originPosition = -1
    private fun initPosition() {
        if (originPosition != -1) {
            // Example: position 3 with tiles 20 px wide gives offset -60, so tile 3 starts at the
            // centre. Resetting to -1 makes this apply once, so later drags are kept.
            totalOffset = (-originPosition * lineBitmap!!.width).toFloat()
            LOG.info("init offset = {}", totalOffset)
            originPosition = -1
        }
    }

    override fun onDraw(canvas: Canvas) {
        initPosition()
        super.onDraw(canvas)
        refreshLine(canvas)
        drawCursor(canvas)
    }

    fun setPosition(position: Int) {
        if (originPosition != position) {
            originPosition = position
            // Only schedules a redraw, and the offset changes on the next onDraw.
            postInvalidate()
        }
    }

    // draw the line
    private fun refreshLine(canvas: Canvas) {
        drawLine(canvas)
    }

    private fun showNumber(showNumber: Int) {
        if (listener != null) {
            // Called on every draw with the index at the centre, even when it has not changed.
            listener!!.onPositionChange(showNumber)
        }
    }

    private fun drawLine(canvas: Canvas) {
        // Clamped here as well because initPosition can set an offset outside the range, for
        // example a position larger than length.
        if (totalOffset >= 0) {
            totalOffset = 0f
        } else if (totalOffset <= -maxOffset) {
            totalOffset = -maxOffset
        }
        // Integer division truncates toward zero, snapping to whole tiles. With width 20, offset
        // -45 gives -40, so tile 2 starts exactly at centerX and is reported.
        val showOffset = (totalOffset.toInt() / lineBitmap!!.width) * lineBitmap!!.width
        // Runs to length inclusive so the end position can be reported: at offset -maxOffset,
        // index length sits at the centre, but only tiles below length are drawn.
        for (number in 0..length) {
            val X = centerX + showOffset + number * lineBitmap!!.width
            if (number < length) canvas.drawBitmap(lineBitmap!!, X, 0f, paint)
            if (X >= centerX && X < centerX + lineBitmap!!.width) {
                showNumber(number)
            }
        }
    }

    private fun drawCursor(canvas: Canvas) {
        // The cursor sits one margin below the line, centred on centerX.
        canvas.drawBitmap(cursorBitmap!!, centerX - cursorBitmap!!.width / 2, lineBitmap!!.height + encodeSizeWidth,
            paint)
        mTextPaint!!.color = Color.BLACK
        // The baseline is one margin above the bottom. textWidth was measured at construction, so
        // the text is centred for the text set at that time.
        canvas.drawText(cursorText!!, centerX - textWidth / 2, viewHeight - encodeSizeWidth, mTextPaint!!)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x - lastX
                lastX = event.x
                // Dragging right gives a positive delta, moving the offset toward 0 and toward
                // lower positions.
                totalOffset += moveX
                if (totalOffset > 0) {
                    totalOffset = 0f
                } else if (totalOffset < -maxOffset) {
                    totalOffset = -maxOffset
                }
                invalidate()
            }
        }
        // Returning true keeps the move events coming after ACTION_DOWN.
        return true
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("TimeSetSeekBar")
    }
}
