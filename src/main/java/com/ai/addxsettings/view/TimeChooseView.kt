/*
 * Draws a weekly sleep-plan grid: seven day columns across a 24-hour vertical axis, with each plan
 * period shown as a rounded rectangle and the current time shown as a line. Callers pass data
 * through setSplitModeTime or setTotalModeTime. drawViewIfCan then reruns initSize, which lays out
 * the nested rectangles and calls initTimeList. initTimeList turns each plan's start and end
 * minutes and day list into rectangles in mTimeRectList, using calWeekInfo and calRectByTime.
 * onDraw paints these layers in order. In total mode, a tap on an existing plan or an empty cell
 * is reported through AreaClickListener when the finger lifts; split mode ignores touches.
 */
package com.ai.addxsettings.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.LocalPlanData
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxsettings.R
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit

class TimeChooseView :View {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    /**
     * The mode must be read before mTopTagHeight is set, because split mode drops the legend row
     * while total mode reserves 50dp for it.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int):super(context, attributeSet, defStyle){
        context.obtainStyledAttributes(attributeSet, R.styleable.TimeChooseView).apply {
            mCurrentMode = getInt(R.styleable.TimeChooseView_timeMode, Mode.MODE_TOTAL)
                .also { recycle() }
        }
        mAreaPaint.style = Paint.Style.FILL
        mLinePaint.style = Paint.Style.FILL
        mLinePaint.strokeWidth = 2f
        isClickable = true

        mTopTagHeight = if(mCurrentMode == Mode.MODE_SPLIT) 0f else dp2px(50f)

        mTextSleepList = arrayListOf(
            this.resources.getString(R.string.sleep_work_time),
            this.resources.getString(R.string.sleep_period)
        )
    }

    /**
     * Inset applied on each side of the pending-add cell in onDraw; it stays 0 here because only
     * the view can set it.
     */
    var mDefaultPadding = 0
        private set

    /**
     * Grid cell under the last ACTION_DOWN, clamped to the grid. ACTION_UP turns these into the
     * day and minute range it reports.
     */
    var clickTimeIndex = 0
    var clickDayIndex = 0

    /**
     * Screen coordinates of the press, compared in ACTION_MOVE against mMoveCancelDistance to
     * cancel the tap.
     */
    var downRawX = 0
    var downRawY = 0

    private var mClickAreaListener: AreaClickListener? = null

    private var mSplitSourceData: SleepPlanResponse.DataBean? = null

    private var mTotalSourceData: List<SleepPlanResponse.DataBean>? = null

    var mTimeList = arrayListOf<String>()


    /**
     * Set while an empty cell is pressed; mEditClickRectFPair holds the period id and rectangle of
     * a pressed plan instead. At most one of the two is set by a single ACTION_DOWN.
     */
    var mAddClickRectF: RectF? = null
    // first period
    var mEditClickRectFPair: Pair<Int?, RectF>? = null

    /**
     * One entry per drawn plan rectangle, paired with its period id. It is rebuilt in
     * initTimeList, and touch hit-testing walks it in order.
     */
    var mTimeRectList = arrayListOf<Pair<Int?, RectF>>()
    /**
     * singleHeight is the height of one labelled time row, singleWidth is one day column, and
     * mSingleTimeHourStep is the minutes per row.
     */
    private var singleHeight = 0f
    private var singleWidth = 0f
    private var mSingleTimeHourStep = 0

    private var mSelectedDays: List<Int>? = null

    /**
     * 1440 minutes; the default split range below is 1440 / 24 * 9 = 540 (09:00) to 1440 / 24 * 18
     * = 1080 (18:00).
     */
    val mDayMinute = TimeUnit.DAYS.toMinutes(1L).toInt()
    var mSplitEndTime = mDayMinute / 24 * 18
    var mSplitStartTime = mDayMinute / 24 * 9

    val mDefaultRaduis = dp2px(3f)

    @Mode
    var mCurrentMode = Mode.MODE_TOTAL

    var mTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var mLinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    var mWeekBgLinePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    var mAreaPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private var mBottomPadding = dp2px(20f)


