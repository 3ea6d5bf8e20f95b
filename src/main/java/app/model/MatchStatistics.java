/*
 * Collects one team's match inputs and a first-innings resource value as mutable fields with plain
 * getters and setters. It holds no logic and does not implement Parcelable. Each of up to three
 * interruptions has four fields: the over at which it came, wickets down, overs lost and score.
 * Callers may set fields in any order, and any field left unset reads as 0.
 */
package app.model;

public final class MatchStatistics {
    /**
     * Each interruption has its own over, wickets, overs lost and score. No setter checks one
     * against another.
     */
    private int wicketsAtSecondInterruption;
    private int wicketsAtThirdInterruption;
    private int scoreAtSecondInterruption;
    private int wicketsAtFirstInterruption;
    private int teamScore;
    /**
     * Stored as an int with no range check and returned unchanged by getG50Choice.
     */
    private int g50Choice;
    /**
     * Any int is accepted; nothing checks that only the first n interruption slots are filled.
     */
    private int interruptions;
    /**
     * Overs are doubles in overs-and-balls notation: 12.3 is 12 overs and 3 balls.
     */
    private double numberOfOvers;
    /**
     * Uses the same overs-and-balls notation as numberOfOvers, so 20.5 is 125 balls (20 × 6 + 5).
     * Plain subtraction such as 20.5 − 20.0 gives 0.5, not 5 balls, so convert to balls before
     * doing arithmetic.
     */
    private double overAtFirstInterruption;
    /**
     * firstInningsResource is a double while teamScore is an int. Any rounding is left to callers.
     */
    private double overAtThirdInterruption;
    private double overAtSecondInterruption;
    /**
     * Stored as given, with no check against numberOfOvers.
     */
    private double team2Overs;
    private double oversLostAtFirstInterruption;
    private int scoreAtThirdInterruption;
    private double oversLostAtThirdInterruption;
    private double oversLostAtSecondInterruption;
    /**
     * Written only through setFirstInningsResource; nothing in this class derives it.
     */
    private double firstInningsResource;
    private int scoreAtFirstInterruption;

    /**
     * Every setter stores its argument as given, so negative or oversized values are kept.
     */
    public final void setOversLostAtFirstInterruption(double oversLostAtFirstInterruption) {
        this.oversLostAtFirstInterruption = oversLostAtFirstInterruption;
    }

    public final void setOversLostAtThirdInterruption(double oversLostAtThirdInterruption) {
        this.oversLostAtThirdInterruption = oversLostAtThirdInterruption;
    }

    public final void setOversLostAtSecondInterruption(double oversLostAtSecondInterruption) {
        this.oversLostAtSecondInterruption = oversLostAtSecondInterruption;
    }

    public final void setFirstInningsResource(double firstInningsResource) {
        this.firstInningsResource = firstInningsResource;
    }

    public final void setScoreAtFirstInterruption(int scoreAtFirstInterruption) {
        this.scoreAtFirstInterruption = scoreAtFirstInterruption;
    }

    public final void setScoreAtThirdInterruption(int scoreAtThirdInterruption) {
        this.scoreAtThirdInterruption = scoreAtThirdInterruption;
    }

    public final void setWicketsAtFirstInterruption(int wicketsAtFirstInterruption) {
        this.wicketsAtFirstInterruption = wicketsAtFirstInterruption;
    }

    public final void setScoreAtSecondInterruption(int scoreAtSecondInterruption) {
        this.scoreAtSecondInterruption = scoreAtSecondInterruption;
    }

    public final void setWicketsAtThirdInterruption(int wicketsAtThirdInterruption) {
        this.wicketsAtThirdInterruption = wicketsAtThirdInterruption;
    }

    public final void setWicketsAtSecondInterruption(int wicketsAtSecondInterruption) {
        this.wicketsAtSecondInterruption = wicketsAtSecondInterruption;
    }

    /**
     * Every getter returns the stored field directly, or 0 if it was never set.
     */
    public final int getTeamScore() {
        return this.teamScore;
    }

    public final int getG50Choice() {
        return this.g50Choice;
    }

    public final int getInterruptions() {
        return this.interruptions;
    }

    public final double getNumberOfOvers() {
        return this.numberOfOvers;
    }

    public final double getOverAtFirstInterruption() {
        return this.overAtFirstInterruption;
    }

    public final double getOverAtThirdInterruption() {
        return this.overAtThirdInterruption;
    }

    public final double getOverAtSecondInterruption() {
        return this.overAtSecondInterruption;
    }

    public final double getTeam2Overs() {
        return this.team2Overs;
    }

    public final double getOversLostAtFirstInterruption() {
        return this.oversLostAtFirstInterruption;
    }

    public final double getOversLostAtThirdInterruption() {
        return this.oversLostAtThirdInterruption;
    }

    public final double getOversLostAtSecondInterruption() {
        return this.oversLostAtSecondInterruption;
    }

    public final double getFirstInningsResource() {
        return this.firstInningsResource;
    }

    public final int getScoreAtFirstInterruption() {
        return this.scoreAtFirstInterruption;
    }

    public final int getScoreAtThirdInterruption() {
        return this.scoreAtThirdInterruption;
    }

    public final int getWicketsAtFirstInterruption() {
        return this.wicketsAtFirstInterruption;
    }

    public final int getScoreAtSecondInterruption() {
        return this.scoreAtSecondInterruption;
    }

    public final int getWicketsAtThirdInterruption() {
        return this.wicketsAtThirdInterruption;
    }

    public final int getWicketsAtSecondInterruption() {
        return this.wicketsAtSecondInterruption;
    }

    /**
     * No check keeps the interruption scores at or below this total.
     */
    public final void setTeamScore(int teamScore) {
        this.teamScore = teamScore;
    }

    public final void setG50Choice(int g50Choice) {
        this.g50Choice = g50Choice;
    }

    public final void setInterruptions(int interruptions) {
        this.interruptions = interruptions;
    }

    public final void setNumberOfOvers(double numberOfOvers) {
        this.numberOfOvers = numberOfOvers;
    }

    public final void setOverAtFirstInterruption(double overAtFirstInterruption) {
        this.overAtFirstInterruption = overAtFirstInterruption;
    }

    public final void setOverAtThirdInterruption(double overAtThirdInterruption) {
        this.overAtThirdInterruption = overAtThirdInterruption;
    }

    public final void setOverAtSecondInterruption(double overAtSecondInterruption) {
        this.overAtSecondInterruption = overAtSecondInterruption;
    }

    /**
     * Stored in the same unchecked way as the other overs fields.
     */
    public final void setTeam2Overs(double team2Overs) {
        this.team2Overs = team2Overs;
    }
}
