package app.reward

/**
 * Style of a pet's talk bubbles: the background and border images of the dialog skin, and the
 * text colour as "#AARRGGBB". Empty background and border mean no style is loaded yet.
 */
data class ColorSpec(
    @JvmField val background: String,
    @JvmField val border: String,
    @JvmField val color: String,
)
