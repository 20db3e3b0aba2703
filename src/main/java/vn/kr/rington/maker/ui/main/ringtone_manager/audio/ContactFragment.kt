/*
 * Lists the device's contacts and sets the audio file passed in the arguments as the ringtone for
 * one contact or for every ticked contact. The view is set up once: the recycler, the click
 * handlers and the first contact load. Each resume then chooses between the list and a permission
 * prompt. Contacts come from fileRepository and are wrapped as unselected ContactType rows that
 * replace the adapter's items. Selection lives only in those rows, so the save button state and
 * the bulk assignment both read it back from the adapter.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import timber.log.Timber

import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isContactAccepted
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.BuildConfig
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentContactBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.listener.AudioFileListener

class ContactFragment : BaseCachedViewFragment(), AudioFileListener {
    private var _binding: FragmentContactBinding? = null
    /**
     * Throws if used before onInitializeView sets _binding or after onDestroy clears it.
     */
    private val binding: FragmentContactBinding
        get() = _binding!!

    private val myAdapter by lazy { MyAdapter() }
    private val audioFile by lazy {
        // Read once, on first use. Falls back to AudioFile.EMPTY when there are no arguments or
        // the key is absent.
        arguments?.getParcelable<AudioFile>(ARGS_AUDIO_FILE) ?: AudioFile.EMPTY
    }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts. The result code is ignored; loadContact checks the permission again itself.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadContact()
        }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.run {
            // Checked on every resume, so coming back from settings with the permission granted
            // swaps the prompt for the list.
            recyclerView.isVisible = isContactAccepted(context)
            llContactPermission.root.isVisible = !isContactAccepted(context)
        }
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false; running it again would add a second set of
        // click subscriptions to compositeDisposable and reload the contacts.
        if (isViewCreated.not()) {
            initView()
            bindView()
        }
    }

    private fun bindView() {
        binding.toolbar.title.text =
            context?.getString(R.string.txt_title_contact) ?: return
    }

    private fun initView() {
        setupRecycler()
        setupListener()
        loadContact()
    }

    private fun setupListener() {
        binding.run {
            compositeDisposable.addAll(
                toolbar.btnBack.click { pop() },
                toolbar.btnSave.click { setRingtoneToMultipleContact() },
                llContactPermission.btnAllowPermission.click {
                    requestContactPermission()
                }
            )
        }
    }

    private fun updateStateButtonSave() {
        // Enabled only while at least one contact row is selected, which also keeps
        // setRingtoneToMultipleContact from running on an empty selection.
        binding.toolbar.btnSave.isEnabled = isContactSelected(myAdapter)
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = myAdapter
            // With no animator, the notifyItemChanged calls from selection toggles redraw rows
            // without a change animation.
            itemAnimator = null
        }
    }

    private fun loadContact() {
        // Without permission nothing loads and the current list stays as it is.
        if (isContactAccepted(context).not()) return
        compositeDisposable.add(
            fileRepository
                .loadContact()
                .observeOn(AndroidSchedulers.mainThread())
                .map { convert(it) }
                .subscribe({
                    // Clearing first makes each load replace the list instead of appending to it,
                    // and it drops all earlier selections.
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                    loadAds(it.size)
                }, { Timber.e(it) })
        )
    }

    private fun convert(contactFiles: List<ContactFile>): List<MyViewType> {
        val result = mutableListOf<MyViewType>()

        result.addAll(contactFiles.map {
            // Every row starts unselected and sends its clicks back to this fragment through
            // AudioFileListener.
            MyViewType.ContactType(isSelected = false, contactFile = it, audioFileListener = this)
        })

        return result
    }

    private fun loadAds(sizeContacts: Int) {
        // No-op
    }

    private fun requestContactPermission() {
        compositeDisposable.add(
            RxPermissions(this)
                .request(
                    Manifest.permission.READ_CONTACTS,
                    Manifest.permission.WRITE_CONTACTS
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // RxPermissions emits true only when both READ_CONTACTS and WRITE_CONTACTS are
                    // granted. Any refusal sends the user to the app settings page.
                    if (it) {
                        loadContact()
                    } else {
                        openSettingDevicePermission()
                    }
                }, { Timber.e(it) })
        )
    }

    private fun openSettingDevicePermission() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A package URI built from APPLICATION_ID opens this app's own details page in settings.
        intent.data = Uri.fromParts(
            "package",
            BuildConfig.APPLICATION_ID, null
        )
        intent.apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        }
        // Launched through startForResult so that returning from settings triggers loadContact.
        startForResult.launch(intent)
    }

    override fun clickToInternalStorage() {
        // No-op
    }

    override fun clickToAudioFile(audioFile: AudioFile) {
        // No-op
    }

    override fun clickToPlayAudio(audioFile: AudioFile) {
        // No-op
    }

    override fun clickToContactFile(contactFile: ContactFile) {
        // Uses an empty message if no context is attached. The lambda assigns the ringtone to this
        // single contact.
        showConfirmSetRingtone(
            context?.resources?.getString(R.string.txt_confirm_set_ringtone_to_contact)
                ?: ""
        ) {
            setRingToneToContact(contactFile)
        }
    }

    override fun loadAudioWithType(audioType: AudioType) {
        // No-op
    }

    override fun clickToSelectContact(contactFile: ContactFile) {
        // Toggles the row first, then re-evaluates whether save should be enabled.
        clickToSelectContact(myAdapter, contactFile)
        updateStateButtonSave()
    }

    private fun setRingtoneToMultipleContact() {
        // Takes the selection at the moment of the click; later toggles do not affect this run.
        val listContactSelected = getListContactSelected(myAdapter)
        compositeDisposable.add(
            Observable.fromIterable(listContactSelected)
                .flatMapSingle {
                    fileRepository
                        .setRingtoneToContact(it, audioFile)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_set_ringtone_success) ?: ""
                    )
                }, {
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_set_ringtone_fail) ?: ""
                    )
                })
        )
    }

    /**
     * The single-contact path used by clickToContactFile. It shows one toast for the outcome.
     */
    private fun setRingToneToContact(contactFile: ContactFile) {
        compositeDisposable.add(
            fileRepository
                .setRingtoneToContact(contactFile, audioFile)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_set_ringtone_success) ?: ""
                    )
                }, {
                    ToastUtil.showToast(
                        context,
                        context?.getString(R.string.txt_set_ringtone_fail) ?: ""
                    )
                })
        )
    }

    private fun clickToSelectContact(adapter: MyAdapter, contactFile: ContactFile) {
        // Matches by contact id, taking the first ContactType row with that id and skipping rows
        // of other types.
        val position = adapter.items.indexOfFirst {
            it is MyViewType.ContactType && contactFile.id == it.contactFile.id
        }
        // indexOfFirst returns -1 when no row has that id, for example after a reload replaced the
        // items; the click is then ignored.
        if (position == -1) {
            return
        }
        (adapter.items[position] as MyViewType.ContactType).isSelected =
            !(adapter.items[position] as MyViewType.ContactType).isSelected
        // Rebinds only the toggled row instead of the whole list.
        adapter.notifyItemChanged(position)
    }

    private fun isContactSelected(adapter: MyAdapter): Boolean {
        // filterIsInstance keeps rows of other view types out of the check.
        return adapter.items.filterIsInstance<MyViewType.ContactType>()
            .any { it.isSelected }
    }

    private fun getListContactSelected(adapter: MyAdapter): List<ContactFile> {
        return adapter.items
            .filterIsInstance<MyViewType.ContactType>()
            .filter { it.isSelected }
            .map { it.contactFile }
    }

    override fun onDestroy() {
        // After this, any binding access throws.
        _binding = null
        super.onDestroy()
    }

    companion object {
        private const val ARGS_AUDIO_FILE = "ARGS_AUDIO_FILE"
        val TAG: String = ContactFragment::class.java.simpleName

        fun newInstance(audioFile: AudioFile = AudioFile.EMPTY): ContactFragment {
            val fragment = ContactFragment()
            val bundle = Bundle()
            // Stored in the arguments bundle, which the lazy audioFile property reads back later.
            bundle.putParcelable(ARGS_AUDIO_FILE, audioFile)
            fragment.arguments = bundle
            return fragment
        }
    }
}
