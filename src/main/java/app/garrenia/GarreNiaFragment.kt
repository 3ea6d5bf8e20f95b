/*
 * Collects the first innings overs and score plus the overs, wickets, overs lost and score at up
 * to three interruptions, and sends each field to the presenter as it is edited. onCreateView
 * inflates the binding, and onViewCreated then runs setupViews. setupViews builds the presenter,
 * toolbar, ad, analytics event, dialog builders, spinners and listeners, so the binding must exist
 * first. The interruptions spinner position becomes presenter.selectedMode, which decides both
 * which cards are shown and which fields isInputValid checks. The calculate button validates and
 * calls presenter.calculate, and the presenter answers through the ScoringCallbacks overrides,
 * which show dialogs, messages and progress.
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
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.valsalor.outclassdl.R
import com.valsalor.outclassdl.base.AnalyticsLogger
import com.valsalor.outclassdl.base.BaseFragment
import com.valsalor.outclassdl.base.DLApplication
import com.valsalor.outclassdl.base.ErrorMessages
import com.valsalor.outclassdl.base.SimpleTextWatcher
import app.contract.InputFormView
import app.contract.ScoringCallbacks
import app.dl.table.MatchPresenter
import app.model.MatchResult
import app.ui.binding.GarreNiaBinding

/** Second innings calculator screen; input handling is delegated to [MatchPresenter]. Implements [ScoringCallbacks] for presenter → UI updates. */
class GarreNiaFragment : BaseFragment(), ScoringCallbacks, AdapterView.OnItemSelectedListener {
    /**
     * Root of the inflated binding, assigned in onCreateView. The adView getter searches it, so
     * adView cannot be read before the view is created.
     */
    private lateinit var layoutView: View
    /**
     * Assigned in setupViews. Every text watcher, spinner callback and onDestroy reaches it, and
     * reading a lateinit property before assignment throws.
     */
    private lateinit var presenter: InputFormView
    /**
     * Both builders are made in setupViews only when the fragment has an activity. errorDialog
     * serves local validation and presenter errors, while t2WinDialog is shared by showTarget and
     * showFinalResult.
     */
    private lateinit var errorDialog: AlertDialog.Builder
    private lateinit var t2WinDialog: AlertDialog.Builder

    private lateinit var binding: GarreNiaBinding

    /**
     * Looked up on every read instead of cached, so it always reflects the current layoutView.
     */
    private val adView: AdView
        get() = layoutView.findViewById(R.id.adView)

    /**
     * Runs only when the host activity is present. It shows the up arrow, sets the screen title
     * and opts the fragment into the options menu.
     */
    fun setupToolbar() {
        (activity as AppCompatActivity?)?.let {
            val actionBar = it.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.title = getString(R.string.second_innings_calculator)
            setHasOptionsMenu(true)
        }
    }

    /**
     * Sends a default ad request with no extra parameters. Because setupViews calls this, a new
     * request goes out each time the view is created.
     */
    override fun loadAd() {
        val adRequestBuilder = AdRequest.Builder()
        adView.loadAd(adRequestBuilder.build())
    }

    /**
     * Logs one select-content event per view creation, with the screen title as item name and
     * "Fragment" as content type.
     */
    fun logScreenView() {
        activity?.let {
            // The analytics instance comes from the application object, so the application must be
            // a DLApplication.
            val logger = AnalyticsLogger((it.application as DLApplication).firebaseAnalytics)

            val contentBundle = Bundle()
            contentBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, getString(R.string.second_innings_calculator))
            contentBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Fragment")

            logger.logSelectContent(contentBundle)
        }
    }

    /**
     * Order matters: the presenter must exist before the watchers and spinner listeners are
     * attached, because they call it as soon as text or a selection changes.
     */
    fun setupViews() {
        presenter = MatchPresenter(this)
        setupToolbar()
        loadAd()
        logScreenView()

        activity?.let {
            errorDialog = AlertDialog.Builder(it)
            t2WinDialog = AlertDialog.Builder(it)
        }

        // Spinners, the click listener and the text watchers are wired only when a context is
        // available.
        context?.let {
            binding.garreNiaCalcButton.setOnClickListener { view: View -> validateAndCalculate(view) }

            // Position 0 of this yes/no spinner counts as "no choice yet": validateAndCalculate
            // refuses to calculate while it is still selected.
            val yesNoArray = ArrayAdapter.createFromResource(it, R.array.yes_no_array, android.R.layout.simple_spinner_item)
            yesNoArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.firstInningsInterruptionCheckSpinner.adapter = yesNoArray
            // This fragment listens to both spinners, and onItemSelected tells them apart by the
            // parent view id.
            binding.firstInningsInterruptionCheckSpinner.onItemSelectedListener = this

            // Its positions are read directly as the interruption mode 0 to 3 in onItemSelected.
            val interruptionsArray = ArrayAdapter.createFromResource(context!!, R.array.interruptions_array, android.R.layout.simple_spinner_item)
            interruptionsArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.garreNiaInterruptionsSpinner.adapter = interruptionsArray
            binding.garreNiaInterruptionsSpinner.onItemSelectedListener = this

            bindTextWatchers()
        }
    }

    /**
     * Each field passes its whole current text to a matching presenter setter after every change,
     * including an empty string when cleared. The overs and wickets setters also receive
     * resources; the score setters do not.
     */
    private fun bindTextWatchers() {
        binding.garreNiaNumberOversEt.addTextChangedListener(object : SimpleTextWatcher() {
            // setText calls, such as those in showFirstInningsData, fire these watchers as well,
            // so the presenter also receives text it set itself.
            override fun afterTextChanged(editableText: Editable) = presenter.setNumberOfOvers(resources, editableText.toString())
        })
        binding.garreNiaTeam1ScoreEt.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setTeam1Score(editableText.toString())
        })
        binding.garreNiaWhichOverInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOverAtFirstInterruption(resources, editableText.toString())
        })
        binding.garreNiaWhichOverInterruption2Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOverAtSecondInterruption(resources, editableText.toString())
        })
        binding.garreNiaWhichOverInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOverAtThirdInterruption(resources, editableText.toString())
        })
        binding.garreNiaWicketsLostInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setWicketsAtFirstInterruption(resources, editableText.toString())
        })
        binding.garreNiaWicketsLostInterruption2Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setWicketsAtSecondInterruption(resources, editableText.toString())
        })
        binding.garreNiaWicketsLostInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setWicketsAtThirdInterruption(resources, editableText.toString())
        })

        // Overs-lost fields follow the same pattern, one watcher per interruption slot.
        binding.garreNiaOversLostForInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOversLostAtFirstInterruption(resources, editableText.toString())
        })
        binding.garreNiaOversLostForInterruption2Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOversLostAtSecondInterruption(resources, editableText.toString())
        })
        binding.garreNiaOversLostForInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setOversLostAtThirdInterruption(resources, editableText.toString())
        })
        binding.garreNiaTotalInterruption1Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setScoreAtFirstInterruption(editableText.toString())
        })
        binding.garreNiaTotalInterruption2Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setScoreAtSecondInterruption(editableText.toString())
        })
        binding.garreNiaTotalInterruption3Et.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editableText: Editable) = presenter.setScoreAtThirdInterruption(editableText.toString())
        })
    }

    /**
     * INVISIBLE rather than GONE keeps the bar's space in the layout, so nothing around it shifts
     * when it toggles.
     */
    override fun hideProgressBar() {
        binding.pbSecondInns.visibility = View.INVISIBLE
    }

    override fun showProgressBar() {
        binding.pbSecondInns.visibility = View.VISIBLE
    }

    /**
     * Inflates without the container, then keeps the root in layoutView for later findViewById
     * lookups.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = GarreNiaBinding.inflate(inflater)
        layoutView = binding.root
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs only after the view exists, because it reads the binding and attaches
        // listeners to its widgets.
        setupViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released in onDestroy, not onDestroyView. It therefore outlives a view
        // that is destroyed and recreated while the fragment stays.
        this.presenter.onDestroy()
    }

    override fun showFirstInningsData(team1Score: String?, numberOfOvers: String?) {
        // Writing these fields triggers their watchers, which pass the same values back through
        // setTeam1Score and setNumberOfOvers.
        binding.garreNiaTeam1ScoreEt.setText(team1Score)
        binding.garreNiaNumberOversEt.setText(numberOfOvers)
    }

    /**
     * The dialog builders are shared and reused, so each show sets the title, the message and the
     * OK button again, and a final result drops the par score table button of an earlier target.
     */
    override fun showFinalResult(title: String?, message: String?) {
        t2WinDialog.setTitle(title)
        t2WinDialog.setMessage(message)
        t2WinDialog.setNeutralButton(null, null)
        t2WinDialog.setPositiveButton(getString(R.string.ok), null)
        t2WinDialog.show()
    }

    /**
     * The shown text comes from ErrorMessages, chosen by code with the given message as input. The
     * message must not be null here.
     */
    override fun showError(code: Int, title: String?, message: String?) {
        val errorMessages = ErrorMessages(resources)
        errorDialog.setTitle(title)
        errorDialog.setMessage(errorMessages.getErrorMessage(code, message!!))
        errorDialog.setPositiveButton(getString(R.string.ok), null)
        errorDialog.show()
    }

    override fun showSnackbar(message: String?) {
        // The snackbar is anchored to this fragment's root view, so it requires the view to exist.
        Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG).show()
    }

    override fun showToast(message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showTarget(target: Int, title: String?, message: String?, result: MatchResult?) {

        // The result is parcelled under the key "garreNiaModel", so RateTableFragment must read it
        // back with that key.
        val bundle = Bundle()
        bundle.putParcelable("garreNiaModel", result)

        // container that hosts the table fragment
        val mContainer = activity?.findViewById<FrameLayout>(R.id.fragment_container)

        t2WinDialog.setTitle(title)
        t2WinDialog.setMessage(message)
        // The container is captured when the dialog is built, not when the button is tapped. If it
        // was null, tapping the par score table button does nothing.
        t2WinDialog.setNeutralButton(getString(R.string.par_score_table)) { _, _ ->
            val tableFragment = RateTableFragment()
            tableFragment.arguments = bundle

            if (mContainer != null) {
                // Swaps the table fragment into the activity container under the tag "garreNia".
                replaceFragment(tableFragment, mContainer.id, "garreNia")
            }
        }
        // Unlike showFinalResult, this keeps the neutral table button and pairs it with a plain OK
        // that only dismisses.
        t2WinDialog.setPositiveButton(getString(R.string.ok), null)
        t2WinDialog.show()
    }

    // Verify input values for edit texts
    fun isInputValid(mode: Int): Boolean {
        // The fields checked grow with the mode. Mode 1 checks 6 fields (first innings plus
        // interruption 1), mode 2 checks 10, and mode 3 checks 14. Any other mode, including 0,
        // returns false without asking the presenter.
        val textViewList = ArrayList<EditText>()
        val tier1 = ArrayList<EditText>()
        val tier2 = ArrayList<EditText>()

        // The overs, team 1 score and first interruption fields are in every valid mode.
        textViewList.add(binding.garreNiaTotalInterruption1Et)
        textViewList.add(binding.garreNiaWhichOverInterruption1Et)
        textViewList.add(binding.garreNiaWicketsLostInterruption1Et)
        textViewList.add(binding.garreNiaOversLostForInterruption1Et)
        textViewList.add(binding.garreNiaNumberOversEt)
        textViewList.add(binding.garreNiaTeam1ScoreEt)

        tier1.add(binding.garreNiaTotalInterruption2Et)
        tier1.add(binding.garreNiaWhichOverInterruption2Et)
        tier1.add(binding.garreNiaWicketsLostInterruption2Et)
        tier1.add(binding.garreNiaOversLostForInterruption2Et)

        tier2.add(binding.garreNiaTotalInterruption3Et)
        tier2.add(binding.garreNiaWhichOverInterruption3Et)
        tier2.add(binding.garreNiaWicketsLostInterruption3Et)
        tier2.add(binding.garreNiaOversLostForInterruption3Et)

        when (mode) {
            1 -> { }
            2 -> textViewList.addAll(tier1)
            3 -> {
                textViewList.addAll(tier1)
                textViewList.addAll(tier2)
            }
            else -> return false
        }
        // The presenter alone decides what makes each collected field valid.
        return presenter.validateFields(textViewList)
    }

    /* Find out the selectedInterruption */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Both spinners share this listener, so the parent id selects which setting changed.
        when (parent?.id) {
            binding.garreNiaInterruptionsSpinner.id -> {
                // The spinner position is stored unchanged as the mode that isInputValid and
                // calculate later read. The order of interruptions_array must therefore stay 0 =
                // none, then 1, 2 and 3 interruptions.
                presenter.selectedMode = position
                // Changing the mode also shows or hides the interruption cards, keeping the
                // visible fields in step with what isInputValid will check.
                setInterruptionVisibility(position)
            }
            // Forwards the yes/no position together with the context.
            binding.firstInningsInterruptionCheckSpinner.id -> presenter.setFirstInningsInterrupted(context, position)
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>?) {}

    /**
     * Builds up the layout cumulatively: case 3 applies case 2, which applies case 1, so cards 1
     * to n become visible. Only the last visible overs-lost field gets IME_ACTION_DONE. For mode
     * 2, case 1 first gives overs-lost 1 DONE, then case 2 turns it back to NEXT and gives
     * overs-lost 2 DONE.
     */
    private fun setInterruptionVisibility(interruption: Int) {
        when (interruption) {
            1 -> {
                binding.cardView1Si.visibility = View.VISIBLE
                binding.cardView2Si.visibility = View.GONE
                binding.cardView3Si.visibility = View.GONE
                binding.garreNiaCalcButton.visibility = View.VISIBLE
                binding.garreNiaNumberOversEt.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaTeam1ScoreEt.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaWhichOverInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaTotalInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaWicketsLostInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaOversLostForInterruption1Et.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            2 -> {
                setInterruptionVisibility(1)
                binding.cardView2Si.visibility = View.VISIBLE
                binding.cardView3Si.visibility = View.GONE
                binding.garreNiaWhichOverInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaTotalInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaWicketsLostInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaOversLostForInterruption1Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaOversLostForInterruption2Et.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            3 -> {
                setInterruptionVisibility(2)
                binding.cardView3Si.visibility = View.VISIBLE
                binding.garreNiaWhichOverInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaTotalInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaWicketsLostInterruption3Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaOversLostForInterruption2Et.imeOptions = EditorInfo.IME_ACTION_NEXT
                binding.garreNiaOversLostForInterruption3Et.imeOptions = EditorInfo.IME_ACTION_DONE
            }
            else -> {
                binding.cardView1Si.visibility = View.GONE
                binding.cardView2Si.visibility = View.GONE
                binding.cardView3Si.visibility = View.GONE
                binding.garreNiaCalcButton.visibility = View.GONE
            }
        }
    }

    private fun validateAndCalculate(view: View) {
        // The mode comes from the presenter, which onItemSelected last updated, not from
        // re-reading the spinner.
        val selectedMode = presenter.selectedMode
        val selectedInterruption = binding.firstInningsInterruptionCheckSpinner.selectedItemPosition
        // Validation runs before the yes/no check, even though its result is then used only when
        // that spinner has a choice.
        val isValidInput = isInputValid(selectedMode)
        // Without an activity nothing further happens: no keyboard hiding, no dialog and no
        // calculation.
        activity?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard using the tapped button's window token before any dialog appears.
            imm.hideSoftInputFromWindow(view.windowToken, 0)

            // A missing first innings interruption answer takes priority over blank fields and
            // shows its own message.
            if (selectedInterruption == 0) {
                errorDialog.setTitle(getString(R.string.incomplete_information))
                errorDialog.setMessage(getString(R.string.fill_first_innings_interruption_selection))
                errorDialog.setPositiveButton(getString(R.string.ok), null)
                errorDialog.show()
            } else {
                if (isValidInput) {
                    // Reached only with a yes/no choice made and every field for the current mode
                    // accepted by the presenter.
                    this.presenter.calculate(selectedMode)
                } else {
                    errorDialog.setTitle(getString(R.string.incomplete_information))
                    errorDialog.setMessage(getString(R.string.fill_the_blanks))
                    errorDialog.setPositiveButton(getString(R.string.ok), null)
                    errorDialog.show()
                }
            }
        }

    }

}
