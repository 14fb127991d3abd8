/*
 * Shows a list that pairs device nodes from the device API with AddX device beans, matched by
 * serial number, and lets the user unbind the selected one. onCreate wires the refresh and unbind
 * buttons and loads the list. refreshDeviceList fetches all remote nodes on an IO thread, lists
 * AddX beans through an AddX task, merges both into DeviceModel entries and hands them to the
 * adapter on the main thread. Tapping a row stores its model in the screen binding, which
 * unbindDevice reads as the current selection.
 */
package addx

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ai.addx.model.DeviceBean
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.longToast
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ViewUtils.whenClicked
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.api.device
import com.melsatra.mynetvue4.databinding.ActivityAddxSimpleDeviceListBinding
import com.melsatra.mynetvue4.databinding.ActivityAddxUnbindDeviceBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser

class AddXUnbindDeviceActivity: BaseUserActivity() {
    /**
     * Null until onCreate binds the layout, so the callbacks reach it through safe calls.
     */
    private var binding: ActivityAddxUnbindDeviceBinding? = null

    /**
     * The selection lives only in the layout binding: a row tap writes binding.model here and
     * unbindDevice reads it back.
     */
    val globalAdapter = DeviceListAdapter { model ->
        this.binding?.model = model
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = bindContentView(R.layout.activity_addx_unbind_device) {
            btnRefresh.whenClicked {
                refreshDeviceList()
            }
            btnUnbind.whenClicked {
                unbindDevice()
            }
            deviceList.apply {
                layoutManager = LinearLayoutManager(this@AddXUnbindDeviceActivity)
                adapter =  globalAdapter
            }
            refreshDeviceList()
        }
    }

    private fun unbindDevice() {
        // If no row has been tapped yet, there is no model and unbinding does nothing.
        val model = this.binding?.model ?: return
        LOG.debug("unbindDevice: $model")
        val nodeSN = model.nodeSN
        // beanSN falls back to the node's addXSn, so a node with no matched bean can still be
        // unbound if it carries an AddX serial.
        val sn = model.beanSN
        if (sn.isNullOrEmpty()) {
            longToast("nodeSN:$nodeSN, beanSN is invalid")
            return
        }
        RxJavaUtils.subscribeOnIO {
            AddXUtils.unbindDevice(this, sn) { beanSN, done ->
                LOG.debug("nodeSN:$nodeSN, sn:$beanSN, done:$done")
                // Entries built from a bean alone have no node, so they stop after logging and no
                // local delete is attempted.
                val localNode = model.node ?: return@unbindDevice
                // The delete call type follows the node's ownership: owned nodes use owned and all
                // others use shared.
                val type = if (localNode.isOwned) {
                    NVGetDevicesCallType.owned
                } else {
                    NVGetDevicesCallType.shared
                }
                device {
                    delete(localNode.deviceID, localNode.webEndpoint, type)
                }
                // The serials are copied to the clipboard once the delete call returns.
                model.copyToClipboard(this@AddXUnbindDeviceActivity)
            }
        }

    }

    private fun refreshDeviceList() {
        RxJavaUtils.subscribeOnIO ({
            device {
                getRemoteList(NVGetDevicesCallType.all)
            }
        }, { nodes ->
            val onBeanListPrepared = { beans: List<DeviceBean> ->
                // Index models by node serial number and AddX serial number, then attach matching beans
                val snMap = HashMap<String , DeviceModel>()
                nodes.forEach {
                    // Nodes without a serial number are left out of the list.
                    val sn = it.serialNumber
                    if (!sn.isNullOrEmpty()) {
                        val ds = DeviceModel(it)
                        snMap[sn] = ds
                        val addXSn = it.addXSn
                        if (!addXSn.isNullOrEmpty()) {
                            // The same model is stored under both keys, so a bean matching either
                            // serial attaches to it. For example, a node with serial A and addXSn
                            // B gives A→m and B→m, and a bean with serial B sets m.bean.
                            snMap[addXSn] = ds
                        }
                    }
                }
                beans.forEach {
                    val sn = it.serialNumber
                    if (!sn.isNullOrEmpty()) {
                        val ds = snMap[sn]
                        if (ds != null) {
                            ds.bean = it
                        } else {
                            // A bean that matches no node still gets its own row, with a null
                            // node.
                            snMap[sn] = DeviceModel(null, it)
                        }
                    }
                }
                snMap.values.forEach {
                    LOG.debug("nodeSN: ${it.nodeSN}, beanSN: ${it.bean?.serialNumber}")
                }

                RxJavaUtils.subscribeOnMain {
                    // distinct collapses the duplicate values left by the two-key indexing, so
                    // each model appears once.
                    globalAdapter.update(snMap.values.distinct().toMutableList())
                }
            }
            // If the AddX token cannot be obtained, the list is still built from the nodes alone,
            // with an empty bean list.
            AddXUtils.executeTask(AddXTask(this, onGettingAddXTokenFailed = {
                onBeanListPrepared(emptyList())
            }) { _ -> AddXUtils.listBeans { beans, _ ->
                onBeanListPrepared(beans)
            }})
        }, { LOG.error(Throwables.getStackTraceAsString(it)) })
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {

    }

    class DeviceListAdapter(private val onItemClick: (DeviceModel) -> Unit) : BindingRecyclerViewAdapter<ActivityAddxSimpleDeviceListBinding, DeviceModel>() {
        override fun onCreateDataSet(): MutableList<DeviceModel> {
            return ArrayList()
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.activity_addx_simple_device_list
        }

        override fun onBindViewHolder(parent: ViewGroup?, binding: ActivityAddxSimpleDeviceListBinding?, holder: BindingViewHolder<ActivityAddxSimpleDeviceListBinding>?, position: Int) {
            if (binding != null) {
                val model = this.dataSet[position]
                binding.model = model
                // Listeners are set again on every bind so that they refer to the model now shown
                // in this recycled row.
                binding.root.whenClicked {
                    onItemClick(model)
                }
                binding.root.setOnLongClickListener {
                    model.copyToClipboard(it.context)
                    // Returning true consumes the long press, so it does not also count as a tap
                    // that would select the row.
                    true
                }

            }
        }
    }

    class DeviceModel (var node: NVLocalDeviceNode? = null, var bean: DeviceBean? = null) {
        /**
         * The bean's serial is preferred over the node's stored AddX serial.
         */
        val beanSN: String?
        get() = bean?.serialNumber ?: node?.addXSn

        val nodeSN: String?
            get() = node?.serialNumber

        override fun toString(): String {
            return "nodeSN:$nodeSN\nbeanSN:$beanSN"
        }

        fun copyToClipboard(context: Context?): Boolean {
            if (context == null) return false
            val nodeSN = this.nodeSN
            val beanSN = this.beanSN
            // Joins whichever serials are present. Node A alone gives "A", and nodes A and B
            // together give "A\nB".
            val s = if (nodeSN.isNullOrEmpty()) {
                beanSN
            } else if (beanSN.isNullOrEmpty()) {
                nodeSN
            } else {
                nodeSN + "\n" + beanSN
            }
            // When neither serial exists, nothing is copied and no toast is shown.
            if (s.isNullOrEmpty()) return false
            AndroidUtils.copyToClipboard(context, "nodeSN_and_beanSN", s)
            context.longToast(R.string.Common_Dialog_Text_Copied)
            return true
        }
    }

}
