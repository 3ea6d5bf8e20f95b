package app.contract;

public interface ChartDataView {
    void setHomeValues(double[] homeDataSet);
    void setAwayValues(double[] awayDataSet);
    /**
     * Returns the values the view currently holds.
     */
    double[] getValues();
    void onDestroy();
}
