/*
 * Keeps a breadcrumb trail of folders for a storage browser. addPath rebuilds the whole trail from
 * an absolute path, and onBackPressed drops the deepest crumb; every change ends in
 * notifyDataSetChanged. The crumb named Internal storage shows only its icon and no text. Taps are
 * reported through onItemClick with the crumb and its position.
 */
package vn.kr.rington.maker.ui.main

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import vn.kr.rington.common.extension.click
import vn.kr.rington.common.extension.showDrawableStoragePath
import vn.kr.rington.maker.Constants
import vn.kr.rington.maker.R
import vn.kr.rington.maker.databinding.ItemStoragePathBinding
import vn.kr.rington.maker.model.StoragePath
import vn.kr.rington.maker.model.isRootPath

class StoragePathAdapter(
    private val items: MutableList<StoragePath> = mutableListOf(),
) : RecyclerView.Adapter<StoragePathAdapter.ViewHolder>() {
    var onItemClick: ((path: StoragePath, index: Int) -> Unit)? = null

    /**
     * Returns false when the deepest crumb already has a root path: it reports
     * INTERNAL_STORAGE_PATH and leaves the list unchanged, so the caller handles back itself.
     * Otherwise it removes that crumb, reports the new deepest path (INTERNAL_STORAGE_PATH if none
     * remain) and returns true.
     */
    fun onBackPressed(action: (currentPath: String) -> Unit): Boolean {
        val lastPath = items.lastOrNull()?.path

        if (lastPath.isRootPath()) {
            action(Constants.INTERNAL_STORAGE_PATH)
            return false
        }

        items.removeLastOrNull()

        val currentPath = items.lastOrNull()?.path ?: Constants.INTERNAL_STORAGE_PATH
        action(currentPath)

        notifyDataSetChanged()
        return true
    }

    /**
     * Example: for path = INTERNAL_STORAGE_PATH + "/Music/Rings", urlPath is "/Music/Rings". That
     * gives the crumbs Internal storage (INTERNAL_STORAGE_PATH), Music
     * (INTERNAL_STORAGE_PATH/Music) and Rings (INTERNAL_STORAGE_PATH/Music/Rings), with the
     * next-arrow cleared on Rings only.
     */
    fun addPath(path: String) {
        if (path.isRootPath()) {
            items.clear()
            items.add(
                StoragePath(
                    icon = R.drawable.icon_internal_storage,
                    name = "Internal storage",
                    path = path,
                    showIconNext = true
                )
            )
        } else {
            val basePath = Constants.INTERNAL_STORAGE_PATH
            // If path does not start with basePath, removePrefix returns it unchanged, and its
            // segments are still appended under basePath.
            val urlPath = path.removePrefix(basePath)
            items.clear()
            items.add(
                0, StoragePath(
                    icon = R.drawable.icon_internal_storage,
                    name = "Internal storage",
                    path = basePath,
                    showIconNext = true
                )
            )
            // Each crumb's path is the running concatenation, so a tapped crumb carries the full
            // path down to that folder.
            var addedFullPath = basePath
            Uri.parse(urlPath).pathSegments.forEach { pathSegment ->
                addedFullPath += "/$pathSegment"
                items.add(
                    StoragePath(
                        icon = 0,
                        name = pathSegment,
                        path = addedFullPath,
                        showIconNext = true
                    )
                )
            }

            // Only the deepest crumb loses the next-arrow; in the root branch, the single crumb
            // keeps it.
            items.lastOrNull()?.showIconNext = false
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // getOrNull skips binding for a position outside the list instead of throwing.
        val item = items.getOrNull(position) ?: return

        holder.bind(item)
        // The listener captures position at bind time. This stays correct because every list
        // change calls notifyDataSetChanged, which rebinds every row.
        holder.itemView.click {
            onItemClick?.invoke(item, position)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemStoragePathBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ViewHolder(binding.root)
            }
        }

        private var binding = ItemStoragePathBinding.bind(containerView)

        fun bind(pathStorage: StoragePath) {
            binding.tvPathName.showDrawableStoragePath(pathStorage.showIconNext, pathStorage.icon)
            // The root crumb is recognized by the same literal name used in addPath and gets empty
            // text; changing the string in only one place would make its label appear.
            binding.tvPathName.text =
                if (pathStorage.name == "Internal storage") "" else pathStorage.name.trim()
        }
    }
}
