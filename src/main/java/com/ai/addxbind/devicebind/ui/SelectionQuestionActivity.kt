/*
 * Lists the feedback question categories and sends the user on once one is tapped. initView builds
 * the question list from a string array, pairing each entry by index with a type tag from mType,
 * and hands it to the inner adapter. A tap marks that row as the single checked question. It then
 * opens device selection if DeviceManager holds any devices, or the QR code scan screen otherwise,
 * passing the checked Question in both cases. A launch intent carrying the IS_FEEDBACK_FIRST_FROME
 * flag closes the screen instead, both on creation and on onNewIntent.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.A4xContext
import com.ai.addxbase.AddxFunJump
import com.ai.addxbase.DeviceManager
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.zendesk.Question

class SelectionQuestionActivity : BaseToolBarActivity() {
    lateinit var selectionQuestionAdapter:SelectionQuestionAdapter
    /**
     * Type tags are matched to question rows by index; the fifth, "others", marks the row whose
     * divider line is hidden in convert.
     */
    val mType: List<String> = listOf("wifi_issue","live_issue","motion_issue","battery_issue","others")
    companion object{
        @JvmStatic
        fun toSelectionQuestionActivity(context: Context,type:String?){
            // Records this screen's class name in the shared A4xContext field before launching.
            A4xContext.mFeedbackFromFirstPage = "com.ai.addxbind.devicebind.ui.SelectionQuestionActivity"
            val intent = Intent(context,SelectionQuestionActivity::class.java)
            intent.putExtra("FROM",type)
            context.startActivity(intent)
        }
    }
    override fun getToolBarTitle(): String {
        return resources.getString(R.string.service_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_question
    }
   override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // checkFinish reads the screen's intent, so the new one replaces it first.
        setIntent(intent)
        LogUtils.d(TAG, "onNewIntent---")
        checkFinish()
    }

    /**
     * Returns true after calling finish when the flag is set, so callers stop setting up a screen
     * that is closing.
     */
    private fun checkFinish(): Boolean {
        if (intent?.getBooleanExtra(
                "IS_FEEDBACK_FIRST_FROME",
                false
            ) == true
        ) {
            LogUtils.d(TAG, "checkFinish---finish")
            finish()
            return true
        }
        return false
    }
    override fun initView() {
        if(checkFinish()) return
        setToolbarWhiteBgAndTitleMiddle()
        findViewById<RecyclerView>(R.id.rv_question).layoutManager = LinearLayoutManager(this)

        // initData must fill list before the adapter is built from it, since the adapter is given
        // that same list.
        initData()
        selectionQuestionAdapter = SelectionQuestionAdapter(this,list)
        selectionQuestionAdapter.setOnItemClickListener { adapter, view, position ->
            selectionQuestionAdapter.setCheckPosition(position)
            val listDeviceBean = DeviceManager.getInstance().all
            if(listDeviceBean!=null && listDeviceBean.size>0){
                AddxFunJump.toFeedbackSelectDevice(context,listDeviceBean as ArrayList<DeviceBean>,getQuestion())
            }else{
                BindJumpUtils.toQuestionScanQrCodeActivity(context,getQuestion())
            }
        }
        findViewById<RecyclerView>(R.id.rv_question).adapter = selectionQuestionAdapter
        super.initView()
    }

    var list:ArrayList<Question> = ArrayList<Question>();
    private fun initData(){
        val listText: Array<String> = resources.getStringArray(R.array.question)
        // Index i picks the type from mType, so the string array may hold at most five entries; a
        // sixth would be out of range.
        var i = 0
        for (text in listText){
            list.add(Question(i,text, false, mType.get(i)))
            ++i;
        }
    }


     /**
      * Valid only after a row has been tapped; before that the adapter's selected position is -1
      * and the lookup fails.
      */
     fun getQuestion(): Question {
        return selectionQuestionAdapter.listQuestion
    }

    override fun addListeners() {
        super.addListeners()
    }

    inner class SelectionQuestionAdapter( context:Context,dataList:ArrayList<Question>) :
        BaseQuickAdapter<Question, BaseViewHolder>(R.layout.item_question, dataList) {
        var mSelectedPos  = -1

        override fun convert(helper: BaseViewHolder, item: Question) {
            helper.setText(R.id.question_tv,item.text).linkify(R.id.question_tv)
            if(item.type == mType[4]){
                helper.setVisible(R.id.line,false)
            }else{
                helper.setVisible(R.id.line,true)
            }
        }
         fun clearAllCheckPosition(){
             mSelectedPos = -1
             for (question in data){
                 question.isCheck = false
             }
             notifyDataSetChanged()
        }

        /**
         * Keeps exactly one checked row: with row 2 checked, tapping row 4 clears row 2 and checks
         * row 4, while tapping row 2 again leaves it checked. Rows are not redrawn here.
         */
        fun setCheckPosition(position: Int){
            if (mSelectedPos != position) {
                if (mSelectedPos >= 0){
                    data[mSelectedPos].isCheck = false
                }
                mSelectedPos = position
            }
            data[mSelectedPos].isCheck = true
        }

        val listQuestion: Question
            get() = data[mSelectedPos]
    }
}
