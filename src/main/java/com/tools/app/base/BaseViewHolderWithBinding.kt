/*
 * View holder that keeps its view binding and hands it to the initializer.
 */
package com.tools.app.base

import androidx.viewbinding.ViewBinding

open class BaseViewHolderWithBinding<VB : ViewBinding>(
    val binding: VB,
    initializer: (VB.() -> Unit)? = null
) : BaseViewHolder(
    binding.root,
    { initializer?.invoke(binding) }
)
