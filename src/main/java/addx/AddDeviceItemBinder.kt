/*
 * Binds each row of the add-device popup: the Pair's Int is a string resource used as the row
 * label, and a click on the row goes to an AddDeviceClickDelegate that carries the same Pair,
 * popup and source.
 */
package addx

import android.content.Context
import com.melsatra.android.view.databinding.CommonPopupWindowItemBinding
import com.melsatra.android.window.CommonPopupWindow
import kotlin.Pair

class AddDeviceItemBinder(
    private val context: Context,
    private val source: String,
) : (CommonPopupWindow<Pair<String, Int>>, CommonPopupWindowItemBinding, Pair<String, Int>, Int) -> Unit {
    override fun invoke(
        host: CommonPopupWindow<Pair<String, Int>>,
        binding: CommonPopupWindowItemBinding,
        item: Pair<String, Int>,
        position: Int,
    ) {
        // item.second must be a valid string resource id for this context.
        binding.itemName.setText(context.getString(item.second))
        binding.root.setOnClickListener(AddDeviceClickDelegate(
            window = host,
            branch = item,
            context = context,
            source = source,
        ))
    }
}
