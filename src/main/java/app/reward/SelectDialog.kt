package app.reward

import androidx.fragment.app.DialogFragment

/**
 * Dialog that lets the user pick one entry; [selectedIndex] follows the radar's current index.
 */
class SelectDialog : DialogFragment() {
    var selectedIndex = 0
}
