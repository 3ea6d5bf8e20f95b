package app.contract;

import java.util.List;
import java.util.Map;

public interface SummaryView {
    void showLoading();
    void hideLoading();
    void showResult(String g50Result, String resultG35, int total);
    void showOverCount(int resultTotalOvers);
    /**
     * Each map holds one scorecard entry as string keys and values.
     */
    void showScorecard(List<? extends Map<String, String>> scoreItems);
}
