// Stand-in for the driving-detection SDK's car crash model input: the accelerometer and gyroscope windows and the gravity block, as float rows.
package unnamed;

public final class CarCrashInput implements ModelInput {
    public final float[][] accelerometer;
    public final float[][] gyroscope;
    public final float[][] gravity;

    public CarCrashInput(float[][] accelerometer, float[][] gyroscope, float[][] gravity) {
        this.accelerometer = accelerometer;
        this.gyroscope = gyroscope;
        this.gravity = gravity;
    }
}
