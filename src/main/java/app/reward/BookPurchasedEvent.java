package app.reward;

/**
 * EventBus event posted after a book is bought or activated; the Books tab reloads its list.
 */
public final class BookPurchasedEvent {
}
