/*
 * Holds either a 3x3 double matrix stored row-major in a nine-element array, or a LinkedHashMap
 * created by the second constructor; mode records which one. Every method except toString casts
 * values to double[], so on a map-mode instance those methods throw ClassCastException. Operations
 * write into existing instances, often a caller-supplied output, rather than allocating new
 * matrices.
 */
package app.reward;

import java.util.LinkedHashMap;

public class Matrix3 {
    // 1: 3x3 matrix stored row by row in a double[9]; 2: values is a LinkedHashMap
    public final int mode;
    /**
     * Typed as Object so one class can hold either representation; its runtime type follows mode.
     */
    public Object values;

    public Matrix3() {
        this.mode = 1;
        this.values = new double[9];
    }

    public Matrix3(int capacity) {
        this.mode = 2;
        // Sized so that capacity entries fit under the default 0.75 load factor without rehashing.
        // Below 3 the size is capacity+1 (2 gives 3); otherwise it is capacity/0.75+1 (12 gives
        // 17); from 2^30 up it saturates at Integer.MAX_VALUE. A capacity of -2 or less gives a
        // negative size, and LinkedHashMap throws IllegalArgumentException.
        this.values = new LinkedHashMap<>(capacity < 3 ? capacity + 1 : capacity < 1073741824
                ? (int)((float)capacity / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    /**
     * Overwrites all nine entries, so no prior clear is needed.
     */
    public void setIdentity() {
        double[] v = (double[]) this.values;
        v[0] = 1;
        v[1] = 0;
        v[2] = 0;
        v[3] = 0;
        v[4] = 1;
        v[5] = 0;
        v[6] = 0;
        v[7] = 0;
        v[8] = 1;
    }

    public void clear() {
        double[] v = (double[]) this.values;
        v[0] = 0;
        v[1] = 0;
        v[2] = 0;
        v[3] = 0;
        v[4] = 0;
        v[5] = 0;
        v[6] = 0;
        v[7] = 0;
        v[8] = 0;
    }

    public double getValue(int n1, int n2) {
        // The index is row*3+column, so (1,2) reads element 5. Only the array's own bounds are
        // checked, so (0,3) silently reads (1,0).
        return ((double[]) this.values)[(n1 * 3) + n2];
    }

    /**
     * Writes x, y and z down column n, at indices n, n+3 and n+6; for example, n=1 fills 1, 4 and
     * 7. n must be 0 to 2.
     */
    public void setColumn(int n, StateVector stateVector) {
        ((double[]) this.values)[n] = stateVector.x;
        ((double[]) this.values)[n + 3] = stateVector.y;
        ((double[]) this.values)[n + 6] = stateVector.z;
    }

    /**
     * Copies element by element into this matrix's own array, so the two matrices share no storage
     * afterwards.
     */
    public void copyFrom( Matrix3 matrix) {
        ((double[]) this.values)[0] = ((double[]) matrix.values)[0];
        ((double[]) this.values)[1] = ((double[]) matrix.values)[1];
        ((double[]) this.values)[2] = ((double[]) matrix.values)[2];
        ((double[]) this.values)[3] = ((double[]) matrix.values)[3];
        ((double[]) this.values)[4] = ((double[]) matrix.values)[4];
        ((double[]) this.values)[5] = ((double[]) matrix.values)[5];
        ((double[]) this.values)[6] = ((double[]) matrix.values)[6];
        ((double[]) this.values)[7] = ((double[]) matrix.values)[7];
        ((double[]) this.values)[8] = ((double[]) matrix.values)[8];
    }

    public void setValue(int n1, int n2, double n3) {
        ((double[]) this.values)[(n1 * 3) + n2] = n3;
    }

    /**
     * Arguments are in row-major order: the first three form row 0, the next three row 1.
     */
    public void set(double nn, double nn2, double n2, double n3, double n4, double n5, double n6, double n7, double n8) {
        ((double[]) this.values)[0] = nn;
        ((double[]) this.values)[1] = nn2;
        ((double[]) this.values)[2] = n2;
        ((double[]) this.values)[3] = n3;
        ((double[]) this.values)[4] = n4;
        ((double[]) this.values)[5] = n5;
        ((double[]) this.values)[6] = n6;
        ((double[]) this.values)[7] = n7;
        ((double[]) this.values)[8] = n8;
    }

    @Override
    public String toString() {
        // Only array mode is formatted; a map-mode instance falls back to Object.toString.
        if (this.mode != 1) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder("{ ");
        // Prints the nine elements in storage order, separated by commas; the identity gives {
        // 1.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 1.0 }.
        for (int i = 0; i < 9; ++i) {
            sb.append(Double.toString(((double[]) this.values)[i]));
            if (i < 8) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb.toString();
    }

    /**
     * Only the diagonal is written; off-diagonal entries keep their values, so call clear first to
     * get a scaled identity.
     */
    public void setDiagonal(double value) {
        ((double[]) this.values)[0] = value;
        ((double[]) this.values)[4] = value;
        ((double[]) this.values)[8] = value;
    }

    public void transposeInto(Matrix3 out) {
        // The upper-triangle entries 1, 2 and 5 are saved first. When out is this matrix, they are
        // overwritten before they are copied to 3, 6 and 7, so without the copies an in-place
        // transpose would be wrong.
        double d = ((double[]) this.values)[1];
        double d2 = ((double[]) this.values)[2];
        double d3 = ((double[]) this.values)[5];
        ((double[]) out.values)[0] = ((double[]) this.values)[0];
        ((double[]) out.values)[1] = ((double[]) this.values)[3];
        ((double[]) out.values)[2] = ((double[]) this.values)[6];
        ((double[]) out.values)[3] = d;
        ((double[]) out.values)[4] = ((double[]) this.values)[4];
        ((double[]) out.values)[5] = ((double[]) this.values)[7];
        ((double[]) out.values)[6] = d2;
        ((double[]) out.values)[7] = d3;
        ((double[]) out.values)[8] = ((double[]) this.values)[8];
    }

    public boolean invertInto(Matrix3 out) {
        double d = this.getValue(0, 0);
        double d2 = this.getValue(1, 1);
        double d3 = this.getValue(2, 2);
        double d4 = this.getValue(2, 1);
        double d5 = this.getValue(1, 2);
        double d6 = this.getValue(0, 1);
        double d7 = this.getValue(1, 0);
        double d8 = this.getValue(2, 2);
        double d9 = this.getValue(1, 2);
        double d10 = this.getValue(0, 2);
        double d11 = this.getValue(1, 0);
        double d12 = this.getValue(2, 1);
        double d13 = this.getValue(1, 1);
        double d14 = this.getValue(2, 0);
        // Determinant by expansion along row 0: a00(a11a22-a21a12) - a01(a10a22-a12a20) +
        // a02(a10a21-a11a20). The identity gives 1.
        double d15 = d * (d2 * d3 - d4 * d5) - d6 * (d7 * d8 - d9 * d14) + d10 * (d11 * d12 - d13 * d14);
        // Only an exact zero determinant returns false, and out is then left untouched. A
        // near-singular matrix still passes and yields very large entries.
        if (d15 == 0) {
            return false;
        }
        d15 = 1.0 / d15;
        // Adjugate formula: each entry is a cofactor of the transpose times 1/det. All nine
        // arguments are evaluated before set writes anything, so out may be this matrix. For
        // diag(2,2,2), det is 8 and entry 0 is (2*2-0)/8 = 0.5.
        out.set((((double[]) this.values)[4] * ((double[]) this.values)[8] - ((double[]) this.values)[7] * ((double[]) this.values)[5]) * d15,
                -(((double[]) this.values)[1] * ((double[]) this.values)[8] - ((double[]) this.values)[2] * ((double[]) this.values)[7]) * d15,
                (((double[]) this.values)[1] * ((double[]) this.values)[5] - ((double[]) this.values)[2] * ((double[]) this.values)[4]) * d15,
                -(((double[]) this.values)[3] * ((double[]) this.values)[8] - ((double[]) this.values)[5] * ((double[]) this.values)[6]) * d15,
                (((double[]) this.values)[0] * ((double[]) this.values)[8] - ((double[]) this.values)[2] * ((double[]) this.values)[6]) * d15,
                -(((double[]) this.values)[0] * ((double[]) this.values)[5] - ((double[]) this.values)[3] * ((double[]) this.values)[2]) * d15,
                (((double[]) this.values)[3] * ((double[]) this.values)[7] - ((double[]) this.values)[6] * ((double[]) this.values)[4]) * d15,
                -(((double[]) this.values)[0] * ((double[]) this.values)[7] - ((double[]) this.values)[6] * ((double[]) this.values)[1]) * d15,
                (((double[]) this.values)[0] * ((double[]) this.values)[4] - ((double[]) this.values)[3] * ((double[]) this.values)[1]) * d15);
        return true;
    }

    /**
     * Computes out = matrix * v, with each row dotted with (x, y, z). Every component of v is read
     * before out is written, so v and out may be the same vector.
     */
    public static void transform(Matrix3 matrix, StateVector v, StateVector out) {
        double d = ((double[])matrix.values)[0] * v.x;
        double d2 = ((double[])matrix.values)[3] * v.x;
        double d3 = ((double[])matrix.values)[6] * v.x;
        double d1 = ((double[])matrix.values)[1] * v.y;
        double d5 = ((double[])matrix.values)[4] * v.y;
        double d6 = ((double[])matrix.values)[7] * v.y + d3;
        double d8 = ((double[])matrix.values)[2] * v.z;
        double d9 = ((double[])matrix.values)[5] * v.z + (d5 + d2);
        double d10 = ((double[])matrix.values)[8] * v.z + d6;
        out.x = d8 + (d1 + d);
        out.y = d9;
        out.z = d10;
    }

    /**
     * Row-major product result = a * b: entry (i,j) is row i of a dotted with column j of b. All
     * nine sums are computed before set, so result may alias a or b. The order of arguments
     * matters, since a*b generally differs from b*a.
     */
    public static void multiplyInto(Matrix3 a, Matrix3 b, Matrix3 result) {
        double n1 = ((double[])a.values)[0] * ((double[])b.values)[0] + ((double[])a.values)[1] * ((double[])b.values)[3] + ((double[])a.values)[2] * ((double[])b.values)[6];
        double n2 = ((double[])a.values)[0] * ((double[])b.values)[1] + ((double[])a.values)[1] * ((double[])b.values)[4] + ((double[])a.values)[2] * ((double[])b.values)[7];
        double n3 = ((double[])a.values)[0] * ((double[])b.values)[2] + ((double[])a.values)[1] * ((double[])b.values)[5] + ((double[])a.values)[2] * ((double[])b.values)[8];
        double n4 = ((double[])a.values)[3] * ((double[])b.values)[0] + ((double[])a.values)[4] * ((double[])b.values)[3] + ((double[])a.values)[5] * ((double[])b.values)[6];
        double n5 = ((double[])a.values)[3] * ((double[])b.values)[1] + ((double[])a.values)[4] * ((double[])b.values)[4] + ((double[])a.values)[5] * ((double[])b.values)[7];
        double n6 = ((double[])a.values)[3] * ((double[])b.values)[2] + ((double[])a.values)[4] * ((double[])b.values)[5] + ((double[])a.values)[5] * ((double[])b.values)[8];
        double n7 = ((double[])a.values)[6] * ((double[])b.values)[0] + ((double[])a.values)[7] * ((double[])b.values)[3] + ((double[])a.values)[8] * ((double[])b.values)[6];
        double n8 = ((double[])a.values)[6] * ((double[])b.values)[1] + ((double[])a.values)[7] * ((double[])b.values)[4] + ((double[])a.values)[8] * ((double[])b.values)[7];
        double n9 = ((double[])a.values)[6] * ((double[])b.values)[2] + ((double[])a.values)[7] * ((double[])b.values)[5] + ((double[])a.values)[8] * ((double[])b.values)[8];
        result.set(n1, n2, n3, n4, n5, n6, n7, n8, n9);
    }

    /**
     * Element-wise sum. Each index of a and b is read before the same index of result is written,
     * so result may alias either input.
     */
    public static void addInto(Matrix3 a, Matrix3 b, Matrix3 result) {
        ((double[]) result.values)[0] = (((double[]) a.values)[0] + ((double[]) b.values)[0]);
        ((double[]) result.values)[1] = (((double[]) a.values)[1] + ((double[]) b.values)[1]);
        ((double[]) result.values)[2] = (((double[]) a.values)[2] + ((double[]) b.values)[2]);
        ((double[]) result.values)[3] = (((double[]) a.values)[3] + ((double[]) b.values)[3]);
        ((double[]) result.values)[4] = (((double[]) a.values)[4] + ((double[]) b.values)[4]);
        ((double[]) result.values)[5] = (((double[]) a.values)[5] + ((double[]) b.values)[5]);
        ((double[]) result.values)[6] = (((double[]) a.values)[6] + ((double[]) b.values)[6]);
        ((double[]) result.values)[7] = (((double[]) a.values)[7] + ((double[]) b.values)[7]);
        ((double[]) result.values)[8] = (((double[]) a.values)[8] + ((double[]) b.values)[8]);
    }
}
