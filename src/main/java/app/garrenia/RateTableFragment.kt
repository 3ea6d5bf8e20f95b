/*
 * Builds the par score table screen. onCreateView inflates the layout and reads the MatchResult
 * from the arguments. onViewCreated then wires ParTablePresenter to this fragment, the application
 * and that model, sets up the toolbar, ad and analytics, and asks the presenter for header rows
 * first and par scores second. Each callback appends one or more TableRows at the bottom of
 * rateTableContainer, so the table reads in the order the callbacks arrive. rowLimit is shared by
 * the header and data builders as the exclusive end of the wicket columns. onDestroy forwards to
 * the presenter.
 */
package app.garrenia

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.contract.ChartDataView
import app.contract.InningsCallbacks
import app.dl.table.ParTablePresenter
import app.model.MatchResult
import app.model.OverScore
import app.ui.binding.RateTableBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.color.MaterialColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.base.AnalyticsLogger
import com.valsalor.outclassdl.base.BaseFragment
import com.valsalor.outclassdl.base.DLApplication

/**
 * Builds the par score table one row at a time as the presenter fires InningsCallbacks.
 * showWicketNumbers and showHeading add header rows, and showParScores adds the data rows.
 */
class RateTableFragment : BaseFragment(),
    InningsCallbacks {
    private lateinit var binding: RateTableBinding
    private lateinit var layoutView: View
    /**
     * Assigned only in onViewCreated and only while an activity is present; onDestroy reads it, so
     * it throws if the view was never created.
     */
    private lateinit var presenter: ChartDataView
    /**
     * Exclusive upper bound of the wicket columns; both showWicketNumbers and showParScores set it
     * to 10 before their loops.
     */
    private var rowLimit: Int = 0
    /**
     * Stays null until onViewCreated assigns it, and logScreenView logs nothing while it is null.
     */
    private var application: DLApplication? = null
    private var model: MatchResult? = null

    fun setupToolbar() {
        if (activity != null) {
            getActionBar()?.setDisplayHomeAsUpEnabled(true)
            getActionBar()?.title = getString(R.string.par_score_table)
            setHasOptionsMenu(true)
        }
    }

    override fun loadAd() {
        val adView = layoutView.findViewById<AdView>(R.id.adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Appends at the end of the container, so rows appear strictly in call order.
     */
    fun addRow(row: TableRow) {
        binding.rateTableContainer.addView(row)
    }

    fun logScreenView() {
        if (activity != null) {
            // A null application or a null firebaseAnalytics skips logging silently.
            val firebaseAnalytics = application?.firebaseAnalytics
            firebaseAnalytics?.let {
                AnalyticsLogger(it).logSelectContent(
                    Bundle().apply {
                        putString(FirebaseAnalytics.Param.ITEM_NAME, "Par Score Table")
                        putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fragment")
                    },
                )
            }
        }
    }

    fun hideProgress() {
        // Called from showParScores, so the spinner stays visible until the first data arrives.
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = RateTableBinding.inflate(inflater)
        layoutView = binding.root
        // Falls back to an empty MatchResult when there are no arguments or no
        // "garreNiaModel" entry, so model is never null after this.
        model = arguments?.run {
            getParcelable<MatchResult>("garreNiaModel")
        } ?: MatchResult()

        return layoutView
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            val app = this.application as DLApplication
            // The qualified this is needed because inside run, application refers to the
            // activity's property, not this fragment's field.
            this@RateTableFragment.application = app
            presenter = ParTablePresenter(
                this@RateTableFragment, app, model!!,
            )
            setupToolbar()
            loadAd()
            logScreenView()
            // The same values feed both the header rows and the par scores.
            val values = presenter.getValues()
            // Headers are requested before the par scores, so the header rows sit above the data
            // rows.
            presenter.addHeaderRows(values)
            presenter.loadParScores(values)
        }
    }

    override fun showWicketNumbers(wickets: Int) {
        activity?.run {
            context?.let {
                // Uses the activity as the view context; the context from let is used only for
                // colours.
                val row = TableRow(this)
                row.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.table_row_grey,
                    ),
                )
                row.setPadding(20, 20, 20, 20)

                val overString = TextView(this)
                // The first cell is left blank so the wicket numbers line up under the over column
                // of the data rows.
                overString.text = this.resources.getString(R.string.empty_string)

                row.addView(overString)
                // Header cells cover wickets..9. For example, wickets = 3 gives columns 3 to 9 (7
                // cells), and wickets >= 10 adds only the blank cell.
                rowLimit = 10

                for (i in wickets..rowLimit - 1) {
                    val overScore = TextView(this)
                    overScore.gravity = Gravity.CENTER
                    overScore.setPadding(20, 0, 40, 0)
                    overScore.text = i.toString()
                    overScore.setTextColor(
                        (
                            MaterialColors.getColor(
                                it,
                                R.attr.colorOnSecondary,
                                ContextCompat.getColor(it, R.color.black),
                            )
                        ),
                    )

                    row.addView(overScore)
                }
                addRow(row)
            }
        }
    }

    override fun showHeading() {
        val mContext = activity

        context?.let {
            val row = TableRow(mContext)
            row.setBackgroundColor(
                (
                    MaterialColors.getColor(
                        it,
                        R.attr.colorPrimary,
                        ContextCompat.getColor(
                            it,
                            R.color.deep_purple_a200,
                        ),
                    )
                ),
            )
            row.setPadding(20, 20, 20, 20)

            val overString = TextView(mContext)
            // The over label gets a fixed width of 100 px and a 40 px right margin, matching the
            // first cell of each data row.
            overString.setText(R.string.over)
            overString.layoutParams = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            overString.apply { width = 100 }
            overString.setTextColor(
                MaterialColors.getColor(
                    it,
                    R.attr.colorOnPrimary,
                    ContextCompat.getColor(it, R.color.white),
                ),
            )
            row.addView(overString)
            // This cast works only after addView: TableRow swaps the TableLayout params it is
            // given for its own TableRow.LayoutParams. Casting before addView would throw
            // ClassCastException.
            val params = overString.layoutParams as TableRow.LayoutParams
            params.setMargins(0, 0, 40, 0)
            params.span = 1
            overString.layoutParams = params

            val wicketsString = TextView(mContext)
            wicketsString.setText(R.string.wickets)
            wicketsString.layoutParams = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f,
            )
            wicketsString.gravity = Gravity.CENTER_HORIZONTAL
            wicketsString.setTextColor(
                MaterialColors.getColor(
                    it,
                    R.attr.colorOnPrimary,
                    ContextCompat.getColor(it, R.color.white),
                ),
            )
            row.addView(wicketsString)
            val params1 = wicketsString.layoutParams as TableRow.LayoutParams
            // Spans 7 columns, so together with the over label the heading covers 8 columns.
            params1.span = 7
            wicketsString.layoutParams = params1

            addRow(row)
        }
    }

    /**
     * overData must not be null, because the !! below throws otherwise.
     */
    override fun showParScores(overData: OverScore?) {
        var colorChange = false

        hideProgress()
        rowLimit = 10

        activity?.run {
            context?.let {
                // index is never reset per row, so parScores is read row by row as one flat list.
                // For example, wicketsLost = 3 gives 7 cells per row: row 0 reads entries 0 to 6,
                // row 1 reads 7 to 13. A non-empty list therefore needs oversTotal times (10 minus
                // wicketsLost) entries.
                var index = 0
                val overTotal = overData!!.oversTotal

                for (i in 0 until overTotal) {
                    val row = TableRow(this)
                    row.setPadding(20, 20, 20, 20)

                    // Rows alternate between the secondary colour and grey
                    val overBackgroundColor = if (colorChange) {
                        ContextCompat.getColor(it, R.color.table_row_grey)
                    } else {
                        (
                            MaterialColors.getColor(
                                it,
                                R.attr.colorSecondary,
                                ContextCompat.getColor(
                                    it,
                                    R.color.table_row_grey,
                                ),
                            )
                        )
                    }

                    row.setBackgroundColor(overBackgroundColor)
                    // The first row, with colorChange false, gets colorSecondary; the second gets
                    // grey, and so on.
                    colorChange = !colorChange

                    val overString = TextView(this@run)
                    // overNumbers needs at least oversTotal entries.
                    overString.text = overData.overNumbers[i]
                    overString.setTextColor(
                        (
                            MaterialColors.getColor(
                                it,
                                R.attr.colorOnSecondary,
                                ContextCompat.getColor(
                                    it,
                                    R.color.lighter_black,
                                ),
                            )
                        ),
                    )
                    row.addView(overString)

                    // Covers columns wicketsLost to 9, which line up with the header cells when
                    // showWicketNumbers got the same starting count.
                    for (j in overData.wicketsLost until rowLimit) {
                        val overScore = TextView(this@run)
                        overScore.gravity = Gravity.CENTER
                        overScore.setPadding(20, 0, 40, 0)
                        overScore.setTextColor(
                            (
                                MaterialColors.getColor(
                                    it,
                                    R.attr.colorOnSecondary,
                                    ContextCompat.getColor(
                                        it,
                                        R.color.lighter_black,
                                    ),
                                )
                            ),
                        )

                        val scoreList = overData.parScores
                        // With an empty list the cells stay blank, but index still advances.
                        if (scoreList.isNotEmpty()) {
                            overScore.text = scoreList[index]
                        }
                        index++

                        row.addView(overScore)
                    }
                    addRow(row)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its own resources when the fragment is destroyed.
        presenter.onDestroy()
    }
}
