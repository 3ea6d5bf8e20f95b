/*
 * Collects innings inputs as strings, parses each one, checks it and either stores it in one
 * MatchStatistics model or sends an error code to the SummaryView. calculate builds a
 * RevisedTargetCalculator from that model on an io thread and delivers the TeamInfo on the main
 * thread to showResult. showResult then shows an error or saves figures to SharedPreferences and
 * shows the target. The model, the view and the disposable set are state shared by every method.
 * The setters must run before calculate, and onDestroy clears the view and cancels pending
 * calculations.
 */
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
    /**
     * The single model created in the constructor and returned by getMatchSettings. Every setter
     * writes into it, and each calculation reads from it when its callable runs.
     */
    private final MatchStatistics model;
    private final DLApplication app;
    /**
     * Used only by validateInputs, to check whether each field is filled.
     */
    private final OverCalculator validator;
    /**
     * Not final because onDestroy sets it to null. That is why most uses copy it into a local and
     * check for null before calling the view.
     */
    private SummaryView view;
    /**
     * Holds each calculation subscription so that onDestroy can cancel them all in one call.
     */
    private final CompositeDisposable disposables;

    /**
     * The view and application are kept as given, while the model, the validator and the
     * disposable set are created fresh for each presenter.
     */
    public InningsPresenter(SummaryView view, DLApplication state) {
        this.view = view;
        this.app = state;
        disposables = new CompositeDisposable();
        model = new MatchStatistics();
        validator = new OverCalculator();
    }

    @Override
    public void calculate(int interruptions) {
        // The try only covers building and subscribing the chain. An exception thrown inside the
        // callable does not reach the catch; it goes to the error consumer instead.
        try {
            // The calculator is built inside the callable, so it reads the model values present
            // when the callable runs, not when this method is called. interruptions picks the
            // calculation: 1, 2 or 3 interruptions. Any other value returns
            // an empty TeamInfo.
            Disposable disposable = Single.fromCallable(new Callable<TeamInfo>() {
                @Override
                public TeamInfo call() {
                    // Starts as an empty TeamInfo, so an interruptions value outside 1 to 3
                    // returns it unchanged.
                    TeamInfo result = new TeamInfo();
                    RevisedTargetCalculator calculator = new RevisedTargetCalculator(getMatchSettings());
                    switch (interruptions) {
                    case 1:
                        result = calculator.calculateTarget();
                        break;
                    case 2:
                        result = calculator.calculateTargetAfterSecondInterruption();
                        break;
                    case 3:
                        result = calculator.calculateTargetAfterThirdInterruption();
                        break;
                    }
                    return result;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                // Runs when subscribe is called, so the loading indicator appears before the
                // calculation result arrives.
                @Override
                public final void accept(Disposable subscription) {
                    SummaryView summaryView = view;
                    if (summaryView != null) {
                        summaryView.showLoading();
                    }
                }
            }).subscribe(new Consumer<TeamInfo>() {
                // The success path hides loading inside showResult, not here.
                @Override
                public final void accept(TeamInfo it) {
                    showResult(it);
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // On failure the view shows code -10033 with an empty detail. The message goes
                    // to Crashlytics, the throwable goes to Timber, and loading is hidden last.
                    SummaryView summaryView = view;
                    if (summaryView != null) {
                        summaryView.showError(app.getString(R.string.error), "", -10033);
                    }
                    String message;
                    // The assignment inside the condition means Crashlytics gets a log line only
                    // when both the throwable and its message are non-null.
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
            // Without this, onDestroy could not cancel a calculation that is still running.
            disposables.add(disposable);
        } catch (Exception e) {
            // A failure while setting up the chain shows code -10034, with the exception message
            // as its detail.
            SummaryView summaryView = view;
            summaryView.showError(app.getString(R.string.error), e.getMessage(), -10034);
        }
    }

    /**
     * interruption picks the field: 2 is the second, 3 the third, and anything else the first
     * interruption. A null input changes nothing. Text that is still not a number after
     * replaceEmptyWithZero throws NumberFormatException.
     */
    @Override
    public void setOversLostAtInterruption(String input, int interruption) {
        if (input != null) {
            double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(input));
            // Values rejected by isValidBallCount are not stored. For example, a rejected value at
            // the second interruption shows code -10027 with the raw input as detail.
            if (OverCalculator.Companion.isValidBallCount(processed)) {
                MatchStatistics matchSettings = getMatchSettings();
                switch (interruption) {
                case 2:
                    matchSettings.setOversLostAtSecondInterruption(processed);
                    break;
                case 3:
                    matchSettings.setOversLostAtThirdInterruption(processed);
                    break;
                default:
                    matchSettings.setOversLostAtFirstInterruption(processed);
                    break;
                }
            } else {
                // Error codes follow the interruption: -10026 for the first (the default), -10027
                // for the second and -10028 for the third. With no view, the method returns
                // without showing anything.
                SummaryView summaryView;
                switch (interruption) {
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), input, -10027);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), input, -10028);
                    break;
                default:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), input, -10026);
                    break;
                }
            }
        }
    }

    @Override
    public void setInterruptions(int interruptions) {
        // The value goes straight into interruptions with no range check.
        MatchStatistics matchSettings = getMatchSettings();
        matchSettings.setInterruptions(interruptions);
    }

    @Override
    public void setTeam2Overs(String overs) {
        // The value is parsed as a double and stored as team 2's overs without a range check.
        if (overs != null) {
            double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(overs));
            MatchStatistics matchSettings = getMatchSettings();
            matchSettings.setTeam2Overs(processed);
        }
    }

    @Override
    public void setTeam1FinalTotal(String total) {
        if (total != null) {
            // The total is parsed with Integer.parseInt, so text such as "150.5" throws
            // NumberFormatException. The total is stored as the team score without any range
            // check.
            int processed = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(total));
            MatchStatistics matchSettings = getMatchSettings();
            matchSettings.setTeamScore(processed);
        }
    }

    @Override
    public boolean validateInputs(List<? extends EditText> inputs) {
        // Returns true only when no field fails isFieldFilled, so an empty list gives true. A null
        // list gives false. Only whether the error list is empty is used.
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
    public void setWicketsAtInterruption(String wickets, int interruption) {
        if (wickets != null) {
            // Parsed as an int, so a decimal string throws NumberFormatException before any check
            // runs.
            int wicketCount = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(wickets));
            MatchStatistics matchSettings;
            // Only counts above 10 are rejected, so 10 itself is stored. For example, 11 at the
            // second interruption shows code -10004, the third shows -10005 and any other value
            // shows -10003.
            if (wicketCount > 10) {
                SummaryView summaryView;
                switch (interruption) {
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), wickets, -10004);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), wickets, -10005);
                    break;
                default:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), wickets, -10003);
                    break;
                }
            } else {
                matchSettings = getMatchSettings();
                // interruption picks the field: 2 is the second, 3 the third, and anything else the
                // first interruption.
                switch (interruption) {
                case 2:
                    matchSettings.setWicketsAtSecondInterruption(wicketCount);
                    break;
                case 3:
                    matchSettings.setWicketsAtThirdInterruption(wicketCount);
                    break;
                default:
                    matchSettings.setWicketsAtFirstInterruption(wicketCount);
                    break;
                }
            }
        }
    }

    @Override
    public void setOverAtInterruption(String over, int interruption) {
        // Unlike the other interruption setters, this parses the string before any null check on
        // it.
        double processed = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(over));
        if (OverCalculator.Companion.isValidBallCount(processed)) {
            MatchStatistics matchSettings = getMatchSettings();
            // Values of interruption outside 1 to 3 store nothing and show nothing, on both the
            // valid and the invalid path.
            switch (interruption) {
            case 1:
                matchSettings.setOverAtFirstInterruption(processed);
                break;
            case 2:
                matchSettings.setOverAtSecondInterruption(processed);
                break;
            case 3:
                matchSettings.setOverAtThirdInterruption(processed);
                break;
            }
        } else {
            // Error codes follow the interruption: -10029 for the first, -10030 for the second and
            // -10031 for the third. With no view, the method returns early.
            SummaryView summaryView;
            switch (interruption) {
                case 1:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), over, -10029);
                    break;
                case 2:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), over, -10030);
                    break;
                case 3:
                    summaryView = view;
                    if (summaryView == null) {
                        return;
                    }
                    summaryView.showError(app.getString(R.string.error), over, -10031);
                    break;
            }
        }
    }

    @Override
    public void setG50Choice(int position) {
        // The spinner position is stored as the G50 choice without a range check.
        MatchStatistics matchSettings = getMatchSettings();
        matchSettings.setG50Choice(position);
    }

    @Override
    public void setScoreAtInterruption(String score, int interruption) {
        if (score != null) {
            // Parsed as an int and stored without a range check. Text that is not an integer
            // throws NumberFormatException.
            int processed = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(score));
            MatchStatistics matchSettings = getMatchSettings();
            // interruption picks the field: 2 is the second, 3 the third, and anything else the
            // first interruption.
            switch (interruption) {
            case 2:
                matchSettings.setScoreAtSecondInterruption(processed);
                break;
            case 3:
                matchSettings.setScoreAtThirdInterruption(processed);
                break;
            default:
                matchSettings.setScoreAtFirstInterruption(processed);
                break;
            }
        }
    }

    /**
     * Returns the same instance on every call, so callers that change it change the presenter's
     * state directly.
     */
    @Override
    public MatchStatistics getMatchSettings() {
        return model;
    }

    @Override
    public void loadG50Choices() {
        // Builds three rows in a fixed order: the prompt, then associate nations, then first
        // class. Each row is a map with "text" and "subText" keys, filled from string resources.
        ArrayList<HashMap<String, String>> g50Choices = CollectionsKt.arrayListOf(MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.g50_prompt)), TuplesKt.to("subText", app.getString(R.string.g50_expected_average_score))), MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.associate_nations_value)), TuplesKt.to("subText", app.getString(R.string.associate_nations_description))), MapsKt.hashMapOf(TuplesKt.to("text", app.getString(R.string.first_class_value)), TuplesKt.to("subText", app.getString(R.string.first_class_description))));
        // The G50 choice is reset to 0 even when there is no view to show the rows.
        getMatchSettings().setG50Choice(0);
        SummaryView summaryView;
        if (view != null) {
            summaryView = view;
            summaryView.showG50Choices(g50Choices);
        }
    }

    @Override
    public void setNumberOfOvers(String overs) {
        // A null input leaves value null, so nothing is parsed or stored.
        Double value;
        if (overs != null) {
            value = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(overs));
        } else {
            value = null;
        }

        if (value != null) {
            // A value rejected by isValidBallCount is dropped with no error shown, unlike the
            // interruption setters, which report a code.
            if (OverCalculator.Companion.isValidBallCount(value)) {
                MatchStatistics matchSettings = this.getMatchSettings();
                matchSettings.setNumberOfOvers(value);
            }
        }

    }

    @Override
    public void onDestroy() {
        // The view is cleared before disposal, so any later setter that hits an error finds no
        // view and returns quietly.
        view = null;
        // Disposing cancels every pending calculation, so no result or error callback reaches the
        // view afterwards.
        disposables.dispose();
    }

    /**
     * Called from the success consumer on the main thread. It hides loading first, then branches
     * on the target value.
     */
    public void showResult(TeamInfo result) {
        SummaryView summaryView;
        if (view != null) {
            summaryView = view;
            summaryView.hideLoading();
        }
        // The target decides the branch. For example, -10012 shows an error using the result's
        // title, value and target as the code, while 250 is saved and shown as the target.
        Integer valueOf = result != null ? result.getTarget() : null;
        // codes at or below -10000 are error codes, higher values are results
        if (valueOf.intValue() <= -10000) {
            summaryView = view;
            if (summaryView != null) {
                summaryView.showError(result.getTitle(), result.getValue(), result.getTarget());
            }
        } else {
            // On success the first-innings resource, the target and team 2's overs are saved to
            // "MyPref" before the target is shown.
            SharedPreferences sp = app.getApplicationContext().getSharedPreferences("MyPref", 0);
            // Mode 0 opens the "MyPref" file as private to the app. The editor gathers all three
            // values before one apply.
            SharedPreferences.Editor mEdit1 = sp.edit();
            MatchStatistics matchSettings = getMatchSettings();
            // The long casts drop the fraction, so a resource of 80.7 is saved as 80.
            mEdit1.putLong("firstInningsResource", (long) matchSettings.getFirstInningsResource());
            // The key firstInningsTotal receives the result's target, not the team score set by
            // setTeam1FinalTotal.
            mEdit1.putInt("firstInningsTotal", result.getTarget());
            matchSettings = getMatchSettings();
            // The same truncation applies here, so team 2 overs of 40.3 are saved as 40.
            mEdit1.putLong("allocatedOvers", (long) matchSettings.getTeam2Overs());
            // apply updates the in-memory preferences at once, writes to disk in the background
            // and reports no result. The target is shown whether or not that write later succeeds.
            mEdit1.apply();
            summaryView = view;
            if (summaryView != null) {
                summaryView.showTarget(result.getTarget());
            }

        }

    }
}
