package app.contract;

import app.model.OverScore;

/**
 * Events raised while an innings is being entered.
 */
public interface InningsCallbacks {
    void onOversChanged(int overs);
    void onCalculate();
    void onRecordAdded(OverScore overScore);
}