    var mBgRadius = dp2px(8f)

    var mTextSize = dp2px(10f)
    var mTopTextSize = dp2px(13f)

    val mMoveCancelDistance = dp2px(20f)

    var mRightTimeWidth = dp2px(50f)

    var mTopTagHeight = 0f

    var mTopContentHeight = dp2px(50f)

    var mOutStrokeWidth = dp2px(1f)

    /**
     * Six time rows in total mode; 6 + 1 = 7 is also the modulus that calWeekInfo uses to compare
     * day numbers.
     */
    private val mHorizantalContentSplit = 6

    private val mVerticalSplit = 7

    /**
     * Nested layout: mCanvasRect holds mContentRectF (minus legend row and bottom padding), which
     * holds mTimeRect (minus the hour-label column and weekday header). All three are set in
     * initSize.
     */
    var mCanvasRect = RectF()

    var mTimeRect = RectF()

    var mContentRectF = RectF()

    /**
     * Index 0 fills plans and the second legend swatch, 1 fills the pending-add cell, 2 highlights
     * a pressed plan, 3 marks the time line and today's weekday, and 4 is for borders, grid lines
     * and the first legend outline.
     */
    private val mColors = intArrayOf(
        0xFFBCC6E1.toInt(),
        0x1A000000,
        0x99FFFFFF.toInt(),
        this.resources.getColor(R.color.theme_color),
        0xFFDADBE0.toInt(),
    )

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(Mode.MODE_SPLIT, Mode.MODE_TOTAL)
    annotation class Mode {

        companion object {
            // 拆分模块

            const val MODE_SPLIT = 0

            // 全部模块
            const val MODE_TOTAL = 1

        }

    }

    private val sTAG = TimeChooseView::class.java.simpleName

    private var mTextSleepList = arrayListOf<String>()


    /**
     * Called only from initSize, after mTimeRect is sized, because calRectByTime maps minutes to
     * pixels through mTimeRect.
     */
    private fun initTimeList() {
        mTimeList.clear()
        mTimeRectList.clear()
        var mTotalMinute = mDayMinute
        // 1440 / 4 = 360 minutes, which is the row step in split mode (four rows).
        val mMinuteStep = mTotalMinute / 4
        var step = mMinuteStep
        if(mCurrentMode == Mode.MODE_SPLIT){
            // 过滤无效数据

            val drawDays = if(mSelectedDays.isNullOrEmpty()) arrayListOf(1,2,3,4,5) else mSelectedDays

            calWeekInfo(mSplitStartTime, mSplitEndTime, drawDays, mSplitSourceData?.period)
        }else{
            // 360 / 6 * 4 = 240 minutes, giving 1440 / 240 = 6 rows in total mode.
            step = mMinuteStep / 6 * 4
            mTotalMinute = mDayMinute
            mTotalSourceData?.forEach {
                calWeekInfo(calMinute(it.startHour, it.startMinute),
                    calMinute(it.endHour, it.endMinute), it.planDay, it.period)
            }
        }
        // Inclusive range: a step of 240 yields labels 00:00, 04:00 … 24:00, seven in all; a step
        // of 360 yields five.
        for (time in 0 .. mTotalMinute step step) {
            mTimeList.add(String.format("%02d:00", time / 60))
        }
        // 最后一个刻度未落在结束时间上时补上结束时间
        if(mTotalMinute != mTotalMinute / step * step) {
            mTimeList.add(String.format("%02d:00",mTotalMinute / 60))
        }

        // 计算一个单时间格子的步长和高度
        mSingleTimeHourStep = step
        // For example, a 600px grid with step 240 gives 600 * 240 / 1440 = 100px per row.
        singleHeight = mTimeRect.height() * step / mTotalMinute

    }

