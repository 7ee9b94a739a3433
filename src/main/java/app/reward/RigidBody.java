/*
 * Holds matrix and vector state for a rotating body, plus the math that converts it to other
 * forms. reset, also run by the constructor, seeds identity and diagonal matrices, zeroes vectors
 * and fixes gravity and up. toAxisAngle turns a rotation built from gravity and orientation into
 * an angle-scaled axis. toMatrixArray turns origin into a rotation, applies inertiaTensor and
 * returns a 4x4 array, and integrate folds angularVelocity into linearDamping. Only reset is
 * synchronized; the other methods reuse shared scratch fields.
 */
package app.reward;

public class RigidBody {
    public boolean resetPending;
    public long timestamp;
    public float speed;
    public int frameIndex;
    /**
     * Backing array returned by toMatrixArray; every call overwrites and returns this same array.
     */
    public double[] matrix16 = new double[16];
    public Matrix3 inertiaTensor = new Matrix3();
    public Matrix3 angularVelocity = new Matrix3();
    public Matrix3 linearDamping = new Matrix3();
    public Matrix3 angularDamping = new Matrix3();
    public Matrix3 restitution = new Matrix3();
    public Matrix3 friction = new Matrix3();
    public Matrix3 forceAccumulator = new Matrix3();
    public Matrix3 torqueAccumulator = new Matrix3();
    public Matrix3 velocityBuffer = new Matrix3();
    public StateVector position = new StateVector();
    public StateVector orientation = new StateVector();
    public StateVector scratchVectorA = new StateVector();
    public StateVector scratchVectorB = new StateVector();
    public StateVector gravityScratch = new StateVector();
    public StateVector gravity = new StateVector();
    public StateVector up = new StateVector();
    /**
     * Read by toMatrixArray as its axis-angle input; reset does not change it.
     */
    public final StateVector origin = new StateVector();
    public double mass = 0.0;
    public double radius = 0.0;

    public boolean sleeping = false;
    public boolean active = true;
    public Matrix3 rotationMatrix = new Matrix3();
    public Matrix3 tempMatrix = new Matrix3();
    public StateVector axisVector = new StateVector();
    public Matrix3 worldInertia = new Matrix3();
    public Matrix3 inverseInertia = new Matrix3();
    public Matrix3 tempRotation = new Matrix3();
    public Matrix3 tempScale = new Matrix3();

    public Matrix3 tempMatrixA = new Matrix3();
    public Matrix3 tempMatrixB = new Matrix3();
    public Matrix3 tempMatrixC = new Matrix3();
    public StateVector tempVectorA = new StateVector();
    public StateVector tempVectorB = new StateVector();
    public StateVector tempVectorC = new StateVector();
    public Matrix3 tempTranspose = new Matrix3();
    public Matrix3 tempProduct = new Matrix3();

    public Matrix3 rotationProduct = new Matrix3();

    public VectorAlignment quaternionMath = new VectorAlignment();

    public final void toAxisAngle(Matrix3 matrix3, StateVector stateVector) {
        StateVector transformed = scratchVectorA;
        // Gravity transformed by matrix3 lands in scratchVectorA, and rotationBetween with
        // orientation fills rotationProduct; both are shared fields.
        Matrix3.transform(matrix3, gravity, transformed);

        VectorAlignment quat = quaternionMath;
        Matrix3 product = rotationProduct;
        quat.rotationBetween(transformed, orientation, product);

        double trace = product.getValue(0, 0) + product.getValue(1, 1) + product.getValue(2, 2);
        // For a rotation matrix, (trace - 1) / 2 is the cosine of the angle, and the
        // skew-symmetric vector set next is the axis times the sine, so length is sin(angle).
        // Example: a 90 degree turn about z has trace 1, d = 0, vector (0, 0, 1) and length 1, and
        // ends as (0, 0, pi/2).
        double d = (trace - 1) * 0.5d;
        stateVector.set((product.getValue(2, 1) - product.getValue(1, 2)) / 2.0d, (product.getValue(0, 2) - product.getValue(2, 0)) / 2.0d, (product.getValue(1, 0) - product.getValue(0, 1)) / 2.0d);
        double length = stateVector.length();
        double angle;
        // The thresholds are about plus and minus 1/√2, which is cos 45 degrees. Under 45 degrees
        // asin of the sine is used, between 45 and 135 degrees acos of the cosine, and beyond 135
        // degrees the separate axis extraction, since each function loses precision near its
        // extremes.
        if (!(d > 0.7071067811865476d)) {
            if (!(d > -0.7071067811865476d)) {
                // near 180 degrees the axis is taken from the symmetric part of the matrix
                double asin = 3.141592653589793d - Math.asin(length);
                double d2 = product.getValue(0, 0) - d;
                double d3 = product.getValue(1, 1) - d;
                double d4 = product.getValue(2, 2) - d;
                StateVector stateVector2 = quat.axisScratch;
                double v = d2 * d2;
                double v2 = d3 * d3;
                // Each diagonal term minus the cosine is (1 - cos) times a squared axis component,
                // so the row with the largest such term gives the most reliable axis direction.
                if (v > v2 && v > d4 * d4) {
                    double sum = (product.getValue(1, 0) + product.getValue(0, 1)) / 2.0d;
                    double sum2 = (product.getValue(0, 2) + product.getValue(2, 0)) / 2.0d;
                    stateVector2.set(d2, sum, sum2);
                } else if (v2 > d4 * d4) {
                    double sum = (product.getValue(1, 0) + product.getValue(0, 1)) / 2.0d;
                    double sum2 = (product.getValue(2, 1) + product.getValue(1, 2)) / 2.0d;
                    stateVector2.set(sum, d3, sum2);
                } else {
                    double sum = (product.getValue(0, 2) + product.getValue(2, 0)) / 2.0d;
                    double sum2 = (product.getValue(2, 1) + product.getValue(1, 2)) / 2.0d;
                    stateVector2.set(sum, sum2, d4);
                }
                // The symmetric part fixes the axis only up to sign, so it is flipped to agree
                // with the skew-symmetric vector.
                if (StateVector.dot(stateVector2, stateVector) < 0.0d) {
                    stateVector2.scale(-1.0d);
                }
                stateVector2.normalize();
                stateVector2.scale(asin);
                stateVector.copyFrom(stateVector2);
                return;
            }
            angle = Math.acos(d);
        } else {
            // A zero-length vector means no rotation, and stateVector is left as that zero vector.
            if (!(length > 0.0d)) {
                return;
            }
            angle = Math.asin(length);
        }
        // Rescales the sine-length vector to angle length, giving the axis-angle form.
        stateVector.scale(angle / length);
    }

