/*
 * Lays out a vertical stack of floating action buttons, each with an optional text label, and
 * opens or closes them in sequence. Children present at inflation are counted as buttons. Labels
 * added afterwards by addButtonLabel are appended after them, so indices below buttonCount are
 * buttons and the rest are labels. onMeasure sizes the buttons and then their labels, and onLayout
 * stacks the buttons on one centre column with each label beside its button. toggle posts one
 * staggered animation per visible button and flips expanded once the last one is due; animating
 * tells onLayout whether to leave visibility alone.
 */
package com.renretro.dorneren.pet.floatingaction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.StringRes
import androidx.core.view.children
import com.renretro.beautify.collection.pets.R
import app.reward.PetSkillTextView
import app.reward.ChildAnimationRunnable
import app.reward.DensityUtils

/**
 * 浮动按钮的控制容器
 */
class FloatingActionMenu(context: Context, attrs: AttributeSet) : ViewGroup(context, attrs, 0) {

    /**
     * Loops cast every child below this index to FloatingActionButton, so only buttons may sit in
     * this range.
     */
    var buttonCount: Int = 0
        private set

    /**
     * Width of the widest visible button from the last onMeasure; it sets the shared centre
     * column.
     */
    private var maxChildWidth = 0
    @JvmField
    var expanded = false
    /**
     * Set only while an opening toggle runs; while it is true, onLayout does not hide buttons or
     * labels.
     */
    private var animating = false
    private var buttonSpacing: Int
    private var labelSpacing: Int
    private val labelOffset: Int
    private var labelOnLeft: Boolean = false
    private val staggerDelay: Int
    private var openUpward: Boolean = false

    /**
     * The label is stored on its button and appended after the buttons, so it lies outside
     * buttonCount and is measured and placed only through its button.
     */
    fun addButtonLabel(button: FloatingActionButton, @StringRes text: Int) {
        val label = PetSkillTextView(context, null, 0, null, null, 4)
        label.setText(text)
        button.label = label
        addView(label, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun generateLayoutParams(attrs: AttributeSet?) =
        MarginLayoutParams(context, attrs)

    init {
        // Spacings are converted from dp; labelOffset of 0 keeps labels centred on their button,
        // and staggerDelay is the gap in ms between buttons in toggle.
        buttonSpacing = DensityUtils.dpToPx(context, 15f)
        labelSpacing = DensityUtils.dpToPx(context, 6f)
        labelOnLeft = true
        openUpward = true
        labelOffset = DensityUtils.dpToPx(context, 0f)
        staggerDelay = 50
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only children that exist at inflation time count as buttons.
        buttonCount = childCount
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        val w = right - left
        val h = bottom - top
        // Example: w=300, maxChildWidth=56, paddingRight=16 gives a centre x of 300-28-16=256.
        val labelsOffsetX = if (labelOnLeft) {
            w - maxChildWidth / 2 - paddingRight // moves the main button to its maximum right
        } else {
            paddingLeft + maxChildWidth / 2
        }
        // childY is the moving edge, starting from the inner bottom when opening upward.
        var childY = if (openUpward) {
            h - paddingBottom
        } else {
            paddingTop
        }

        // Runs from the last button to the first, so the highest index sits nearest the starting
        // edge.
        for (i in (buttonCount - 1) downTo 0) {
            val childView = getChildAt(i) as FloatingActionButton

            if (childView.visibility == GONE) {
                continue
            }

            // A 40 px button centred on 256 starts at x=236.
            val childX = labelsOffsetX - childView.measuredWidth / 2
            if (openUpward) {
                // Going upward, the button height is subtracted first so that childY becomes this
                // button's top.
                childY -= childView.measuredHeight
            }

            val fabTop = childY
            val fabBottom = childY + childView.measuredHeight
            childView.layout(childX, fabTop, childX + childView.measuredWidth, fabBottom)

            if (!animating) {
                // Outside an opening toggle, each layout puts buttons and labels into the hidden
                // state without animation.
                childView.hide(childView, false)
            }

            val childLabel = childView.label

            if (childLabel != null) {
                // The label's inner edge sits half a button width plus labelSpacing from the
                // centre: 256-(20+6)=230, so an 80 px left label spans 150..230.
                val labelXAdjustment = childView.measuredWidth / 2 + labelSpacing
                val labelsXOffset =
                    if (labelOnLeft) labelsOffsetX - labelXAdjustment else labelsOffsetX + labelXAdjustment
                val labelXNearToMainFab =
                    if (labelOnLeft) labelsXOffset - childLabel.measuredWidth else labelsXOffset + childLabel.measuredWidth
                val labelXFarToMainFab = if (labelOnLeft) labelsXOffset else labelsXOffset
                val labelXStart: Int
                val labelXEnd: Int

                if (labelOnLeft) {
                    labelXStart = labelXNearToMainFab
                    labelXEnd = labelXFarToMainFab
                } else {
                    //set next the label on right
                    labelXStart = labelXFarToMainFab
                    labelXEnd = labelXNearToMainFab
                }

                val labelYOffset = childY - labelOffset
                // Centres the label vertically on its button: a 40 px button and a 24 px label
                // give a top of childY+8.
                val labelTop =
                    labelYOffset + (childView.measuredHeight - childLabel.measuredHeight) / 2
                val labelBottom = labelTop + childLabel.measuredHeight

                childLabel.layout(labelXStart, labelTop, labelXEnd, labelBottom)

                if (!animating) {
                    childLabel.hide(childLabel, false)
                }
            }

            // Going upward, only the spacing is subtracted because the next button subtracts its
            // own height; going downward, this button's height and the spacing are both added.
            if (openUpward) {
                childY -= buttonSpacing
            } else {
                childY += childView.measuredHeight + buttonSpacing
            }
        }
    }

    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass finds the widest button; the second measures the labels with the button
        // column's width already counted as used.
        var maxChildTotalWidth = 0
        maxChildWidth = maxChildTotalWidth

        childs@ for (childView in children.take(buttonCount)) {
            if (childView.visibility == GONE) {
                continue@childs
            }

            measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0)
            maxChildWidth = Math.max(maxChildWidth, childView.measuredWidth)
        }

        var totalButtonHeight = 0
        var visibleButtonCount = 0
        childs@ for (child in children.take(buttonCount)) {
            if (child.visibility == GONE) {
                continue@childs
            }

            val childView = child as FloatingActionButton
            val childMaxHeight = childView.measuredHeight
            totalButtonHeight += childMaxHeight
            visibleButtonCount++

            val childLabel = childView.label

            childLabel?.let {
                // Centres a narrower button inside the widest one: (56-40)/2=8, so widthUsed is
                // 8+40+labelSpacing.
                val labelOffsetX = (maxChildWidth - childView.measuredWidth) / 2
                measureChildWithMargins(
                    it,
                    widthMeasureSpec,
                    labelOffsetX + childView.measuredWidth + labelSpacing,
                    heightMeasureSpec, 0
                )
                maxChildTotalWidth = Math.max(
                    maxChildTotalWidth,
                    childView.measuredWidth + labelOffsetX + childLabel.measuredWidth
                )
            }
        }

        // MATCH_PARENT takes the size from the spec; otherwise the width fits the wider of the
        // widest button and the widest button-plus-label row plus labelSpacing, then padding.
        val width = if (layoutParams.width == LayoutParams.MATCH_PARENT) {
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        } else {
            Math.max(maxChildWidth, maxChildTotalWidth + labelSpacing) +
                    paddingLeft + paddingRight
        }

        val height = if (layoutParams.height == LayoutParams.MATCH_PARENT) {
            getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        } else {
            // Example: three visible 56 px buttons with 15 px spacing give 168+30=198 plus
            // padding.
            totalButtonHeight +
                    buttonSpacing * Math.max(visibleButtonCount - 1, 0) +
                    paddingTop + paddingBottom
        }

        setMeasuredDimension(width, height)
    }

    /**
     * 浮动按钮菜单中文字标志相对于按钮的位置（左右）
     */
    fun setLabelSide(showLeft: Boolean) {
        // set the side that labels must show

        labelOnLeft = showLeft

        // Gathers the labels of counted buttons, then gives each the slide-in and slide-out
        // animation for the chosen side.
        val labelToChange = mutableListOf<PetSkillTextView>()

        children.take(buttonCount).forEach {
            (it as FloatingActionButton).label?.let { label ->
                labelToChange.add(label)
            }
        }

        labelToChange.forEach {
            val styledContext = context
            val backgroundResId = if (showLeft)
                R.anim.fab_slide_in_from_left
            else
                R.anim.fab_slide_in_from_right

            it.setShowAnimation(
                AnimationUtils.loadAnimation(
                    styledContext,
                    backgroundResId
                )
            )

            val hideAnimationResId = if (showLeft)
                R.anim.fab_slide_out_to_left
            else
                R.anim.fab_slide_out_to_right

            it.setHideAnimation(
                AnimationUtils.loadAnimation(
                    styledContext,
                    hideAnimationResId
                )
            )
        }
    }

    /**
     * 菜单是由下向上展开还是由上向下展开
     */
    fun setOpenDirection(openUpward: Boolean) {
        // Read only in onLayout, so it applies on the next layout pass.
        this.openUpward = openUpward
    }

    /**
     * 依次展开或收起菜单中的按钮
     */
    fun toggle(animated: Boolean = true, callback: (() -> Unit)? = null) {
        val wasExpanded = expanded
        // animating is set only for an opening toggle.
        animating = !wasExpanded

        var delay = 0L

        // Closing walks from index 0 up; opening walks from the last index down, starting with the
        // button nearest the starting edge.
        val progression = if (expanded) {
            0 until buttonCount
        } else {
            buttonCount - 1 downTo 0
        }

        for (child in progression) {
            val view = getChildAt(child) as FloatingActionButton
            if (view.visibility == View.GONE) {
                continue
            }
            // Delays grow 0, 50, 100 ms and so on; GONE buttons are skipped and take no delay
            // slot.
            postDelayed(
                ChildAnimationRunnable(this, view, animated), delay
            )
            delay += staggerDelay.toLong()
        }

        // With three visible buttons delay ends at 150, so at 350 ms expanded flips, animating
        // clears and callback runs; a toggle called before then still reads the old expanded.
        postDelayed({
            expanded = !expanded
            animating = false
            callback?.invoke()
        }, delay + 200)
    }
}