    /**
     * 计算星期几的时间
     */
    fun calWeekInfo(startTime: Int, endTime: Int, weekList: List<Int>?, planId: Int? = null){

        weekList?.let {
            Collections.sort(weekList){ a, b ->
                if (a == b) 0 else if(a > b) 1 else -1
            }

            // 判断是否跨天,如果跨天情况下，则将星期几相应的+1
            if(endTime <= mDayMinute || (endTime > mDayMinute && !weekList.contains(6))){

                // 跨天后,根据开始和结束时间和星期几来计算
                val mWeekDayList = mutableListOf<MutableList<Int>>()
                var validDayGroup: MutableList<Int> = mutableListOf()
                for( index in 0 until weekList.size){
                    // Days are compared modulo 7. For example, [1,2,3,5] forms the runs [1,2,3]
                    // and [5], because 5 - 1 is not 3.
                    val itemInt = weekList[index] % (mHorizantalContentSplit + 1)

                    if(index - 1 >= 0){
                        if(itemInt - 1 != weekList[index - 1] % (mHorizantalContentSplit + 1)){
                            mWeekDayList.add(validDayGroup)
                            validDayGroup = mutableListOf()
                            validDayGroup.add(weekList[index])
                        }else{
                            validDayGroup.add(weekList[index])
                        }
                    }else{
                        validDayGroup.add(weekList[index])
                    }

                    // The last run is only added here, after the loop has seen every element.
                    if(index == weekList.size - 1){
                        mWeekDayList.add(validDayGroup)
                    }

                }

                mWeekDayList.forEach {item ->
                    calRectByTime(startTime, endTime, item, planId)
                }

            }else {

                calWeekInfo(startTime, mDayMinute, weekList, planId)

                // For example, days [5,6] from 22:00 to 07:00 (endTime 1860) become 1320–1440 on
                // [5,6] plus 0–420 on [6,0]. After sorting, the second part splits into runs [0]
                // and [6].
                var secondWeekList = mutableListOf<Int>()
                weekList.forEach{
                    if (it + 1 > 6){
                        secondWeekList.add((it + 1) % 7)
                    }else{
                        secondWeekList.add(it + 1)
                    }
                }

                calWeekInfo(0, endTime - mDayMinute, secondWeekList, planId)
            }
        }

    }

    /**
     * 传入开始时间，结束时间和星期几的信息
     * 计算出需要的矩形,不需要进行数据移位
     */
    fun calRectByTime(startTime: Int, endTime: Int, weekList: List<Int>?, planId: Int? = null){
        LogUtils.d(sTAG, "calRectByTime ${startTime}: Int, ${endTime}: Int, ${weekList}: List<Int>?, ${planId}: Int? = null")
        if(weekList.isNullOrEmpty()){
            return
        }

        // 计算上下两个的时间
        val timePoint = PointF()
        // timePoint reuses x as the top pixel and y as the bottom pixel of the period.
        timePoint.x = mTimeRect.top + mTimeRect.height() * startTime / mDayMinute

        var secondTimePoint: PointF?
        if(endTime > mDayMinute){
            secondTimePoint = PointF(mTimeRect.top, mTimeRect.top + mTimeRect.height() * (endTime - mDayMinute) / mDayMinute)
            timePoint.y = mTimeRect.top + mTimeRect.height()
        }else{
            secondTimePoint = null
            timePoint.y = mTimeRect.top + mTimeRect.height() * endTime / mDayMinute
        }

        val startWeek: Int = weekList[0] % 7
        val endWeek: Int = weekList[weekList.size - 1] % 7

        // 计算最上面的部分
        addRectInfo(planId, RectF(mTimeRect.left + startWeek * singleWidth, timePoint.x,
            mTimeRect.left + (endWeek + 1)* singleWidth, timePoint.y))

        // 计算下方的部分
        secondTimePoint?.let {
            // The spill-over moves one column right. For example, days [1,2] from 22:00 to 07:00
            // draw columns 1–2 from 1320/1440 of the height down, then columns 2–3 from the top to
            // 420/1440.
            if(endWeek < 6){
                addRectInfo(planId, RectF(mTimeRect.left + (startWeek + 1) * singleWidth, it.x, mTimeRect.left + (endWeek + 2) * singleWidth, it.y))
            }else{
                if(startWeek + 1 == (endWeek + 1)% 7 - 1){
                    addRectInfo(planId, RectF(mTimeRect.left, it.x, mTimeRect.left + 7 * singleWidth, it.y))
                }else{
                    // When the run ends on day 6, the spill-over past the last column wraps to
                    // column 0 as a separate rectangle.
                    addRectInfo(planId, RectF(mTimeRect.left + (startWeek + 1) * singleWidth, it.x, mTimeRect.left + 7 * singleWidth, it.y))
                    addRectInfo(planId, RectF(mTimeRect.left, it.x, mTimeRect.left + 1 * singleWidth, it.y))
                }
            }
        }
    }

