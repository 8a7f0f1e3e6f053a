package core

/** The alert PaySdk shows when a payment fails and the caller gave no failure callback. */
typealias AlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder
