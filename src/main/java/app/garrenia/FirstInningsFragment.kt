/*
 * Collects the overs, scores and wickets for up to three interruptions plus the match totals, and
 * hands them to an InningsScoreView presenter that does the calculation and reports back through
 * the SummaryView callbacks. onCreateView must inflate the binding first, then onViewCreated runs
 * initViews, which creates the presenter and wires the spinners, button and text watchers. From
 * then on every keystroke pushes the raw text into the presenter, so the presenter, not the views,
 * holds the values that calculate uses. The interruptions spinner picks which cards are visible,
 * and the Calculate button checks the G50 choice and the visible fields before asking for a
 * result, which comes back through showTarget or showError.
 */
package app.garrenia

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.SimpleAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.contract.InningsScoreView
import app.contract.SummaryView
import app.ui.binding.FragmentFirstInningsBinding
import app.dl.table.InningsPresenter
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.base.AnalyticsLogger
import com.valsalor.outclassdl.base.BaseFragment
import com.valsalor.outclassdl.base.DLApplication
import com.valsalor.outclassdl.base.ErrorMessages
import com.valsalor.outclassdl.base.SimpleTextWatcher

/**
 * One instance serves as the listener for both spinners and the Calculate button, so each callback
 * sorts events by view id.
 */
class FirstInningsFragment : BaseFragment(), SummaryView, AdapterView.OnItemSelectedListener,
        View.OnClickListener {

    /**
     * Application object, set in initViews and read by logScreenView, so the analytics call must
     * come after it is assigned.
     */
    private lateinit var state: DLApplication

    /**
     * Assigned in onCreateView; any method that touches views needs onCreateView to have run
     * first.
     */
    private lateinit var binding: FragmentFirstInningsBinding

    private lateinit var layoutView: View

    /**
     * Created in initViews with this fragment as its view, so the watchers and listeners that call
     * it must be attached only after this assignment.
     */
    private lateinit var presenter: InningsScoreView

    /**
     * Builders are kept and reused: each dialog sets its title, message and button again before
     * show, which overwrites what an earlier dialog left on the same builder.
     */
    private lateinit var usrErrorAlertDialog: AlertDialog.Builder
    /**
     * Kept apart from usrErrorAlertDialog so the target dialog never picks up an error title, or
     * the reverse.
     */
    private lateinit var t1WinTargetDialog: AlertDialog.Builder

    /**
     * Stays 0 until Calculate is pressed; onCalculateClicked refreshes it from the match settings,
     * and hasValidInput reads this field rather than its own parameter.
     */
    private var interruptions: Int = 0


    /**
     * Handles a Calculate press: G50 selection first, then the visible fields, and only when both
     * pass does it call presenter.calculate with the stored interruption count.
     */
    private fun onCalculateClicked(view: View) {
        // checking validity
        val activity = activity
        if (activity != null) {
            // The double-bang throws NullPointerException if the presenter has no match settings
            // or their interruption count is null.
            interruptions = presenter.getMatchSettings()?.interruptions!!
            val g50Index = binding.g50Spinner.selectedItemPosition
            val isInputValid = hasValidInput(interruptions)
            // The keyboard is hidden before any dialog opens, so it does not cover the alert or
            // the target.
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            // Branch order matters: the G50 check comes before the field check, so a missing G50
            // choice is reported even when every field is filled.
            when {
                // Position 0 of g50Spinner counts as "nothing chosen". Only positions from 1 on
                // let the inputs reach calculate.
                g50Index == 0 -> {
                    usrErrorAlertDialog.setTitle(getString(R.string.incomplete_information))
                    usrErrorAlertDialog.setMessage(getString(R.string.fill_g50))
                    usrErrorAlertDialog.setPositiveButton(getString(R.string.ok), null)
                    usrErrorAlertDialog.show()
                }
                // Example: with 2 interruptions and all 11 fields accepted by validateInputs,
                // calculate(2) runs and the result later arrives through showTarget or showError.
                isInputValid -> {
                    presenter.calculate(interruptions)
                }
                else -> {
                    usrErrorAlertDialog.setTitle(getString(R.string.incomplete_information))
                    usrErrorAlertDialog.setMessage(getString(R.string.fill_the_blanks))
                    usrErrorAlertDialog.setPositiveButton(getString(R.string.ok), null)
                    usrErrorAlertDialog.show()
                }
            }
        }
    }

    /**
     * Every watcher forwards the whole current text on each change, including an empty string when
     * a field is cleared. The second argument (1 to 3) tells the presenter which interruption card
     * the value belongs to, so each card's four fields feed separate slots.
     */
    private fun attachTextWatchers() {
        binding.firstInningsNumberOversEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(oversLimitString: Editable) {
                presenter.setNumberOfOvers(oversLimitString.toString())
            }
        })

        binding.firstInningsWhichOverInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(whichOverString: Editable) {
                presenter.setOverAtInterruption(whichOverString.toString(), 1)
            }
        })

        binding.firstInningsWhichOverInterruption2Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(whichOverString: Editable) {
                presenter.setOverAtInterruption(whichOverString.toString(), 2)
            }
        })

        binding.firstInningsWhichOverInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(whichOverString: Editable) {
                presenter.setOverAtInterruption(whichOverString.toString(), 3)
            }
        })

        binding.firstInningsWicketsLostInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(wicketsLostString: Editable) {
                presenter.setWicketsAtInterruption(wicketsLostString.toString(), 1)
            }
        })

        binding.firstInningsWicketsLostInterruption2Et.addTextChangedListener(object : SimpleTextWatcher()  {
            override fun afterTextChanged(wicketsLostString: Editable) {
                presenter.setWicketsAtInterruption(wicketsLostString.toString(), 2)
            }
        })

        binding.firstInningsWicketsLostInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(wicketsLostString: Editable) {
                presenter.setWicketsAtInterruption(wicketsLostString.toString(), 3)
            }
        })

        binding.firstInningsOversLostForInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(oversLostString: Editable) {
                presenter.setOversLostAtInterruption(oversLostString.toString(), 1)
            }
        })

        binding.firstInningsOversLostForInterruption2Et.addTextChangedListener(object : SimpleTextWatcher()  {
            override fun afterTextChanged(oversLostString: Editable) {
                presenter.setOversLostAtInterruption(oversLostString.toString(), 2)
            }
        })

        binding.firstInningsOversLostForInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(oversLostString: Editable) {
                presenter.setOversLostAtInterruption(oversLostString.toString(), 3)
            }
        })

        binding.firstInningsTotalInterruption1Et.addTextChangedListener(object : SimpleTextWatcher()  {
            override fun afterTextChanged(totalInterruptionsString: Editable) {
                presenter.setScoreAtInterruption(totalInterruptionsString.toString(), 1)
            }
        })

        binding.firstInningsTotalInterruption2Et.addTextChangedListener(object : SimpleTextWatcher()  {
            override fun afterTextChanged(totalInterruptionsString: Editable) {
                presenter.setScoreAtInterruption(totalInterruptionsString.toString(), 2)
            }
        })

        binding.firstInningsTotalInterruption3Et.addTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(totalInterruptionsString: Editable) {
                presenter.setScoreAtInterruption(totalInterruptionsString.toString(), 3)
            }
        })

        // The Team 2 overs and Team 1 final total fields sit on the final card and take no
        // interruption index.
        binding.firstInningsTeam2OversEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(forFullString: Editable) {
                presenter.setTeam2Overs(forFullString.toString())
            }
        })

        binding.firstInningsTeam1FinalTotalEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(targetForString: Editable) {
                presenter.setTeam1FinalTotal(targetForString.toString())
            }
        })
    }

    /**
     * Shows the first N interruption cards plus the final card and Calculate button, and sets
     * keyboard actions so the last field of the highest card shows Done. Each higher case calls
     * the one below it and then adjusts only what differs.
     */
    private fun setInterruptionLayout(interruptions: Int) {
        when (interruptions) {
            1 -> {
                binding.cardView1Fi.visibility = View.VISIBLE
                binding.cardView2Fi.visibility = View.GONE
                binding.cardView3Fi.visibility = View.GONE
                binding.cardViewFinal.visibility = View.VISIBLE
                binding.firstInningsCalcButton.visibility = View.VISIBLE

                binding.firstInningsWhichOverInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsTotalInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsWicketsLostInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsOversLostForInterruption1Et.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            2 -> {
                // Example for 2: case 1 sets card 1's last field to Done, then this case switches
                // it back to Next and gives Done to card 2's last field, so Next leads from card 1
                // into card 2.
                setInterruptionLayout(1)
                binding.cardView2Fi.visibility = View.VISIBLE
                binding.cardView3Fi.visibility = View.GONE

                binding.firstInningsWhichOverInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsTotalInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsWicketsLostInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsOversLostForInterruption2Et.imeOptions = EditorInfo.IME_ACTION_DONE

                binding.firstInningsOversLostForInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            3 -> {
                // Case 3 hides nothing itself; card visibility for 1 and 2 and the final card come
                // from the recursive calls, and card 2's Done is turned back into Next below.
                setInterruptionLayout(2)
                binding.cardView3Fi.visibility = View.VISIBLE

                binding.firstInningsWhichOverInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsTotalInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsWicketsLostInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.firstInningsOversLostForInterruption3Et.imeOptions = EditorInfo.IME_ACTION_DONE

                binding.firstInningsOversLostForInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
            }
            else -> {
                binding.cardView1Fi.visibility = View.GONE
                binding.cardView2Fi.visibility = View.GONE
                binding.cardView3Fi.visibility = View.GONE
                binding.cardViewFinal.visibility = View.GONE
                binding.firstInningsCalcButton.visibility = View.GONE
            }
        }
    }

    override fun setupActionBar() {
        val activity = activity
        if (activity != null) {
            // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
            val actionBar = (activity as AppCompatActivity).supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setTitle(getString(R.string.first_innings_calculator))
            }
            // Lets this fragment take part in the options menu, in addition to showing the up
            // arrow.
            setHasOptionsMenu(true)
        }
    }

    /**
     * Starts an ad load on the banner in the layout using a default request.
     */
    fun loadAdView() {
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
    }

    //===========================
    // Firebase Logging Section
    //===========================

    fun logScreenView() {
        // Reads analytics from the application object, so state must already be assigned, as it is
        // in initViews.
        val mFirebaseAnalytics = state.getFirebaseAnalytics()
        val analyticsLogger = AnalyticsLogger(mFirebaseAnalytics)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "FirstInnings")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fragment")
        // Logs one select-content event that names this screen and marks it as a fragment.
        analyticsLogger.logSelectContent(params)
    }

    /**
     * Wires the screen in a fixed order: state before the presenter that needs it, the presenter
     * and dialog builders before any listener that could use them, and the text watchers last.
     * Nothing happens if the fragment has no activity.
     */
    fun initViews() {
        val activity = activity
        if (activity != null) {
            state = activity.application as DLApplication
            presenter = InningsPresenter(this, state)

            // Setup ActionBar
            setupActionBar()

            usrErrorAlertDialog = AlertDialog.Builder(activity)
            t1WinTargetDialog = AlertDialog.Builder(activity)

            binding.firstInningsCalcButton.setOnClickListener(this)

            // The presenter supplies the G50 list; it reaches the spinner through showG50Choices.
            presenter.loadG50Choices()

            // Interruptions spinner adapter
            setupInterruptionsSpinner()

            loadAdView()

            logScreenView()

            // TextWatchers for EditTexts in the UI
            attachTextWatchers()
        }
    }

    /**
     * The interruptions spinner entries come from a string array resource, and their positions are
     * what onItemSelected passes to the presenter and to setInterruptionLayout.
     */
    fun setupInterruptionsSpinner() {
        val context: Context? = context
        if (context != null) {
            val interruptionsAdapter = ArrayAdapter.createFromResource(context,
                    R.array.interruptions_array, android.R.layout.simple_spinner_item)
            interruptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.firstInningsInterruptionsSpinner.adapter = interruptionsAdapter
            // The spinner reports its first selection once laid out, so the presenter must already
            // exist, as initViews ensures.
            binding.firstInningsInterruptionsSpinner.onItemSelectedListener = this
        }
    }


    //===========================
    // Implemented Methods Section
    //===========================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Returns false unless the stored count is 1, 2 or 3, so Calculate never reaches calculate
     * while no interruption card is shown. Each higher count adds the fields of the next card,
     * e.g. a count of 2 validates 7 + 4 = 11 fields.
     */
    fun hasValidInput(interruptions: Int): Boolean {
        // list1 holds card 1's four fields plus the three final-card fields that are always shown,
        // which is why one interruption checks 7 fields.
        val list1 = mutableListOf<EditText>() //for 1st interruption
        val list2 = mutableListOf<EditText>() //for 2nd interruption
        val list3 = mutableListOf<EditText>() //for 3rd interruption

        list1.add(binding.firstInningsTotalInterruption1Et)
        list1.add(binding.firstInningsWhichOverInterruption1Et)
        list1.add(binding.firstInningsWicketsLostInterruption1Et)
        list1.add(binding.firstInningsTeam1FinalTotalEt)
        list1.add(binding.firstInningsTeam2OversEt)
        list1.add(binding.firstInningsNumberOversEt)
        list1.add(binding.firstInningsOversLostForInterruption1Et)

        list2.add(binding.firstInningsTotalInterruption2Et)
        list2.add(binding.firstInningsWhichOverInterruption2Et)
        list2.add(binding.firstInningsWicketsLostInterruption2Et)
        list2.add(binding.firstInningsOversLostForInterruption2Et)

        list3.add(binding.firstInningsTotalInterruption3Et)
        list3.add(binding.firstInningsWhichOverInterruption3Et)
        list3.add(binding.firstInningsWicketsLostInterruption3Et)
        list3.add(binding.firstInningsOversLostForInterruption3Et)

        // The stored interruption count decides which cardViews are checked
        when (this.interruptions) {
            1 -> {
                return presenter.validateInputs(list1) // first interruption cardView
            }
            2 -> {
                list1.addAll(list2)
                return presenter.validateInputs(list1) // first & second interruption cardViews
            }
            3 -> {
                list1.addAll(list2)
                list1.addAll(list3)
                return presenter.validateInputs(list1) // all interruption cardViews
            }
            else -> return false
        }
    }

    /**
     * Loading indicator is controlled by the presenter through the SummaryView callbacks.
     */
    override fun showLoading() {
        binding.pbFirstInns.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.pbFirstInns.visibility = View.GONE
    }

    override fun showError(title: String?, error: String?, code: Int) {
        // ErrorMessages turns the code and raw error text into the message shown; a null error
        // throws here because of the double-bang.
        val msg = ErrorMessages(resources).getErrorMessage(code, error!!)
        usrErrorAlertDialog.setTitle(title)
        usrErrorAlertDialog.setMessage(msg)
        usrErrorAlertDialog.setPositiveButton(getString(R.string.ok), null)
        usrErrorAlertDialog.show()
    }

    override fun showTarget(target: Int) {
        t1WinTargetDialog.setTitle(getString(R.string.target))
        // target is passed to the format string as text, not as a number.
        t1WinTargetDialog.setMessage(getString(R.string.team_2_needs_runs_to_win, target.toString()))
        t1WinTargetDialog.setPositiveButton(getString(R.string.ok), null)
        t1WinTargetDialog.show()
    }

    /**
     * Each map's "text" and "subText" values go into the two standard text views. The closed
     * spinner layout has only text1, so it shows "text" alone, while the two-line dropdown rows
     * show both.
     */
    override fun showG50Choices(data: MutableList<out MutableMap<String, String>>?) {
        val context: Context? = context
        if (context != null) {
            val from = arrayOf("text", "subText")
            val to = intArrayOf(android.R.id.text1, android.R.id.text2)
            val adapter = SimpleAdapter(context, data, android.R.layout.simple_spinner_item, from, to)
            adapter.setDropDownViewResource(android.R.layout.simple_list_item_2)
            binding.g50Spinner.adapter = adapter
            // Shares onItemSelected with the interruptions spinner; the parent id tells them
            // apart.
            binding.g50Spinner.onItemSelectedListener = this
        }
    }

    override fun onClick(view: View) {
        // Only the Calculate button is wired to this listener; any other id is ignored.
        when (view.id) {
            R.id.first_innings_calc_button -> onCalculateClicked(view)
            else -> {
            }
        }
    }

    /**
     * For the G50 spinner the raw position goes to the presenter, with 0 treated as no choice by
     * onCalculateClicked. For the interruptions spinner the position is also the interruption
     * count.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            binding.g50Spinner.id -> {
                presenter.setG50Choice(position)
            }
            binding.firstInningsInterruptionsSpinner.id -> {
                // The count is stored in the presenter before the layout changes, and
                // onCalculateClicked later reads it back from the match settings.
                presenter.setInterruptions(position)
                // Positions beyond 3, if the array has any, fall into the else branch as well and
                // hide every card.
                when (position) {
                    1, 2, 3 -> {
                        setInterruptionLayout(position)
                    }
                    else -> {
                        // position == 0
                        // No interruptions has happened
                        setInterruptionLayout(0)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Nothing is cleared when the selection vanishes; the presenter keeps its last stored choice.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    //===========================
    // Lifecycle Methods Section
    //===========================

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the binding is kept so every later view access goes
        // through it.
        binding = FragmentFirstInningsBinding.inflate(inflater)
        layoutView = binding.root


        return layoutView

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Presenter gets its teardown call here, after the base view teardown, since it was
        // created in initViews for this view's lifetime.
        presenter.onDestroy()
    }
}
