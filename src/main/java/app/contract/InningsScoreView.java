/*
 * Declares a screen for innings figures. Its setters take text for the overs, the first team's
 * total and the second team's overs, and for each numbered interruption the over, score, wickets
 * and overs lost. Its other methods check fields, load and pick G50 choices, return match settings
 * and run the calculation.
 */
package app.contract;

import android.widget.EditText;

import app.model.MatchStatistics;

import java.util.List;

public interface InningsScoreView  {
    void calculate(int interruptions);
    void setOversLostAtInterruption(String oversLost, int interruption);
    void setInterruptions(int interruptions);
    void setTeam2Overs(String overs);
    void setTeam1FinalTotal(String total);

    /**
     * Accepts a list of any EditText subtype, so a List of TextInputEditText can be passed as it
     * is.
     */
    boolean validateInputs(List<? extends EditText> fields);
    /**
     * Each value for an interruption is passed together with its number, 1 to 3.
     */
    void setWicketsAtInterruption(String wickets, int interruption);
    void setOverAtInterruption(String over, int interruption);
    void setG50Choice(int position);
    void setScoreAtInterruption(String score, int interruption);
    MatchStatistics getMatchSettings();
    void loadG50Choices();
    void setNumberOfOvers(String overs);
    void onDestroy();


}
