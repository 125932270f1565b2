/*
 * Shows a three-column grid of images the user picked, lets them reorder the images by dragging
 * and remove them, and opens a prefix panel before conversion. Two lists move together:
 * selectedImages holds the picker results, and pickedImages holds each image's file path with its
 * position. The picker callback rebuilds pickedImages from selectedImages. Removal trims both
 * lists, and drag reordering renumbers pickedImages through onOrderChanged. The prefix panel's OK
 * button passes this activity and its binding to PageNavOrPrefixClickListener, and drawPageNumber
 * stamps the page footer onto PDF pages using the image count as the total.
 */
package com.evvalio.pdfeditor.ui.activities.pdf_editing

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import app.listeners.BaseFilesPermissionActivity

import app.pdf.util.ViewUtils.hide
import extensions.hideKeyboard
import app.pdf.util.ViewUtils.isVisible
import app.pdf.util.ViewUtils.show

import app.adapters2.SelectedImageAdapter
import app.viewbinding.ActivityImageToPdfBinding
import app.viewbinding.ProgressDialogBinding

import ads.AdsManager
import app.listeners.ToolbarActionClickListener
import app.pdf.tasks.PageNavOrPrefixClickListener
import imagepicker.ui.ActivityProvider
import imagepicker.ui.ImagePickResultCallback
import imagepicker.ui.ImagePickerLauncher

import touch.DragListener as ImageRefreshListener
import touch.ItemMoveCallback as ItemTouchCallback

import file.UriPaths

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

import com.lowagie.text.Element
import com.lowagie.text.Phrase
import com.lowagie.text.Rectangle
import com.lowagie.text.pdf.ColumnText
import com.lowagie.text.pdf.PdfWriter
import com.evvalio.pdfeditor.PDFReaderApp
import com.evvalio.pdfeditor.R
import com.evvalio.pdfeditor.helpers.imagepicker.model.Image
import com.evvalio.pdfeditor.models.ImagePicked

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Implements ImageRefreshListener so the adapter, which gets this activity as its dragListener,
 * can report the new order through onOrderChanged.
 */
class ImageToPDFActivity : BaseFilesPermissionActivity<ActivityImageToPdfBinding>(), ImageRefreshListener {

    companion object {
        const val DEFAULT_FLAG = 0
        const val INITIAL_FLAG = 0

        /**
         * Draws the footer centred between the rectangle's left and right edges, 25 units above
         * its bottom. For a rect from 0 to 595 on page 2 of 5 images, "Page 2 of 5" is drawn at x
         * 297.5. The when tests a constant string, so the first branch is the one that runs.
         */
        @JvmStatic
        fun drawPageNumber(activity: ImageToPDFActivity, rect: Rectangle, writer: PdfWriter) {
            val cb = writer.directContent
            // Despite its name, this holds the total number of images; the current page comes from
            // writer.pageNumber.
            val pageNumber = activity.pickedImages.size
            // The page number style is fixed to "Page x of n"
            val phrase = when ("pg_num_style_page_x_of_n") {
                "pg_num_style_page_x_of_n" -> Phrase(String.format("Page %d of %d", writer.pageNumber, pageNumber))
                "pg_num_style_x_of_n" -> Phrase(String.format("%d of %d", writer.pageNumber, pageNumber))
                else -> Phrase(String.format("%d", writer.pageNumber))
            }
            ColumnText.showTextAligned(
                cb, Element.ALIGN_CENTER,
                phrase, (rect.left + rect.right) / 2, rect.bottom + 25, 0f
            )

        }
    }

    /**
     * Parent job of both mainScope and ioScope, so cancelling it stops every coroutine in both; it
     * is declared first so that job!! below is already non-null.
     */
    private var job: Job? = Job()
    /**
     * Cancelled in onDestroy alongside job.
     */
    @JvmField var pdfJob: Job? = null

    @JvmField var prefixDialog: AlertDialog? = null

    var pendingTask: ProgressDialogBinding? = null

    private var adapter: SelectedImageAdapter? = null
    /**
     * Each entry pairs a file path with its index; the picker callback and onOrderChanged replace
     * this list as a whole.
     */
    @JvmField
    var pickedImages: MutableList<ImagePicked> = arrayListOf()
    val mainScope = CoroutineScope(Dispatchers.IO + job!!)

    private val ioScope = CoroutineScope(Dispatchers.IO + job!!)
    @JvmField var prefix: String = ""
    /**
     * Picker results kept across picks so that a new pick adds to, rather than replaces, the
     * earlier selection.
     */
    private var selectedImages = ArrayList<Image>()

