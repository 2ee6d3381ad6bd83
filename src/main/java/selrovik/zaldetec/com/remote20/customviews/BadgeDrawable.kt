/*
 * Base drawable for icon badges. The constructor prepares a filled, anti-aliased badge paint in a
 * colour from resources and a white text paint sized from a dimension resource. setText stores the
 * label, decides whether anything should show and requests a redraw. Subclasses supply draw and
 * return early while mWillDraw is false.
 */
package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import selrovik.zaldetec.com.remote20.R

abstract class BadgeDrawable(val context: Context) : Drawable() {

    protected var mBadgePaint: Paint
    protected var mTextPaint: Paint
    protected val mTxtRect = Rect()
    protected var mText = ""
    protected var mWillDraw = false

    init {
        val textSize = context.resources.getDimension(R.dimen.badge_count_textsize)
        mBadgePaint = Paint()
        mBadgePaint.color = ContextCompat.getColor(context.applicationContext, R.color.badge_background_color)
        mBadgePaint.isAntiAlias = true
        mBadgePaint.style = Paint.Style.FILL

        mTextPaint = Paint()
        mTextPaint.color = Color.WHITE
        mTextPaint.typeface = Typeface.DEFAULT
        mTextPaint.textSize = textSize
        mTextPaint.isAntiAlias = true
        // With CENTER alignment, the x passed to drawText is the horizontal middle of the label,
        // so subclasses pass the badge centre.
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun setAlpha(alpha: Int) {
        // not supported
    }

    override fun setColorFilter(cf: ColorFilter) {
        // Not supported
    }

    override fun getOpacity(): Int {
        return 0
    }

    fun setText(count: String) {
        mText = count
        // Only the label "0" hides the badge. For example, "0" sets false, while "7" or an empty
        // string set true.
        mWillDraw = !mText.equals("0", true)
        invalidateSelf()
    }
}
