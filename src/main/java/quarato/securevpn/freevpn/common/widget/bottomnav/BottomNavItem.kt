/*
 * Builds a centered vertical tab item whose icon, spacer and title are created in code from the
 * nav_icon and nav_title XML attributes while the view is constructed. Missing attributes fall
 * back to a default icon and string. The override of setSelected tints the icon and title
 * together, which is how BottomNavBar's toggle shows the active tab.
 */
package quarato.securevpn.freevpn.common.widget.bottomnav

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import quarato.securevpn.freevpn.R
import quarato.securevpn.freevpn.common.utils.dp2Px

class BottomNavItem(context: Context, set: AttributeSet) : LinearLayout(context, set) {
    init {
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        // Runs during construction, so the children exist before the parent bar calls setSelected.
        initAttrs(context, set)
    }

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    private fun addIcon(icon: Drawable?) {
        imageView = ImageView(context)
        imageView.setImageDrawable(icon)
        // Child indices 0, 1 and 2 assume addIcon, addSpace and addTitle run in that order;
        // addView throws if an index exceeds the current child count.
        addView(imageView, 0)
    }

    private fun addSpace() {
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The spacer only adds vertical gap between icon and title; it has no content, so its
        // wrap_content width stays empty.
        params.height = dp2Px(context, 4f)
        val line = View(context)
        line.layoutParams = params

        addView(line, 1)
    }


    private fun addTitle(title: String) {
        textView = TextView(context)
        textView.text = title
        textView.gravity = Gravity.CENTER
        textView.textSize = 13f
        textView.typeface = ResourcesCompat.getFont(textView.context, R.font.campton_semi_bold)
        addView(textView, 2)
    }

    private fun initAttrs(context: Context?, set: AttributeSet?) {
        val ta = context?.obtainStyledAttributes(set, R.styleable.BottomNavItem)
        if (ta != null) {
            var icon = ta.getDrawable(R.styleable.BottomNavItem_nav_icon)
            if (icon == null) {
                icon = ContextCompat.getDrawable(context, R.drawable.new_home_bottom_unpress)
            }

            var title = ta.getString(R.styleable.BottomNavItem_nav_title)
            if (title == null) {
                title = context.getString(R.string.nav_tab_1)
            }
            addIcon(icon)
            addSpace()
            addTitle(title!!)
            // Recycled only after both values have been copied into locals and all three children
            // are added, since the TypedArray must not be read after recycling.
            ta.recycle()
        }

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The color is resolved on every call from the selected or unselected resource, then
        // applied as a filter on the icon and as the title's text color.
        @ColorInt val color = ContextCompat.getColor(
            context,
            if (selected) R.color.colorNewNavSelected else R.color.colorNewNavUnSelected
        )
        imageView.setColorFilter(color)
        textView.setTextColor(color)
    }

}
