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
     * Cleared in onDestroy, so every later use checks it for null; the asynchronous callbacks can
     * still arrive after the screen is gone.
     */
    private ScoringCallbacks view;

    private final MatchResult model;

    private final PercentileTable sessionHelper;

    private final CompositeDisposable disposables;

    /**
     * Last value passed to OverCalculator.setCurrentOvers, written by setTheme and
     * setGarreNiaLabel.
     */
    private double resource;

    public MatchPresenter(ScoringCallbacks view) {
        this.view = view;
        sessionHelper = new PercentileTable();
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
        // Callbacks from a calculation that is still running see null here and skip their view
        // updates.
        view = null;
        disposables.dispose();
    }

    @Override
    public void setMaxOvers(int mode) {
        // The calculator reads the model when the work runs, so it uses the values stored by the
        // setters up to that point.
        final ResultCalculator resultCalculator = new ResultCalculator(model);
        // The view gets showProgressBar before the work starts. Success reaches hideProgressBar
        // through showResult, and failure calls hideProgressBar after the error message.
        Disposable disposable =
                Single.fromCallable(new LoadResultCallable<TeamInfo>(mode, resultCalculator))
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
                                    getView(MatchPresenter.this).onInningsEnded("Error! Something went wrong, please check your values.");
                                }
                                if (throwable != null) {
                                    String message = throwable.getMessage();
                                    // Only a non-null message is recorded. The throwable is still
                                    // passed on below either way.
                                    if (message != null)
                                        FirebaseCrashlytics.getInstance().log(message);
                                }
                                Timber.e(throwable);
                                if (getView(MatchPresenter.this) != null) {
                                    getView(MatchPresenter.this).hideProgressBar();
                                }
                            }
                        });
        disposables.add(disposable);
    }

    @Override
    public boolean validateFields(List<? extends EditText> fields) {
        OverCalculator overCalculator = new OverCalculator();
        // Starts false, so a null or empty list counts as not filled. The loop stops at the first
        // unfilled field.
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
    public void setTheme(Context context, int mode) {
        if (mode == 1) {
            OverCalculator.Companion.setRoundingEnabled(true);
            // Values saved from the first innings, each defaulting to 0 when absent.
            long firstInningsResource = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getLong("firstInningsResource", 0);
            int firstInningsTotal = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("firstInningsTotal", 0);
            // Stored as a long but widened to double, so the view receives text such as "20.0" for
            // 20.
            double allocatedOvers = context.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getLong("allocatedOvers", 0);
            OverCalculator.Companion.setCurrentOvers(firstInningsResource);
            resource = firstInningsResource;
            if (view != null)
                view.onOverCompleted(context.getString(R.string.first_innings_data_loaded));
            if (view != null)
                view.onTeamsChanged(String.valueOf(firstInningsTotal), String.valueOf(allocatedOvers));

        } else if (mode == 2) {
            OverCalculator.Companion.setRoundingEnabled(false);
            // The overs are scaled before the key is rounded, so 45.5 overs looks up 4550.
            resource = sessionHelper.getPercentile((int) Math.round(model.getTargetScore() * 100));
            OverCalculator.Companion.setCurrentOvers(resource);
            if (view != null) view.onTeamsChanged("", "");
        }

    }

    @Override
    public void setOversLabel(Resources res, String oversText) {
        double overs = 0.0;

        if (oversText != null) {
            // Non-numeric text makes parseDouble throw NumberFormatException. Null text leaves the
            // model unchanged.
            overs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(oversText));
            // A rejected value is reported with its own code and not stored, so the model keeps
            // its previous value.
            if (OverCalculator.Companion.isValidBallCount(overs)) {
                model.setResourcePercent(overs);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10031, res.getString(R.string.error), oversText);
                }
            }
        }
    }

    @Override
    public void setRunsLabel(Resources res, String teamName) {
        double runs = 0.0;
        if (teamName != null) {
            runs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(teamName));
            if (OverCalculator.Companion.isValidBallCount(runs)) {
                model.setProjectedScore(runs);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10030, res.getString(R.string.error), teamName);
                }
            }
        }
    }

    @Override
    public void setWicketsLabel(Resources res, String ballText) {
        int balls = 0;
        if (ballText != null) {
            balls = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            // Values above 10 are reported, but they are still stored on the next line.
            if (balls > 10) {
                if (view != null) {
                    view.onWicketFallen(-10004, res.getString(R.string.error), ballText);
                }
            }
            model.setOversBowled(balls);
        }
    }

    @Override
    public void setTeamOneName(String inputText) {
        int teamOneName = 0;
        if (inputText != null) {
            teamOneName = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setTeamScore(teamOneName);
        }
    }

    @Override
    public void setTeamTwoName(String inputText) {
        int inputText1 = 0;
        if (inputText != null) {
            inputText1 = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setOversTotal(inputText1);
        }
    }

    @Override
    public void setVenueName(String inputText) {
        int inputText1 = 0;
        if (inputText != null) {
            inputText1 = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(inputText));
            model.setBallsRemaining(inputText1);
        }
    }

    @Override
    public int getSelectedMode() {
        return model.getInningsNumber();
    }

    @Override
    public void setInterruptionLabel(Resources res, String ballText) {
        double balls = 0.0;
        if (ballText != null) {
            balls = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            if (OverCalculator.Companion.isValidBallCount(balls)) {
                model.setResourceRemaining(balls);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10027, res.getString(R.string.error), ballText);
                }
            }
        }
    }

    @Override
    public void setMatchTitle(String ballText) {
        int balls = 0;
        if (ballText != null) {
            balls = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            model.setOversRemaining(balls);
        }
    }

    @Override
    public void setFirstInningsLabel(Resources res, String runText) {
        double runs = 0.0;

        if (runText != null) {
            runs = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(runText));
            if (OverCalculator.Companion.isValidBallCount(runs)) {
                model.setParScore(runs);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10026, res.getString(R.string.error), runText);
                }
            }
        }
    }

    @Override
    public void setGarreNiaLabel(Resources res, final String inputText) {
        Double ballText = null;
        if (inputText != null) {
            ballText = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(inputText));
        }
        if (ballText != null) {
            double balls = ballText;
            // This check is separate from the validity check below, so one entry can raise both
            // -10013 and -10032.
            if (ballText > 50) {
                if (view != null) {
                    view.onWicketFallen(-10013, res.getString(R.string.error), "");
                }
            }
            if (OverCalculator.Companion.isValidBallCount(ballText)) {
                model.setTargetScore(ballText);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10032, res.getString(R.string.error), inputText);
                }
            }
            // Rounding is off only after setTheme mode 2. The resource is then recomputed even for
            // a rejected value, and 37.5 looks up 3750.
            if (!OverCalculator.Companion.getRoundingEnabled()) {
                resource = sessionHelper.getPercentile((int) Math.round(balls * 100));
                OverCalculator.Companion.setCurrentOvers(resource);
            }
        }
    }

    @Override
    public void setTargetLabel(Resources res, String ballText) {
        int balls = 0;
        if (ballText != null) {
            balls = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            if (balls > 10) {
                if (view != null) {
                    view.onWicketFallen(-10003, res.getString(R.string.error), ballText);
                }
            }
            model.setBallsBowled(balls);
        }
    }

    @Override
    public void setResultLabel(Resources res, String weightText) {
        double weight = 0.0;
        if (weightText != null) {
            weight = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(weightText));
            if (OverCalculator.Companion.isValidBallCount(weight)) {
                model.setRunRate(weight);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10029, res.getString(R.string.error), weightText);
                }
            }
        }
    }

    @Override
    public void setSelectedMode(int mode) {
        model.setInningsNumber(mode);
    }

    @Override
    public void setHintText(Resources res, String ballText) {
        double balls = 0.0;
        if (ballText != null) {
            balls = Double.parseDouble(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            if (OverCalculator.Companion.isValidBallCount(balls)) {
                model.setResourceUsed(balls);
            } else {
                if (view != null) {
                    view.onWicketFallen(-10028, res.getString(R.string.error), ballText);
                }
            }
        }
    }

    @Override
    public void setErrorText(Resources res, String ballText) {
        int balls = 0;
        if (ballText != null) {
            balls = Integer.parseInt(OverCalculator.Companion.replaceEmptyWithZero(ballText));
            if (balls > 10) {
                if (view != null) {
                    view.onWicketFallen(-10005, res.getString(R.string.error), ballText);
                }
            }
            model.setWicketsRemaining(balls);
        }
    }

    /**
     * Runs on the callback of setMaxOvers. teamInfo is used without a null check.
     */
    public void showResult(TeamInfo teamInfo) {
        if (view != null) {
            view.hideProgressBar();
        }
        // Ranks of -10000 or lower are error codes, like the -100xx codes used by the setters.
        // They are sent on to onWicketFallen with the name fields as text.
        if (teamInfo.getRank() > -10000) {
            int ruinsRemaining = 0;
            double minScore = 0;
            // The innings number picks which stored score and resource feed the result. Any other
            // number leaves both at 0, which leads to the final-result branch.
            switch (model.getInningsNumber()) {
                case 1:
                    ruinsRemaining = model.getTeamScore();
                    minScore = model.getParScore();
                    break;
                case 2:
                    ruinsRemaining = model.getOversRemaining();
                    minScore = model.getResourceRemaining();
                    break;
                case 3:
                    ruinsRemaining = model.getBallsRemaining();
                    minScore = model.getResourceUsed();
                    break;
            }
            int winByRun = teamInfo.getRank() - ruinsRemaining;
            String s = String.valueOf(winByRun);
            // A resource of zero means the match is over, so a final result is shown instead of a
            // target.
            if (minScore == 0.0) {
                if (winByRun > 0) {
                    // A tie needs one run less than the target. With a target of 251 and a score
                    // of 240, winByRun is 11 and the message says "by 10".
                    s = String.valueOf(winByRun - 1);
                    if (view != null)
                        view.onPlayersChanged("Final Result", "\nTarget was " + teamInfo.getRank() + ".\n\nTeam 1 has won the match by " + s + " run(s).");
                } else {
                    // A winByRun of 0 lands here and reports Team 2 winning by 0 runs.
                    s = String.valueOf(Math.abs(winByRun));
                    if (view != null)
                        view.onPlayersChanged("Final Result", "\nTarget was " + teamInfo.getRank() + ".\n\nTeam 2 has won the match by " + s + " run(s).");
                }
            } else {
                if (winByRun > 0) {
                    // Only a pending target is stored in the model before the view gets it. The
                    // early return skips the final-result message.
                    model.setMatchNumber(teamInfo.getRank());
                    s = "\nTarget is " + teamInfo.getRank() + ".\n\nTeam 2 needs " + s + " run(s) to Win.";
                    if (view != null)
                        view.onBallRecorded(teamInfo.getRank(), "Target", s, model);
                    return;
                }
                s = String.valueOf(Math.abs(winByRun));
                if (view != null)
                    view.onPlayersChanged("Final Result", "\nTarget was " + teamInfo.getRank() + ".\n\nTeam 2 has won the match by " + s + " run(s).");
            }
        } else {
            if (view != null)
                view.onWicketFallen(teamInfo.getRank(), teamInfo.getName(), teamInfo.getShortName());
        }

    }
}
