package app.contract;

import app.model.MatchResult;

public interface ScoringCallbacks {
    void hideProgressBar();
    void showFirstInningsData(String team1Score, String numberOfOvers);
    void showFinalResult(String title, String message);
    void showError(int code, String title, String value);

    /**
     * Reports the target with its title and message, and the match result it was worked out from.
     */
    void showTarget(int target, String title, String message, MatchResult matchResult);
    void showSnackbar(String message);
    void showToast(String message);
    void showProgressBar();
}
