/*
 * Linear interpolation through sample times mTime with one value row per time, as a CurveFit.
 * getPos finds the segment containing t and blends its two end rows; getSlope returns that
 * segment's rise over run. Outside the sampled range, mExtrapolate (true by default) chooses
 * between extending the end segment's line and holding the end value. The array overloads of
 * getPos fill the shared mTemp buffer through getSlope before use.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.constraintlayout.core.motion.utils.CurveFit;

public class PiecewiseLinearInterpolator extends CurveFit {
    public double[]  mTime;
    public double[][] mY;
    public double[] mTemp;
    public double mFillValue = Double.NaN;
    public boolean mExtrapolate = true;

    /**
     * Expects xs strictly ascending with xs.length equal to ys.length and every row as long as
     * ys[0]; equal neighbouring times make the segment width zero.
     */
    public PiecewiseLinearInterpolator(double[] xs, double[][] ys) {
        int len = xs.length;
        int dim = ys[0].length;
        mTemp = new double[dim];
        // The arrays are kept by reference, so later changes to xs or ys change the results.
        mTime = xs;
        mY = ys;
        if (dim > 2) {
            double linear_cost = 0;
            double last_y = 0;
            for (int k = 0; k < xs.length; k++) {
                double ypos = ys[k][0];
                if (k > 0) {
                    double dx = ypos - last_y;
                    double dy = ypos - last_y;

                    linear_cost += Math.hypot(dx, dy);
                }
                last_y = ypos;
            }
           mFillValue = 0;
        }
    }

    @Override
    public double getPos(double t, int j) {
        int len = mTime.length;
        if (mExtrapolate) {
            // With times {0, 10} and values {0, 100} the slope is 10, so t = -5 gives 0 + (-5) *
            // 10 = -50.
            if (t <= mTime[0]) {
                return mY[0][j]
                        + (t - mTime[0]) * getSlope(mTime[0], j);
            }
            if (t >= mTime[len - 1]) {
                return mY[len - 1][j]
                        + (t - mTime[len - 1])
                                * getSlope(mTime[len - 1], j);
            }
        } else {
            // Without extrapolation, times outside the range take the nearest end value, so t = -5
            // gives 0.
            if (t <= mTime[0]) {
                return mY[0][j];
            }
            if (t >= mTime[len - 1]) {
                return mY[len - 1][j];
            }
        }
        // Segments are scanned in order and the first whose upper time exceeds t is used; for
        // times {0, 10} and values {0, 100}, t = 2.5 gives x = 0.25 and 0 * 0.75 + 100 * 0.25 =
        // 25.
        for (int i = 0; i < len - 1; i++) {
            if (t == mTime[i]) {
                return mY[i][j];
            }
            if (t < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                double x = (t - mTime[i]) / h;
                return (mY[i][j] * (1 - x)) + (mY[i + 1][j] * x);
            }
        }
        return 0;
    }


    @Override
    public void getPos(double t, double[] v) {
        int len = mTime.length;
        int dim = mY[0].length;
        if (mExtrapolate) {
            if (t <= mTime[0]) {
                // The end segment's slopes for all components are written into mTemp and then
                // applied per component.
                getSlope(mTime[0], mTemp);
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[0][j] + (t - mTime[0]) * mTemp[j];
                }
                return;
            }
            if (t >= mTime[len - 1]) {
                getSlope(mTime[len - 1], mTemp);
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[len - 1][j]
                            + (t - mTime[len - 1]) * mTemp[j];
                }
                return;
            }
        } else {
            if (t <= mTime[0]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[0][j];
                }
                return;
            }
            if (t >= mTime[len - 1]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[len - 1][j];
                }
                return;

            }
        }
        for (int i = 0; i < len - 1; i++) {
            if (t == mTime[i]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[i][j];
                }
            }
            // The blend is the same as in the single-component getPos, done for each component of
            // the row.
            if (t < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                double x = (t - mTime[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] = mY[i][j] * (1 - x) + mY[i + 1][j] * x;
                }
                return;
            }
        }

    }

    /**
     * Same as the double[] overload, but each result is narrowed to float when stored.
     */
    @Override
    public void getPos(double t, float v[]) {
        int len = mTime.length;
        int dim = mY[0].length;
        if (mExtrapolate) {
            if (t <= mTime[0]) {
                getSlope(mTime[0], mTemp);
                for (int j = 0; j < dim; j++) {
                    v[j] =(float)( mY[0][j] + (t - mTime[0]) * mTemp[j]);
                }
                return;
            }
            if (t >= mTime[len - 1]) {
                getSlope(mTime[len - 1], mTemp);
                for (int j = 0; j < dim; j++) {
                    v[j] = (float)(mY[len - 1][j]
                            + (t - mTime[len - 1]) * mTemp[j]);
                }
                return;
            }
        } else {
            if (t <= mTime[0]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) mY[0][j];
                }
                return;
            }
            if (t >= mTime[len - 1]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float) mY[len - 1][j];
                }
                return;

            }
        }
        for (int i = 0; i < len - 1; i++) {
            if (t == mTime[i]) {
                for (int j = 0; j < dim; j++) {
                    v[j] = (float)mY[i][j];
                }
            }
            if (t < mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                double x = (t - mTime[i]) / h;
                for (int j = 0; j < dim; j++) {
                    v[j] =(float) (mY[i][j] * (1 - x) + mY[i + 1][j] * x);
                }
                return;
            }
        }

    }

    @Override
    public double getSlope(double t, int j) {
        int len = mTime.length;
        // t is clamped into the sampled range, so beyond either end the slope of the end segment
        // is returned.
        if (t < mTime[0]) {
            t = mTime[0];
        } else {
            if (t >= mTime[len - 1]) {
                t = mTime[len - 1];
            }
        }
        for (int i = 0; i < len - 1; i++) {
            // The test is <=, so at an interior sample time the segment to its left is used: with
            // times {0, 10, 20}, t = 10 gives the slope of the 0 to 10 segment.
            if (t <= mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                return (mY[i + 1][j] - mY[i][j]) / h;
            }
        }
        return 0;
    }

    @Override
    public void getSlope(double t, double[] v) {
        int len = mTime.length;
        int dim = mY[0].length;
        if (t <= mTime[0]) {
            t = mTime[0];
        } else {
            if (t >= mTime[len - 1]) {
                t = mTime[len - 1];
            }
        }
        for (int i = 0; i < len - 1; i++) {
            if (t <= mTime[i + 1]) {
                double h = mTime[i + 1] - mTime[i];
                for (int j = 0; j < dim; j++) {
                    // Each component's slope is written into v, which must hold at least as many
                    // entries as a row.
                    v[j] = (mY[i + 1][j] - mY[i][j]) / h;
                }
                return;
            }
        }
    }

    @Override
    public double[] getTimePoints() {
        // Returns the stored time array itself, not a copy.
        return mTime;
    }
}
