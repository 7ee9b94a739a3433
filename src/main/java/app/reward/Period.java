/*
 * Pairs each unit with a fixed count: 6 for MONTHS, 1 for WEEKS.
 */
package app.reward;

public enum Period {
    MONTHS(6),
    WEEKS(1);
    
    public final int count;

    private Period(int count) {
        this.count = count;
    }

}
