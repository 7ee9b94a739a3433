package app.reward;

public final class SymbolValue {

    public final String value;

    public SymbolValue(String value) {
        this.value = value;
    }

    /** The value of this symbol wrapped in angle brackets. */
    @Override
    public String toString() {
        // A null value is rendered as "<null>" by StringBuilder.append.
        return new StringBuilder().append('<').append(value).append('>').toString();
    }
}
