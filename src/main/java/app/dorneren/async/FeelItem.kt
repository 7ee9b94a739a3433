package app.dorneren.async

/**
 * One day the today-feel list offers (yyyy-MM-dd); [isSelected] marks the day the feel is written
 * for.
 */
class FeelItem(val date: String) {
    var isSelected = false
}
