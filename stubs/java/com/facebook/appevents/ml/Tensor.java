/* Stand-in for the Facebook SDK's MTensor (its real one has no public way in from here): a float
   array with a shape. */
package com.facebook.appevents.ml;

public final class Tensor {
    public final int[] shape;
    public final float[] values;

    public Tensor(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dimension : shape) {
            count *= dimension;
        }
        this.values = new float[count];
    }
}
