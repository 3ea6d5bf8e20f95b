package com.valsalor.outclassdl.base;

import app.model.MatchResult;
import app.model.TeamInfo;

/**
 * Results come back as a TeamInfo. The name is "Invalid Information" on most errors, shortName
 * carries the value shown in the message, and rank holds an error code or the computed result.
 */
public final class ResultCalculator {
    private PercentileTable resourceTable;
    private final MatchResult garreNia;
    private double initialResource;
    private double overs;
    private int wickets;
    private int resultCode;
    /**
     * Returned by every public method, so a later call overwrites a result the caller still holds;
     * calculateAdjustedTarget starts a new one to keep the first stage's result.
     */
    private TeamInfo result;
    private final OverCalculator calculator;

    public ResultCalculator(MatchResult garreNia) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(garreNia, "garreNia");
        this.garreNia = garreNia;
        this.calculator = new OverCalculator();
        this.result = new TeamInfo();
    }

    /**
     * Called at the start of each public method. It resets resultCode and re-reads the inputs.
     * initialResource is looked up with key overs * 100, rounded to a whole key, so 20.0 uses key 2000.
     */
    private final void initialize() {
        this.resourceTable = new PercentileTable();
        this.resultCode = 0;
        this.wickets = this.garreNia.getOversTotal();
        this.overs = this.garreNia.getTargetScore();
        this.initialResource = this.resourceTable.getPercentile((int) Math.round(100 * this.overs));
    }

    /**
     * team, score and errorCode are written to name, shortName and rank, in that order.
     */
    private final void setResult(String team, String score, int errorCode) {
        this.result.setName(team);
        this.result.setShortName(score);
        this.result.setRank(errorCode);
    }

    /**
     * The adjusted target is stored into garreNia before any check runs, so it is kept even
     * when an error code is returned. The checks run in order and the first failure wins.
     */
    public final TeamInfo calculateTarget() {
        this.initialize();
        int oversTotal = this.garreNia.getOversTotal();
        double oversRemaining = this.calculator.calculate(this.overs, this.garreNia.getRunRate(), "minus");
        double oversAvailable = this.calculator.calculate(this.overs, this.garreNia.getRunRate(), "minus");

        double resourceRemaining = this.calculator.calculate(oversAvailable, this.garreNia.getParScore(), "minus");
        double target = this.calculator.calculate(this.garreNia.getRunRate(), resourceRemaining, "plus");
        int ballsBowled = this.garreNia.getBallsBowled();
        // The key puts overs in the hundreds and ballsBowled in the units. For example, 12.3 overs
        // and 4 give 1234. More than 10 balls bowled is rejected below with -10003.
        double resourceAvailable = this.resourceTable.getPercentile((int) Math.round(100 * oversAvailable + (double)ballsBowled));
        double resourceAtEnd = this.resourceTable.getPercentile((int) Math.round(100 * resourceRemaining + (double)ballsBowled));
        double resourceUsed = resourceAvailable - resourceAtEnd;
        double adjustedTarget = this.initialResource - resourceUsed;
        this.garreNia.setAdjustedTarget(adjustedTarget);
        int errorCode;
        // A target that is not a whole number fails with -10023 before any other check.
        if (target % (double)1 == 0.0D) {
            if (oversRemaining <= (double)0) {

                errorCode = -10007;
                this.setResult("Invalid Information", String.valueOf(this.overs), errorCode);
            } else if (resourceRemaining < (double)0) {
                errorCode = -10037;
                this.setResult("Invalid Information", String.valueOf(oversAvailable), errorCode);
            } else if (oversRemaining < resourceRemaining) {

                errorCode = -10008;
                this.setResult("Invalid Information", String.valueOf(oversRemaining), errorCode);
            } else if (this.garreNia.getRunRate() > this.overs) {
                errorCode = -10001;
                this.setResult("Invalid Information", "", errorCode);
            } else if (ballsBowled > 10) {

                errorCode = -10003;
                this.setResult("Invalid Information", "", errorCode);
            } else {
                // The result is oversTotal scaled by adjustedTarget/initialResource, plus one,
                // then truncated. Example: 250 * (40/80) + 1 = 126.
                this.resultCode = (int)((double)oversTotal * (adjustedTarget / this.initialResource) + 1.0D);
                this.setResult("", "", this.resultCode);
            }
        } else {

            errorCode = -10023;
            this.setResult("Invalid Information", "", errorCode);
        }

        return this.result;
    }

    public final TeamInfo calculateRevisedTarget() {
        this.initialize();
        // This call re-runs initialize, mutates the shared result and stores a new adjusted
        // target. The subtraction below starts from that stored value, so it must come first.
        TeamInfo calculateTarget = this.calculateTarget();
        this.resultCode = -1000;
        double oversRemaining = this.calculator.calculate(this.overs, this.garreNia.getRunRate(), "minus");
        double aParScore = this.calculator.calculate(oversRemaining, this.garreNia.getParScore(), "minus");
        double resourceRemaining = this.calculator.calculate(this.garreNia.getRunRate(), aParScore, "plus");
        double bProjectedScore = this.calculator.calculate(resourceRemaining, this.garreNia.getProjectedScore(), "minus");
        double oversAfterProjection = bProjectedScore;
        double oversAfterResource = this.calculator.calculate(oversAfterProjection, this.garreNia.getResourceRemaining(), "minus");
        double bProjectedFinalPercentage = this.calculator.calculate(this.garreNia.getProjectedScore(), oversAfterResource, "plus");
        double bUpdatedFinalPercentage = this.calculator.calculate(this.garreNia.getProjectedScore(), oversAfterResource, "plus");
        double resourceBefore = this.resourceTable.getPercentile((int) Math.round(100 * oversAfterProjection + (double)this.garreNia.getOversBowled()));

        double oversAtEnd = this.calculator.calculate(bUpdatedFinalPercentage, this.garreNia.getProjectedScore(), "minus");

        double resourceAfter = this.resourceTable.getPercentile((int) Math.round(100 * oversAtEnd + (double)this.garreNia.getOversBowled()));

        double resourceUsed = resourceBefore - resourceAfter;
        double adjustedTarget = this.garreNia.getAdjustedTarget() - resourceUsed;
        this.garreNia.setAdjustedTarget(adjustedTarget);
        this.resultCode = (int)((double)this.wickets * (adjustedTarget / this.initialResource) + 1.0D);
        int errorCode;
        // A bProjectedFinalPercentage that is not a whole number fails with -10024 before the
        // other checks. Code -10019 is used by two checks, each with a different value.
        if (bProjectedFinalPercentage % 1.0D != 0.0D) {

            errorCode = -10024;
            this.setResult("Invalid Information", "", errorCode);
        } else if (bProjectedScore <= (double)0) {

            errorCode = -10017;
            this.setResult("Invalid Information", String.valueOf(resourceRemaining), errorCode);
        } else if (bProjectedScore <= oversAfterResource) {

            errorCode = -10019;
            this.setResult("Invalid Information", String.valueOf(bProjectedScore), errorCode);
        } else if (this.garreNia.getOversBowled() > 10) {
            errorCode = -10004;
            this.setResult("Invalid Information", String.valueOf(bProjectedScore), errorCode);
        } else if (this.garreNia.getProjectedScore() < this.garreNia.getRunRate()) {

            errorCode = -10006;
            this.setResult("Invalid Information", String.valueOf(this.garreNia.getRunRate()), errorCode);
        } else if (this.garreNia.getOversBowled() < this.garreNia.getBallsBowled()) {

            errorCode = -10015;
            this.setResult("Invalid Information", String.valueOf(this.garreNia.getBallsBowled()), errorCode);
        } else if (bUpdatedFinalPercentage >= resourceRemaining) {

            errorCode = -10019;
            this.setResult("Invalid Information", String.valueOf(oversAfterProjection), errorCode);
        } else if (calculateTarget.getRank() < -10000) {
            this.result = calculateTarget;
        } else {
            this.setResult("", "", this.resultCode);
        }

        return this.result;
    }

    /**
     * Runs calculateTarget and then calculateRevisedTarget, and both store an adjusted target in
     * garreNia. This method reads what they leave but does not store its own.
     */
    public final TeamInfo calculateAdjustedTarget() {
        this.initialize();
        TeamInfo calculateTarget = this.calculateTarget();
        this.result = new TeamInfo();
        TeamInfo calculateRevisedTarget = this.calculateRevisedTarget();
        this.resultCode = -1000;
        double aTargetTarget = this.garreNia.getProjectedScore();
        double gRP = this.garreNia.getResourcePercent();
        int oversBowled = this.garreNia.getOversBowled();
        int wicketsRemaining = this.garreNia.getWicketsRemaining();
        // The innings' overs after the second interruption: the overs less both interruptions' losses.
        double bUpdatedFinalPercentage = this.calculator.calculate(this.calculator.calculate(this.overs, this.garreNia.getParScore(), "minus"), this.garreNia.getResourceRemaining(), "minus");
        double oversLeft = this.calculator.calculate(bUpdatedFinalPercentage, this.garreNia.getResourcePercent(), "minus");
        double oversAvailable = this.calculator.calculate(bUpdatedFinalPercentage, gRP, "minus");
        double oversAfterUsed = this.calculator.calculate(oversAvailable, this.garreNia.getResourceUsed(), "minus");
        double bProjectedFinalPercentage = this.calculator.calculate(gRP, oversAfterUsed, "plus");
        double resourceBefore = this.resourceTable.getPercentile((int) Math.round(100 * oversAvailable + (double)wicketsRemaining));

        double oversAtEnd = this.calculator.calculate(bProjectedFinalPercentage, gRP, "minus");

        double resourceAfter = this.resourceTable.getPercentile((int) Math.round(100 * oversAtEnd + (double)wicketsRemaining));

        double resourceUsed = resourceBefore - resourceAfter;
        double adjustedTarget = this.garreNia.getAdjustedTarget() - resourceUsed;
        this.resultCode = (int)((double)this.wickets * (adjustedTarget / this.initialResource) + 1.0D);
        int errorCode;
        // A bProjectedFinalPercentage that is not a whole number gives -10025 before any other
        // check.
        if (bProjectedFinalPercentage % (double)1 == 0.0D) {
            if (oversLeft <= (double)0) {
                errorCode = -10018;
                this.setResult("Invalid Information", String.valueOf(bUpdatedFinalPercentage), errorCode);
            } else if (gRP < aTargetTarget) {
                errorCode = -10014;
                this.setResult("Invalid Information", String.valueOf(aTargetTarget), errorCode);
            } else if (oversLeft <= oversAfterUsed) {
                errorCode = -10020;
                this.setResult("Invalid Information", String.valueOf(oversLeft), errorCode);
            } else if (wicketsRemaining > 10) {
                errorCode = -10005;
                this.setResult("", "", errorCode);
            } else if (wicketsRemaining < oversBowled) {
                errorCode = -10016;
                this.setResult("Invalid Information", String.valueOf(oversBowled), errorCode);
            } else if (bProjectedFinalPercentage >= bUpdatedFinalPercentage) {
                errorCode = -10020;
                this.setResult("Invalid Information", String.valueOf(oversAvailable), errorCode);
            } else if (calculateTarget.getRank() >= -10000) {
                if (calculateRevisedTarget.getRank() >= -10000) {
                    this.setResult("", "", this.resultCode);
                } else {
                    this.result = calculateRevisedTarget;
                }
            } else {
                this.result = calculateTarget;
            }

        } else {
            errorCode = -10025;
            this.setResult("", "", errorCode);
        }

        return this.result;
    }

}
