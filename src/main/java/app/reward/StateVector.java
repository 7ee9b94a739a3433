/*
 * Mutable 3-component double vector. The static subtractInto and crossInto write into a
 * caller-supplied out vector instead of allocating a new one.
 */
package app.reward;

/**
 * 三维向量
 */
public class StateVector {
    public double x, y, z;

    public void set(double nx, double ny, double nz) {
        x = nx;
        y = ny;
        z = nz;
    }

    public void copyFrom(StateVector v) {
        x = v.x;
        y = v.y;
        z = v.z;
    }

    public void setZero() {
        x = y = z = 0;
    }

    public void scale(double s) {
        x *= s;
        y *= s;
        z *= s;
    }

    public static double dot(StateVector a, StateVector b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * A zero-length vector is left as (0, 0, 0) instead of being divided by zero.
     */
    public void normalize() {
        double len = length();
        if (len != 0) scale(1 / len);
    }

    /**
     * All three differences are computed before out.set runs, so out may be a or b itself.
     */
    public static void subtractInto(StateVector a, StateVector b, StateVector out) {
        out.set(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /**
     * As with subtractInto, every component is evaluated before out is written, so out may alias a
     * or b.
     */
    public static void crossInto(StateVector a, StateVector b, StateVector out) {
        out.set(
                a.y * b.z - a.z * b.y,
                a.z * b.x - a.x * b.z,
                a.x * b.y - a.y * b.x
        );
    }

    @Override
    public String toString() {
        return "{ " + Double.toString(x) + ", " + Double.toString(y) + ", " + Double.toString(z) + " }";
    }
}
