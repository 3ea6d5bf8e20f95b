/*
 * Carries match figures for a first innings and up to three interruptions between Android
 * components through Parcelable. The fields are plain int and double values with accessors, and
 * this class computes nothing. writeToParcel and the Parcel constructor must handle the values in
 * the same order and with the same int or double type, because a Parcel stores no field names.
 * CREATOR is what the platform calls to rebuild an instance from a parcel.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of match figures. No field is derived from another; for example,
 * overAtThirdInterruption is stored apart from the overs lost at each interruption.
 */
public class MatchResult implements Parcelable {
    private int team1Score;
    /**
     * Written to and read from the parcel, but no getter or setter in this class reaches it, so it
     * holds 0 or whatever the parcel supplied.
     */
    private int wicketsLost;
    private int wicketsAtFirstInterruption;
    /**
     * Overs fields are doubles and scores and wickets are ints; the constructor and writeToParcel
     * must use readDouble and writeDouble or readInt and writeInt to match.
     */
    private double oversLostAtThirdInterruption;
    private double oversLostAtSecondInterruption;
    private double numberOfOvers;
    private double overAtFirstInterruption;
    private int scoreAtSecondInterruption;
    private double oversLostAtFirstInterruption;
    private int wicketsAtThirdInterruption;
    private int wicketsAtSecondInterruption;
    private double overAtSecondInterruption;
    private double overAtThirdInterruption;
    /**
     * Holds a count with no bound; nothing ties it to how many of the three interruption slots are
     * filled.
     */
    private int interruptions;
    private int scoreAtFirstInterruption;
    /**
     * Stored as given; no field here is derived from it.
     */
    private double team2Resource;
    private int scoreAtThirdInterruption;
    private int target;

    /**
     * The platform finds this public static field by name to unparcel the class. createFromParcel
     * hands off to the protected constructor, and newArray returns an array of nulls of the given
     * size.
     */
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

    /**
     * Every number starts at 0 until a setter or the parcel constructor fills it.
     */
    public MatchResult() {
    }

    /**
     * Reads the 18 values in the order writeToParcel writes them.
     */
    protected MatchResult(Parcel in) {
        // A swap of order or type relative to writeToParcel shifts every later value. For example,
        // reading a double where an int was written takes 8 bytes in place of 4 and misaligns the
        // rest.
        this.team1Score = in.readInt();
        this.wicketsLost = in.readInt();
        this.numberOfOvers = in.readDouble();
        this.interruptions = in.readInt();
        this.overAtFirstInterruption = in.readDouble();
        this.overAtSecondInterruption = in.readDouble();
        this.overAtThirdInterruption = in.readDouble();
        this.wicketsAtFirstInterruption = in.readInt();
        this.wicketsAtSecondInterruption = in.readInt();
        this.wicketsAtThirdInterruption = in.readInt();
        this.oversLostAtFirstInterruption = in.readDouble();
        this.oversLostAtSecondInterruption = in.readDouble();
        this.oversLostAtThirdInterruption = in.readDouble();
        this.team2Resource = in.readDouble();
        this.scoreAtFirstInterruption = in.readInt();
        this.scoreAtSecondInterruption = in.readInt();
        this.scoreAtThirdInterruption = in.readInt();
        this.target = in.readInt();
    }

    public final void setWicketsAtThirdInterruption(int wicketsAtThirdInterruption) {
        this.wicketsAtThirdInterruption = wicketsAtThirdInterruption;
    }

    public final void setOverAtSecondInterruption(double overAtSecondInterruption) {
        this.overAtSecondInterruption = overAtSecondInterruption;
    }

    public final void setWicketsAtSecondInterruption(int wicketsAtSecondInterruption) {
        this.wicketsAtSecondInterruption = wicketsAtSecondInterruption;
    }

    public final void setInterruptions(int interruptions) {
        this.interruptions = interruptions;
    }

    public final void setNumberOfOvers(double numberOfOvers) {
        this.numberOfOvers = numberOfOvers;
    }

    public final void setOversLostAtFirstInterruption(double oversLostAtFirstInterruption) {
        this.oversLostAtFirstInterruption = oversLostAtFirstInterruption;
    }

    public final void setOversLostAtThirdInterruption(double oversLostAtThirdInterruption) {
        this.oversLostAtThirdInterruption = oversLostAtThirdInterruption;
    }

