/*
 * A View that draws a rotating arc. Each onDraw draws the arc and, while the view is shown, moves
 * the start angle on and asks for another frame. The spin is driven by drawing alone and stops
 * once the view is hidden.
 */
package com.valtavo.rocket.proxy.app.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.resources.ResourceIds

/**
 * Spinner: an arc of sweepAngle degrees with rounded ends of cornerRadius, turning while shown.
 */
class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val cornerRadius: Float
    private val sweepAngle: Float
    private var startAngle = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val bounds = RectF()

    init {
        // Indexes 0 and 1 below are positions in ResourceIds.ids, so the order of that array
        // decides which attribute is which.
        val a = context.obtainStyledAttributes(attrs, ResourceIds.ids)
        cornerRadius = a.getDimension(0, 4f)
        sweepAngle = a.getFloat(1, 90f)
        a.recycle()
        // Round caps stick out half a stroke width, so a stroke of two radii gives ends of that
        // radius; the default of 4 gives an 8 px stroke.
        paint.strokeWidth = cornerRadius * 2
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        // The inset keeps the centred stroke and its caps inside the view.
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint)
        if (isShown) {
            // At 6 degrees a frame, a full turn takes 60 frames; the modulo keeps the angle
            // between 0 and 354.
            startAngle = (startAngle + 6f) % 360f
            postInvalidateOnAnimation()
        }
    }
}
