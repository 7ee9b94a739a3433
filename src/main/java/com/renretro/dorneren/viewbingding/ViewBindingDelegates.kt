package com.renretro.dorneren.viewbingding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Delegate for a fragment's view binding: `val binding by viewBinding(FragmentXBinding::bind)`.
 * The binding is made from the fragment's view on first read and dropped with that view.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingProperty<T> =
    FragmentViewBindingProperty(viewBindingFactory)
