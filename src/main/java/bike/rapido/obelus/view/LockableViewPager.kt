/*
 * Wraps ViewPager so paging can be switched off at runtime. While swipeLocked is true, all three
 * overrides return false without calling ViewPager; otherwise they defer to it.
 */
package bike.rapido.obelus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager
    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : ViewPager(context, attrs) {
        // Can be changed at any time; the next touch event reads the new value.
        var swipeLocked: Boolean = false

        override fun canScrollHorizontally(direction: Int): Boolean = !swipeLocked && super.canScrollHorizontally(direction)

        override fun onInterceptTouchEvent(event: MotionEvent): Boolean = !swipeLocked && super.onInterceptTouchEvent(event)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean = !swipeLocked && super.onTouchEvent(event)
    }
