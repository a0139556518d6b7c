/*
 * Interpolator whose output swings around 1 and settles there, with decay set by amplitude and
 * speed by frequency.
 */
package seldevan.girls.womenhijabmodeling.photo.collage;

import android.view.animation.Interpolator;

class MyBounceInterpolator implements Interpolator {
    /**
     * These defaults are always replaced, since the only constructor sets both fields.
     */
    private double mAmplitude = 1;
    private double mFrequency = 10;

    /**
     * At time 0 the output is 0, because e^0 and cos 0 are both 1.
     */
    MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    // Damped cosine oscillation that settles at 1.
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) *
                Math.cos(mFrequency * time) + 1);
    }
}
