/*
 * Shows the device's contacts as a list grouped under header rows and lets the user choose a
 * ringtone for one contact on a separate screen. On first setup the fragment wires the list and
 * buttons, then loads grouped contacts from fileRepository, but only when contact permission is
 * held. Each group becomes a header row followed by contact rows that show the system default
 * ringtone name. Tapping a row launches SelectRingtoneActivity. Its result carries a row position
 * and a ringtone name, which are written back into that row's ContactFile. If permission is
 * refused, the app details settings screen opens, and contacts reload when the user returns.
 */
package vn.kr.rington.maker.ui.main.ringtone_manager.contact

import android.Manifest
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.gone
import vn.kr.rington.common.extension.isContactAccepted
import vn.kr.rington.common.extension.startActivityForResult2
import vn.kr.rington.common.extension.visible
import vn.kr.rington.common.listener.Fun2Callback
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.FragmentContactsManagerBinding
import vn.kr.rington.maker.extension.getDefaultRingtoneSystemName
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.model.ContactFile
import vn.kr.rington.maker.ui.base.BaseCachedViewFragment
import vn.kr.rington.maker.ui.base.adapater.MyAdapter
import vn.kr.rington.maker.ui.base.adapater.MyViewType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.ContactHeaderType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.ContactManagerType
import vn.kr.rington.maker.ui.base.adapater.MyViewType.ContactType
import vn.kr.rington.maker.ui.main.ringtone_manager.select_ringtone.SelectRingtoneActivity

class ContactManagerFragment : BaseCachedViewFragment() {
    companion object {
        private const val ARGS_AUDIO_FILE = "ARGS_AUDIO_FILE"

        private const val TAG = "ContactManagerFragment"

        fun getTAG() = TAG

        fun newInstance(audioFile: AudioFile = AudioFile.EMPTY) = ContactManagerFragment().apply {
            arguments = bundleOf(
                ARGS_AUDIO_FILE to audioFile
            )
        }
    }

    /**
     * Throws if read while _binding is null, that is before onInitializeView or after onDestroy,
     * so late async callbacks must check _binding first.
     */
    private val binding get() = _binding!!

    private var _binding: FragmentContactsManagerBinding? = null

    private val myAdapter: MyAdapter by lazy { MyAdapter() }

    /**
     * Reads back the value newInstance stored, falling back to AudioFile.EMPTY when there are no
     * arguments or the entry is missing.
     */
    private val audioFile: AudioFile by lazy {
        arguments?.getParcelable(ARGS_AUDIO_FILE)
            ?: AudioFile.EMPTY
    }

    /**
     * A missing result intent or position extra gives -1, so no row is touched; a missing ringtone
     * name becomes an empty string.
     */
    private val onSetRingtoneContactResult = startActivityForResult2({
        val position = it?.getIntExtra("EXTRA_POSITION", -1) ?: -1
        val ringtoneName = it?.getStringExtra("EXTRA_RINGTONE_RESULT") ?: ""
        if (position >= 0) {
            updateRingtoneSelected(myAdapter, position, ringtoneName)
        }
    })

