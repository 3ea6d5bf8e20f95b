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

    private final OverCalculator mathHelper;
    /**
     * The single instance returned by every calculate method. Each call overwrites its name, short
     * name and rank, so all callers share one object.
     */
    private final TeamInfo resultModel;

    /**
     * Also written to: each calculate method stores the adjusted first-innings resource here, and
     * later interruptions read it back.
     */
    private final MatchStatistics inningsModel;

    private double currentOvers;
    private int runResources;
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

        if(inningsModel.getWicketsLost() == 1)
            baseScore = 200;
        else {
            baseScore = 245;
        }

        this.baseScore = baseScore;
    }

    /**
     * Resets the per-run state. The start resource uses index overs * 100 with no wickets lost, so
     * 50 overs gives index 5000.
     */
    private void initResources() {
        resourceTable = new PercentileTable();
        revisedTarget = 0;
        runResources = inningsModel.getTeamScore();
        currentOvers = inningsModel.getResourceUsed();
        resourceAtStart = resourceTable.getPercentile((int) Math.round(100D * currentOvers));
    }

    /**
     * Stores the result title, detail and value (target or error code).
     */
    private void setResultInfo(String name, String modelName, int value) {
        this.resultModel.setName(name);
        this.resultModel.setShortName(modelName);
        this.resultModel.setRank(value);
    }

    /**
     * Calculates the revised target after the first interruption.
     */
    public final TeamInfo calculateTarget() {
        initResources();
        setBaseScore();

        double oversLeftAtInterruption = mathHelper.calculate(currentOvers, inningsModel.getResourceRemaining(), "minus");
        // table index is overs left * 100 + wickets lost
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(oversLeftAtInterruption * 100 + inningsModel.getBallsRemaining()));
        double oversLeftAfterResumption = mathHelper.calculate(oversLeftAtInterruption, inningsModel.getParScore(), "minus");
        // The loss is the table drop between the overs left at the stoppage and after resumption,
        // both at the wickets fallen at the stoppage.
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterResumption * 100 + inningsModel.getBallsRemaining()));
        // Stored so that calculateParScore and calculateAlternateTarget can subtract their own
        // losses from it.
        double firstInningsResource = resourceAtStart - resourceLost;
        inningsModel.setAdjustedTarget(firstInningsResource);
        // A limit with balls reads its own row: 20.4 becomes index 2040.
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getResourceLimit() * 100));

        // Overs must lie in (0, 50], otherwise -10013. The checks below run in order and the first
        // failing one sets the code.
        if (!(currentOvers <= 0.0) && !(currentOvers > 50.0)) {
            if (oversLeftAtInterruption <= 0) {
                setResultInfo("Invalid Information", String.valueOf(currentOvers), -10007);
            } else if (oversLeftAfterResumption < 0.0) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtInterruption), -10037);
            } else if (oversLeftAtInterruption < oversLeftAfterResumption) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtInterruption), -10008);
            } else if (oversLeftAfterResumption == 0.0 && inningsModel.getInningsNumber() != runResources) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getInningsNumber()), -10021);
            } else if (inningsModel.getBallsRemaining() > 10) {
                setResultInfo("", "", -10003);
            } else if (currentOvers < inningsModel.getResourceLimit()) {
                setResultInfo("Invalid Information", String.valueOf(currentOvers), -10035);
            } else if (runResources < inningsModel.getInningsNumber()) {
                setResultInfo("Invalid Information", String.valueOf(runResources), -10036);
            } else {
                double target;
                // When the second side has more resources, G50 is added per resource point: 250 +
                // 245 * (100 - 90) / 100 = 274.5. Otherwise the score is scaled down: 250 * 80 /
                // 90 = 222.2.
                if (garreNiaResource > firstInningsResource) {
                    target = runResources + baseScore * (garreNiaResource - firstInningsResource) / 100;
                } else {
                    target = runResources * garreNiaResource / firstInningsResource;
                }
                // The target is par plus one, truncated: 274.5 gives 275 and 222.2 gives 223.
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
    public final TeamInfo calculateParScore() {
        initResources();
        setBaseScore();
        // Rerunning calculateTarget rebuilds the stored resource from the start value, so repeated
        // calls never subtract the first loss twice. Its result is overwritten below, since every
        // branch sets the result again.
        calculateTarget();
        // Stays -1000 unless a valid target is computed below.
        revisedTarget = -1000;

        double oversLeftAtFirstInterruption = mathHelper.calculate(currentOvers, inningsModel.getResourceRemaining(), "minus");
        double oversLeftAfterFirstResumption = mathHelper.calculate(oversLeftAtFirstInterruption, inningsModel.getParScore(), "minus");
        double revisedTotalOvers = mathHelper.calculate(inningsModel.getResourceRemaining(), oversLeftAfterFirstResumption, "plus");
        double oversLeftAtSecondInterruption = mathHelper.calculate(revisedTotalOvers, inningsModel.getRunRate(), "minus");
        double oversLeftAfterSecondResumption = mathHelper.calculate(oversLeftAtSecondInterruption, inningsModel.getAverageRunRate(), "minus");
        double secondRevisedTotalOvers = mathHelper.calculate(inningsModel.getRunRate(), oversLeftAfterSecondResumption, "plus");
        double oversLeftAtStop = mathHelper.calculate(revisedTotalOvers, inningsModel.getRunRate(), "minus");
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(inningsModel.getWicketsRemaining() + oversLeftAtStop * 100));
        double oversLeftAfterRestart = mathHelper.calculate(secondRevisedTotalOvers, inningsModel.getRunRate(), "minus");
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterRestart * 100 + inningsModel.getWicketsRemaining()));
        // Reduces the value calculateTarget just stored by the loss from the second stoppage.
        double firstInningsResource = inningsModel.getAdjustedTarget() - resourceLost;
        inningsModel.setAdjustedTarget(firstInningsResource);
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getResourceLimit() * 100));

        // More than 10 wickets gives -10004 before any other check runs.
        if (inningsModel.getWicketsRemaining() <= 10) {
            if (oversLeftAfterSecondResumption == 0.0 && inningsModel.getOversTotal() != runResources) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getOversTotal()), -10021);
            } else if (oversLeftAtSecondInterruption <= 0) {
                setResultInfo("Invalid Information", String.valueOf(revisedTotalOvers), -10017);
            } else if (oversLeftAtSecondInterruption <= oversLeftAfterSecondResumption) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtSecondInterruption), -10019);
            } else if (inningsModel.getRunRate() < inningsModel.getResourceRemaining()) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getResourceRemaining()), -10006);
            } else if (inningsModel.getWicketsRemaining() < inningsModel.getBallsRemaining()) {
                setResultInfo("Invalid Information", String.valueOf(inningsModel.getBallsRemaining()), -10015);
            } else if (secondRevisedTotalOvers >= revisedTotalOvers) {
                setResultInfo("Invalid Information", String.valueOf(oversLeftAtStop), -10019);
            } else {
                double storedResource = inningsModel.getAdjustedTarget();
                double target;
                if (garreNiaResource > storedResource) {
                    target = runResources + baseScore * (garreNiaResource - storedResource) / 100;
                } else {
                    target = runResources * garreNiaResource / storedResource;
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
    public final TeamInfo calculateAlternateTarget() {
        initResources();
        setBaseScore();
        calculateTarget();
        // calculateParScore reruns calculateTarget as well, so the stored resource ends up holding
        // both earlier losses before the third is subtracted.
        calculateParScore();
        revisedTarget = -1000;

        double oversLeftAtFirstInterruption = mathHelper.calculate(currentOvers, inningsModel.getResourceRemaining(), "minus");
        double oversLeftAfterFirstResumption = mathHelper.calculate(oversLeftAtFirstInterruption, inningsModel.getParScore(), "minus");
        double revisedTotalOvers = mathHelper.calculate(inningsModel.getResourceRemaining(), oversLeftAfterFirstResumption, "plus");
        double oversLeftAtSecondInterruption = mathHelper.calculate(revisedTotalOvers, inningsModel.getRunRate(), "minus");
        double oversLeftAfterSecondResumption = mathHelper.calculate(oversLeftAtSecondInterruption, inningsModel.getAverageRunRate(), "minus");

        int entireInnings = inningsModel.getOversRemaining();

        double secondRevisedTotalOvers = mathHelper.calculate(inningsModel.getRunRate(), oversLeftAfterSecondResumption, "plus");
        double oversLeftAtThirdInterruption = mathHelper.calculate(secondRevisedTotalOvers, inningsModel.getTargetScore(), "minus");
        double thirdOversLeft = mathHelper.calculate(oversLeftAtThirdInterruption, inningsModel.getProjectedScore(), "minus");
        double thirdRevisedTotalOvers = mathHelper.calculate(inningsModel.getTargetScore(), thirdOversLeft, "plus");
        double resourceAtInterruption = resourceTable.getPercentile((int) Math.round(oversLeftAtThirdInterruption * 100 + entireInnings));
        double oversLeftAfterThirdResumption = mathHelper.calculate(thirdRevisedTotalOvers, inningsModel.getTargetScore(), "minus");
        double resourceLost = resourceAtInterruption - resourceTable.getPercentile((int) Math.round(oversLeftAfterThirdResumption * 100 + entireInnings));
        double firstInningsResource = inningsModel.getAdjustedTarget() - resourceLost;
        inningsModel.setAdjustedTarget(firstInningsResource);
        double garreNiaResource = resourceTable.getPercentile((int) Math.round(inningsModel.getResourceLimit() * 100));

        if (entireInnings > 10) {
            setResultInfo("", "", -10005);
        } else if (oversLeftAtThirdInterruption <= 0) {
            setResultInfo("Invalid Information", String.valueOf(secondRevisedTotalOvers), -10018);
        } else if (inningsModel.getTargetScore() < inningsModel.getRunRate()) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getRunRate()), -10014);
        } else if (oversLeftAtThirdInterruption <= thirdOversLeft) {
            setResultInfo("Invalid Information", String.valueOf(oversLeftAtThirdInterruption), -10020);
        } else if (thirdOversLeft == 0.0 && inningsModel.getMatchOvers() != runResources) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getMatchOvers()), -10021);
        } else if (entireInnings < inningsModel.getWicketsRemaining()) {
            setResultInfo("Invalid Information", String.valueOf(inningsModel.getWicketsRemaining()), -10016);
        } else if (thirdRevisedTotalOvers >= secondRevisedTotalOvers) {
            setResultInfo("Invalid Information", String.valueOf(oversLeftAtThirdInterruption), -10020);
        } else {
            int target;
            if (garreNiaResource > firstInningsResource) {
                // The same par-plus-one truncation as in calculateTarget, applied inside each
                // branch.
                target = (int) (runResources + baseScore * (garreNiaResource - firstInningsResource) / 100 + 1);
            } else {
                target = (int) (runResources * garreNiaResource / firstInningsResource + 1);
            }
            revisedTarget = target;
            setResultInfo("", "", target);
        }

        return resultModel;
    }
}
