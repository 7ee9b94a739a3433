package app.reward;

public abstract class ThrowableHandler implements OneArgFunction<Throwable, vh1> {
    /**
     * Subclasses receive each throwable through handle.
     */
    public abstract void handle(Throwable th);
}
