/*
 * Updates the phone input screen after each edit: the clear icon shows only for non-blank text,
 * and the get-phone button is enabled only when PhoneValidator accepts the text.
 */
package phonelogin.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag

class PhoneInputWatcher(private val binding: PlFragInputPhoneBinding, private val fragment: PlPhoneInputFrag) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        val content: String? = editable?.toString()
        // Null and blank text both hide the clear icon, disable the button and stop here.
        if (content != null) {
            if (content.isBlank()) {
                binding!!.ivClearInput!!.visibility = View.GONE
                binding.btnGetPhone!!.isEnabled = false
                return
            }
        } else {
            binding!!.ivClearInput!!.visibility = View.GONE
            binding.btnGetPhone!!.isEnabled = false
            return
        }
        binding.ivClearInput!!.visibility = View.VISIBLE
        val isPhoneNumber: Boolean = PhoneValidator.isValid(content)
        binding.btnGetPhone!!.isEnabled = isPhoneNumber
        // A full 11-character entry that fails validation shows an error toast; shorter invalid
        // input only keeps the button disabled.
        if (content.length == 11 && !isPhoneNumber) {
            Toast.makeText(fragment.requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
        }
    }
}
