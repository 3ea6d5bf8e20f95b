/*
 * Receives the data for team 1 and team 2 together as string arrays.
 */
package app.contract;

public interface NamesListener {
    void updateNames(String[] team1Data, String[] team2Data);
}