    // Binds the layout views, failing on the first required view that is missing
    private val viewBinding: ActivityImageToPdfBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_image_to_pdf, null, false)
        // Holds the ID being looked up, so the exception after the loop names the first view that
        // was not found.
        var missingId = R.id.bannerContainer
        // The do-while(false) runs once, and each labelled break jumps straight to the throw. Some
        // views are looked up only to prove they exist and are not passed to the binding.
        findViews@ do {
            val bannerContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bannerContainer) ?: break@findViews
            missingId = R.id.btnConvert
            val btnConvert = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.btnConvert) ?: break@findViews
            missingId = R.id.edtPrefix
            val edtPrefix = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtPrefix) ?: break@findViews
            missingId = R.id.img1
            ViewBindings.findChildViewById<TextView>(view, R.id.img1) ?: break@findViews
            missingId = R.id.imgArrow1
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgArrow1) ?: break@findViews
            missingId = R.id.imgBack
            val imgBack = ViewBindings.findChildViewById<AppCompatImageButton>(view, R.id.imgBack) ?: break@findViews
            missingId = R.id.llDialogPrefix
            val llDialogPrefix = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.llDialogPrefix) ?: break@findViews
            missingId = R.id.rlCancelPrefix
            val rlCancelPrefix = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlCancelPrefix) ?: break@findViews
            missingId = R.id.rlMain
            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlMain) ?: break@findViews
            missingId = R.id.rlOkPrefix
            val rlOkPrefix = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlOkPrefix) ?: break@findViews
            missingId = R.id.rvSelectedImages
            val rvSelectedImages = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSelectedImages) ?: break@findViews
            missingId = R.id.toolbar
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar) ?: break@findViews
            missingId = R.id.txtConverted
            ViewBindings.findChildViewById<TextView>(view, R.id.txtConverted) ?: break@findViews
            missingId = R.id.txtOk
            ViewBindings.findChildViewById<TextView>(view, R.id.txtOk) ?: break@findViews
            missingId = R.id.txtOkPrefix
            ViewBindings.findChildViewById<TextView>(view, R.id.txtOkPrefix) ?: break@findViews
            missingId = R.id.txtPDFPath
            val txtPDFPath = ViewBindings.findChildViewById<TextView>(view, R.id.txtPDFPath) ?: break@findViews
            missingId = R.id.txtSelectedItems
            val txtSelectedItems = ViewBindings.findChildViewById<TextView>(view, R.id.txtSelectedItems) ?: break@findViews
            // Leaves the lazy block with the finished binding and skips the throw below.
            return@lazy ActivityImageToPdfBinding(
                view as RelativeLayout, bannerContainer, btnConvert, edtPrefix, imgBack,
                llDialogPrefix, rlCancelPrefix, rlOkPrefix, rvSelectedImages, txtPDFPath, txtSelectedItems
            )
        } while (false)
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Exposes the lazily built binding to the base activity, so the layout is inflated on first
     * access.
     */
    override val binding: ActivityImageToPdfBinding get() = viewBinding

    val imageDir: File by lazy { File(filesDir, "image_to_pdf") }

    lateinit var destFile: File
    lateinit var targetFile:File

    /**
     * Takes the adapter's reordered list and renumbers each entry so its index matches its new
     * position; for example, [c(2), a(0), b(1)] becomes [c(0), a(1), b(2)]. A null list fails at
     * newList!!.
     */
    override fun onOrderChanged(newList: java.util.ArrayList<ImagePicked>?) {
        Log.e("TAG", "onImagesRefreshed: newList::  "+newList!!.size )
        pickedImages = newList
        for (i in 0 until pickedImages.size) {
            pickedImages[i] = ImagePicked(pickedImages[i].path, i)
        }
        adapter?.images = pickedImages
        // Refreshes the grid now and once more after one second on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            adapter?.notifyDataSetChanged()
        }, 1000)
        adapter?.notifyDataSetChanged()
    }


    override fun onStorageGranted() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cm = PDFReaderApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork: Network? = cm.getActiveNetwork()
        val networkCapabilities = if (activeNetwork == null) null else cm.getNetworkCapabilities(
            activeNetwork
        )

        // Counts as connected only if the active network uses Wi-Fi, cellular, Ethernet or
        // Bluetooth transport; otherwise no banner is requested.
        val isConnected =
            (activeNetwork != null) && (networkCapabilities != null) && (networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_WIFI
            ) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_ETHERNET
            ) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_BLUETOOTH
            ))

        if(isConnected){
            AdsManager.loader.loadBanner(this, binding.bannerContainer, R.string.banner_id_details)
        }

        binding.imgBack.setOnClickListener { onBackPressed() }

        val selectedAdapter = SelectedImageAdapter(this)
        selectedAdapter.dragListener = this
        selectedAdapter.listener = object : SelectedImageAdapter.OnImagesChangedListener {
            // Returns early when the position is outside pickedImages. The file name is read
            // before any removal, because removing an entry shifts the later positions.
            override fun onImageRemoved(position: Int, pathList: List<ImagePicked>) {
                Log.e("TAG", "onItemRemoved: ffccbc v  ")
                if (pickedImages.size <= position) return
                if (pickedImages.size > position) {
                    val removedName = File(pickedImages[position].path).name
                    // Scans from the end for the first entry of pathList equal to the removed
                    // item, and removes pickedImages at that same index.
                    for (i in pickedImages.size - 1 downTo 0) {
                        if (pathList[i] == pickedImages[position]) {
                            pickedImages.removeAt(i)
                            break
                        }
                    }
                    // Removes the last picker result whose name matches the removed file name; an
                    // exception here is only logged and the loop moves on.
                    for (i in selectedImages.size - 1 downTo 0) {
                        try {
                            Log.e("TAG", "onItemRemoved: position: $position")
                            if (selectedImages[i].name == removedName) {
                                selectedImages.removeAt(i)
                                break
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "onItemRemoved: ${e.fillInStackTrace()}", )
                        }
                    }
                    // The Convert button and the count label show only while at least one image
                    // remains.
                    if (pickedImages.isNotEmpty()) {
                        show(binding.btnConvert)
                        show(binding.txtSelectedItems)
                    } else {
                        hide(binding.btnConvert)
                        hide(binding.txtSelectedItems)
                    }
                }
            }
        }
        adapter = selectedAdapter
        // Enables drag reordering on the grid through a callback that wraps the adapter.
        val mItemTouchHelper = ItemTouchHelper(ItemTouchCallback(selectedAdapter))

        mItemTouchHelper.attachToRecyclerView(binding.rvSelectedImages)
        binding.rvSelectedImages.isNestedScrollingEnabled = false
        binding.rvSelectedImages.layoutManager = GridLayoutManager(this, 3)

        binding.rvSelectedImages.adapter = adapter

        binding.txtPDFPath.setOnClickListener(ToolbarActionClickListener(this, 2))
        // Convert only opens the prefix panel; Cancel hides it, and OK passes the activity and
        // binding to PageNavOrPrefixClickListener.
        binding.btnConvert.setOnClickListener { show(binding.llDialogPrefix) }

        binding.rlCancelPrefix.setOnClickListener { hide(binding.llDialogPrefix) }
        binding.rlOkPrefix.setOnClickListener(PageNavOrPrefixClickListener(this, binding, 1))

    }

    /**
     * The first back press closes an open prefix panel; only a back press with the panel hidden
     * finishes the activity.
     */
    override fun onBackPressed() {
        // override back action
        hideKeyboard(window.decorView)
        if (isVisible(binding.llDialogPrefix)) hide(binding.llDialogPrefix)
        else finish()
    }

    /**
     * Registered while the field is initialised, which is before the activity starts, as
     * activity-result registration requires.
     */
    @JvmField val imagePicker = ImagePickerLauncher(
        ActivityProvider(this),
        registerForActivityResult(StartActivityForResult(), ImagePickResultCallback { images ->
            if (images.isNotEmpty()) {
                selectedImages.addAll(images)
                // Keeps the first image for each URI. With [A, B] already held and [B, C] picked,
                // the list becomes [A, B, C].
                selectedImages = ArrayList(selectedImages.distinctBy { it.uri })
                // A URI that cannot be resolved to a path becomes an empty string.
                val paths = selectedImages.map { image -> UriPaths.getRealPathFromUri(this, image.uri) ?: "" }
                val list = ArrayList(paths)
                // indexOf returns the first match, so equal paths share one index. For example,
                // two unresolved images both get the index of the first empty string. The new list
                // follows the order of selectedImages.
                pickedImages = list.map { url ->
                    ImagePicked(url, list.indexOf(url))
                }.toCollection(ArrayList())

                // Clears the adapter and reloads it with range notifications, so the grid redraws
                // from the rebuilt list.
                adapter?.let { selectedAdapter ->
                    val removedCount = selectedAdapter.images.size
                    selectedAdapter.images.clear()
                    selectedAdapter.notifyItemRangeRemoved(0, removedCount)
                    val insertedCount = pickedImages.size
                    selectedAdapter.images.addAll(pickedImages)
                    selectedAdapter.notifyItemRangeInserted(0, insertedCount)
                }

                if (pickedImages.isNotEmpty()) {
                    binding.btnConvert.visibility = View.VISIBLE
                    binding.txtSelectedItems.visibility = View.VISIBLE
                } else {
                    binding.btnConvert.visibility = View.GONE
                    binding.txtSelectedItems.visibility = View.GONE
                }
            }
        })
    )

    /**
     * Cancels both jobs before removing the working directory and its contents.
     */
    override fun onDestroy() {
        job?.cancel()
        pdfJob?.cancel()
        // This is the same directory as imageDir. It is removed along with its contents when
        // the activity is destroyed.
        File(filesDir, "image_to_pdf").deleteRecursively()
        super.onDestroy()
    }

    /**
     * Cancels the shared job, which stops coroutines in mainScope and ioScope whenever the
     * activity leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        kotlin.run {
            job?.cancel()
            Log.e("TAG", "onStopSplit: ")
        }

    }

}