    public double[] toMatrixArray(double scale) {
        StateVector axisVec = axisVector;
        axisVec.copyFrom(origin);
        // Origin is negated and multiplied by scale before conversion, so a scale of 0 gives the
        // zero vector.
        axisVec.scale(-scale);
        Matrix3 rotation = rotationMatrix;
        AxisAngle.toMatrix(axisVec, rotation);
        Matrix3 product = tempMatrix;
        Matrix3.multiplyInto(rotation, inertiaTensor, product);
        // matrix16[row * 4 + col] receives product(col, row), which stores the 3x3 product in
        // column-major order; for example, product(0, 1) lands at index 4.
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                matrix16[row * 4 + col] = product.getValue(col, row);
            }
        }

        double[] result = matrix16;
        // Indices 3, 7, 11 and 12 to 14 are cleared and 15 is set to 1, leaving a pure 3x3
        // transform with no translation or projection terms.
        result[11] = 0.0d;
        result[7] = 0.0d;
        result[3] = 0.0d;
        result[14] = 0.0d;
        result[13] = 0.0d;
        result[12] = 0.0d;
        result[15] = 1.0d;
        return result;
    }

    public RigidBody() {
        reset();
    }

    /**
     * speed, frameIndex, mass, radius, sleeping, active and origin are not touched here. Each
     * diagonal matrix is cleared before its diagonal is set, so no earlier value survives off the
     * diagonal.
     */
    public synchronized void reset() {
        timestamp = 0L;
        inertiaTensor.setIdentity();
        angularVelocity.setIdentity();

        linearDamping.clear();
        linearDamping.setDiagonal(25.0d);

        angularDamping.clear();
        angularDamping.setDiagonal(1.0d);

        restitution.clear();
        restitution.setDiagonal(0.0625d);

        friction.clear();
        friction.setDiagonal(0.5625d);

        forceAccumulator.clear();
        torqueAccumulator.clear();
        velocityBuffer.clear();

        position.setZero();
        orientation.setZero();
        scratchVectorA.setZero();
        scratchVectorB.setZero();
        gravityScratch.setZero();

        // Gravity points along +z with magnitude 9.81, while up is +y.
        gravity.set(0.0d, 0.0d, 9.81d);
        up.set(0.0d, 1.0d, 0.0d);

        resetPending = false;
    }

    public final void integrate() {
        Matrix3 transposed = tempTranspose;
        // Computes angularVelocity × linearDamping × transpose(angularVelocity) into
        // linearDamping. The middle product goes to tempProduct so that the final write does not
        // overwrite an input still in use.
        angularVelocity.transposeInto(transposed);
        Matrix3 damped = tempProduct;
        Matrix3.multiplyInto(linearDamping, transposed, damped);
        Matrix3.multiplyInto(angularVelocity, damped, linearDamping);
        // Resetting to identity means a second call with no new angularVelocity leaves
        // linearDamping unchanged.
        angularVelocity.setIdentity();
    }
}
