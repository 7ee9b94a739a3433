/*
 * Mutable pair of a float scale and an int count.
 */
package app.reward;

public class ScaleCount {
    public float scale;
    public int count;

}
