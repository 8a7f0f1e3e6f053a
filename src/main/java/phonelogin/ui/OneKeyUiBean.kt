/*
 * Holds the styling for the one-key login screen and its second confirmation dialog: colours,
 * texts, and image file paths all as strings, plus two Drawables for the SMS icon and the cancel
 * button.
 */
package phonelogin.ui

import android.graphics.drawable.Drawable

/**
 * All 23 properties are required and have no defaults; as a data class its copy, equals and
 * componentN functions follow this order, so reordering fields changes destructuring.
 */
data class OneKeyUiBean(
    val phoneNumberColor: String,
    val phoneAuthColor: String,
    val selectedIconPath: String,
    val unselectedIconPath: String,
    val userProtocolName: String,
    val privacyProtocolName: String,
    val protocolContentColor: String,
    val protocolColor: String,
    val loginBtnColorBackgroundFilePath: String,
    val loginBtnText: String,
    val loginBtnTextColor: String,
    val smsLoginContentText: String,
    val smsLoginContentColor: String,
    val smsIcon: Drawable,
    val secondDialogTitleText: String,
    val secondDialogTitleColor: String,
    val secondDialogContentColor: String,
    val secondDialogBtnDoneText: String,
    val secondDialogBtnDoneTextColor: String,
    val secondDialogBtnDoneBackgroundFilePath: String,
    val secondDialogBtnCancelBackground: Drawable,
    val secondDialogBtnCancelText: String,
    val secondDialogBtnCancelTextColor: String,
)
