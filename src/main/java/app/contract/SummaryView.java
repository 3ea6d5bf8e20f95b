package app.contract;

import java.util.List;
import java.util.Map;

public interface SummaryView {
    void showLoading();
    void hideLoading();
    void showError(String title, String value, int code);
    void showTarget(int target);
    /**
     * Each map holds one G50 choice as string keys and values.
     */
    void showG50Choices(List<? extends Map<String, String>> choices);
}
