/*
 * Draws a battery icon whose outline comes from the background drawable and whose fill is painted
 * on top. onSizeChanged derives the inner battery rectangle as fractions of the view size and
 * scales the charging bolt to the full height. onDraw fills part of that rectangle in proportion
 * to the level, with a color chosen by charging state, and draws the bolt while charging.
 * setCharging and setColorWhite change the stored state and call invalidate so the next draw uses
 * it.
 */
package com.ai.addxbase.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ai.addxbase.R

class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {


    /**
     * Percentage used for the fill width; setCharging caps it at 100.
     */
    private var mBattery: Int = 0
    /**
     * 0 means not charging; 2 fills the whole rectangle; 1 fills the level only when the detail
     * flag is set; other nonzero values draw just the bolt.
     */
    private var mIsCharging: Int = 0
    private var mShouldShowDetailInfoWhenCharging: Boolean = false

    private var mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mNormalColor = NORMAL_COLOR

    private lateinit var mChargingDrawable: Drawable
    private val mBatteryRect = RectF()
    private val mLevelBatteryRect = RectF()

    init {
        mPaint.color = NORMAL_COLOR
        background = resources.getDrawable(R.mipmap.ic_battery_bg)
        mChargingDrawable = resources.getDrawable(R.mipmap.ic_battery_charging)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //draw battery level
        mLevelBatteryRect.set(
            mBatteryRect.left,
            mBatteryRect.top,
            mBatteryRect.left + mBatteryRect.width() * mBattery / 100f,
            mBatteryRect.bottom
        )

        when (mIsCharging) {
            0 -> {
                //not charging
                mPaint.color = if (mBattery > 10) {
                    mNormalColor
                } else {
                    LOW_BATTERY_COLOR
                }
                canvas.drawRoundRect(mLevelBatteryRect, 2F, 2F, mPaint)
            }
            else -> {
                //charging
                if (mIsCharging == 2) {
                    mPaint.color = CHARGING_COLOR
                    canvas.drawRoundRect(mBatteryRect, 2F, 2F, mPaint)
                }
                if (mShouldShowDetailInfoWhenCharging && mIsCharging == 1) {
                    //battery charging view
                    mPaint.color = CHARGING_COLOR
                    canvas.drawRoundRect(mLevelBatteryRect, 2F, 2F, mPaint)
                }
                // save and restore keep the bolt's translation from shifting anything drawn
                // afterwards.
                canvas.save()
                // Centers the bolt, then moves it left by a sixteenth of the width: width 160 and
                // bolt width 40 give 80 - 20 - 10 = 50.
                canvas.translate(
                    width / 2f - mChargingDrawable.bounds.width() / 2f - width / 16f,
                    0f
                )
                mChargingDrawable.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 100 by 50 view the inner rectangle spans 12.2 to 75.6 horizontally and 11.5 to
        // 38.5 vertically.
        mBatteryRect.left = w * 0.122f
        mBatteryRect.right = w * 0.756f
        mBatteryRect.top = h * 0.23f
        mBatteryRect.bottom = h * 0.77f
        // Keeps the bolt's aspect ratio at the view height: an intrinsic 20 by 40 image at height
        // 50 becomes 25 wide.
        mChargingDrawable.bounds = Rect(0, 0, (mChargingDrawable.intrinsicWidth.toFloat() / mChargingDrawable.intrinsicHeight * h).toInt(), h)
    }


    /**
     * 充电中显示: 2 -> CHARGING_COLOR, 1 -> if(show) CHARGING_COLOR
     * 未充电 if(battery <= 10) LOW_BATTERY_COLOR else NORMAL_COLOR
     *
     * @param isCharging  [0: not charging, 1 / 2: charging]
     */
    fun setCharging(isCharging: Int, battery: Int) {
        // Passes false, so state 1 shows only the bolt and no level fill.
        setCharging(false, isCharging, battery)
    }

    fun setCharging(shouldShowDetailInfoWhenCharging: Boolean = false, isCharging: Int, battery: Int) {
        mIsCharging = isCharging
        mShouldShowDetailInfoWhenCharging = shouldShowDetailInfoWhenCharging
        mBattery = if (battery > 100) 100 else battery
        invalidate()
    }

    /**
     * Only the non-charging normal fill turns white; the low-battery and charging colors stay the
     * same.
     */
    fun setColorWhite() {
        background = resources.getDrawable(R.mipmap.ic_battery_bg_white)
        mNormalColor = Color.WHITE
        invalidate()
    }

    companion object {
        /**
         * The ARGB literals exceed Int as numbers, so toInt keeps their bit pattern as a signed
         * color int.
         */
        const val CHARGING_COLOR = 0xff45cf6a.toInt()
        const val NORMAL_COLOR = 0xff4f5052.toInt()
        const val LOW_BATTERY_COLOR = 0xfffa5151.toInt()
    }
}
