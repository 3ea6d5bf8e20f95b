package app.contract;

import android.widget.EditText;

import app.model.MatchStatistics;

import java.util.List;

public interface InningsScoreView  {
    void setOversLimit(int maxOvers);
    void setBatterScore(String current, int runs);
    void setWicketCount(int count);
    void setBatterName(String name);
    void setBowlerName(String name);

    /**
     * Returns whether every field in the list holds acceptable input. The list may hold any
     * EditText subclass.
     */
    boolean validateInputs(List<? extends EditText> fields);
    /**
     * Figures text is passed together with the count of completed overs.
     */
    void setBowlerFigures(String figures, int completedOvers);
    void setPartnership(String partnership, int runs);
    void setExtras(int total);
    void setFallOfWicket(String info, int runs);
    MatchStatistics getMatchSettings();
    void resetScore();
    void showMessage(String message);
    void onDestroy();


}
