package app.reward;

public class PetException2 extends RuntimeException {
    public PetException2(String message) {
        super(message);
    }

    public PetException2(String message, Throwable ex) {
        super(message, ex);
    }
}
