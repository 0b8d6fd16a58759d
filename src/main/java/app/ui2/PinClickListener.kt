/*
 * Handles clicks on the wallet screen, with the integer given at construction choosing the
 * behaviour: move the main pager, switch between the remote and local tabs, open a forgot-PIN
 * dialog, or set up and check a PIN kept in the fragment's preferences. Every branch except the
 * two tab switches first bumps the shared ad counter in AppConfig.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.core.AppConfig
import app.dialog.DialogClickListener

/**
 * Click handler for the wallet screen; [action] selects which view was clicked.
 */
class PinClickListener(
    private val fragment: WalletFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                AppConfig.adCounter = AppConfig.adCounter + 1
                // Index 2 is selected on the pager held by the main binding, not on anything in
                // the fragment's own binding.
                fragment.getMainBinding().viewPager.setCurrentItem(2)
            }
            // switching from remote to local
            1 -> fragment.switchToLocalTab()

            // switching from local to remote
            2 -> fragment.switchToRemoteTab()

            // forgot PIN dialog
            3 -> {
                AppConfig.adCounter = AppConfig.adCounter + 1
                // The dialog has no title or buttons of its own; its content is the inflated
                // forgot_dialog layout, and the send button is the only action wired here.
                val alertDeleteDialog = AlertDialog.Builder(fragment.requireActivity()).create()
                val inflater = LayoutInflater.from(fragment.requireActivity())
                val viewGroup2 = inflater.inflate(R.layout.forgot_dialog, null)
                alertDeleteDialog.setView(viewGroup2)
                val emailEditText = viewGroup2.findViewById<View>(R.id.rename_file_text) as EditText
                val PINText98 = viewGroup2.findViewById<TextView>(R.id.PINText2)
                val btnSend = viewGroup2.findViewById<View>(R.id.rename_button) as TextView
                btnSend.setOnClickListener(
                    DialogClickListener(emailEditText, fragment, PINText98, 4)
                )
                alertDeleteDialog.show()
            }

            // set or check the PIN
            else -> {
                AppConfig.adCounter = AppConfig.adCounter + 1
                val userPIN: String = fragment.binding.pinInput.getText().toString().trim()
                val name: String = fragment.binding.nameInput.getText().toString().trim()
                val myPIN: String = fragment.preferences!!.getStringPref("myPIN").toString()
                // A stored PIN equal to the empty string means none is set yet, so this click
                // registers one; otherwise the entry is checked against the stored value.
                if (TextUtils.equals(myPIN, "")) {
                    // Both fields must be non-empty after trimming, and then only the length is
                    // checked: 1234 gets the five-digit toast, while 12345 or 123456 is saved
                    // together with the name and the PIN panel is hidden.
                    if (TextUtils.equals(userPIN, "") || TextUtils.equals(name, "")) {
                        Toast.makeText(
                            fragment.requireActivity(),
                            "Required all fields",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (userPIN.length >= 5) {
                        fragment.preferences!!.putStringPref("myPIN", userPIN)
                        fragment.preferences!!.putStringPref("FName", name)

                        fragment.binding.pinLayout.setVisibility(View.GONE)
                    } else {
                        Toast.makeText(
                            fragment.requireActivity(),
                            "PIN should be 5 digits",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (TextUtils.equals(userPIN, "")) {
                    Toast.makeText(fragment.requireActivity(), "PIN is empty", Toast.LENGTH_SHORT)
                        .show()
                } else if (TextUtils.equals(fragment.preferences!!.getStringPref("myPIN"), userPIN)) {
                    // A match only hides the PIN panel; a mismatch shows the error label and a
                    // toast and leaves the panel up.
                    fragment.binding.pinLayout.setVisibility(View.GONE)
                } else {
                    fragment.binding.pinError.setVisibility(View.VISIBLE)
                    Toast.makeText(fragment.requireActivity(), "Invalid PIN", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }
}
