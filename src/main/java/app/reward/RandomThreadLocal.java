/*
 * Thread-local that creates a new Random for each thread on its first get.
 */
package app.reward;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    public Random initialValue() {
        return new Random();
    }
}
