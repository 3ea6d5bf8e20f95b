/*
 * Works out a revised chasing target from a MatchStatistics model, for one, two or three
 * interruptions, using resource percentages looked up in a PercentileTable. Each public method
 * reloads the totals from the model and derives the overs left before and after each stoppage
 * through OverCalculator. It subtracts the resource lost from a first-innings resource stored back
 * into the model, then compares that with the resource for team 2's overs. The second- and
 * third-interruption methods rerun the earlier ones first, so the stored resource is rebuilt and
 * accumulates every loss in order. Every result goes into one shared TeamInfo.
 */
package com.valsalor.outclassdl.base;

import app.model.MatchStatistics;
import app.model.TeamInfo;

/**
 * Helper class to be used to calculate
 * result using Duckworth Lewis Method.
 * <p>
 * The result holds either the revised target or a negative error code.
 * </p>
 */
public final class RevisedTargetCalculator {

    /**
     * Does all the overs arithmetic; each call passes "minus" or "plus" to pick the operation.
     */
    private final OverCalculator mathHelper;
    /**
     * The single instance returned by every calculate method. Each call overwrites its title,
     * value and target, so all callers share one object.
     */
    private final TeamInfo resultModel;

    /**
     * Read for every input and also written: setFirstInningsResource is how the loss from one
     * interruption is carried to the next calculation.
     */
    private final MatchStatistics inningsModel;

    /**
     * These fields are reset by initResources at the start of each public method, so nothing
     * carries over between calls except what is stored in the model.
     */
    private double currentOvers;
    private int team1Total;
    private int baseScore;
    private int revisedTarget;
    private double resourceAtStart;
    private PercentileTable resourceTable;

    public RevisedTargetCalculator(MatchStatistics firstInningsModel) {
        super();
        this.inningsModel = firstInningsModel;
        mathHelper = new OverCalculator();
        resultModel = new TeamInfo();
    }

    /**
     * G50, the score added per resource difference when the second innings
     * has more resources than the first.
     */
    private void setBaseScore() {
        int baseScore;

        // A choice of 1 selects 200; any other value, including 0, selects 245.
        if(inningsModel.getG50Choice() == 1)
            baseScore = 200;
        else {
            baseScore = 245;
        }

        this.baseScore = baseScore;
    }

    /**
     * Recreates the table and reloads the first-innings total and overs, then reads the resource
     * for the full overs with no wickets lost.
     */
    private void initResources() {
        resourceTable = new PercentileTable();
        revisedTarget = 0;
        team1Total = inningsModel.getTeamScore();
        currentOvers = inningsModel.getNumberOfOvers();
        // For example, 50 overs gives index 5000. Rounding before the cast keeps a product just
        // below a whole number from falling to the previous index.
        resourceAtStart = resourceTable.getPercentile((int) Math.round(100D * currentOvers));
    }

    /**
     * Stores the result title, detail and value (target or error code).
     */
    private void setResultInfo(String title, String value, int target) {
        this.resultModel.setTitle(title);
        this.resultModel.setValue(value);
        this.resultModel.setTarget(target);
    }

