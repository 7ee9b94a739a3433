/*
 * A FrameLayout that slides sideways as a drawer with a handle and shows a grid of pet images. The
 * constructor reads the title, the handle's top margin and the layout values from styled
 * attributes. onFinishInflate then inflates layout_draw, binds its children and wires the clicks:
 * the handle toggles the drawer, the wrapper closes it, and the error stub's view calls the
 * refresh handler. show and hide animate translationX between 0 and minus (screen width minus
 * handle width). mViewBinding exists only after onFinishInflate, so every method that uses it must
 * be called after inflation.
 */
package com.renretro.dorneren.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.renretro.beautify.collection.pets.R
import app.reward.AnimatorEndListener
import app.reward.FingerTask
import app.reward.PetImageAdapter.DiffCallback
import app.reward.DimensionUtils
import app.dorneren.async.DrawerViewBinding
import app.reward.GridSpacingDecoration
import app.reward.PetImageAdapter
import app.reward.PetInfo
import java.util.Locale
import androidx.viewbinding.ViewBindings

class DrawerView(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {
    /**
     * Changes only when an animation ends, so a handle tap during the 300 ms slide still sees the
     * old value.
     */
    var isOpen: Boolean = false
    /**
     * Assigned in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DrawerViewBinding
        private set

    /**
     * Width in dp left free beside the drawer's content; the owner sizes the content as the screen
     * width minus this.
     */
    var offset = 0f
    /**
     * Created on first use by setDerivatives or setPetInfo.
     */
    private val imageAdapter by lazy { PetImageAdapter(context, this) }
    private var refreshHandler: (() -> Unit)? = null
    var title = ""
        private set
    private var layoutType = 1
    private var style = 1
    /**
     * Handle width passed to DimensionUtils.toPixels; subtracted from the screen width to get the
     * slide distance.
     */
    private var handleWidth = 33f
    var petName = ""
        private set
    /**
     * Pixels from attribute index 0, applied to the handle in onFinishInflate.
     */
    private var drawBtnTopMargin = 0

    init {
        // The indexes 0 to 3 must match the attribute order in R.styleable.DrawerView.
        attributeSet?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.DrawerView).let { array ->
                title = array.getString(3) ?: ""
                drawBtnTopMargin = array.getDimensionPixelSize(0, drawBtnTopMargin)
                layoutType = array.getInteger(2, layoutType)
                style = array.getInteger(1, style)

                // The TypedArray must not be read after recycle.
                array.recycle()
            }
        }
    }

    /**
     * Always starts from the fully shifted position, so calling it mid-animation makes the drawer
     * jump before sliding back to 0.
     */
    fun hide() {
        var outMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Real metrics include the system bar area, so the width is the full display width.
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        ObjectAnimator.ofFloat(
            this, View.TRANSLATION_X,
            -(outMetrics.widthPixels - DimensionUtils.toPixels(1, handleWidth, 0.5f).toInt()).toFloat(),
            0f
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(AnimatorEndListener {
                isOpen = false
                mViewBinding.drawWrapper.isClickable = false
                mViewBinding.handler.isSelected = false
            })
        }.start()
    }

    /**
     * bringToFront keeps the drawer drawn above its siblings while it is open.
     */
    fun show() {
        bringToFront()
        var outMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(outMetrics)
        ObjectAnimator.ofFloat(
            this, View.TRANSLATION_X, 0f,
            -(outMetrics.widthPixels - DimensionUtils.toPixels(1, handleWidth, 0.5f).toInt()).toFloat()
        ).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(AnimatorEndListener {
                isOpen = true
                mViewBinding.drawWrapper.isClickable = true
                mViewBinding.handler.isSelected = true
            })
        }.start()
    }

    fun triggerHandle() {
        // Goes through the handle's click listener, so it toggles between show and hide.
        mViewBinding.handler.performClick()
    }

    fun setDerivatives(derivatives: List<FingerTask>, layoutType: Int) {

        // Only hides the view and keeps the old items. The other branch sets visibility back to
        // VISIBLE.
        if (derivatives.isEmpty()) {
            visibility = INVISIBLE
        } else {
            visibility = VISIBLE
            imageAdapter.type = layoutType
            // The old list is kept so that DiffCallback can compare it with the items just set on
            // the adapter.
            val old = imageAdapter.items
            imageAdapter.items = derivatives
            // The true argument turns on move detection; the updates are dispatched after the
            // items are replaced.
            DiffUtil.calculateDiff(DiffCallback(old, imageAdapter), true).dispatchUpdatesTo(imageAdapter)
            mViewBinding.errorView.setVisibility(View.GONE)
            // For example, type 3 gives one column and any other type gives two.
            val spanCount =
                when (layoutType) {
                    3 -> 1
                    else -> 2
                }
            mViewBinding.recycler.apply {
                setVisibility(View.VISIBLE)
                adapter = imageAdapter
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // A new manager is made on every call, so the span count follows the latest type.
                layoutManager = GridLayoutManager(this@DrawerView.context, spanCount)
                // Only the first call adds spacing, so the decoration keeps the span count of that
                // call.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        GridSpacingDecoration(
                            spanCount,
                            DimensionUtils.toPixels(1, 10f, 0.5f).toInt(),
                            false,
                            0
                        )
                    )
                }
            }
        }

    }

    fun showErrorView() {
        // Making the ViewStub visible inflates it on first use, which triggers the inflate
        // listener set in onFinishInflate.
        mViewBinding.errorView.visibility = View.VISIBLE
        mViewBinding.recycler.visibility = View.GONE
    }

    fun getDrawBtnHeightAndTopMargin(): Pair<Int, Int> {
        // UNSPECIFIED gives the handle's natural height; top comes from the last layout and is 0
        // before the first layout pass.
        mViewBinding.handler.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        return mViewBinding.handler.run {
            measuredHeight to top
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only when the view is inflated from XML, after its XML children are added.
        LayoutInflater.from(context).inflate(R.layout.layout_draw, this)
        // Binds the inflated children; the id of the first missing one is reported
        var missingId = com.applovin.sdk.R.id.content
        mViewBinding = run {
            val content = ViewBindings.findChildViewById(this, missingId) as LinearLayout?
                ?: return@run null
            missingId = R.id.draw_wrapper
            val drawWrapper = ViewBindings.findChildViewById(this, missingId) as FrameLayout?
                ?: return@run null
            missingId = R.id.error_view
            val errorView = ViewBindings.findChildViewById(this, missingId) as ViewStub?
                ?: return@run null
            missingId = R.id.handler
            val handler = ViewBindings.findChildViewById(this, missingId) as ConstraintLayout?
                ?: return@run null
            missingId = com.applovin.sdk.R.id.icon
            val icon = ViewBindings.findChildViewById(this, missingId) as ImageView?
                ?: return@run null
            missingId = R.id.recycler
            val recycler = ViewBindings.findChildViewById(this, missingId) as RecyclerView?
                ?: return@run null
            missingId = R.id.tv_draw
            val tvDraw = ViewBindings.findChildViewById(this, missingId) as TextView?
                ?: return@run null
            missingId = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById(this, missingId) as TextView?
                ?: return@run null
            DrawerViewBinding(this, content, drawWrapper, errorView, handler, icon, recycler, tvDraw, tvTitle)
                .also { content.isClickable = true }
        } ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        mViewBinding.apply {
            handler.apply {
                setOnClickListener { if (isOpen) hide() else show() }
                layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                    topMargin = drawBtnTopMargin
                }
            }

            drawWrapper.run {
                setOnClickListener { hide() }
                // Stays non-clickable until show finishes, so taps outside the content close the
                // drawer only when it is open.
                isClickable = false
            }

            tvDraw.run {
                // Chinese titles are stacked one character per line
                if ("zh".equals(Locale.getDefault().getLanguage(), true)) {
                    text = this@DrawerView.title.chunked(1).joinToString("\n")
                } else {
                    text = this@DrawerView.title
                    // Other languages keep the title on one rotated line, with at most two lines.
                    rotation = 90f
                    maxLines = 2
                }

            }

            tvTitle.run {
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    // getIdentifier returns 0 when the dimen is not found, and
                    // getDimensionPixelSize then throws.
                    topMargin = this@DrawerView.context.getResources()
                        .getIdentifier("status_bar_height", "dimen", "android")
                        .let(this@DrawerView.context.resources::getDimensionPixelSize)
                }
                text = this@DrawerView.title
            }

            errorView.setOnInflateListener { _, inflated ->
                inflated.setOnClickListener { refreshHandler?.invoke() }
            }
        }
    }

    /**
     * Replaces the margin taken from the attribute; the new layoutParams assignment triggers a new
     * layout.
     */
    fun setDrawBtnTopMargin(topMargin: Int) {
        mViewBinding.handler.run {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                this.topMargin = topMargin
            }
        }
    }

    /**
     * Runs the refresh handler; nothing happens if none is set.
     */
    fun refresh() {
        refreshHandler?.invoke()
    }

    fun setOnRefreshHandler(refreshHandler: () -> Unit) {
        this.refreshHandler = refreshHandler
    }

    fun setPetInfo(pet: PetInfo) {
        // petName is readable from outside; the adapter gets the whole PetInfo for its items.
        this.petName = pet.name
        imageAdapter.pet = pet
    }

    companion object {
        const val initialState: Int = 0
    }
}
