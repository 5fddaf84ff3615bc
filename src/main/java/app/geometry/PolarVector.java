/*
 * Holds an angle in radians and a length, turns them into x and y offsets, and aims from one point
 * toward another.
 */
package app.geometry;

public class PolarVector {

    public float angle;

    public float length;

    public float[] toCartesian() {
        float x = (float) (Math.cos(angle) * length);
        float y = (float) (Math.sin(angle) * length);

        return new float[] {x, y};
    }

    /**
     * This overwrites the angle field with the start-to-target direction. For example, (0,0) to
     * (10,10) at speed 10 gives {7, 7, 135}, where the last value is in degrees with a quarter
     * turn added.
     */
    public int[] computeAim(int startX, int startY, int targetX, int targetY, float speed) {
        angle = (float) Math.atan2(targetY - startY, targetX - startX);
        return new int[] {
                (int) (speed * Math.cos(angle)),
                (int) (speed * Math.sin(angle)),
                (int) Math.toDegrees(angle + (float)(Math.PI / 2))
        };
    }

}
