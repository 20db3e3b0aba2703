/*
 * Shows a searchable list of speech languages, lets the user mark one, and saves it when Done is
 * tapped. onCreate inflates the binding, then initView wires the back, search and Done controls
 * and fills the list through loadData. Each search edit rebuilds the adapter rows from the
 * filtered list. Tapping a row changes only the in-memory selection. Done shows an ad, then reads
 * the selected row, stores it in appPreference, returns RESULT_OK and finishes.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.setHideKeyboardOnTouchOutside
import vn.kr.rington.common.listener.Fun1Callback
import vn.kr.rington.maker.databinding.ActivitySpeechLanguageBinding
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType

class SpeechLanguageActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SpeechLanguageActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySpeechLanguageBinding
    /**
     * Created on first use in initView; every later loadData call replaces the rows of this same
     * instance instead of attaching a new adapter.
     */
    private val myAdapter by lazy {
        MyAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView runs, because reading a lateinit property
        // earlier throws UninitializedPropertyAccessException.
        binding = ActivitySpeechLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        loadAd()
    }

    private fun loadAd() {
        binding.myAdView.showBannerView(this, "ca-app-pub-0000000000000000/0000000000")
    }

    private fun initView() {
        binding.toolbar.btnBack.click {
            finish()
        }
        binding.rootLayout.also {
            it.setHideKeyboardOnTouchOutside()
        }

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.also {
            it.layoutManager = layoutManager
            it.adapter = myAdapter
            // With no item animator, the full refreshes from itemSelect and loadData redraw rows
            // without change animations.
            it.itemAnimator = null
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                filterLanguage(s.toString())
            }
        })

        binding.toolbar.btnDone.click {
            handleResultData()
        }

        loadData()
    }

    private fun handleResultData() {
        // The save, result and finish happen only when showAd invokes this callback.
        showAd("ca-app-pub-0000000000000000/1111111111") {
            val language = myAdapter.isLanguageSelected()
            appPreference.saveSpeechLanguage(language)
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun filterLanguage(search: String) {
        loadData(search)
    }

    /**
     * Row selection comes from the saved preference, so a row tapped but not yet saved loses its
     * mark whenever the search text changes.
     */
    private fun loadData(search: String = "") {
        val saveLanguage = appPreference.getSpeechLanguage()
        val mutableListOf = mutableListOf<MyViewType>()
        // Matching is a case-insensitive substring test, so "ENG" matches "English". Text of only
        // spaces counts as blank and lists every language.
        val filterList = if (search.isBlank()) getSupportLanguageList() else getSupportLanguageList().filter {
            it.name.lowercase().contains(search.lowercase())
        }
        // The saved language gets the newest timestamp so it is listed first
        val languageTypeList = filterList.onEach {
            if (it.code == saveLanguage?.code) {
                it.saveAt = System.currentTimeMillis()
            }
        }.sortedByDescending {
            it.saveAt
        }.map {
            MyViewType.SpeechLanguageType(
                isSelected = it.code == saveLanguage?.code, languageData = it,
                onLanguageClick = Fun1Callback { language ->
                    myAdapter.itemSelect(language)
                }
            )
        }
        mutableListOf.addAll(languageTypeList)
        myAdapter.apply {
            // Clearing first keeps the old rows from staying alongside the new list.
            clearItems()
            addItems(mutableListOf)
        }
    }

    private fun MyAdapter.itemSelect(supportLanguage: SupportLanguage) {
        // Every row is unmarked first so that at most one row stays selected.
        this.items.filterIsInstance<MyViewType.SpeechLanguageType>()
            .forEach { it.isSelected = false }
        val index = this.items.indexOfFirst {
            (it is MyViewType.SpeechLanguageType) && it.languageData.code == supportLanguage.code
        }
        // When the code is not among the current rows, indexOfFirst returns -1 and getOrNull gives
        // null, so every row is left unmarked.
        val myViewType = this.items.getOrNull(index)
        (myViewType as? MyViewType.SpeechLanguageType)?.isSelected = true

        // The whole list is refreshed because both the old and the new selected rows change.
        this.notifyDataSetChanged()
    }

    /**
     * Returns the language of the first row whose isSelected is true.
     */
    private fun MyAdapter.isLanguageSelected(): SupportLanguage {
        // Falls back to the saved language, then en-US, when no row is selected, for example when
        // the search hides the saved language.
        return this.items.filterIsInstance<MyViewType.SpeechLanguageType>()
            .firstOrNull { it.isSelected }?.languageData
            ?: appPreference.getSpeechLanguage()
    }
}
