/*
 * Builds the screen in code: a vertical list inside a ScrollView. load fetches the records in the
 * activity's lifecycle scope, keeps those whose channel is in the extra, and rebuilds the list
 * with one label and its buttons per record. After an unsubscribe, load runs again so the list
 * shows the new state.
 */
package com.tools.pay.ui

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.PaySdk
import com.tools.pay.R
import kotlinx.coroutines.launch
import payment.SubscriptionRecord

/**
 * The user's subscriptions on the pay channels given in the "channels" extra: each can be
 * cancelled, taken to support, and Alipay's (channel 1) managed in Alipay itself.
 */
class SubInfoActivity : AppCompatActivity() {
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.pay_sdk_sub_title)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        load()
    }

    private fun load() {
        // Without the extra the channel set is empty, so every record is filtered out and the
        // empty text shows.
        val channels = intent.getIntArrayExtra("channels") ?: intArrayOf()
        lifecycleScope.launch {
            val records = PaySdk.getSubscribeRecords().filter { it.payChannel in channels }
            // The list is cleared first, so a repeated load does not add its rows twice.
            list.removeAllViews()
            if (records.isEmpty()) {
                list.addView(TextView(this@SubInfoActivity).apply { setText(R.string.pay_sdk_sub_empty) })
            }
            records.forEach { addRecord(it) }
        }
    }

    private fun addRecord(record: SubscriptionRecord) {
        list.addView(TextView(this).apply {
            text = getString(R.string.pay_sdk_sub_item, record.skuName, PaySdk.getChannelLabel(record.payChannel), record.expireDate)
        })
        // Only records that are still subscribed offer the unsubscribe button.
        if (record.subscribed) {
            addButton(getString(R.string.pay_sdk_unsubscribe)) {
                lifecycleScope.launch {
                    PaySdk.showDialog(this@SubInfoActivity)
                    val result = PaySdk.unsubscribe(record.payChannel)
                    PaySdk.dismissDialog(this@SubInfoActivity)
                    // Success needs both a successful result and a data flag of true; anything
                    // else shows the failure toast.
                    val done = result.isSuccess() && result.data == true
                    Toast.makeText(this@SubInfoActivity, if (done) R.string.pay_sdk_unsubscribe_success else R.string.pay_sdk_unsubscribe_fail, Toast.LENGTH_SHORT).show()
                    load()
                }
            }
        }
        if (record.payChannel == 1) {
            addButton(getString(R.string.pay_sdk_manage_alipay)) { PaySdk.openAlipay() }
        }
        addButton(getString(R.string.pay_sdk_contact)) {
            // Nothing happens when no dialog config or contact handler is set.
            PaySdk.payConfig.dialogConfig?.onContactClick?.invoke(this, record)
        }
    }

    private fun addButton(label: String, onClick: () -> Unit) {
        list.addView(Button(this).apply {
            text = label
            setOnClickListener { onClick() }
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
