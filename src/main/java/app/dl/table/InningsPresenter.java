package app.dl.table;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.valsalor.outclassdl.R;
import com.valsalor.outclassdl.base.DLApplication;
import com.valsalor.outclassdl.base.OverCalculator;
import com.valsalor.outclassdl.base.RevisedTargetCalculator;

import app.contract.InningsScoreView;
import app.contract.SummaryView;
import app.model.MatchStatistics;
import app.model.TeamInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Takes the innings inputs, stores them in the match model and runs the
 * target calculation off the main thread.
 */
public final class InningsPresenter implements InningsScoreView {
    private final MatchStatistics model;
    private final DLApplication app;
    private final OverCalculator validator;
    private SummaryView view;
    private final CompositeDisposable disposables;

    public InningsPresenter(SummaryView view, DLApplication state) {
        this.view = view;
        this.app = state;
        disposables = new CompositeDisposable();
        model = new MatchStatistics();
        validator = new OverCalculator();
    }

    @Override
    public void setOversLimit(int max) {
        try {
            // The calculator is built inside the callable, so it reads the model values present
            // when the callable runs, not when this method is called. max picks the calculation: 1
            // is the target, 2 the par score and 3 the alternate target. Any other value returns
            // an empty TeamInfo.
            Disposable disposable = Single.fromCallable(new Callable<TeamInfo>() {
                @Override
                public TeamInfo call() {
                    TeamInfo sourceTest = new TeamInfo();
                    RevisedTargetCalculator calculator = new RevisedTargetCalculator(getMatchSettings());
                    switch (max) {
                    case 1:
                        sourceTest = calculator.calculateTarget();
                        break;
                    case 2:
                        sourceTest = calculator.calculateParScore();
                        break;
                    case 3:
                        sourceTest = calculator.calculateAlternateTarget();
                        break;
                    }
                    return sourceTest;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable subscription) {
                    // The view is copied to a local and checked for null because onDestroy clears
                    // it while a calculation may still be pending.
                    SummaryView summaryView = view;
                    if (summaryView != null) {
                        summaryView.showLoading();
                    }
                }
            }).subscribe(new Consumer<TeamInfo>() {
                @Override
                public final void accept(TeamInfo it) {
                    showResult(it);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    SummaryView summaryView = view;
                    if (summaryView != null) {
                        // Code -10033 marks a failure inside the calculation, and -10034 below
                        // marks one thrown while the chain is being set up.
                        summaryView.showResult(app.getString(R.string.error), "", -10033);
                    }
                    String message;
                    // Only a non-null message is logged to Crashlytics.
                    if (it != null && (message = it.getMessage()) != null) {
                        FirebaseCrashlytics.getInstance().log(message);
                    }
                    Timber.e(it);
                    SummaryView summaryView2 = view;
                    if (summaryView2 != null) {
                        summaryView2.hideLoading();
                    }
                }
            });
            disposables.add(disposable);
        } catch (Exception e) {
            SummaryView summaryView = view;
            summaryView.showResult(app.getString(R.string.error), e.getMessage(), -10034);
        }
    }

