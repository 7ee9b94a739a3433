/*
 * Reads the available processor count once, at class load, so later changes are not seen.
 */
package app.reward;

public final class ProcessorCount {

    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
