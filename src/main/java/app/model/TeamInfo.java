package app.model;

/**
 * Mutable holder. name and shortName are null and rank is 0 until set.
 */
public final class TeamInfo {

    private String name;

    private String shortName;

    private int rank;

    public final String getShortName() {
        return this.shortName;
    }

    public final int getRank() {
        return this.rank;
    }

    public final String getName() {
        return this.name;
    }

    public final void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public final void setRank(int rank) {
        this.rank = rank;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