    /**
     * noBall picks the field: 2 is the average run rate, 3 the projected score, and anything else
     * the par score. A null input changes nothing. Text that is still not a number after
     * replaceEmptyWithZero throws NumberFormatException.
     */
    @Override
    public void setBatterScore(String input, int noBall) {
        if (input != null) {
            double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(input));
            if (OverCalculator.Companion.isValidBallCount(processed)) {
                MatchStatistics matchSettings = getMatchSettings();
                switch (noBall) {
                case 2:
                    matchSettings.setAverageRunRate(processed);
                    break;
                case 3:
                    matchSettings.setProjectedScore(processed);
                    break;
                default:
                    matchSettings.setParScore(processed);
                    break;
                }
            } else {
                SummaryView summaryView;
                // An input that fails isValidBallCount is never stored. The error code names the
                // field, and if the view is gone the error is dropped.
                switch (noBall) {
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), input, -10027);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), input, -10028);
                    break;
                default:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), input, -10026);
                    break;
                }
            }
        }
    }

    @Override
    public void setWicketCount(int wicket) {
        // The value goes straight into ballsBowled with no range check.
        MatchStatistics matchSettings = getMatchSettings();
        matchSettings.setBallsBowled(wicket);
    }

    @Override
    public void setBatterName(String rateRemaining) {
        // The value is parsed as a double and stored as the resource limit without a range check.
        if (rateRemaining != null) {
            double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(rateRemaining));
            MatchStatistics matchSettings = getMatchSettings();
            matchSettings.setResourceLimit(processed);
        }
    }

    @Override
    public void setBowlerName(String rateRemaining) {
        if (rateRemaining != null) {
            // The value is parsed as an int, so decimal text such as "12.5" throws
            // NumberFormatException.
            int processed = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(rateRemaining));
            MatchStatistics matchSettings = getMatchSettings();
            matchSettings.setTeamScore(processed);
        }
    }

    @Override
    public boolean validateInputs(List<? extends EditText> inputs) {
        // Every field is checked, even after the first failure. A null list gives false and an
        // empty list gives true.
        if (inputs != null) {
            List<EditText> errors = new ArrayList<>();
            for (EditText input : inputs) {
                if (!validator.isFieldFilled(input)) {
                    errors.add(input);
                }
            }
            return errors.isEmpty();
        }
        return false;
    }

    @Override
    public void setBowlerFigures(String bowlerInfo, int cap) {
        if (bowlerInfo != null) {
            int wicketCount = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(bowlerInfo));
            MatchStatistics matchSettings;
            // Values above 10 are rejected, so 10 itself is accepted. Negative numbers pass this
            // check.
            if (wicketCount > 10) {
                SummaryView summaryView;
                switch (cap) {
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), bowlerInfo, -10004);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), bowlerInfo, -10005);
                    break;
                default:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), bowlerInfo, -10003);
                    break;
                }
            } else {
                matchSettings = getMatchSettings();
                // cap picks the field: 2 is wickets remaining, 3 overs remaining, and anything
                // else balls remaining.
                switch (cap) {
                case 2:
                    matchSettings.setWicketsRemaining(wicketCount);
                    break;
                case 3:
                    matchSettings.setOversRemaining(wicketCount);
                    break;
                default:
                    matchSettings.setBallsRemaining(wicketCount);
                    break;
                }
            }
        }
    }

    @Override
    public void setPartnership(String mIC, int si) {
        double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(mIC));
        if (OverCalculator.Companion.isValidBallCount(processed)) {
            MatchStatistics matchSettings = getMatchSettings();
            // Values of si outside 1 to 3 store nothing and show nothing, on both the valid and
            // the invalid path.
            switch (si) {
            case 1:
                matchSettings.setResourceRemaining(processed);
                break;
            case 2:
                matchSettings.setRunRate(processed);
                break;
            case 3:
                matchSettings.setTargetScore(processed);
                break;
            }
        } else {
            SummaryView summaryView;
            switch (si) {
                case 1:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), mIC, -10029);
                    break;
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), mIC, -10030);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showResult(app.getString(R.string.error), mIC, -10031);
                    break;
            }
        }
    }

    @Override
    public void setExtras(int gal) {
        // The value is stored as wickets lost without a range check.
        MatchStatistics matchSettings = getMatchSettings();
        matchSettings.setWicketsLost(gal);
    }

    @Override
    public void setFallOfWicket(String cs, int totalScore) {
        if (cs != null) {
            int processed = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(cs));
            MatchStatistics matchSettings = getMatchSettings();
            // totalScore picks the field: 2 is the overs total, 3 the match overs, and anything
            // else the innings number.
            switch (totalScore) {
            case 2:
                matchSettings.setOversTotal(processed);
                break;
            case 3:
                matchSettings.setMatchOvers(processed);
                break;
            default:
                matchSettings.setInningsNumber(processed);
                break;
            }
        }
    }

    @Override
    public MatchStatistics getMatchSettings() {
        // Every setter writes to this one instance, and the calculator reads the same instance, so
        // inputs collect here until a calculation runs.
        return model;
    }

    @Override
    public void resetScore() {
        // The three rows are, in order, G50, associate nations and first class, and each row has
        // "text" and "subText" keys.
        ArrayList<HashMap<String, String>> myResult = CollectionsKt.arrayListOf(MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.g50_prompt)), TuplesKt.to("subText", app.getString(R.string.g50_expected_average_score))), MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.associate_nations_value)), TuplesKt.to("subText", app.getString(R.string.associate_nations_description))), MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.first_class_value)), TuplesKt.to("subText", app.getString(R.string.first_class_description))));
        // Wickets lost is reset to 0 even when there is no view to show the rows.
        getMatchSettings().setWicketsLost(0);
        SummaryView summaryView;
        if (view != null) {
            summaryView = view;
            summaryView.showScorecard(myResult);
        }
    }

    @Override
    public void showMessage(String subText) {
        Double value;
        if (subText != null) {
            value = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(subText));
        } else {
            value = null;
        }

        // Null text and values that fail isValidBallCount are ignored without any error being
        // shown, unlike the other setters.
        if (value != null) {
            if (OverCalculator.Companion.isValidBallCount(value)) {
                MatchStatistics matchSettings = this.getMatchSettings();
                matchSettings.setResourceUsed(value);
            }
        }

    }

    @Override
    public void onDestroy() {
        // Once the view is cleared, every later callback skips its UI work through the null
        // checks.
        view = null;
        disposables.dispose();
    }

    public void showResult(TeamInfo bowlerFigures) {
        SummaryView summaryView;
        if (view != null) {
            summaryView = view;
            // Loading is hidden before the branch so that both the error path and the result path
            // end it.
            summaryView.hideLoading();
        }
        Integer valueOf = bowlerFigures != null ? bowlerFigures.getRank() : null;
        // codes at or below -10000 are error codes, higher values are results
        if (valueOf.intValue() <= -10000) {
            summaryView = view;
            if (summaryView != null) {
                summaryView.showResult(bowlerFigures.getName(), bowlerFigures.getShortName(), bowlerFigures.getRank());
            }
        } else {
            // On success the target, the rank and the resource limit are saved to "MyPref" before
            // the over count is shown.
            SharedPreferences sp = app.getApplicationContext().getSharedPreferences("MyPref", 0);
            SharedPreferences.Editor mEdit1 = sp.edit();
            MatchStatistics matchSettings = getMatchSettings();
            // The long casts drop the fraction, so an adjusted target of 245.7 is saved as 245.
            mEdit1.putLong("firstInningsResource", (long) matchSettings.getAdjustedTarget());
            mEdit1.putInt("firstInningsTotal", bowlerFigures.getRank());
            matchSettings = getMatchSettings();
            mEdit1.putLong("allocatedOvers", (long) matchSettings.getResourceLimit());
            // apply() writes in the background, so a read straight after this gets the new values
            // from memory while the disk write may still be pending.
            mEdit1.apply();
            summaryView = view;
            if (summaryView != null) {
                summaryView.showOverCount(bowlerFigures.getRank());
            }

        }

    }
}
