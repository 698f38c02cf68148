/*
 * Shows the file-info sheet as a bottom-sheet dialog fragment. onAttach takes the host activity as
 * the callback. onCreateView inflates the sheet. onViewCreated wires the share, rename and delete
 * buttons to one listener class, told apart by kind 0, 1 and 2, and then starts
 * FileInfoObserverCoroutine. The binding exists only between onCreateView and onDestroyView.
 */
package com.evbera.timewarp.warpscan.facescan.facefilter.bluelinefilter.ui.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.binding.FileInfoSheetBinding
import app.player.host.ActivityCallback
import app.player.host.FileInfoClickListener
import app.player.host.FileInfoObserverCoroutine
import app.player.viewmodel.FileModel
import app.player.viewmodel.GalleryViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * File-info sheet of a saved photo or video: the file set in viewModel.infoFile is shown with
 * its thumbnail, name, date and size; share, rename and delete act on it.
 */
class FileInfoBottomSheet : BottomSheetDialogFragment() {

    @JvmField
    var binding: FileInfoSheetBinding? = null

    @JvmField
    var fileInfoHolder: FileModel? = null

    lateinit var onClickInterface: ActivityCallback

    /**
     * Scoped to the host activity, so a file another screen of that activity puts into infoFile is
     * the one read here.
     */
    val viewModel: GalleryViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActivityCallback, or this cast throws
        // ClassCastException on attach.
        onClickInterface = context as ActivityCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FileInfoSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.infoShare?.setOnClickListener(FileInfoClickListener(this, 0))
        binding?.infoRename?.setOnClickListener(FileInfoClickListener(this, 1))
        binding?.infoDelete?.setOnClickListener(FileInfoClickListener(this, 2))
        // Launched in the view's lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { FileInfoObserverCoroutine(this@FileInfoBottomSheet).observe() }
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so dropping the binding stops it from holding the old
        // view tree.
        binding = null
        super.onDestroyView()
    }
}
