package app.model;

/**
 * Mutable holder with no validation. Every field is zero until set.
 */
public final class MatchStatistics {
    /**
     * Paired counts are stored separately: wicketsRemaining and wicketsLost, ballsRemaining and
     * ballsBowled, oversRemaining and oversTotal. No setter updates its partner, so callers must
     * set both.
     */
    private int wicketsRemaining;
    private int oversRemaining;
    private int oversTotal;
    private int ballsRemaining;
    private int teamScore;
    private int wicketsLost;
    private int ballsBowled;
    /**
     * resourceUsed and resourceRemaining are likewise independent. Nothing keeps them summing to
     * any total.
     */
    private double resourceUsed;
    private double resourceRemaining;
    /**
     * targetScore, parScore, projectedScore and adjustedTarget are doubles while teamScore is an
     * int. Any rounding is left to callers.
     */
    private double targetScore;
    private double runRate;
    private double resourceLimit;
    private double parScore;
    private int matchOvers;
    private double projectedScore;
    private double averageRunRate;
    private double adjustedTarget;
    /**
     * 0 until set. The class gives no way to tell an unset value from a set 0.
     */
    private int inningsNumber;

    public final void setParScore(double parScore) {
        this.parScore = parScore;
    }

    public final void setProjectedScore(double projectedScore) {
        this.projectedScore = projectedScore;
    }

    public final void setAverageRunRate(double averageRunRate) {
        this.averageRunRate = averageRunRate;
    }

    public final void setAdjustedTarget(double adjustedTarget) {
        this.adjustedTarget = adjustedTarget;
    }

    public final void setInningsNumber(int inningsNumber) {
        this.inningsNumber = inningsNumber;
    }

    public final void setMatchOvers(int matchOvers) {
        this.matchOvers = matchOvers;
    }

    public final void setBallsRemaining(int ballsRemaining) {
        this.ballsRemaining = ballsRemaining;
    }

    public final void setOversTotal(int oversTotal) {
        this.oversTotal = oversTotal;
    }

    public final void setOversRemaining(int oversRemaining) {
        this.oversRemaining = oversRemaining;
    }

    public final void setWicketsRemaining(int wicketsRemaining) {
        this.wicketsRemaining = wicketsRemaining;
    }

    public final int getTeamScore() {
        return this.teamScore;
    }

    public final int getWicketsLost() {
        return this.wicketsLost;
    }

    public final int getBallsBowled() {
        return this.ballsBowled;
    }

    public final double getResourceUsed() {
        return this.resourceUsed;
    }

    public final double getResourceRemaining() {
        return this.resourceRemaining;
    }

    public final double getTargetScore() {
        return this.targetScore;
    }

    public final double getRunRate() {
        return this.runRate;
    }

    public final double getResourceLimit() {
        return this.resourceLimit;
    }

    public final double getParScore() {
        return this.parScore;
    }

    public final double getProjectedScore() {
        return this.projectedScore;
    }

    public final double getAverageRunRate() {
        return this.averageRunRate;
    }

    public final double getAdjustedTarget() {
        return this.adjustedTarget;
    }

    public final int getInningsNumber() {
        return this.inningsNumber;
    }

    public final int getMatchOvers() {
        return this.matchOvers;
    }

    public final int getBallsRemaining() {
        return this.ballsRemaining;
    }

    public final int getOversTotal() {
        return this.oversTotal;
    }

    public final int getOversRemaining() {
        return this.oversRemaining;
    }

    public final int getWicketsRemaining() {
        return this.wicketsRemaining;
    }

    public final void setTeamScore(int teamScore) {
        this.teamScore = teamScore;
    }

    public final void setWicketsLost(int wicketsLost) {
        this.wicketsLost = wicketsLost;
    }

    public final void setBallsBowled(int ballsBowled) {
        this.ballsBowled = ballsBowled;
    }

    public final void setResourceUsed(double resourceUsed) {
        this.resourceUsed = resourceUsed;
    }

    public final void setResourceRemaining(double resourceRemaining) {
        this.resourceRemaining = resourceRemaining;
    }

    public final void setTargetScore(double targetScore) {
        this.targetScore = targetScore;
    }

    public final void setRunRate(double runRate) {
        this.runRate = runRate;
    }

    public final void setResourceLimit(double resourceLimit) {
        this.resourceLimit = resourceLimit;
    }
}
