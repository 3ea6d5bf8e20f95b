package app.contract;

import app.model.OverScore;

/**
 * Rows of the par score table, raised as the presenter works them out.
 */
public interface InningsCallbacks {
    void showWicketNumbers(int wickets);
    void showHeading();
    void showParScores(OverScore overScore);
}
