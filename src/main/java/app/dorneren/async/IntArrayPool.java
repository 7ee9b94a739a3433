/*
 * Tells an array pool how to handle int arrays: each element takes four bytes, the length is read
 * from the array itself and new arrays come zero-filled.
 */
package app.dorneren.async;

public final class IntArrayPool implements ArrayPoolAdapter<int[]> {
    @Override // app.dorneren.async.ArrayPoolAdapter
    public int getElementSize() {
        return 4;
    }

    @Override // app.dorneren.async.ArrayPoolAdapter
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override // app.dorneren.async.ArrayPoolAdapter
    public int getArrayLength(Object obj) {
        // Throws ClassCastException if handed anything but an int array.
        return ((int[]) obj).length;
    }

    @Override // app.dorneren.async.ArrayPoolAdapter
    public Object newArray(int i) {
        return new int[i];
    }
}
