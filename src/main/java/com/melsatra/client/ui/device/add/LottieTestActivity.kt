/*
 * Hosts a debug screen inside the add-device template that loops one of three bundled Lottie
 * animations and lets the user recolor parts of it. Picking a file calls loadLottie, which
 * restarts playback and asynchronously refills the shared keyPaths list. Picking a key path shows
 * that list in a dialog, and choosing an entry opens a color picker whose result is applied
 * through value callbacks. The key path button works only after the async lookup has filled
 * keyPaths.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickItemDelegate
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ActivityLottieTestBinding
import com.melsatra.client.ui.device.add.databinding.SimpleListBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.dialog.CommonSelectDialog

class LottieTestActivity : AddDeviceActivityTpl() {

    override fun getFlowConfig(): FlowConfig? = null

    /**
     * Key paths of the animation currently loaded; each loadLottie callback replaces the whole
     * list, and the key path dialog reads it.
     */
    private val keyPaths: MutableList<KeyPath> = ArrayList()

    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTplBinding,
        tplModel: AddDeviceUiModel,
        flowConfig: FlowConfig?,
    ) {
        val binding: ActivityLottieTestBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_lottie_test,
            null,
            false
        )
        tplModel.also { model ->
            model.titleCloseVisible.set(false)
            model.updateTitle("Lottie test")
            model.bottomBarVisible.set(false)
        }

        setInternalContentView(binding, tplBinding, tplModel)

        binding.pickLottieFile.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                val lotties = listOf("loading", "success", "failed")
                // The callback receives the index of the chosen label, so resesIds must keep the
                // same order as lotties: picking "success" gives i = 1, which loads
                // lottie_success.
                CommonSelectDialog.create(this@LottieTestActivity, "Pick lottie files", lotties) { i ->
                    val resesIds = listOf(
                        com.melsatra.android.view.R.raw.lottie_loading,
                        com.melsatra.android.view.R.raw.lottie_success,
                        com.melsatra.android.view.R.raw.lottie_failed
                    )
                    loadLottie(binding, resesIds[i])
                }.show("pick-lottie-files")
            }
        })
        binding.pickKeyPath.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // keyPaths stays empty until the async lookup in loadLottie delivers, so an early
                // tap only shows a toast.
                if (keyPaths.isEmpty()) {
                    Toast.makeText(this@LottieTestActivity, "no key path found", Toast.LENGTH_SHORT).show()
                    return
                }

                showKeyPathList(binding)
            }
        })

        // Starting with the loading animation fills keyPaths without the user having to pick a
        // file first.
        loadLottie(binding, com.melsatra.android.view.R.raw.lottie_loading)
    }

    fun loadLottie(binding: ActivityLottieTestBinding, lottieRes: Int) {
        // The callback clears the list before adding, so key paths from an earlier animation never
        // mix with the new ones.
        LottieUtils.getKeyPathListAsync(binding.lottie) { keyPathList ->
            keyPaths.clear()
            keyPaths.addAll(keyPathList)
        }

        LottieUtils.playInfinite(binding.lottie, lottieRes)
    }

    /**
     * Each row map holds the joined key names under "name", which SimpleAdapter binds to
     * R.id.text, and the KeyPath object under "keyPath" for the click handler.
     */
    private fun showKeyPathList(activityBinding: ActivityLottieTestBinding) {
        val config = DialogConfig(
            context = this@LottieTestActivity,
            layoutId = R.layout.simple_list,
            updateHeightMagic = true,
            bindingCallback = { dialog, rawBinding ->
                val binding = rawBinding as SimpleListBinding

                val data = mutableListOf<Map<String, Any>>().also { list ->
                    keyPaths.forEach { keyPath ->
                        HashMap<String, Any>().also { map ->
                            map["name"] = keyPath.keysToString()
                            map["keyPath"] = keyPath
                        }.also { list.add(it) }
                    }
                }

                val fromAttrs = arrayOf("name")
                val toViewIds = intArrayOf(R.id.text)
                val adapter = SimpleAdapter(
                    this@LottieTestActivity,
                    data,
                    R.layout.view_dialog_common_select_list_item,
                    fromAttrs,
                    toViewIds
                )
                binding.listView.adapter = adapter
                binding.listView.onItemClickListener = ClickItemDelegate { parent, v, position, id ->
                    val item = adapter.getItem(position) as Map<String, Any>
                    // The list dialog is dismissed before the color picker is shown.
                    NVDialogFragment.dismissDialog(this@LottieTestActivity, dialog)

                    // Every row map stores a KeyPath under this key, so the value is non-null
                    // here; setColorForKeyPath relies on that with !!.
                    val keyPath = item["keyPath"] as KeyPath?
                    setColorForKeyPath(activityBinding, keyPath)
                }
            },
        )
        NVDialogFragment.create(config).show(this@LottieTestActivity, "pick-key-path")
    }

    /**
     * On selection the color is logged in hex (0xFFFF0000 shows as "ffff0000"), and both a
     * STROKE_COLOR and a COLOR callback are registered, so strokes and fills matched by the path
     * both take the chosen color.
     */
    fun setColorForKeyPath(binding: ActivityLottieTestBinding, keyPath: KeyPath?) {
        String.format("Set color for keyPath:\n%s", keyPath!!.keysToString()).also { title ->
            CommonSelectDialog.showColorPicker(this@LottieTestActivity, "Color palette", title) { color ->
                String.format("setColor:%s\n%s", Integer.toHexString(color), keyPath.keysToString()).also { message ->
                    Toast.makeText(this@LottieTestActivity, message, Toast.LENGTH_SHORT).show()
                    LOG.info(message)
                }
                // The lambda ignores the frame info and returns the captured color every time.
                binding.lottie.addValueCallback(
                    keyPath, LottieProperty.STROKE_COLOR
                ) { color }
                binding.lottie.addValueCallback(
                    keyPath, LottieProperty.COLOR
                ) { color }
            }
        }
    }
}
