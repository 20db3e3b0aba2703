/*
 * Shows the device's contacts in a list so the user can give one contact, or several selected
 * ones, the audio file passed in the launch intent as its ringtone. onCreate wires the toolbar and
 * permission buttons, then calls loadContact, which fills MyAdapter with ContactType rows only
 * while contact permission is held. onResume switches between the list and the permission panel.
 * Row callbacks come back through AudioFileListener: a tap asks for confirmation and sets that one
 * contact, while a selection toggle flips the row's isSelected flag and updates Save. Save walks
 * the selected rows and sets the ringtone on each through fileRepository.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.audio

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.isContactAccepted
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ActivityContactBinding
import vn.kr.rington.maker.firebase.sendEventName
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.AudioType
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.model.RingtoneSelectType
import vn.kr.rington.maker.ui.base.BaseActivity
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.main.listener.AudioFileListener

class ContactActivity : BaseActivity(), AudioFileListener {
    private lateinit var binding: ActivityContactBinding
    /**
     * Read once, on first use. On API 33 and later the typed getParcelableExtra is used, and older
     * versions cast the untyped result. A missing intent or extra falls back to AudioFile.EMPTY,
     * so the ringtone calls always get a non-null value.
     */
    private val audioFile: AudioFile by lazy {
        getIntent()?.run {
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelableExtra(ARGS_AUDIO_FILE, AudioFile::class.java)
            } else {
                getParcelableExtra(ARGS_AUDIO_FILE) as? AudioFile
            }
            args?.let {
                return@lazy args
            }
        }
        AudioFile.EMPTY
    }
    private val myAdapter by lazy {
        MyAdapter()
    }

    // Reload contacts when returning from the app's permission settings
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            loadContact()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        bindView()
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so granting permission in system settings and coming
        // back shows the list. The list and the permission panel always have opposite visibility.
        binding.recyclerView.visibility =
            if (isContactAccepted(this)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.llContactPermission.root.visibility =
            if (isContactAccepted(this)) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    private fun bindView() {
        binding.toolbar.title.text = getString(R.string.txt_title_contact)
    }

    private fun initView() {

        setupRecycler()
        setupListener()
        // Without permission this returns at once. The list is then filled later, either from the
        // permission request or when the user returns from the settings screen.
        loadContact()

    }


    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                finish()
            },
            binding.toolbar.btnSave.click {
                setRingtoneToMultipleContact()
            },
            binding.llContactPermission.btnAllowPermission.click {
                requestContactPermission()
            }
        )
    }

    private fun updateStateButtonSave() {
        // Save is enabled only while at least one ContactType row is selected. Setup calls this
        // with an empty adapter, so Save starts disabled, and each selection toggle calls it
        // again.
        binding.toolbar.btnSave.isEnabled = isContactSelected(myAdapter)
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = myAdapter
        // With no item animator, the notifyItemChanged call on each selection toggle redraws the
        // row without a change animation.
        binding.recyclerView.itemAnimator = null
        updateStateButtonSave()
    }

    private fun loadContact() {
        if (!isContactAccepted(this)) {
            return;
        }
        // The loading state stays visible until the stream succeeds or fails, and both paths call
        // showContent.
        binding.containerState.showLoading(R.layout.layout_loading_white)
        compositeDisposable.add(fileRepository.loadContact()
            .observeOn(AndroidSchedulers.mainThread())
            .map { path ->
                convert(path)
            }
            .subscribe({ contacts ->
                binding.containerState.showContent()
                // The list is cleared before adding, so a repeated load replaces the rows instead
                // of appending duplicates. A repeated load happens after a permission grant or
                // after returning from settings.
                myAdapter.clearItems()
                myAdapter.addItems(contacts)
                loadAds(contacts.size)
            }, { throwable ->
                binding.containerState.showContent()
                Timber.e(throwable)
            }))
    }

    private fun convert(contactFiles: List<ContactFile>): List<MyViewType> {
        // Every row starts unselected. The activity is passed as the listener so that row taps
        // reach clickToContactFile and clickToSelectContact.
        return contactFiles.map { MyViewType.ContactType(isSelected = false, contactFile = it, audioFileListener = this) }
    }

    private fun requestContactPermission() {
        val arrPermission = arrayOf(
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
        )
        // RxPermissions emits a single true only when both permissions are granted. Denying either
        // one sends the user to the app's settings page.
        compositeDisposable.add(
            RxPermissions(this).request(*arrPermission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ statusPermissions ->
                    if (statusPermissions) {
                        loadContact()
                    } else {
                        openSettingDevicePermission()
                    }
                }, { throwable ->
                    Timber.e(throwable)
                })
        )
    }

    private fun openSettingDevicePermission() {
        val intent = android.content.Intent()
        val packageName = "vamedia.audio.cutter.merger.ringtone.maker"

        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = android.net.Uri.fromParts("package", packageName, null)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // The settings screen is launched through startForResult, so returning from it calls
        // loadContact whatever the result code is.
        startForResult.launch(intent)
    }

    override fun clickToContactFile(contactFile: ContactFile) {
        // The contact is changed only after the user confirms in the dialog.
        showConfirmSetRingtone(resources?.getString(R.string.txt_confirm_set_ringtone_to_contact) ?: "") {
            setRingToneToContact(contactFile)
        }
    }

    override fun clickToSelectContact(contactFile: ContactFile) {
        clickToSelectContact(myAdapter, contactFile)
        updateStateButtonSave()
    }

    private fun setRingtoneToMultipleContact() {
        // The selected contacts are taken as a snapshot when Save is clicked. flatMapSingle runs
        // one set per contact, so results can arrive in any order. The success event and toast
        // fire once for each contact that succeeds. The first failure shows the failure toast and
        // ends the stream. For example, with three contacts selected and the second one failing,
        // at most one success toast can appear before the failure toast.
        compositeDisposable.add(Observable.fromIterable(getListContactSelected(myAdapter))
            .flatMapSingle { contactFile ->
                fileRepository.setRingtoneToContact(contactFile, audioFile)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ success ->
                this.sendEventName("SetToContact")
                ToastUtil.showToast(this,getString(R.string.txt_set_ringtone_success))
            }, { throwable ->
                ToastUtil.showToast(this,getString(R.string.txt_set_ringtone_fail))
            }))
    }

    private fun setRingToneToContact(contactFile: ContactFile) {
        compositeDisposable.add(fileRepository.setRingtoneToContact(contactFile, audioFile)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                this.sendEventName("SetToContact")
                // A single-contact set ends on the congratulation screen, not on a toast.
                onShowCongratulation(RingtoneSelectType.CONTACT)
            }, { throwable ->
                ToastUtil.showToast(this,getString(R.string.txt_set_ringtone_fail))
            }))
    }

    private fun clickToSelectContact(adapter: MyAdapter, contactFile: ContactFile) {
        // The row is found by contact id, not by position, so it is still found after a reload. A
        // contact missing from the list gives index -1 and is ignored.
        val index = adapter.items.indexOfFirst { myViewType ->
            myViewType is MyViewType.ContactType && contactFile.id == myViewType.contactFile.id
        }
        if (index != -1) {
            val myViewType = adapter.items[index] as MyViewType.ContactType
            myViewType.isSelected = !myViewType.isSelected
            adapter.notifyItemChanged(index)
        }
    }

    private fun isContactSelected(adapter: MyAdapter): Boolean = adapter.items.filterIsInstance<MyViewType.ContactType>().any { it.isSelected }
    /**
     * The contacts are returned in the adapter's row order.
     */
    private fun getListContactSelected(adapter: MyAdapter): List<ContactFile> = adapter.items.filterIsInstance<MyViewType.ContactType>().filter { it.isSelected }.map { it.contactFile }

    companion object {
        /**
         * The default argument lets callers open the screen without a real audio file. The extra
         * is stored under the same key that the lazy audioFile reads.
         */
        fun createIntent(context: Context, audioFile: AudioFile = AudioFile.EMPTY): Intent {
            val intent = Intent(context, ContactActivity::class.java)
            intent.putExtra(ARGS_AUDIO_FILE, audioFile)
            return intent
        }

        private const val ARGS_AUDIO_FILE = "ARGS_AUDIO_FILE"
    }

    private fun loadAds(sizeContacts: Int) {
    }

    override fun loadAudioWithType(audioType: AudioType) {
    }

    override fun clickToAudioFile(file: AudioFile) {
    }

    override fun clickToInternalStorage() {

    }

    override fun clickToPlayAudio(file: AudioFile) {
    }
}
