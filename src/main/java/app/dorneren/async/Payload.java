package app.dorneren.async;

/**
 * One page of a book in use, as stored by BookContentManager; decode gives the text the pet
 * says for it. code is the book's code.
 */
public abstract class Payload {
    public abstract String decode(String code);
}
