/*
 * Registers a SensorController's listener for the accelerometer and a gyroscope from this thread
 * once its looper is ready. Callbacks are therefore delivered on this thread rather than on the
 * thread that started it.
 */
package app.reward;

import android.hardware.Sensor;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

/**
 * Thread that registers the sensor listeners once its looper is prepared.
 */
public class SensorHandlerThread extends HandlerThread {
    public final SensorController sensorController;


    public SensorHandlerThread(SensorController sensorController, String name) {
        super(name);
        this.sensorController = sensorController;
    }

    @Override
    public void onLooperPrepared() {
        // The handler is bound to this thread's looper, so both registrations deliver their events
        // here.
        Handler handler = new Handler(Looper.myLooper());
        // step 1: Register for accelerometer callbacks.
        sensorController.sensorManager.registerListener(sensorController.listener,
                sensorController.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                sensorController.delay, handler);
        // step 2: Register for gyro callbacks
        Sensor sensor = Build.MANUFACTURER.equals("HTC") ? null : sensorController.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
        // On HTC devices the uncalibrated gyroscope is never requested, so sensor is null here and
        // the regular gyroscope is used. On other devices that fallback applies only when no
        // uncalibrated gyroscope exists.
        if (sensor == null) {
            Log.i("wn1", "Uncalibrated gyroscope unavailable, default to regular gyroscope.");
            sensor = sensorController.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        }
        sensorController.sensorManager.registerListener(sensorController.listener, sensor, sensorController.delay,
                handler);
    }
}
