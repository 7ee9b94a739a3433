package app.reward;

/**
 * One page of a book in use, as BookContentManager stores it; buildLabel gives the text the pet
 * says for it. code is the book's code.
 */
public abstract class BaseEntry {
    public abstract String buildLabel(String code);
}
