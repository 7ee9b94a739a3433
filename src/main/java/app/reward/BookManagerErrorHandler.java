/*
 * Handles any exception a coroutine leaves uncaught while this handler is in its context, on
 * behalf of a book manager view model. It pushes the view model's current list of the user's books
 * back through updateBooks and then shows the network error toast. The handler keeps no state
 * beyond the view model it was built with.
 */
package app.reward;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.book.manager.BookManagerViewModel;

public final class BookManagerErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final BookManagerViewModel viewModel;

    public BookManagerErrorHandler(CoroutineExceptionHandler.Key key, BookManagerViewModel bookManagerViewModel) {
        super(key);
        viewModel = bookManagerViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        exception.getMessage();
        // Passes null as the first argument together with the list the view model already holds,
        // so a failed load leaves the user's own books in place.
        viewModel.updateBooks(null, viewModel.getMyBookList());
        // Looks up the text from the string resource, using the application instance as the
        // context.
        PrefUtils.showToastResource(com.renretro.beautify.collection.pets.R.string.net_error, "App.getInstance().getString(R.string.net_error)", App.getInstance());
    }
}
