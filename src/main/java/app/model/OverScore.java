/*
 * Pairs a whole-number innings length and a wicket count with two string lists, over numbers and
 * par scores, in final fields. The lists are stored by reference, not copied, so any later change
 * the caller makes to them shows through the getters.
 */
package app.model;

import java.util.List;

public final class OverScore {
    private final int oversTotal;
    private final int wicketsLost;
    private final List<String> overNumbers;
    private final List<String> parScores;

    /**
     * Nothing checks that the lists are non-null or that they have the same length.
     */
    public OverScore(int oversTotal, int wicketsLost, List<String> overNumber, List<String> parScoreList) {
        this.oversTotal = oversTotal;
        this.wicketsLost = wicketsLost;
        this.overNumbers = overNumber;
        this.parScores = parScoreList;
    }

    public final int getOversTotal() {
        return this.oversTotal;
    }

    public final int getWicketsLost() {
        return this.wicketsLost;
    }

    public final List<String> getOverNumbers() {
        return this.overNumbers;
    }

    public final List<String> getParScores() {
        return this.parScores;
    }
}
