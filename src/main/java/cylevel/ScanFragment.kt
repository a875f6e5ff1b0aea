/*
 * Shows a full-screen barcode scanner dialog that asks for camera permission once its view exists.
 * On grant it sets up the ZBar view for QR, Code 39 and Code 128 and passes each decoded string to
 * the ScanListener. On refusal it shows a dialog offering app settings or cancel, and both choices
 * pop the parent back stack. The binding holds the shared state, and the scanner field points at
 * its barcode view only after permission is granted. onSynced swaps the torch and the close/flash
 * buttons, throttled by startTime.
 */
package cylevel

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.R
import actions.ActionCallbacks
import app.analytics.Analytics
import app.base2.BaseActivity
import app.bike.callback.SyncListener
import app.databinding.QrScannerBinding
import me.dm7.barcodescanner.zbar.BarcodeFormat
import me.dm7.barcodescanner.zbar.Result
import me.dm7.barcodescanner.zbar.ZBarScannerView

class ScanFragment : DialogFragment(), ZBarScannerView.ResultHandler, SyncListener, ActionCallbacks {

    companion object {
        /**
         * Only the title goes into the arguments bundle under title_key, which onViewCreated reads
         * back; the listener is set directly on the instance.
         */
        fun newInstance(title: String, scanListener: ScanListener): ScanFragment {
            val fragment = ScanFragment()
            fragment.setScanListener(scanListener)

            val bundle = Bundle()
            bundle.putString("title_key", title)

            fragment.arguments = bundle
            return fragment
        }
    }

    private var scanner: ZBarScannerView? = null
    private var listener: ScanListener? = null
    private var binding: QrScannerBinding? = null
    /**
     * Set when the fragment is constructed, so an onSynced call within 1.5 seconds of creation is
     * ignored as well.
     */
    private var startTime = System.currentTimeMillis();

    interface ScanListener {
        fun onResult(value: String?)
    }

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created; the callback chooses between scanning and the rationale dialog.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startScanner()
        } else {
            showPermissionRationale()
        }
    }

    override fun handleResult(result: Result?) {
        // The listener receives null when either the result or its contents is null.
        listener?.onResult(result?.contents)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the window gets any content, which is why
        // it happens here, before the view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun initialize() {
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as BaseActivity).trackEvent("function", "bike", "scan")
    }

    fun setScanListener(listener: ScanListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog builds the dialog, or the style would not apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = QrScannerBinding.inflate(inflater, container, false)
        binding?.setScanner(this)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops results reaching the caller after the view is gone; the next
        // line restores the status bar colour that onViewCreated changed.
        listener = null
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.grey85)
    }

    override fun onSynced() {
        // ignore repeated toggles within 1.5 seconds
        if ((System.currentTimeMillis() - startTime) / 1000.0 <= 1.5) return;
        startTime = System.currentTimeMillis()
        // Both buttons are disabled first, and only the one made visible below is enabled again,
        // so the hidden one stays unclickable.
        binding?.closeButton?.isClickable = false;
        binding?.flashButton?.isClickable = false;
        try {
            // A visible close button goes with torch on: hide it, show flash and turn the torch
            // off; otherwise do the reverse. The camera is stopped and restarted around setFlash.
            when (binding?.closeButton?.visibility == View.VISIBLE) {
                true -> {
                    binding?.closeButton?.visibility = View.GONE
                    binding?.flashButton?.visibility = View.VISIBLE
                    scanner?.stopCamera()
                    scanner?.setFlash(false)
                    scanner?.startCamera()
                    binding?.flashButton?.isClickable = true;
                }
                false -> {
                    binding?.closeButton?.visibility = View.VISIBLE;
                    binding?.flashButton?.visibility = View.GONE;
                    scanner?.stopCamera();
                    scanner?.setFlash(true);
                    scanner?.startCamera();
                    binding?.closeButton?.isClickable = true;
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // scanner stays null until permission is granted and startScanner runs, so before then
        // this does nothing.
        scanner?.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        Analytics.trackScreen("bikeCreate.activationCodeScan")
        // Does nothing until startScanner has set scanner after permission is granted.
        scanner?.startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asked on every view creation; the answer arrives later through permissionLauncher.
        permissionLauncher.launch(Manifest.permission.CAMERA)
        binding?.let {
            it.headerBinding.setModel(this);
            it.headerBinding.setSubtitle(arguments?.getString("title_key"));
        }
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.defaultBackground)
    }

    private fun startScanner() {
        val scannerView = binding?.barcodeScanner

        scannerView?.let {
            it.setFormats(listOf(
                BarcodeFormat.QRCODE,
                BarcodeFormat.CODE39,
                BarcodeFormat.CODE128
            ));
            it.setResultHandler(this);
        }

        // Stored only after the formats and handler are set, so onPause and onResume always act on
        // a configured view.
        scanner = scannerView;
        scannerView?.startCamera()
    }

    private fun showPermissionRationale() {
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.camera_access_needed_title))
            .setMessage(getString(R.string.camera_access_needed_message))
            .setPositiveButton(getString(R.string.go_to_settings)) { _, _ -> openAppSettings() }
            .setNegativeButton(getString(R.string.action_cancel)) { _, _ -> cancelPermissionDialog() }
            .create()
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", requireActivity().packageName, null)
        )
        // The settings screen opens in its own task, and this dialog is popped from the back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        parentFragmentManager.popBackStack()
    }

    private fun cancelPermissionDialog() {
        parentFragmentManager.popBackStack()
    }

    override fun popBackStack() {
        // reset the scanner state flags before leaving
        CyleVelFragment2.setNavigationLock(false)
        ImeiFragment.scannerOpen = false
        // Pops from the parent fragment's child manager; with no parent fragment nothing is
        // popped, though both flags are still reset.
        this@ScanFragment.parentFragment?.childFragmentManager?.popBackStack()
    }
}
