/*
 * Collects match inputs from the view one field at a time, parses each text after
 * OverCalculator.replaceEmptyWithZero, and writes it into one MatchResult model shared by every
 * setter. Over and wicket values outside the accepted range are reported to the view through
 * showError with a negative code. calculate builds a ResultCalculator over that model, runs it on
 * an I/O thread through LoadResultCallable and hands the TeamInfo to showResult on the main
 * thread. setFirstInningsInterrupted and setNumberOfOvers also write a full resource into
 * OverCalculator's static state, so the order of those calls decides which resource stays set.
 * Every view call checks for null because onDestroy clears the view.
 */
package app.dl.table;

import android.content.Context;
import android.content.res.Resources;
import android.widget.EditText;

import app.contract.InputFormView;
import app.contract.ScoringCallbacks;
import app.model.MatchResult;
import app.model.TeamInfo;

import com.valsalor.outclassdl.R;
import com.valsalor.outclassdl.base.OverCalculator;
import com.valsalor.outclassdl.base.PercentileTable;
import com.valsalor.outclassdl.base.ResultCalculator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.util.Iterator;
import java.util.List;

/**
 * Presenter for the match input form: parses and validates the entered values, stores them
 * in the match model and reports the computed target or result to the view.
 */
public final class MatchPresenter implements InputFormView {

    /**
     * Set to null by onDestroy; each use checks for null, so callbacks that arrive later do
     * nothing.
     */
    private ScoringCallbacks view;

    /**
     * The single model that all setters write to and that showResult reads; it is also passed to
     * the view together with a target.
     */
    private final MatchResult model;

    /**
     * Looked up with the overs multiplied by 100 and rounded, giving the full resource while
     * rounding is off.
     */
    private final PercentileTable resourceTable;

    /**
     * Holds each calculate subscription so that onDestroy can dispose all of them together.
     */
    private final CompositeDisposable disposables;

    /**
     * Last value passed to OverCalculator.setFullResource, written by setFirstInningsInterrupted
     * and setNumberOfOvers.
     */
    private double resource;

    /**
     * The model, table and disposables are created once here and last as long as the presenter,
     * while the view may be cleared later.
     */
    public MatchPresenter(ScoringCallbacks view) {
        this.view = view;
        resourceTable = new PercentileTable();
        disposables = new CompositeDisposable();
        model = new MatchResult();
    }

    /**
     * Gives the anonymous callbacks access to the current view.
     */
    public static final ScoringCallbacks getView(MatchPresenter presenter) {
        return presenter.view;
    }

    @Override
    public void onDestroy() {
        // The view is cleared first so that a result already posted to the main thread finds no
        // view, and then pending calculations are disposed.
        view = null;
        disposables.dispose();
    }

