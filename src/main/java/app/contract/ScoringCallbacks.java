package app.contract;

import app.model.MatchResult;

public interface ScoringCallbacks {
    void hideProgressBar();
    void onTeamsChanged(String home, String away);
    void onPlayersChanged(String striker, String nonStriker);
    void onWicketFallen(int result, String value, String dismissal);

    /**
     * Reports one ball with its value, any wicket description and the current match result.
     */
    void onBallRecorded(int ballValue, String value, String wicketDesc, MatchResult matchResult);
    void onOverCompleted(String overCount);
    void onInningsEnded(String inningLabel);
    void showProgressBar();
}
