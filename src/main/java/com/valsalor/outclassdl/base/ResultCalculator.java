package com.valsalor.outclassdl.base;

import app.model.MatchResult;
import app.model.TeamInfo;

/**
 * Results come back as a TeamInfo. The title is "Invalid Information" on most errors, value
 * carries the value shown in the message, and target holds an error code or the computed result.
 */
public final class ResultCalculator {
    private PercentileTable resourceTable;
    private final MatchResult garreNia;
    private double initialResource;
    private double overs;
    private int team1Score;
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
        this.team1Score = this.garreNia.getTeam1Score();
        this.overs = this.garreNia.getNumberOfOvers();
        this.initialResource = this.resourceTable.getPercentile((int) Math.round(100 * this.overs));
    }

    /**
     * title, value and target are written in that order; target may be an error code.
     */
    private final void setResult(String title, String value, int target) {
        this.result.setTitle(title);
        this.result.setValue(value);
        this.result.setTarget(target);
    }

    /**
     * Team 2's resource is stored into garreNia before any check runs, so it is kept even
     * when an error code is returned. The checks run in order and the first failure wins.
     */
    public final TeamInfo calculateTarget() {
        this.initialize();
        double oversRemaining = this.calculator.calculate(this.overs, this.garreNia.getOverAtFirstInterruption(), "minus");
        double oversAvailable = this.calculator.calculate(this.overs, this.garreNia.getOverAtFirstInterruption(), "minus");

        double oversAfterResumption = this.calculator.calculate(oversAvailable, this.garreNia.getOversLostAtFirstInterruption(), "minus");
        double revisedOvers = this.calculator.calculate(this.garreNia.getOverAtFirstInterruption(), oversAfterResumption, "plus");
        int wickets = this.garreNia.getWicketsAtFirstInterruption();
        // The key puts overs in the hundreds and wickets in the units. For example, 12.3 overs
        // and 4 give 1234. More than 10 wickets is rejected below with -10003.
        double resourceAvailable = this.resourceTable.getPercentile((int) Math.round(100 * oversAvailable + (double)wickets));
        double resourceAtEnd = this.resourceTable.getPercentile((int) Math.round(100 * oversAfterResumption + (double)wickets));
        double resourceUsed = resourceAvailable - resourceAtEnd;
        double team2Resource = this.initialResource - resourceUsed;
        this.garreNia.setTeam2Resource(team2Resource);
        int errorCode;
        // Revised overs that are not a whole number fail with -10023 before any other check.
        if (revisedOvers % (double)1 == 0.0D) {
            if (oversRemaining <= (double)0) {

                errorCode = -10007;
                this.setResult("Invalid Information", String.valueOf(this.overs), errorCode);
            } else if (oversAfterResumption < (double)0) {
                errorCode = -10037;
                this.setResult("Invalid Information", String.valueOf(oversAvailable), errorCode);
            } else if (oversRemaining < oversAfterResumption) {

                errorCode = -10008;
                this.setResult("Invalid Information", String.valueOf(oversRemaining), errorCode);
            } else if (this.garreNia.getOverAtFirstInterruption() > this.overs) {
                errorCode = -10001;
                this.setResult("Invalid Information", "", errorCode);
            } else if (wickets > 10) {

                errorCode = -10003;
                this.setResult("Invalid Information", "", errorCode);
            } else {
                // The result is team1Score scaled by team2Resource/initialResource, plus one,
                // then truncated. Example: 250 * (40/80) + 1 = 126.
                this.resultCode = (int)((double)this.team1Score * (team2Resource / this.initialResource) + 1.0D);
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
        // This call re-runs initialize, mutates the shared result and stores a new team 2
        // resource. The subtraction below starts from that stored value, so it must come first.
        TeamInfo calculateTarget = this.calculateTarget();
        this.resultCode = -1000;
        double oversRemaining = this.calculator.calculate(this.overs, this.garreNia.getOverAtFirstInterruption(), "minus");
        double oversAfterFirstResumption = this.calculator.calculate(oversRemaining, this.garreNia.getOversLostAtFirstInterruption(), "minus");
        double revisedOvers = this.calculator.calculate(this.garreNia.getOverAtFirstInterruption(), oversAfterFirstResumption, "plus");
        double oversLeftAtStop = this.calculator.calculate(revisedOvers, this.garreNia.getOverAtSecondInterruption(), "minus");
        double oversAfterResumption = this.calculator.calculate(oversLeftAtStop, this.garreNia.getOversLostAtSecondInterruption(), "minus");
        double secondRevisedOvers = this.calculator.calculate(this.garreNia.getOverAtSecondInterruption(), oversAfterResumption, "plus");
        double resourceBefore = this.resourceTable.getPercentile((int) Math.round(100 * oversLeftAtStop + (double)this.garreNia.getWicketsAtSecondInterruption()));

        double oversAtEnd = this.calculator.calculate(secondRevisedOvers, this.garreNia.getOverAtSecondInterruption(), "minus");

        double resourceAfter = this.resourceTable.getPercentile((int) Math.round(100 * oversAtEnd + (double)this.garreNia.getWicketsAtSecondInterruption()));

        double resourceUsed = resourceBefore - resourceAfter;
        double team2Resource = this.garreNia.getTeam2Resource() - resourceUsed;
        this.garreNia.setTeam2Resource(team2Resource);
        this.resultCode = (int)((double)this.team1Score * (team2Resource / this.initialResource) + 1.0D);
        int errorCode;
        // Second revised overs that are not a whole number fail with -10024 before the
        // other checks. Code -10019 is used by two checks, each with a different value.
        if (secondRevisedOvers % 1.0D != 0.0D) {

            errorCode = -10024;
            this.setResult("Invalid Information", "", errorCode);
        } else if (oversLeftAtStop <= (double)0) {

            errorCode = -10017;
            this.setResult("Invalid Information", String.valueOf(revisedOvers), errorCode);
        } else if (oversLeftAtStop <= oversAfterResumption) {

            errorCode = -10019;
            this.setResult("Invalid Information", String.valueOf(oversLeftAtStop), errorCode);
        } else if (this.garreNia.getWicketsAtSecondInterruption() > 10) {
            errorCode = -10004;
            this.setResult("Invalid Information", String.valueOf(oversLeftAtStop), errorCode);
        } else if (this.garreNia.getOverAtSecondInterruption() < this.garreNia.getOverAtFirstInterruption()) {

            errorCode = -10006;
            this.setResult("Invalid Information", String.valueOf(this.garreNia.getOverAtFirstInterruption()), errorCode);
        } else if (this.garreNia.getWicketsAtSecondInterruption() < this.garreNia.getWicketsAtFirstInterruption()) {

            errorCode = -10015;
            this.setResult("Invalid Information", String.valueOf(this.garreNia.getWicketsAtFirstInterruption()), errorCode);
        } else if (secondRevisedOvers >= revisedOvers) {

            errorCode = -10019;
            this.setResult("Invalid Information", String.valueOf(oversLeftAtStop), errorCode);
        } else if (calculateTarget.getTarget() < -10000) {
            this.result = calculateTarget;
        } else {
            this.setResult("", "", this.resultCode);
        }

        return this.result;
    }

    /**
     * Runs calculateTarget and then calculateRevisedTarget, and both store team 2's resource in
     * garreNia. This method reads what they leave but does not store its own.
     */
    public final TeamInfo calculateAdjustedTarget() {
        this.initialize();
        TeamInfo calculateTarget = this.calculateTarget();
        this.result = new TeamInfo();
        TeamInfo calculateRevisedTarget = this.calculateRevisedTarget();
        this.resultCode = -1000;
        double overAtSecondInterruption = this.garreNia.getOverAtSecondInterruption();
        double overAtThirdInterruption = this.garreNia.getOverAtThirdInterruption();
        int wicketsAtSecondInterruption = this.garreNia.getWicketsAtSecondInterruption();
        int wicketsAtThirdInterruption = this.garreNia.getWicketsAtThirdInterruption();
        // The innings' overs after the second interruption: the overs less both interruptions' losses.
        double secondRevisedOvers = this.calculator.calculate(this.calculator.calculate(this.overs, this.garreNia.getOversLostAtFirstInterruption(), "minus"), this.garreNia.getOversLostAtSecondInterruption(), "minus");
        double oversLeft = this.calculator.calculate(secondRevisedOvers, this.garreNia.getOverAtThirdInterruption(), "minus");
        double oversAvailable = this.calculator.calculate(secondRevisedOvers, overAtThirdInterruption, "minus");
        double oversAfterUsed = this.calculator.calculate(oversAvailable, this.garreNia.getOversLostAtThirdInterruption(), "minus");
        double thirdRevisedOvers = this.calculator.calculate(overAtThirdInterruption, oversAfterUsed, "plus");
        double resourceBefore = this.resourceTable.getPercentile((int) Math.round(100 * oversAvailable + (double)wicketsAtThirdInterruption));

        double oversAtEnd = this.calculator.calculate(thirdRevisedOvers, overAtThirdInterruption, "minus");

        double resourceAfter = this.resourceTable.getPercentile((int) Math.round(100 * oversAtEnd + (double)wicketsAtThirdInterruption));

        double resourceUsed = resourceBefore - resourceAfter;
        double team2Resource = this.garreNia.getTeam2Resource() - resourceUsed;
        this.resultCode = (int)((double)this.team1Score * (team2Resource / this.initialResource) + 1.0D);
        int errorCode;
        // Third revised overs that are not a whole number give -10025 before any other
        // check.
        if (thirdRevisedOvers % (double)1 == 0.0D) {
            if (oversLeft <= (double)0) {
                errorCode = -10018;
                this.setResult("Invalid Information", String.valueOf(secondRevisedOvers), errorCode);
            } else if (overAtThirdInterruption < overAtSecondInterruption) {
                errorCode = -10014;
                this.setResult("Invalid Information", String.valueOf(overAtSecondInterruption), errorCode);
            } else if (oversLeft <= oversAfterUsed) {
                errorCode = -10020;
                this.setResult("Invalid Information", String.valueOf(oversLeft), errorCode);
            } else if (wicketsAtThirdInterruption > 10) {
                errorCode = -10005;
                this.setResult("", "", errorCode);
            } else if (wicketsAtThirdInterruption < wicketsAtSecondInterruption) {
                errorCode = -10016;
                this.setResult("Invalid Information", String.valueOf(wicketsAtSecondInterruption), errorCode);
            } else if (thirdRevisedOvers >= secondRevisedOvers) {
                errorCode = -10020;
                this.setResult("Invalid Information", String.valueOf(oversAvailable), errorCode);
            } else if (calculateTarget.getTarget() >= -10000) {
                if (calculateRevisedTarget.getTarget() >= -10000) {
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