    @Override
    public void calculate(int interruptions) {
        // A new calculator is built on each call, over the same shared model that the setters
        // fill.
        final ResultCalculator resultCalculator = new ResultCalculator(model);
        // The view gets showProgressBar before the work starts. Success reaches hideProgressBar
        // through showResult, and failure calls hideProgressBar after the error message.
        Disposable disposable =
                Single.fromCallable(new LoadResultCallable(interruptions, resultCalculator))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public final void accept(Disposable subscription) {
                                if (getView(MatchPresenter.this) != null) {
                                    getView(MatchPresenter.this).showProgressBar();
                                }
                            }
                        })
                        .subscribe(new Consumer<TeamInfo>() {
                            @Override
                            public final void accept(TeamInfo rankedListOfPlayers) {
                                showResult(rankedListOfPlayers);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable throwable) {
                                if (getView(MatchPresenter.this) != null) {
                                    getView(MatchPresenter.this).showToast("Error! Something went wrong, please check your values.");
                                }
                                // Crashlytics gets the message only when there is one, and Timber
                                // logs the throwable in every case.
                                if (throwable != null) {
                                    String message = throwable.getMessage();
                                    if (message != null)
                                        FirebaseCrashlytics.getInstance().log(message);
                                }
                                Timber.e(throwable);
                                if (getView(MatchPresenter.this) != null) {
                                    getView(MatchPresenter.this).hideProgressBar();
                                }
                            }
                        });
        // Once the composite has been disposed by onDestroy, RxJava disposes anything added to it
        // at once, so a calculate call after onDestroy does no work.
        disposables.add(disposable);
    }

    @Override
    public boolean validateFields(List<? extends EditText> fields) {
        OverCalculator overCalculator = new OverCalculator();
        // Because filled starts false, a null or empty list gives false; the loop returns at the
        // first field that fails isFieldFilled, so true means every field passed.
        boolean filled = false;
        if (fields != null) {
            Iterator<? extends EditText> it = fields.iterator();
            while (it.hasNext()) {
                filled = overCalculator.isFieldFilled(it.next());
                if (!filled) {
                    return false;
                }
            }
        }
        return filled;
    }

    @Override
    public void setFirstInningsInterrupted(Context context, int answer) {
        // Answer 1 reuses saved first-innings values from the MyPref preferences, each read as 0
        // when it is missing; answer 2 derives the resource from the model's overs; any other
        // answer changes nothing.
        if (answer == 1) {
            OverCalculator.Companion.setRoundingEnabled(true);
            long firstInningsResource = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getLong("firstInningsResource", 0);
            int firstInningsTotal = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("firstInningsTotal", 0);
            // allocatedOvers is stored as a long and widened to double, so the view receives text
            // such as 50.0.
            double allocatedOvers = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getLong("allocatedOvers", 0);
            // Rounding is on in this branch, so later setNumberOfOvers calls keep this saved
            // resource instead of recomputing it.
            OverCalculator.Companion.setFullResource(firstInningsResource);
            resource = firstInningsResource;
            if (view != null)
                view.showSnackbar(context.getString(R.string.first_innings_data_loaded));
            if (view != null)
                view.showFirstInningsData(String.valueOf(firstInningsTotal), String.valueOf(allocatedOvers));

        } else if (answer == 2) {
            // With rounding off, every later setNumberOfOvers call with non-null text recomputes
            // the resource from the table.
            OverCalculator.Companion.setRoundingEnabled(false);
            // The overs are scaled before the key is rounded, so 45.5 overs looks up 4550.
            resource = resourceTable.getPercentile((int) Math.round(model.getNumberOfOvers() * 100));
            OverCalculator.Companion.setFullResource(resource);
            // Empty strings clear the first-innings fields that answer 1 would fill.
            if (view != null) view.showFirstInningsData("", "");
        }

    }

    @Override
    public void setOverAtThirdInterruption(Resources res, String oversText) {
        // Null text leaves the model untouched, while text that is not a number makes parseDouble
        // throw NumberFormatException out of this method.
        double overs = 0.0;

        if (oversText != null) {
            overs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(oversText));
            if (OverCalculator.Companion.isValidBallCount(overs)) {
                // A rejected value only produces an error message, and the model keeps its
                // previous value.
                model.setOverAtThirdInterruption(overs);
            } else {
                if (view != null) {
                    view.showError(-10031, res.getString(R.string.error), oversText);
                }
            }
        }
    }

    @Override
    public void setOverAtSecondInterruption(Resources res, String oversText) {
        double overs = 0.0;
        if (oversText != null) {
            // Same parsing and ball-count check as the other over setters, but reported under its
            // own error code.
            overs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(oversText));
            if (OverCalculator.Companion.isValidBallCount(overs)) {
                model.setOverAtSecondInterruption(overs);
            } else {
                if (view != null) {
                    view.showError(-10030, res.getString(R.string.error), oversText);
                }
            }
        }
    }

    @Override
    public void setWicketsAtSecondInterruption(Resources res, String wicketsText) {
        int wickets = 0;
        if (wicketsText != null) {
            wickets = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(wicketsText));
            // The error is shown for counts above 10, but the store below sits outside the check,
            // so the value is stored either way.
            if (wickets > 10) {
                if (view != null) {
                    view.showError(-10004, res.getString(R.string.error), wicketsText);
                }
            }
            model.setWicketsAtSecondInterruption(wickets);
        }
    }

    @Override
    public void setScoreAtFirstInterruption(String inputText) {
        // Scores are stored without any range check, and parseInt throws on text that is not a
        // whole number.
        int score = 0;
        if (inputText != null) {
            score = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setScoreAtFirstInterruption(score);
        }
    }

    @Override
    public void setTeam1Score(String inputText) {
        int score = 0;
        if (inputText != null) {
            // Parsed the same way as the interruption scores and stored as Team 1's total.
            score = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setTeam1Score(score);
        }
    }

    @Override
    public void setScoreAtThirdInterruption(String inputText) {
        int score = 0;
        if (inputText != null) {
            score = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setScoreAtThirdInterruption(score);
        }
    }

    @Override
    public int getSelectedMode() {
        // The stored count also decides which score and overs lost showResult uses.
        return model.getInterruptions();
    }

    @Override
    public void setOversLostAtSecondInterruption(Resources res, String ballText) {
        double balls = 0.0;
        if (ballText != null) {
            balls = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            // Overs lost are checked with the same ball-count rule as the over values.
            if (OverCalculator.Companion.isValidBallCount(balls)) {
                model.setOversLostAtSecondInterruption(balls);
            } else {
                if (view != null) {
                    view.showError(-10027, res.getString(R.string.error), ballText);
                }
            }
        }
    }

    @Override
    public void setScoreAtSecondInterruption(String inputText) {
        int score = 0;
        if (inputText != null) {
            score = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setScoreAtSecondInterruption(score);
        }
    }

    @Override
    public void setOversLostAtFirstInterruption(Resources res, String oversText) {
        double overs = 0.0;

        if (oversText != null) {
            overs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(oversText));
            // Rejected values leave the previous overs lost in the model.
            if (OverCalculator.Companion.isValidBallCount(overs)) {
                model.setOversLostAtFirstInterruption(overs);
            } else {
                if (view != null) {
                    view.showError(-10026, res.getString(R.string.error), oversText);
                }
            }
        }
    }

    @Override
    public void setNumberOfOvers(Resources res, final String inputText) {
        // Boxed so that null text skips all of the work below, including the resource update.
        Double ballText = null;
        if (inputText != null) {
            ballText = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(inputText));
        }
        if (ballText != null) {
            // Kept as a primitive copy for the resource lookup, which runs whether or not the
            // value passes validation.
            double balls = ballText;
            // A value above 50 reports an error but is not rejected here; only isValidBallCount
            // decides whether the model is updated, so such a value can show this error and still
            // be stored.
            if (ballText > 50) {
                if (view != null) {
                    view.showError(-10013, res.getString(R.string.error), "");
                }
            }
            if (OverCalculator.Companion.isValidBallCount(ballText)) {
                model.setNumberOfOvers(ballText);
            } else {
                if (view != null) {
                    view.showError(-10032, res.getString(R.string.error), inputText);
                }
            }
            // Rounding is off only after setFirstInningsInterrupted answer 2. The resource is then
            // recomputed even for a rejected value, and 37.5 looks up 3750.
            if (!OverCalculator.Companion.getRoundingEnabled()) {
                resource = resourceTable.getPercentile((int) Math.round(balls * 100));
                OverCalculator.Companion.setFullResource(resource);
            }
        }
    }

    @Override
    public void setWicketsAtFirstInterruption(Resources res, String wicketsText) {
        int wickets = 0;
        if (wicketsText != null) {
            wickets = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(wicketsText));
            // As with the other wicket setters, the count is stored even after an error is shown.
            if (wickets > 10) {
                if (view != null) {
                    view.showError(-10003, res.getString(R.string.error), wicketsText);
                }
            }
            model.setWicketsAtFirstInterruption(wickets);
        }
    }

    @Override
    public void setOverAtFirstInterruption(Resources res, String oversText) {
        double overs = 0.0;
        if (oversText != null) {
            overs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(oversText));
            if (OverCalculator.Companion.isValidBallCount(overs)) {
                model.setOverAtFirstInterruption(overs);
            } else {
                if (view != null) {
                    view.showError(-10029, res.getString(R.string.error), oversText);
                }
            }
        }
    }

    @Override
    public void setSelectedMode(int mode) {
        // showResult reads this stored count, not the count passed to calculate.
        model.setInterruptions(mode);
    }

    @Override
    public void setOversLostAtThirdInterruption(Resources res, String ballText) {
        double balls = 0.0;
        if (ballText != null) {
            balls = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            // Valid input updates the third interruption's overs lost; invalid input reports an
            // error and keeps the old value.
            if (OverCalculator.Companion.isValidBallCount(balls)) {
                model.setOversLostAtThirdInterruption(balls);
            } else {
                if (view != null) {
                    view.showError(-10028, res.getString(R.string.error), ballText);
                }
            }
        }
    }

    @Override
    public void setWicketsAtThirdInterruption(Resources res, String wicketsText) {
        int wickets = 0;
        if (wicketsText != null) {
            wickets = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(wicketsText));
            // Counts above 10 are reported and then stored all the same.
            if (wickets > 10) {
                if (view != null) {
                    view.showError(-10005, res.getString(R.string.error), wicketsText);
                }
            }
            model.setWicketsAtThirdInterruption(wickets);
        }
    }

    /**
     * Runs on the callback of calculate. teamInfo is used without a null check.
     */
    public void showResult(TeamInfo teamInfo) {
        // The progress bar is hidden before branching, so it goes away for results, targets and
        // errors alike.
        if (view != null) {
            view.hideProgressBar();
        }
        // Targets of -10000 or lower are error codes, like the -100xx codes used by the setters.
        // They are sent on to showError with the title and value as text.
        if (teamInfo.getTarget() > -10000) {
            int score = 0;
            double oversLost = 0;
            // The interruptions pick which stored score and overs lost feed the result. Any other
            // number leaves both at 0, which leads to the final-result branch.
            switch (model.getInterruptions()) {
                case 1:
                    score = model.getScoreAtFirstInterruption();
                    oversLost = model.getOversLostAtFirstInterruption();
                    break;
                case 2:
                    score = model.getScoreAtSecondInterruption();
                    oversLost = model.getOversLostAtSecondInterruption();
                    break;
                case 3:
                    score = model.getScoreAtThirdInterruption();
                    oversLost = model.getOversLostAtThirdInterruption();
                    break;
            }
            // For a target of 250 and a stored score of 180, winByRun is 70.
            int winByRun = teamInfo.getTarget() - score;
            String s = String.valueOf(winByRun);
            // No overs lost at the last interruption means the innings is over, so a final result
            // is shown instead of a target.
            if (oversLost == 0.0) {
                if (winByRun > 0) {
                    // s is the difference minus one, so a target of 250 against a score of 180
                    // reports Team 1 winning by 69 runs.
                    s = String.valueOf(winByRun - 1);
                    if (view != null)
                        view.showFinalResult("Final Result", "\nTarget was " + teamInfo.getTarget() + ".\n\nTeam 1 has won the match by " + s + " run(s).");
                } else {
                    // A difference of zero or less makes Team 2 the winner by its absolute value;
                    // a score of 250 against a target of 250 reports a win by 0 runs.
                    s = String.valueOf(Math.abs(winByRun));
                    if (view != null)
                        view.showFinalResult("Final Result", "\nTarget was " + teamInfo.getTarget() + ".\n\nTeam 2 has won the match by " + s + " run(s).");
                }
            } else {
                if (winByRun > 0) {
                    // Only a target that is still to be chased is stored in the model before the
                    // view gets it, and the early return stops any final result from following.
                    model.setTarget(teamInfo.getTarget());
                    s = "\nTarget is " + teamInfo.getTarget() + ".\n\nTeam 2 needs " + s + " run(s) to Win.";
                    if (view != null)
                        view.showTarget(teamInfo.getTarget(), "Target", s, model);
                    return;
                }
                // Overs remain but the score already reaches the target, so Team 2 is shown as the
                // winner; a score of 260 against 250 gives 10 runs.
                s = String.valueOf(Math.abs(winByRun));
                if (view != null)
                    view.showFinalResult("Final Result", "\nTarget was " + teamInfo.getTarget() + ".\n\nTeam 2 has won the match by " + s + " run(s).");
            }
        } else {
            // The error title and value text come from the TeamInfo itself, not from string
            // resources.
            if (view != null)
                view.showError(teamInfo.getTarget(), teamInfo.getTitle(), teamInfo.getValue());
        }

    }
}
