/*
 * Shows a searchable single-choice list of locales that the caller passes in an intent extra, and
 * saves the chosen one as a language tag. The caller builds the intent with createIntent. The list
 * is read lazily from the extra and turned into adapter rows on start and again after every search
 * edit. A row starts selected when its tag matches appPreference.currentLocaleLang, and clicking a
 * row moves the mark within the adapter items. Done saves the marked tag and returns RESULT_OK.
 */
package vn.kr.rington.maker.ui.text_to_audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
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
import java.io.Serializable
import java.util.ArrayList
import java.util.Locale

class LocaleReadyActivity : BaseActivity() {

    companion object {
        private const val EXTRA_LOCALE = "EXTRA_LOCALE"

        /**
         * A null list is accepted, and the screen then reads it as an empty list.
         */
        fun createIntent(context: Context, arrayList: ArrayList<Locale>?): Intent {
            return Intent(context, LocaleReadyActivity::class.java).apply {
                putExtra(EXTRA_LOCALE, arrayList as Serializable?)
            }
        }
    }

    private lateinit var binding: ActivitySpeechLanguageBinding

    private val myAdapter: MyAdapter by lazy {
        MyAdapter()
    }

    /**
     * If the extra is missing, the elvis fallback gives an empty list, so no rows are shown.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val listLocalReady: List<Locale> by lazy {
        // The typed overload is only available from API 33 on
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(EXTRA_LOCALE, Serializable::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_LOCALE)
        }

        (list as List<Locale>?) ?: emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySpeechLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        loadAd()
    }

    private fun loadAd() {
        binding.myAdView.showBannerView(this, "<BANNER_AD_UNIT_ID>")
    }

    private fun initView() {
        binding.toolbar.btnBack.click { finish() }

        binding.rootLayout.setHideKeyboardOnTouchOutside()

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@LocaleReadyActivity)
            adapter = myAdapter
            itemAnimator = null
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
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

    /**
     * The preference, result and finish all run only inside the showAd callback. If no row is
     * marked, an empty string is stored.
     */
    private fun handleResultData() {
        showAd("<AD_UNIT_ID>") {
            val selectedVoice = isLanguageSelected(myAdapter)
            appPreference.currentLocaleLang = selectedVoice?.toLanguageTag() ?: ""
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun filterLanguage(search: String) {
        loadData(search)
    }

    /**
     * Matching is a case-insensitive substring test on displayName, so the empty default keeps
     * every locale; for example "eng" matches "English (United States)". Each rebuild takes
     * isSelected from the stored preference, not from earlier clicks, so typing after clicking a
     * row restores the mark to the saved tag.
     */
    private fun loadData(search: String = "") {
        val listItem = mutableListOf<MyViewType>()

        val listLocale = listLocalReady.filter {
            it.displayName.lowercase().contains(search.lowercase())
        }
            .map {
                MyViewType.LocaleType(
                    isSelected = it.toLanguageTag() == appPreference.currentLocaleLang,
                    locale = it,
                    onLanguageClick = Fun1Callback { locale ->
                        itemSelect(myAdapter, locale)
                    }
                )
            }

        listItem.addAll(listLocale)

        // Clearing first makes each search replace the previous rows rather than append to them.
        myAdapter.clearItems()
        myAdapter.addItems(listItem)
    }

    /**
     * Every mark is cleared first, so at most one row stays selected. If no row has the tag,
     * indexOfFirst gives -1, getOrNull returns null and nothing is marked. The full notify covers
     * both the old and the new row.
     */
    private fun itemSelect(adapter: MyAdapter, locale: Locale) {
        adapter.items.filterIsInstance<MyViewType.LocaleType>().forEach {
            it.isSelected = false
        }

        val indexChange = adapter.items.indexOfFirst {
            it is MyViewType.LocaleType && it.locale.toLanguageTag() == locale.toLanguageTag()
        }

        adapter.items.getOrNull(indexChange)?.let { (it as? MyViewType.LocaleType)?.isSelected = true }

        adapter.notifyDataSetChanged()
    }

    /**
     * Only the current, possibly filtered, items are searched. A marked locale hidden by the
     * search text is therefore not found, and handleResultData saves an empty tag.
     */
    private fun isLanguageSelected(adapter: MyAdapter): Locale? {
        return adapter.items.find {
            it is MyViewType.LocaleType && it.isSelected
        }?.let {
            (it as? MyViewType.LocaleType)?.locale
        }
    }
}
