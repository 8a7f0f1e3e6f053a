/*
 * Shows each Int in the banner's list as a drawable resource on the holder's image view, passing 0
 * when an item is null.
 */
package com.tools.app.ui.vip

import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerImageAdapter2(datas: List<Int>?) : BannerImageAdapter<Int>(datas) {

    override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
        holder?.imageView?.setImageResource(data ?: 0)
    }
}
