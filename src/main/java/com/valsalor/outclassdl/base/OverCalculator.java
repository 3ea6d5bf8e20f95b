/*
 * Does arithmetic on cricket overs written as overs.balls, where 12.3 means 12 overs and 3 balls.
 * It converts to whole balls, combines them and converts back. Instance methods keep no state. The
 * static rounding flag and full resource value are shared by all instances and are set and read
 * through Companion, which also holds input helpers for ball counts and empty text.
 */
package com.valsalor.outclassdl.base;

import android.view.View;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class OverCalculator {

    private static boolean roundingEnabled;

    private static double fullResource;

    public static final Companion Companion = new Companion(null);

    /**
     * Example: 75 balls give 12 and 3, so 12.3. Negative counts keep their sign in both parts, so
     * -7 gives -1.1.
     */
    public final double ballsToOvers(int balls1) {
        int intOvers = balls1 / 6;
        int rem = balls1 % 6;
        double overs1 = intOvers + (rem/10.0);

        return overs1;
    }

    /**
     * A hidden field counts as filled even when it is empty; null gives false.
     */
    public final boolean isFieldFilled(EditText editText) {
        return editText != null && (editText.getText().toString().length() != 0
                || editText.getVisibility() == View.GONE || editText.getVisibility() == View.INVISIBLE);
    }

    /**
     * Example: 12.3 plus 7.4 is 75 + 46 = 121 balls, or 20.1. Minus may go negative, and any other
     * operation gives 0.0.
     */
    public final double calculate(double balls1, double balls2, String operation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(operation, "function");
        if (kotlin.jvm.internal.Intrinsics.areEqual(operation, "plus")) {
            return ballsToOvers(oversToBalls(balls1) + oversToBalls(balls2));
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(operation, "minus")) {
            return ballsToOvers(oversToBalls(balls1) - oversToBalls(balls2));
        } else {
            return 0.0;
        }

    }

    /**
     * Rounding the fraction to one decimal absorbs binary error. For example, 2.3 % 1 is slightly
     * below .3 but formats as ".3", so the result is 2*6 + 3 = 15. The text always has a point, so
     * that parseDouble reads it whatever the device's locale.
     */
    public final int oversToBalls(double overs1) {
        DecimalFormat df = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String ballsText = df.format(overs1 % 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ballsText, "df.format(overs % 1)");
        double currentBallsInDecimals = Double.parseDouble(ballsText);
        // Removing the fraction leaves whole overs, so 12.3 formats as "12.0" and gives 12.
        String oversText = df.format(overs1 - currentBallsInDecimals);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(oversText, "df.format(overs - currentBallsInDecimals)");
        int intOvers = (int) Double.parseDouble(oversText);

        // Fractions above .5 are not rejected here, so 12.7 counts as 79 balls.
        return intOvers * 6 + (int) (currentBallsInDecimals * 10);
    }

    /**
     * The full resource that MatchPresenter last stored through Companion.setFullResource.
     */
    public static double fullResource() {
        return fullResource;
    }

    public static final class Companion {
        private Companion() {
        }

        // True when the part after the decimal point is at most .6
        public final boolean isValidBallCount(double balled) {
            double modBalls = balled * (double) 10;

            // Example: 12.3 gives 123 - 120 = 3, so 0.3, which passes; 12.7 gives 0.7 and fails.
            // Any negative input yields a part at or below zero and passes.
            double decimalPart = (modBalls - (double) ((int) balled * 10)) / 10;

            if (decimalPart <= .6) {
                return true;
            }
            return false;
        }

        public final boolean getRoundingEnabled() {
            return roundingEnabled;
        }

        public final double getFullResource() {
            return fullResource;
        }

        public final String replaceEmptyWithZero(String string) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "value");
            // Only these two inputs change. Other text, including non-numeric text, comes back
            // unchanged.
            if (kotlin.jvm.internal.Intrinsics.areEqual(string, "") || kotlin.jvm.internal.Intrinsics.areEqual(string, "."))  {
                return "0";
            }
            return string;
        }

        public final void setRoundingEnabled(boolean roundingEnabled) {
            OverCalculator.roundingEnabled = roundingEnabled;
        }

        public final void setFullResource(double fullResource) {
            OverCalculator.fullResource = fullResource;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
