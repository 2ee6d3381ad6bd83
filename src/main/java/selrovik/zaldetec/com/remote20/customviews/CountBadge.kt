package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Canvas

class CountBadge(context: Context) : BadgeDrawable(context) {

    fun setCoutn(count: String){
        setText(count)
    }

    override fun draw(canvas: Canvas) {
        if(!mWillDraw){
            return
        }
        val bounds = bounds
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top

        // Position the badge in the top-right quadrant of the icon.

        /*Using Math.max rather than Math.min */
        val radius = (Math.max(width, height) /2 ) / 2
        val centerX = (width - radius - 1f) + 5
        val centerY = radius - 5f
        // Three or more characters get a larger circle, because that text is drawn as "99+".
        if(mText.length <= 2){
            // Draw badge cricle
            canvas.drawCircle(centerX, centerY, radius + 5.5f, mBadgePaint)
        }else{
            // Draw badge cricle
            canvas.drawCircle(centerX, centerY, radius + 6.5f, mBadgePaint)
        }

        // Draw badge count text inside the circle
        mTextPaint.getTextBounds(mText, 0, mText.length, mTxtRect)
        val textHeight = mTxtRect.bottom - mTxtRect.top
        val textY = centerY + (textHeight / 2f)
        // Any count longer than two characters is shown as "99+".
        if(mText.length > 2){
            canvas.drawText("99+", centerX, textY, mTextPaint)
        }else{
            canvas.drawText(mText, centerX, textY, mTextPaint)
        }
    }
}