    /**
     * Calculates the revised target after the first interruption.
     */
    public final TeamInfo calculateTarget() {
        initResources();
        setBaseScore();

        double oversLeftAtInterruption = mathHelper.calculate(currentOvers, inningsModel.getOverAtFirstInterruption(), "minus");
        // table index is overs left * 100 + wickets lost
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(oversLeftAtInterruption * 100 + inningsModel.getWicketsAtFirstInterruption()));
        double oversLeftAfterResumption = mathHelper.calculate(oversLeftAtInterruption, inningsModel.getOversLostAtFirstInterruption(), "minus");
        // Both lookups use the wickets at the interruption, so the difference reflects only the
        // overs taken away.
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterResumption * 100 + inningsModel.getWicketsAtFirstInterruption()));
        // Stored so that the calculations for a second and a third interruption can subtract
        // their own losses from it.
        double firstInningsResource = resourceAtStart - resourceLost;
        inningsModel.setFirstInningsResource(firstInningsResource);
        // A limit with balls reads its own row: 20.4 becomes index 2040.
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getTeam2Overs() * 100));

        // Overs outside the range above 0 and up to 50 skip every other check and give -10013.
        if (!(currentOvers <= 0.0) && !(currentOvers > 50.0)) {
            // The checks run in order and the first failing one sets its error code, with the
            // offending value as the detail text.
            if (oversLeftAtInterruption <= 0) {
                setResultInfo("Invalid Information", String.valueOf(currentOvers), -10007);
            } else if (oversLeftAfterResumption < 0.0) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtInterruption), -10037);
            } else if (oversLeftAtInterruption < oversLeftAfterResumption) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtInterruption), -10008);
            } else if (oversLeftAfterResumption == 0.0 && inningsModel.getScoreAtFirstInterruption() != team1Total) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getScoreAtFirstInterruption()), -10021);
            } else if (inningsModel.getWicketsAtFirstInterruption() > 10) {
                // Unlike the other errors, this one sets an empty title and detail.
                setResultInfo("", "", -10003);
            } else if (currentOvers < inningsModel.getTeam2Overs()) {
                setResultInfo("Invalid Information", String.valueOf(currentOvers), -10035);
            } else if (team1Total < inningsModel.getScoreAtFirstInterruption()) {
                setResultInfo("Invalid Information", String.valueOf(team1Total), -10036);
            } else {
                double target;
                // With total 250 and stored resource 90, a team 2 resource of 80 gives 250 * 80 /
                // 90 = 222.2. A team 2 resource of 95 gives 250 + 245 * 5 / 100 = 262.25 with the
                // 245 base.
                if (garreNiaResource > firstInningsResource) {
                    target = team1Total + baseScore * (garreNiaResource - firstInningsResource) / 100;
                } else {
                    target = team1Total * garreNiaResource / firstInningsResource;
                }
                // Adding one and truncating gives the next whole run above the scaled score: 222.2
                // becomes 223, and an exact 222.0 also becomes 223.
                revisedTarget = (int) (target + 1);
                setResultInfo("", "", revisedTarget);
            }
        } else {
            setResultInfo("Invalid Information", "", -10013);
        }

        return resultModel;
    }

    /**
     * Calculates the revised target after the second interruption.
     */
    public final TeamInfo calculateTargetAfterSecondInterruption() {
        initResources();
        setBaseScore();
        // Run for its side effect of storing the first-interruption resource; the result it wrote
        // is overwritten below, because every branch here calls setResultInfo again.
        calculateTarget();
        // Stays -1000 unless the target is computed below.
        revisedTarget = -1000;

        double oversLeftAtFirstInterruption = mathHelper.calculate(currentOvers, inningsModel.getOverAtFirstInterruption(), "minus");
        double oversLeftAfterFirstResumption = mathHelper.calculate(oversLeftAtFirstInterruption, inningsModel.getOversLostAtFirstInterruption(), "minus");
        // The innings length after the first stoppage is the overs at that interruption plus the
        // overs remaining after resumption.
        double revisedTotalOvers = mathHelper.calculate(inningsModel.getOverAtFirstInterruption(), oversLeftAfterFirstResumption, "plus");
        double oversLeftAtSecondInterruption = mathHelper.calculate(revisedTotalOvers, inningsModel.getOverAtSecondInterruption(), "minus");
        double oversLeftAfterSecondResumption = mathHelper.calculate(oversLeftAtSecondInterruption, inningsModel.getOversLostAtSecondInterruption(), "minus");
        double secondRevisedTotalOvers = mathHelper.calculate(inningsModel.getOverAtSecondInterruption(), oversLeftAfterSecondResumption, "plus");
        double oversLeftAtStop = mathHelper.calculate(revisedTotalOvers, inningsModel.getOverAtSecondInterruption(), "minus");
        // Indexed by the overs left at the second stop and the wickets then, for example 10 overs
        // and 3 wickets gives 1003.
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(inningsModel.getWicketsAtSecondInterruption() + oversLeftAtStop * 100));
        double oversLeftAfterRestart = mathHelper.calculate(secondRevisedTotalOvers, inningsModel.getOverAtSecondInterruption(), "minus");
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterRestart * 100 + inningsModel.getWicketsAtSecondInterruption()));
        // Subtracts the second loss from the value calculateTarget just stored, which already
        // excludes the first loss.
        double firstInningsResource = inningsModel.getFirstInningsResource() - resourceLost;
        inningsModel.setFirstInningsResource(firstInningsResource);
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getTeam2Overs() * 100));

        // More than 10 wickets at the second interruption skips all other checks and gives -10004.
        if (inningsModel.getWicketsAtSecondInterruption() <= 10) {
            if (oversLeftAfterSecondResumption == 0.0 && inningsModel.getScoreAtSecondInterruption() != team1Total) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getScoreAtSecondInterruption()), -10021);
            } else if (oversLeftAtSecondInterruption <= 0) {
                setResultInfo("Invalid Information", String.valueOf(revisedTotalOvers), -10017);
            } else if (oversLeftAtSecondInterruption <= oversLeftAfterSecondResumption) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtSecondInterruption), -10019);
            } else if (inningsModel.getOverAtSecondInterruption() < inningsModel.getOverAtFirstInterruption()) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getOverAtFirstInterruption()), -10006);
            } else if (inningsModel.getWicketsAtSecondInterruption() < inningsModel.getWicketsAtFirstInterruption()) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getWicketsAtFirstInterruption()), -10015);
            } else if (secondRevisedTotalOvers >= revisedTotalOvers) {
                // This case reuses -10019: the second stoppage must shorten the innings further
                // than the first.
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtStop), -10019);
            } else {
                // Reads back the value just stored above, so it equals the local
                // firstInningsResource.
                double storedResource = inningsModel.getFirstInningsResource();
                double target;
                if (garreNiaResource > storedResource) {
                    target = team1Total + baseScore * (garreNiaResource - storedResource) / 100;
                } else {
                    target = team1Total * garreNiaResource / storedResource;
                }
                revisedTarget = (int) (target + 1);
                setResultInfo("", "", revisedTarget);
            }
        } else {
            setResultInfo("", "", -10004);
        }

        return resultModel;
    }

    /**
     * Calculates the revised target after the third interruption.
     */
    public final TeamInfo calculateTargetAfterThirdInterruption() {
        initResources();
        setBaseScore();
        calculateTarget();
        // calculateTargetAfterSecondInterruption reruns calculateTarget as well, so the stored
        // resource ends up holding both earlier losses before the third is subtracted.
        calculateTargetAfterSecondInterruption();
        // Stays -1000 unless the target is computed below.
        revisedTarget = -1000;

        // The earlier stoppages are recomputed here because only the stored resource, not these
        // overs figures, is kept between the calls.
        double oversLeftAtFirstInterruption = mathHelper.calculate(currentOvers, inningsModel.getOverAtFirstInterruption(), "minus");
        double oversLeftAfterFirstResumption = mathHelper.calculate(oversLeftAtFirstInterruption, inningsModel.getOversLostAtFirstInterruption(), "minus");
        double revisedTotalOvers = mathHelper.calculate(inningsModel.getOverAtFirstInterruption(), oversLeftAfterFirstResumption, "plus");
        double oversLeftAtSecondInterruption = mathHelper.calculate(revisedTotalOvers, inningsModel.getOverAtSecondInterruption(), "minus");
        double oversLeftAfterSecondResumption = mathHelper.calculate(oversLeftAtSecondInterruption, inningsModel.getOversLostAtSecondInterruption(), "minus");

        int wicketsAtThirdInterruption = inningsModel.getWicketsAtThirdInterruption();

        double secondRevisedTotalOvers = mathHelper.calculate(inningsModel.getOverAtSecondInterruption(), oversLeftAfterSecondResumption, "plus");
        double oversLeftAtThirdInterruption = mathHelper.calculate(secondRevisedTotalOvers, inningsModel.getOverAtThirdInterruption(), "minus");
        // The overs left once the third stoppage's lost overs are removed.
        double thirdOversLeft = mathHelper.calculate(oversLeftAtThirdInterruption, inningsModel.getOversLostAtThirdInterruption(), "minus");
        double thirdRevisedTotalOvers = mathHelper.calculate(inningsModel.getOverAtThirdInterruption(), thirdOversLeft, "plus");
        // Both lookups for the third loss use the wickets at the third interruption, for example 6
        // overs left and 7 wickets gives 607.
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(oversLeftAtThirdInterruption * 100 + wicketsAtThirdInterruption));
        double oversLeftAfterThirdResumption = mathHelper.calculate(thirdRevisedTotalOvers, inningsModel.getOverAtThirdInterruption(), "minus");
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterThirdResumption * 100 + wicketsAtThirdInterruption));
        // Subtracts the third loss from the resource the second-interruption call left in the
        // model.
        double firstInningsResource = inningsModel.getFirstInningsResource() - resourceLost;
        inningsModel.setFirstInningsResource(firstInningsResource);
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getTeam2Overs() * 100));

        // More than 10 wickets is checked before any overs check; later checks then run in order,
        // and the first failure wins.
        if (wicketsAtThirdInterruption > 10) {
            setResultInfo("", "", -10005);
        } else if (oversLeftAtThirdInterruption <= 0) {
            setResultInfo("Invalid Information", String.valueOf(secondRevisedTotalOvers), -10018);
        } else if (inningsModel.getOverAtThirdInterruption() < inningsModel.getOverAtSecondInterruption()) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getOverAtSecondInterruption()), -10014);
        } else if (oversLeftAtThirdInterruption <= thirdOversLeft) {
            setResultInfo("Invalid Information", String.valueOf(oversLeftAtThirdInterruption), -10020);
        } else if (thirdOversLeft == 0.0 && inningsModel.getScoreAtThirdInterruption() != team1Total) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getScoreAtThirdInterruption()), -10021);
        } else if (wicketsAtThirdInterruption < inningsModel.getWicketsAtSecondInterruption()) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getWicketsAtSecondInterruption()), -10016);
        } else if (thirdRevisedTotalOvers >= secondRevisedTotalOvers) {
            setResultInfo("Invalid Information", String.valueOf(oversLeftAtThirdInterruption), -10020);
        } else {
            int target;
            if (garreNiaResource > firstInningsResource) {
                // The cast covers the whole sum, so this truncates the same way as the other
                // methods: 222.2 + 1 becomes 223.
                target = (int) (team1Total + baseScore * (garreNiaResource - firstInningsResource) / 100 + 1);
            } else {
                target = (int) (team1Total * garreNiaResource / firstInningsResource + 1);
            }
            revisedTarget = target;
            setResultInfo("", "", target);
        }

        return resultModel;
    }
}
