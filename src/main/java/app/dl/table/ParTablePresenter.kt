/*
 * Builds a par-score table for an interrupted innings. getValues reduces the innings' latest
 * interruption to an array of wickets, overs left and overs bowled. loadParScores consumes that
 * array and, on an io thread, computes one row per remaining over, with one par score for each
 * wicket still standing. The resulting OverScore reaches the view on the main thread.
 * addHeaderRows reads only the wickets entry, and onDestroy drops the view and disposes pending
 * work.
 */
package app.dl.table

import android.widget.Toast
import app.contract.ChartDataView
import app.contract.InningsCallbacks
import app.model.MatchResult
import app.model.OverScore
import com.valsalor.outclassdl.base.DLApplication
import com.valsalor.outclassdl.base.OverCalculator
import com.valsalor.outclassdl.base.PercentileTable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import kotlin.math.roundToInt

class ParTablePresenter(
    private var view: InningsCallbacks?,
    private val application: DLApplication,
    private val innings: MatchResult
) : ChartDataView {

    /**
     * Flat list of overs × (10 − wickets) scores, grouped by over in row order; both lists are
     * replaced on every loadParScores call.
     */
    private lateinit var parScoreList: MutableList<String>
    private lateinit var overNumberList: MutableList<String>
    private var wickets = 0
    private var overs = 0
    private val disposables = CompositeDisposable()
    private val calculator = OverCalculator()

    override fun loadParScores(values: DoubleArray?) {
        try {
            val disposable = Single.fromCallable {
                val lookup = PercentileTable()
                val oversLeft = values!![1]
                // The first row is labelled one over past the overs bowled. Its remaining overs
                // start one below oversLeft, so each row reflects the state after that over is
                // played.
                var currentOverNumber = values[2] + 1
                var oversRemaining = values[1] - 1
                wickets = values[0].toInt()
                // Rounds a fractional overs-left value up. For example, 12.3 gives 13 rows, while
                // 12.0 stays 12.
                overs = if (oversLeft % 1 != 0.0) oversLeft.toInt() + 1 else oversLeft.toInt()
                val maxRes = OverCalculator.fullResource()
                parScoreList = ArrayList()
                overNumberList = ArrayList()
                for (i in 0 until overs) {
                    // a partly bowled last over counts as a whole one: its row is the innings' end
                    if (oversRemaining < 0) {
                        // With 12.3 overs left, oversRemaining runs 11.3, 10.3 … 0.3 and then −0.7
                        // on the thirteenth row. That row is relabelled through the calculator's
                        // "plus" of overs bowled and overs left, and is looked up at zero
                        // remaining.
                        currentOverNumber = calculator.calculate(values[2], oversLeft, "plus")
                        oversRemaining = 0.0
                    }
                    val formattedOverNumber = DecimalFormat("#.0").format(currentOverNumber)
                    overNumberList.add(formattedOverNumber)
                    // Only wickets from the current count up to 9 get columns, matching the
                    // headers drawn from the same wickets value.
                    for (j in wickets until 10) {
                        // The key joins overs and wickets, so 11.3 overs left with 4 wickets down
                        // looks up 1134.
                        val currentResp = lookup.getPercentile((oversRemaining * 100 + j).roundToInt())
                        val diff = maxRes - currentResp
                        // target is scaled by the share of full resource used, e.g. maxRes
                        // 100, lookup 40, target 250 gives 150.
                        val parScore = Math.abs(innings.target * (diff / maxRes))
                        parScoreList.add(parScore.toInt().toString())
                    }
                    oversRemaining--
                    currentOverNumber++
                }
                OverScore(overs, wickets, overNumberList, parScoreList)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({result -> view!!.showParScores(result) })
            disposables.add(disposable)
        } catch (e: Exception) {
            Toast.makeText(application, "Error: Cannot create rows", Toast.LENGTH_SHORT).show()
        }

    }

    override fun addHeaderRows(values: DoubleArray?) {
        // Only index 0 of the array is used here; the overs entries are ignored.
        val wickets = values!![0].toInt()
        view!!.showHeading()
        view!!.showWicketNumbers(wickets)
    }

    override fun getValues(): DoubleArray {

        val values: DoubleArray
        var wickets = 0
        var oversBowled = -1.0
        var oversLeft = -1.0
        // Any interruptions other than 1 to 3 return 0 wickets with -1 for both overs.
        when (innings.interruptions) {
            1 -> {
                wickets = innings.wicketsAtFirstInterruption
                oversBowled = innings.overAtFirstInterruption
                // Overs left is the total minus the stop point plus the overs lost, combined by
                // the calculator's "plus" and "minus" operations.
                oversLeft = calculator.calculate(innings.numberOfOvers, calculator.calculate(innings.overAtFirstInterruption, innings.oversLostAtFirstInterruption, "plus"), "minus")
            }

            2 -> {
                wickets = innings.wicketsAtSecondInterruption
                oversBowled = innings.overAtSecondInterruption
                // The overs lost at both stops are added before they are taken from the total.
                oversLeft = calculator.calculate(
                    innings.numberOfOvers, calculator.calculate(innings.overAtSecondInterruption,
                        calculator.calculate(innings.oversLostAtFirstInterruption, innings.oversLostAtSecondInterruption, "plus"), "plus"
                    ), "minus"
                )
            }

            3 -> {
                wickets = innings.wicketsAtThirdInterruption
                oversBowled = innings.overAtThirdInterruption
                // All three losses are summed, so overs left always reflects the cumulative
                // reduction.
                oversLeft = calculator.calculate(
                    innings.numberOfOvers, calculator.calculate(innings.overAtThirdInterruption,
                        calculator.calculate(innings.oversLostAtFirstInterruption,
                            calculator.calculate(innings.oversLostAtSecondInterruption, innings.oversLostAtThirdInterruption, "plus")
                            , "plus"), "plus"), "minus"
                )
            }
        }

        // Index order is wickets, overs left, overs bowled, as loadParScores reads them.
        values = DoubleArray(3)
        values[0] = wickets.toDouble()
        values[1] = oversLeft
        values[2] = oversBowled

        return values
    }

    override fun onDestroy() {
        // Nulling the view breaks the presenter's hold on it after the screen goes away.
        view = null
        // Disposing stops a late showParScores from dereferencing the view nulled above.
        disposables.dispose()
    }
}
