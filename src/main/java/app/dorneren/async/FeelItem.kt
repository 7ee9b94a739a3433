package app.dorneren.async

/**
 * One feel the today-feel list offers, by its type (the name of the drawable that shows it);
 * [isSelected] marks the feel being recorded.
 */
class FeelItem(val type: String) {
    var isSelected = false
}
