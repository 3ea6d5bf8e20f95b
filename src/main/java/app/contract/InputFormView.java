package app.contract;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

import java.util.List;

public interface InputFormView {

    void setMaxOvers(int maxOvers);
    boolean validateFields(List<? extends EditText> fields);
    /**
     * The theme is chosen by an int code together with the context that applies it.
     */
    void setTheme(Context context, int code);
    /**
     * Each label setter takes Resources and the app language, so the text can be localised for
     * that language.
     */
    void setOversLabel(Resources resources, String appLang);
    void setRunsLabel(Resources resources, String appLang);
    void setWicketsLabel(Resources resources, String appLang);
    void setTeamOneName(String teamOneName);
    void setTeamTwoName(String teamTwoName);
    void setVenueName(String venueName);
    /**
     * getSelectedMode and setSelectedMode read and write the same mode value as an int.
     */
    int getSelectedMode();
    void setInterruptionLabel(Resources resources, String appLang);
    void setMatchTitle(String matchDetails);
    void setFirstInningsLabel(Resources resources, String appLang);
    void setGarreNiaLabel(Resources resources, String appLang);
    void setTargetLabel(Resources resources, String appLang);
    void onDestroy();
    void setResultLabel(Resources resources, String appLang);
    void setSelectedMode(int userCais);
    void setHintText(Resources resources, String appLang);
    void setErrorText(Resources resources, String appLang);
}
