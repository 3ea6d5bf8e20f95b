/*
 * Wraps one ResultCalculator call in a Callable so the target can be computed off the main thread,
 * with the interruption count given at construction picking which calculation runs.
 */
package app.dl.table;

import app.model.TeamInfo;

import com.valsalor.outclassdl.base.ResultCalculator;

import java.util.concurrent.Callable;

final class LoadResultCallable implements Callable<TeamInfo> {
    final int interruptions;
    final ResultCalculator resultCalculator;

    LoadResultCallable(int interruptions, ResultCalculator resultCalculator) {
        this.interruptions = interruptions;
        this.resultCalculator = resultCalculator;
    }

    @Override
    public final TeamInfo call() {
        // Any interruption count other than 1, 2 or 3 returns this newly built TeamInfo unchanged.
        TeamInfo it = new TeamInfo();
        switch (interruptions) {
            case 1:
                it = resultCalculator.calculateTarget();
                break;
            case 2:
                it = resultCalculator.calculateRevisedTarget();
                break;
            case 3:
                it = resultCalculator.calculateAdjustedTarget();
                break;
        }
        return it;
    }
}