    public final void setOversLostAtSecondInterruption(double oversLostAtSecondInterruption) {
        this.oversLostAtSecondInterruption = oversLostAtSecondInterruption;
    }

    public final void setTarget(int target) {
        this.target = target;
    }

    public final void setTeam2Resource(double team2Resource) {
        this.team2Resource = team2Resource;
    }

    public final void setScoreAtFirstInterruption(int scoreAtFirstInterruption) {
        this.scoreAtFirstInterruption = scoreAtFirstInterruption;
    }

    public final void setScoreAtThirdInterruption(int scoreAtThirdInterruption) {
        this.scoreAtThirdInterruption = scoreAtThirdInterruption;
    }

    public final void setScoreAtSecondInterruption(int scoreAtSecondInterruption) {
        this.scoreAtSecondInterruption = scoreAtSecondInterruption;
    }

    public final int getTeam1Score() {
        return this.team1Score;
    }

    public final double getOverAtFirstInterruption() {
        return this.overAtFirstInterruption;
    }

    public final int getWicketsAtFirstInterruption() {
        return this.wicketsAtFirstInterruption;
    }

    public final double getOverAtThirdInterruption() {
        return this.overAtThirdInterruption;
    }

    public final int getWicketsAtThirdInterruption() {
        return this.wicketsAtThirdInterruption;
    }

    public final double getOverAtSecondInterruption() {
        return this.overAtSecondInterruption;
    }

    public final int getWicketsAtSecondInterruption() {
        return this.wicketsAtSecondInterruption;
    }

    public final int getInterruptions() {
        return this.interruptions;
    }

    public final double getNumberOfOvers() {
        return this.numberOfOvers;
    }

    public final double getOversLostAtFirstInterruption() {
        return this.oversLostAtFirstInterruption;
    }

    public final double getOversLostAtThirdInterruption() {
        return this.oversLostAtThirdInterruption;
    }

    public final double getOversLostAtSecondInterruption() {
        return this.oversLostAtSecondInterruption;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public final int getTarget() {
        return this.target;
    }

    public final double getTeam2Resource() {
        return this.team2Resource;
    }

    public final int getScoreAtFirstInterruption() {
        return this.scoreAtFirstInterruption;
    }

    public final int getScoreAtThirdInterruption() {
        return this.scoreAtThirdInterruption;
    }

    public final int getScoreAtSecondInterruption() {
        return this.scoreAtSecondInterruption;
    }


    public final void setTeam1Score(int team1Score) {
        this.team1Score = team1Score;
    }

    public final void setOverAtFirstInterruption(double overAtFirstInterruption) {
        this.overAtFirstInterruption = overAtFirstInterruption;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 10 ints and 8 doubles, 4 bytes each and 8 bytes each, so 104 bytes in all. All
        // three interruption slots are written even when interruptions is 0, and flags is not
        // read.
        dest.writeInt(this.team1Score);
        dest.writeInt(this.wicketsLost);
        dest.writeDouble(this.numberOfOvers);
        dest.writeInt(this.interruptions);
        dest.writeDouble(this.overAtFirstInterruption);
        dest.writeDouble(this.overAtSecondInterruption);
        dest.writeDouble(this.overAtThirdInterruption);
        dest.writeInt(this.wicketsAtFirstInterruption);
        dest.writeInt(this.wicketsAtSecondInterruption);
        dest.writeInt(this.wicketsAtThirdInterruption);
        dest.writeDouble(this.oversLostAtFirstInterruption);
        dest.writeDouble(this.oversLostAtSecondInterruption);
        dest.writeDouble(this.oversLostAtThirdInterruption);
        dest.writeDouble(this.team2Resource);
        dest.writeInt(this.scoreAtFirstInterruption);
        dest.writeInt(this.scoreAtSecondInterruption);
        dest.writeInt(this.scoreAtThirdInterruption);
        dest.writeInt(this.target);
    }

    public final void setWicketsAtFirstInterruption(int wicketsAtFirstInterruption) {
        this.wicketsAtFirstInterruption = wicketsAtFirstInterruption;
    }

    public final void setOverAtThirdInterruption(double overAtThirdInterruption) {
        this.overAtThirdInterruption = overAtThirdInterruption;
    }
}