    // Reloads contacts after returning from the app settings screen.
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        loadContact()
    }

    override fun onInitializeView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContactsManagerBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume so that a permission granted in system settings shows the list
        // again; both views use the same check, so exactly one of the list and the permission
        // prompt is visible.
        binding.recyclerView.visibility =
            if (isContactAccepted(context)) View.VISIBLE else View.GONE
        binding.llContactPermission.root.visibility =
            if (isContactAccepted(context)) View.GONE else View.VISIBLE
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Setup runs only when isViewCreated is false; a call with true leaves listeners and data
        // as they are, so click subscriptions are not added to compositeDisposable twice.
        if (!isViewCreated) {
            initView()
            bindView()
        }
    }

    private fun bindView() {
        context ?: return
        binding.toolbar.title.text = context?.getString(R.string.txt_title_contact)!!
    }

    private fun initView() {
        setupRecycler()
        setupListener()
        loadContact()
    }

    private fun setupListener() {
        compositeDisposable.addAll(
            binding.toolbar.btnBack.click {
                pop()
            },
            binding.llContactPermission.btnAllowPermission.click {
                requestContactPermission()
            },
        )
    }

    private fun setupRecycler() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@ContactManagerFragment.context)
            adapter = myAdapter
            // With no item animator, notifyItemChanged in updateRingtoneSelected redraws a row
            // without a change animation.
            itemAnimator = null
        }
    }

    private fun loadContact() {
        // Without permission nothing loads and the shimmer stays hidden; onResume shows the
        // permission prompt instead.
        if (!isContactAccepted(context)) return

        binding.lnlShimmerContact.root.visible()

        compositeDisposable.add(
            fileRepository.loadGroupsContact()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    convert(
                        groups = it
                    )
                }
                .doAfterTerminate {
                    if (_binding != null) {
                        binding.lnlShimmerContact.root.gone()
                    }
                }
                .subscribe({
                    // Clearing first makes a reload replace rows instead of appending, since
                    // loadContact can run again after a permission grant or a return from
                    // settings.
                    myAdapter.clearItems()
                    myAdapter.addItems(it)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Flattens groups in map order, for example {"A": [c1, c2], "B": [c3]} becomes [header A, c1,
     * c2, header B, c3]; updateRingtoneSelected looks rows up by index in this flat list. Returns
     * an empty list when the fragment has no context.
     */
    private fun convert(groups: Map<String, List<ContactFile>>): List<MyViewType> {
        val context = context ?: return listOf()
        val defaultRingtoneName = context.getDefaultRingtoneSystemName(RingtoneManager.TYPE_RINGTONE)
        return mutableListOf<MyViewType>().apply {
            groups.forEach { (numberFirst, contact) ->
                val contactHeader = ContactHeaderType(groupName = numberFirst)
                val items = contact.map {
                    // Every row starts with the same system default ringtone name, or an empty
                    // string when that name is null.
                    val ringtoneName = defaultRingtoneName ?: ""
                    ContactManagerType(
                        isSelected = false,
                        ringtoneSystems = ringtoneName,
                        contactFile = it,
                        onClickContact = Fun2Callback { position, contactFile ->
                            startSetRingtone(context, position, contactFile)
                        }
                    )
                }
                add(contactHeader)
                addAll(items)
            }
        }
    }

    private fun startSetRingtone(context: Context, position: Int, contactFile: ContactFile) {
        // The selection screen is launched only inside showAd's callback, so nothing opens unless
        // that callback runs.
        showAd("YOUR_AD_UNIT_ID") {
            val intent = SelectRingtoneActivity.createIntent(
                context = context,
                position = position,
                contactFile = contactFile
            )
            onSetRingtoneContactResult.launch(intent)
        }
    }

    private fun requestContactPermission() {
        compositeDisposable.add(
            RxPermissions(this).request(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isGranted ->
                    if (isGranted) {
                        loadContact()
                    } else {
                        openSettingDevicePermission()
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    private fun openSettingDevicePermission() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS;
        // Builds the package URI for the app details screen; its result arrives through
        // startForResult, which reloads contacts.
        val uri = Uri.fromParts("package", "vamedia.audio.cutter.merger.ringtone.maker", null)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startForResult.launch(intent)
    }

    private fun updateRingtoneSelected(
        adapter: MyAdapter,
        position: Int,
        ringtoneName: String
    ) {
        // A position that is out of range or falls on a header row changes no data, but
        // notifyItemChanged is still called for it.
        val item = adapter.items.getOrNull(position) as? ContactManagerType
        item?.contactFile?.ringtoneName = ringtoneName
        adapter.notifyItemChanged(position)
    }

    private fun getListContactSelected(adapter: MyAdapter): List<ContactFile> {
        // Only ContactType rows are collected; headers and other row types are skipped.
        return adapter.items.filterIsInstance<ContactType>().map {
            it.contactFile
        }
    }

    override fun onDestroy() {
        // After this point binding throws, so any callback still pending must check _binding
        // before touching views.
        _binding = null
        super.onDestroy()
    }
}
