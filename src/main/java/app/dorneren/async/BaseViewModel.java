package app.dorneren.async;

import androidx.lifecycle.ViewModel;

/**
 * Common base of the screens' view models.
 */
public abstract class BaseViewModel extends ViewModel {
}
