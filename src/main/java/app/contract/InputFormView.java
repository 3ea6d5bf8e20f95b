package app.contract;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

import java.util.List;

public interface InputFormView {

    void calculate(int interruptions);
    boolean validateFields(List<? extends EditText> fields);
    /**
     * The yes/no spinner position is passed together with the context that reads the stored
     * first-innings data.
     */
    void setFirstInningsInterrupted(Context context, int answer);
    /**
     * Each setter that takes Resources reads the title of its error message from them.
     */
    void setOverAtThirdInterruption(Resources res, String text);
    void setOverAtSecondInterruption(Resources res, String text);
    void setWicketsAtSecondInterruption(Resources res, String text);
    void setScoreAtFirstInterruption(String text);
    void setTeam1Score(String text);
    void setScoreAtThirdInterruption(String text);
    /**
     * getSelectedMode and setSelectedMode read and write the number of interruptions as an int.
     */
    int getSelectedMode();
    void setOversLostAtSecondInterruption(Resources res, String text);
    void setScoreAtSecondInterruption(String text);
    void setOversLostAtFirstInterruption(Resources res, String text);
    void setNumberOfOvers(Resources res, String text);
    void setWicketsAtFirstInterruption(Resources res, String text);
    void onDestroy();
    void setOverAtFirstInterruption(Resources res, String text);
    void setSelectedMode(int interruptions);
    void setOversLostAtThirdInterruption(Resources res, String text);
    void setWicketsAtThirdInterruption(Resources res, String text);
}
