/*
 * Loads one image into a crop view and lets the user rotate, flip and crop it. Saving runs in two
 * asynchronous stages. First the crop view delivers a bitmap to save. Then fileRepository writes
 * that bitmap to a file on a stream observed on the main thread, and the resulting path goes back
 * to the caller. The loading state set when Save is pressed stays on across both stages.
 */
package vn.kr.rington.maker.ui.video_player

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.File
import timber.log.Timber
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.utils.ToastUtil
import vn.kr.rington.maker.databinding.ActivityCropImageBinding
import vn.kr.rington.maker.model.AudioFile
import vn.kr.rington.maker.ui.base.BaseActivity

/**
 * Crops the image at EXTRA_IMAGE_PATH (or EXTRA_IMAGE's path) and returns the saved file's path
 * under EXTRA_COVER with RESULT_OK.
 */
class CropImageActivity : BaseActivity() {
    private lateinit var binding: ActivityCropImageBinding

    /**
     * On API 33 and above the typed getParcelableExtra is used; older versions cast the untyped
     * result. A missing or wrong-typed extra falls back to AudioFile.EMPTY instead of null.
     */
    private val videoFile: AudioFile by lazy {
        val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_IMAGE, AudioFile::class.java)
        } else {
            intent.getParcelableExtra<Parcelable>(EXTRA_IMAGE) as? AudioFile
        }
        file ?: AudioFile.EMPTY
    }
    private val path: String by lazy {
        // Without a path extra, the path of the file extra (empty for AudioFile.EMPTY).
        intent.getStringExtra(EXTRA_IMAGE_PATH) ?: videoFile.path
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        setupListener()
    }

    private fun initView() {
        // This is where path is first read, so both lazy extras are resolved here, and loading
        // happens asynchronously from a file URI.
        binding.cropImageView.setImageUriAsync(Uri.fromFile(File(path)))
    }

    private fun setupListener() {
        // All click subscriptions are held in compositeDisposable alongside the save stream.
        compositeDisposable.addAll(
            binding.btnBack.click {
                finish()
            },
            binding.btnSave.click {
                saveCrop()
            },
            binding.btnLeftRotate.click {
                leftRotate()
            },
            binding.btnRightRotate.click {
                rightRotate()
            },
            binding.btnFlipV.click {
                flipV()
            },
            binding.btnFlipH.click {
                flipH()
            },
        )
    }

    private fun saveCrop() {
        binding.containerState.showLoading()
        // The listener must be set before croppedImageAsync starts, so the cropped result reaches
        // save.
        binding.cropImageView.setOnCropImageCompleteListener { _, result ->
            save(result.bitmap)
        }
        binding.cropImageView.croppedImageAsync()
    }

    private fun save(bitmap: Bitmap?) {
        // kotlin.run is inline, so the return exits save itself. On a null bitmap the loading
        // state is undone, a toast is shown, and no result is set.
        bitmap ?: kotlin.run {
            binding.containerState.showContent()
            ToastUtil.showToast(this, "Crop image fail")
            return
        }
        compositeDisposable.add(
            fileRepository
                .cropImageToFile(bitmap)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    binding.containerState.showContent()
                }
                .subscribe({
                    changeColor(it)
                }, {
                    Timber.e(it)
                    ToastUtil.showToast(this, "Save image fail")
                }),
        )
    }

    private fun changeColor(coverFile: File) {
        // The only path that sets RESULT_OK. It is reached only after the file is saved, and it
        // puts the file's absolute path under EXTRA_COVER.
        val intent = Intent()
        intent.putExtra(EXTRA_COVER, coverFile.absolutePath)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun leftRotate() {
        binding.cropImageView.rotateImage(-90)
    }

    private fun rightRotate() {
        binding.cropImageView.rotateImage(90)
    }

    private fun flipV() {
        // This assigns true rather than toggling, so further presses leave the image flipped.
        binding.cropImageView.isFlippedVertically = true
    }

    private fun flipH() {
        binding.cropImageView.isFlippedHorizontally = true
    }

    companion object {
        /**
         * Public so callers can read the path from the returned result intent.
         */
        const val EXTRA_COVER = "EXTRA_COVER"
        /**
         * The input keys are private, so callers go through createIntent. Each overload sets
         * exactly one of them, and the path extra wins when both are present.
         */
        private const val EXTRA_IMAGE = "EXTRA_IMAGE"
        private const val EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH"
        fun createIntent(context: Context, videoFile: AudioFile): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra(EXTRA_IMAGE, videoFile)
            return intent
        }

        fun createIntent(context: Context, path: String): Intent {
            val intent = Intent(context, CropImageActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_PATH, path)
            return intent
        }
    }
}