    private fun addRectInfo(planId: Int?, rectF: RectF){
        mTimeRectList.add(Pair(planId, rectF))
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {


        // Null events and split mode fall through to View, so only total mode reacts to taps.
        if(e==null) {
            return super.onTouchEvent(e)
        }

        // 仅仅在编辑模式下才能做好点击处理
        if(mCurrentMode == Mode.MODE_SPLIT) return super.onTouchEvent(e)

        when(e.action){
            MotionEvent.ACTION_DOWN -> {
                // Returning false outside the grid means the view gets no further events of that
                // gesture.
                if(mTimeRect.contains(e.x, e.y)){

                    downRawX = e.rawX.toInt()
                    downRawY = e.rawY.toInt()

                    // The return exits onTouchEvent from inside the lambda, so the first plan
                    // rectangle hit wins and no add cell is created.
                    run {
                        mTimeRectList.forEach {
                            if(it.second.contains(e.x, e.y)){
                                mEditClickRectFPair = it
                                postInvalidate()
                                return true
                            }
                        }
                    }

                    // 只能是在内容区域移动才进行处理
                    clickDayIndex = ((e.x - mTimeRect.left) / singleWidth).toInt()
                    // The clamps keep a touch on the right or bottom edge inside the grid. For
                    // example, y at the grid bottom gives row 6, which is clamped to 5.
                    if(clickDayIndex > mVerticalSplit - 1) clickDayIndex = mVerticalSplit - 1
                    clickTimeIndex = ((e.y - mTimeRect.top ) / singleHeight ).toInt()
                    if(clickTimeIndex > mHorizantalContentSplit -1 ) clickTimeIndex = mHorizantalContentSplit - 1

                    val rectLeft = mTimeRect.left + clickDayIndex * singleWidth
                    val rectTop = mTimeRect.top + clickTimeIndex * singleHeight

                    // An add cell that is already pending is kept as is.
                    if(mAddClickRectF == null){
                        mAddClickRectF = RectF(rectLeft, rectTop, rectLeft + singleWidth,
                            rectTop + singleHeight)
                    }

                    postInvalidate()

                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if(mAddClickRectF != null || mEditClickRectFPair != null) {
                    // A move of more than 20dp on either axis cancels the pending tap.
                    if(Math.abs(downRawX - e.rawX) > mMoveCancelDistance || Math.abs(downRawY - e.rawY) > mMoveCancelDistance) {
                        mAddClickRectF = null
                        mEditClickRectFPair = null
                        postInvalidate()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {

                // 如果是移动高于阈值,则不处理
                if(mAddClickRectF == null && mEditClickRectFPair == null) return false

                if(e.action == MotionEvent.ACTION_CANCEL) {
                    mAddClickRectF = null
                    mEditClickRectFPair = null
                    postInvalidate()
                    return true
                }

                // Reports the day column and row minutes. For example, row 2 with a step of 240
                // gives 480 to 720.
                mAddClickRectF?.let {
                    mClickAreaListener?.let {
                        it.onClickArea(clickDayIndex, (mSingleTimeHourStep) * clickTimeIndex,
                            (mSingleTimeHourStep) * (clickTimeIndex + 1))
                    }
                }

                // 如果点击编辑
                mEditClickRectFPair?.let {
                    // Every plan whose period equals the pressed id is reported, one callback
                    // each.
                    mTotalSourceData?.forEach { itSleepData ->
                        if(itSleepData.period == it.first) mClickAreaListener?.onClickArea(itSleepData)
                    }
                }

                // Clearing after 50ms keeps the highlight visible briefly after release.
                postDelayed(Runnable {
                    mAddClickRectF = null
                    mEditClickRectFPair = null

                    postInvalidate()
                }, 50)


                return true
            }

            else -> {

            }
        }


        return super.onTouchEvent(e)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        initSize(w, h)

    }

    private fun initSize(w: Int, h: Int) {
        // The canvas is inset 2px for the border stroke, and the bottom leaves mTextSize of room
        // for the last hour label.
        mCanvasRect.set(2f, 2f,w - 2f, h - mTextSize - 2f)

        mContentRectF.set(mCanvasRect.left, mCanvasRect.top + mTopTagHeight, mCanvasRect.right, mCanvasRect.bottom - mBottomPadding)

        // 绘制场景用的时间轴矩形
        mTimeRect.set(mContentRectF.left + mRightTimeWidth, mContentRectF.top + mTopContentHeight, mContentRectF.right , mContentRectF.bottom)

        // Column width is needed by calRectByTime, so it is set before initTimeList runs.
        singleWidth = mTimeRect.width() / mVerticalSplit

        initTimeList()
    }

    /**
     * Later layers paint over earlier ones: plans cover the add cell, and the time line covers
     * everything.
     */
    override fun onDraw(canvas: Canvas?) {
        if(canvas == null) return

        // 绘制背景画布
        drawTotalBackground(canvas, singleWidth, singleHeight)

        // 绘制文字
        drawText(canvas, singleWidth, singleHeight)

        // 绘制时间区域
        mAddClickRectF?.let {
            val padding = mDefaultPadding
            mAreaPaint.color = mColors[1]
            canvas.drawRoundRect(it.left + padding, it.top + padding,
                it.right - padding, it.bottom - padding, mDefaultRaduis, mDefaultRaduis, mAreaPaint)
        }

        // 绘制睡眠区域
        drawSleepArea(canvas)

        // 绘制时间轴
        drawTimeLine(canvas)

    }

    private fun drawTimeLine(canvas: Canvas) {

        val calendarInstance = Calendar.getInstance()

        val currentMinute = calendarInstance[Calendar.MINUTE]

        val currentHour = calendarInstance[Calendar.HOUR_OF_DAY]

        // Uses local time. For example, 12:00 gives 720 / 1440, so the line sits at the middle of
        // the grid.
        val currentY = mTimeRect.top + mTimeRect.height() * (currentMinute + currentHour * 60) / mDayMinute

        mLinePaint.color = mColors[3]


        canvas.drawLine(mTimeRect.left - mDefaultRaduis * 2, currentY,
            mTimeRect.right + mDefaultRaduis * 2, currentY, mLinePaint)

        // drawTotalBackground leaves mLinePaint as STROKE each frame, so the dot needs FILL reset
        // here.
        mLinePaint.style = Paint.Style.FILL
        // 绘制左侧的圆
        canvas.drawCircle(mTimeRect.left, currentY, mDefaultRaduis, mLinePaint)


    }

    private fun drawSleepArea(canvas: Canvas) {
        mAreaPaint.color = mColors[0]
        mTimeRectList.forEach {
            canvas.drawRoundRect(it.second, mDefaultRaduis, mDefaultRaduis, mAreaPaint)
        }

        // The pressed plan is redrawn on top in translucent white as a highlight.
        mAreaPaint.color = mColors[2]

        mEditClickRectFPair?.let{
            canvas.drawRoundRect(it.second, mDefaultRaduis, mDefaultRaduis, mAreaPaint)
        }
    }

    /**
     * Times are minutes from midnight. A call always hides the legend row, then redraws.
     */
    fun setSplitModeTime(startTime: Int, endTime: Int, selectDay: List<Int>? = null){
        mSplitStartTime = startTime
        mSplitEndTime = endTime
        mSelectedDays = selectDay
        mTopTagHeight = 0f
        drawViewIfCan()
    }

    /**
     * Before the first measure only a redraw is posted; onSizeChanged will run initSize later.
     */
    fun drawViewIfCan(){
        if(measuredWidth > 0 && measuredHeight > 0){
            initSize(measuredWidth, measuredHeight)
        }
        postInvalidate()
    }

    /**
     * A null value keeps the previous split times and only redraws.
     */
    fun setSplitModeTime(data: SleepPlanResponse.DataBean?){
        mSplitSourceData = data
        mSplitSourceData?.apply {
            setSplitModeTime(calMinute(startHour, startMinute), calMinute(endHour, endMinute),
                planDay)
        } ?: run {
            drawViewIfCan()
        }
    }

    fun setTotalModeTime(list: List<SleepPlanResponse.DataBean>?){
        mTotalSourceData = list
        drawViewIfCan()
    }

    /**
     * 绘制文字内容块
     */
    private fun drawText(canvas: Canvas, singleWidth: Float, singleHeight: Float) {

        mTextPaint.textSize = mTextSize
        mTextPaint.typeface = Typeface.DEFAULT_BOLD
        mTextPaint.color = 0xFF999999.toInt()
        // 绘制时间
        mTimeList.forEachIndexed { index, it ->
            var translateHeight = mTimeRect.top + index * singleHeight - mLinePaint.strokeWidth/2
            // Moves a label up by its text size when it would run past the canvas bottom, which
            // affects the 24:00 label.
            if(translateHeight + mTextSize >= mCanvasRect.bottom) {
                translateHeight -= mTextSize
            }
            drawTextInternal(canvas, mRightTimeWidth.toInt(), it, mContentRectF.left, translateHeight)
        }

        // 绘制星期栏目
        resources.getStringArray(R.array.year_view_week_string_array).apply {
            forEachIndexed { index, it ->
                drawTextInternal(canvas, singleWidth.toInt(), it,
                    mTimeRect.left + (singleWidth * index).toInt(),
                    mTopTagHeight + mTopContentHeight / 2,
                    if(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == (index + 1)) mColors[3] else null)
            }
        }

        if(showShowTagInfo()){
            mTextPaint.textSize = mTopTextSize
            mTextPaint.color = 0xFF333333.toInt()
            mTextPaint.typeface = Typeface.DEFAULT
            var startX = mCanvasRect.left
            var padding = dp2px(6f)
            // 绘制左边标识信息
            val outCircleStrokeWidth = dp2px(1.5f)
            val startCirclePaddingWidth = dp2px(7f)
            val circleWidth = dp2px(20f)
            val centerHeight = mTopTagHeight / 2
            // Two legend entries: the first is an outlined grey swatch, the second a filled swatch
            // in the plan colour. startX moves past the gap, swatch, spacing and text of each
            // entry.
            mTextSleepList.forEachIndexed{ index, it ->

                mWeekBgLinePaint.color = if(index == 0) mColors[4] else mColors[0]
                startX +=  dp2px(if(index == 0) 16f else 32f  )

                // 绘制圆角矩形标识
                mWeekBgLinePaint.style = if(index == 0) Paint.Style.STROKE else Paint.Style.FILL
                mWeekBgLinePaint.strokeWidth = 2f
                canvas.drawRoundRect(startX, centerHeight - padding / 2, startX + circleWidth,
                    centerHeight + padding/ 2, outCircleStrokeWidth, outCircleStrokeWidth, mWeekBgLinePaint)

                val endX = startX + circleWidth

                endX.apply {
                    startX = this + startCirclePaddingWidth

                    val measureText = mTextPaint.measureText(it)
                    drawTextInternal(
                        canvas,
                        measureText.toInt(),
                        it, startX, centerHeight
                    )
                    startX += measureText
                }

            }

        }

    }

    private fun showShowTagInfo(): Boolean {
        return mTopTagHeight > 0f
    }

    private fun drawTextInternal(
        canvas: Canvas,
        width: Int,
        it: String,
        px: Float,
        py: Float,
        @ColorInt color: Int? = 0xFF999999.toInt()
    ) {
        canvas.save()
        // Passing null as the colour also gives the default grey.
        mTextPaint.color = color ?: 0xFF999999.toInt()
        val staticLayout: StaticLayout =  StaticLayout(
                it,
                mTextPaint,
                width,
                Layout.Alignment.ALIGN_CENTER,
                1f,
                0f,
                false
            )
        // Centres the layout vertically on py; horizontal centring comes from ALIGN_CENTER within
        // width.
        canvas.translate(px, py - staticLayout.height / 2)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    private fun drawTotalBackground(canvas: Canvas, singleWidth: Float, singleHeight: Float){

        // 绘制最底层画布
        mWeekBgLinePaint.color = Color.WHITE
        canvas.drawRoundRect(mCanvasRect.left - 2, mCanvasRect.top - 2,
            mCanvasRect.right + 2, mCanvasRect.bottom + 2, mBgRadius, mBgRadius, mWeekBgLinePaint)

        // 绘制灰色背景块
        mWeekBgLinePaint.color = 0xFFFBFCFF.toInt()
        // Shades every other column starting at index 1.
        for (i in 1..mVerticalSplit step 2){

            val rectLeft = mTimeRect.left + i * singleWidth
            canvas.drawRect(rectLeft, mTimeRect.top, rectLeft + singleWidth - 2,
                mTimeRect.bottom, mWeekBgLinePaint)
        }

        // 画笔切换为描边
        mLinePaint.color = mColors[4]
        mLinePaint.style = Paint.Style.STROKE
        mLinePaint.strokeWidth = mOutStrokeWidth
        // 绘制外边框
        canvas.drawRoundRect(mCanvasRect, mBgRadius, mBgRadius, mLinePaint)

        // 画笔样式
        mLinePaint.strokeWidth = 2f

        // 绘制纵切线
        for (i in 0 until mVerticalSplit){
            // Lines are drawn at columns 0 to 6; the right edge comes from the outer border.
            val startX = mTimeRect.left + i * singleWidth
            canvas.drawLine(startX, mTimeRect.top, startX, mTimeRect.bottom, mLinePaint)
        }

        if(showShowTagInfo()){
            canvas.drawLine(mContentRectF.left, mContentRectF.top, mContentRectF.right, mContentRectF.top,
                mLinePaint)
        }

        // 绘制横切线
        var translateY = 0
        // Horizontal lines continue every singleHeight past the grid bottom until the canvas
        // bottom.
        while (mTimeRect.top + translateY  * singleHeight < mCanvasRect.bottom) {
            canvas.drawLine(
                mTimeRect.left, mTimeRect.top + translateY  * singleHeight,
                mTimeRect.right, mTimeRect.top + translateY  * singleHeight, mLinePaint
            )
            translateY++

        }

    }

    /**
     * Uses the system display density rather than the view's. For example, density 3 turns 50dp
     * into 150.5.
     */
    private fun dp2px(dpValue: Float): Float {
        val scale: Float = Resources.getSystem().getDisplayMetrics().density
        return dpValue * scale + 0.5f
    }

    fun setOnAreaClickListener(listener: AreaClickListener){
        this.mClickAreaListener = listener
    }

    /**
     * The first overload reports an empty cell by day column and minutes; the second reports a
     * pressed existing plan.
     */
    interface AreaClickListener {
        fun onClickArea(clickWeek: Int, timeMinuteStart: Int, timeMinuteEnd: Int)

        fun onClickArea(data: SleepPlanResponse.DataBean)
    }

    private fun calMinute( h: Int, m: Int): Int{
        return h * 60 + m
    }

    /**
     * Returns null when no days are selected. Otherwise it converts the split minutes back, for
     * example 1080 to 18:00, and copies the period id from the split source data when one is set.
     */
    val spliteSelectTime: LocalPlanData? get() {

        if(mSelectedDays.isNullOrEmpty()) return null

        return LocalPlanData().apply {
            startHour = mSplitStartTime / 60
            startMinute = mSplitStartTime % 60
            endHour = mSplitEndTime / 60
            endMinute = mSplitEndTime % 60
            planDay = mSelectedDays?.toMutableList()
            mSplitSourceData?.period?.let { period = it }

        }
    }

}
