package app.contract;

public interface ChartDataView {
    void loadParScores(double[] values);
    void addHeaderRows(double[] values);
    /**
     * Returns the wickets lost, the overs left and the overs bowled when the table starts.
     */
    double[] getValues();
    void onDestroy();
}
