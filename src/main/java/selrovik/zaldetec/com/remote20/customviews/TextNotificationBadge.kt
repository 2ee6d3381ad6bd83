/*
 * Draws a rounded-rectangle text badge in the top-right area of the bounds, or nothing when the
 * inherited mWillDraw flag is false.
 */
package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

class TextNotificationBadge(context: Context) : BadgeDrawable(context) {

    val mBadgeRectF = RectF()

    override fun draw(canvas: Canvas) {
        if(!mWillDraw){
            return
        }
        val bounds = bounds
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        mTextPaint.getTextBounds(mText, 0, mText.length, mTxtRect)
        val textHeight = mTxtRect.bottom - mTxtRect.top
        // Worked example with 48x48 bounds at the origin: fontSize 16, centerX 36, centerY 11. The
        // rectangle spans left 36 to right 43, from top 11 down by the text height, and the text
        // is centred at x 41.
        val fontSize = (Math.max(width, height) /3 )
        val centerX = (width - fontSize - 1f) + 5
        val centerY = fontSize - 5f
        mBadgeRectF.top = centerY
        mBadgeRectF.left = centerX
        mBadgeRectF.right = bounds.right - 5f
        mBadgeRectF.bottom = (centerY + textHeight)
        canvas.drawRoundRect(mBadgeRectF, 5f, 5f, mBadgePaint)
        val textYCoordinate = (centerY + (textHeight /2f))
        // Labels longer than four characters are replaced by "---".
        if(mText.length > 4){
            canvas.drawText("---", centerX + 5f, textYCoordinate, mTextPaint)
        }else{
            canvas.drawText(mText, centerX + 5f, textYCoordinate, mTextPaint)
        }
    }

}
