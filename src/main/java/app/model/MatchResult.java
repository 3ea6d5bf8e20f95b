package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of match figures. No field is derived from another; for example,
 * resourcePercent is stored apart from resourceUsed and resourceRemaining.
 */
public class MatchResult implements Parcelable {
    private int oversTotal;
    private int wicketsLost;
    private int ballsBowled;
    private double resourceUsed;
    private double resourceRemaining;
    private double targetScore;
    private double runRate;
    private int oversRemaining;
    private double parScore;
    private int wicketsRemaining;
    private int oversBowled;
    private double projectedScore;
    private double resourcePercent;
    private int inningsNumber;
    private int teamScore;
    private double adjustedTarget;
    private int ballsRemaining;
    private int matchNumber;

    public static final Creator<MatchResult> CREATOR = new Creator<MatchResult>() {
        @Override
        public MatchResult createFromParcel(Parcel in) {
            return new MatchResult(in);
        }

        @Override
        public MatchResult[] newArray(int size) {
            return new MatchResult[size];
        }
    };

    public MatchResult() {
    }

    /**
     * Reads the 18 values in the order writeToParcel writes them.
     */
    protected MatchResult(Parcel in) {
        this.oversTotal = in.readInt();
        this.wicketsLost = in.readInt();
        this.targetScore = in.readDouble();
        this.inningsNumber = in.readInt();
        this.runRate = in.readDouble();
        this.projectedScore = in.readDouble();
        this.resourcePercent = in.readDouble();
        this.ballsBowled = in.readInt();
        this.oversBowled = in.readInt();
        this.wicketsRemaining = in.readInt();
        this.parScore = in.readDouble();
        this.resourceRemaining = in.readDouble();
        this.resourceUsed = in.readDouble();
        this.adjustedTarget = in.readDouble();
        this.teamScore = in.readInt();
        this.oversRemaining = in.readInt();
        this.ballsRemaining = in.readInt();
        this.matchNumber = in.readInt();
    }

    public final void setWicketsRemaining(int wicketsR) {
        this.wicketsRemaining = wicketsR;
    }

    public final void setProjectedScore(double projectedScor) {
        this.projectedScore = projectedScor;
    }

    public final void setOversBowled(int oversB) {
        this.oversBowled = oversB;
    }

    public final void setInningsNumber(int inningsNumbe) {
        this.inningsNumber = inningsNumbe;
    }

    public final void setTargetScore(double targetScore) {
        this.targetScore = targetScore;
    }

    public final void setParScore(double parScore) {
        this.parScore = parScore;
    }

    public final void setResourceUsed(double resourceUsed) {
        this.resourceUsed = resourceUsed;
    }

    public final void setResourceRemaining(double resourceRemaining) {
        this.resourceRemaining = resourceRemaining;
    }

    public final void setMatchNumber(int matchNumbe) {
        this.matchNumber = matchNumbe;
    }

    public final void setAdjustedTarget(double adjustedTarge) {
        this.adjustedTarget = adjustedTarge;
    }

    public final void setTeamScore(int team1Score) {
        this.teamScore = team1Score;
    }

    public final void setBallsRemaining(int ballsRemainin) {
        this.ballsRemaining = ballsRemainin;
    }

    public final void setOversRemaining(int mOversRemaining) {
        this.oversRemaining = mOversRemaining;
    }

    public final int getOversTotal() {
        return this.oversTotal;
    }

    public final double getRunRate() {
        return this.runRate;
    }

    public final int getBallsBowled() {
        return this.ballsBowled;
    }

    public final double getResourcePercent() {
        return this.resourcePercent;
    }

    public final int getWicketsRemaining() {
        return this.wicketsRemaining;
    }

    public final double getProjectedScore() {
        return this.projectedScore;
    }

    public final int getOversBowled() {
        return this.oversBowled;
    }

    public final int getInningsNumber() {
        return this.inningsNumber;
    }

    public final double getTargetScore() {
        return this.targetScore;
    }

    public final double getParScore() {
        return this.parScore;
    }

    public final double getResourceUsed() {
        return this.resourceUsed;
    }

    public final double getResourceRemaining() {
        return this.resourceRemaining;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final int getMatchNumber() {
        return this.matchNumber;
    }

    public final double getAdjustedTarget() {
        return this.adjustedTarget;
    }

    public final int getTeamScore() {
        return this.teamScore;
    }

    public final int getBallsRemaining() {
        return this.ballsRemaining;
    }

    public final int getOversRemaining() {
        return this.oversRemaining;
    }


    public final void setOversTotal(int oversT) {
        this.oversTotal = oversT;
    }

    public final void setRunRate(double runRat) {
        this.runRate = runRat;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Any reader must take the same 18 values in this
        // order and with these types. Moving, adding or dropping a field shifts every later value.
        // The payload is 10 ints at 4 bytes plus 8 doubles at 8 bytes, which is 104 bytes.
        dest.writeInt(this.oversTotal);
        dest.writeInt(this.wicketsLost);
        dest.writeDouble(this.targetScore);
        dest.writeInt(this.inningsNumber);
        dest.writeDouble(this.runRate);
        dest.writeDouble(this.projectedScore);
        dest.writeDouble(this.resourcePercent);
        dest.writeInt(this.ballsBowled);
        dest.writeInt(this.oversBowled);
        dest.writeInt(this.wicketsRemaining);
        dest.writeDouble(this.parScore);
        dest.writeDouble(this.resourceRemaining);
        dest.writeDouble(this.resourceUsed);
        dest.writeDouble(this.adjustedTarget);
        dest.writeInt(this.teamScore);
        dest.writeInt(this.oversRemaining);
        dest.writeInt(this.ballsRemaining);
        // New fields belong after this line, and the reading side must add them at the same point.
        dest.writeInt(this.matchNumber);
    }

    public final void setBallsBowled(int ballsB) {
        this.ballsBowled = ballsB;
    }

    public final void setResourcePercent(double resourcePercen) {
        this.resourcePercent = resourcePercen;
    }
}
