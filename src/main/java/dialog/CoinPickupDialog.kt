/*
 * Dialog that lists the selected coins with a horizontal row of interactive options, and on close
 * reports one pick-up record per coin data type to a listener. onCreate builds both adapters, and
 * updateCoins calls them, so updateCoins must run after the dialog is created, or the lateinit
 * access throws. The close button runs collectPickUpCoins, which groups coins by data type, takes
 * the highest-id coin of each group, adds the option choice if one is selected, and then
 * dismisses.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlavex.lib.utils.SizeUtils
import com.albevik.base.entity.InteractiveEntity
import com.albevik.base.entity.TreeCoinBean
import com.albevik.parent.R
import com.albevik.parent.adapter.CoinDialogAdapter
import com.albevik.parent.adapter.CoinOptionAdapter
import com.albevik.parent.bean.PickUpCoinInfo

class CoinPickupDialog(
    var mActivity: Activity,
    private val interactives: MutableList<InteractiveEntity>,
    private var studentName: String?,
    private var listener: ((arrayList: List<PickUpCoinInfo>) -> Unit)?
) : AlertDialog(mActivity) {
    private lateinit var optionAdapter: CoinOptionAdapter
    private lateinit var mAdapter: CoinDialogAdapter
    /**
     * updateCoins clears and refills this same list instance, which is the list passed to
     * CoinDialogAdapter in onCreate.
     */
    val selectedCoins= mutableListOf<TreeCoinBean>()

    private fun onConfirmClick(view:View) {
        // The dialog is dismissed whether or not a listener is set.
        listener?.let { it(collectPickUpCoins()) }
        dismiss()
    }

    private fun collectPickUpCoins(): List<PickUpCoinInfo> {
        val pickupList = mutableListOf<PickUpCoinInfo>()
        val selectedOption = optionAdapter.getSelectedItem()
        // groupBy keeps the order in which each data type first appears.
        val groupedByType = selectedCoins.groupBy { it.getDataType() }
        groupedByType.values.forEach { group ->
            val sortedGroup = if (group.size > 1) group.sortedWith(CoinIdComparator()) else group
            val first = sortedGroup.firstOrNull() ?: return@forEach
            val pickupInfo = PickUpCoinInfo().apply {
                this.createTime = first.getCreateTime()
                this.dataType = first.getDataType()
                this.id = first.getId()
                // Based on the total selection, not the group size. Two coins of different types
                // each get 1, and a single coin gets 2.
                this.isBatch = if (selectedCoins.size > 1) 1 else 2
                // With an option selected, the operation type is 2 and the option's id is used.
                // Otherwise the type is 1 and operationId keeps its default.
                if (selectedOption != null) {
                    this.operationId = selectedOption.id
                    this.operationType = 2
                } else {
                    this.operationType = 1
                }
            }
            pickupList.add(pickupInfo)
        }
        // An empty selection gives an empty list, and the listener still receives it.
        return pickupList
    }

    fun bindCloseButton() {
        // Closing is the confirm action: the close icon reports the selection before dismissing.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener(View.OnClickListener{
            onConfirmClick(it)
        })
    }

    /**
     * A null argument just empties the list. The option selection is reset on every update.
     */
    fun updateCoins(data: MutableList<TreeCoinBean>?) {
        selectedCoins.clear()
        data?.let {
            selectedCoins.addAll(data)
        }
        mAdapter.notify(selectedCoins)
        optionAdapter.clearSelection()
    }

    fun afterViewsBound() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The dialog is 87% of the screen width, truncated. For example, 1080 pixels gives 939.
        this.window?.attributes?.width = (SizeUtils.getScreenWidth() * 0.87).toInt()
        setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.layout_coin_dialog)
        val recyclerView=findViewById<RecyclerView>(R.id.coinRecycler)
        mAdapter=CoinDialogAdapter(selectedCoins,studentName)
        recyclerView.layoutManager=LinearLayoutManager(mActivity)
        recyclerView.adapter=mAdapter
        optionAdapter = CoinOptionAdapter(interactives)
        val optionRecycler=findViewById<RecyclerView>(R.id.optionRecycler)
        optionRecycler.layoutManager=LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        optionRecycler.adapter=optionAdapter
        findViewById<TextView>(R.id.tvDialogTitle).text = "评价详情"
        afterViewsBound()
        bindCloseButton()
    }

    class CoinIdComparator:Comparator<TreeCoinBean>{
        override fun compare(o1: TreeCoinBean, o2: TreeCoinBean): Int {
            // The arguments are swapped to give descending order. For example, ids 3 and 7 sort as
            // 7, 3.
            return compareValues(o2.getId(), o1.getId())
        }

    }
}
