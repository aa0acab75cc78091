/*
 * Fills the email field from the suggestion popup: the tapped position indexes emailSuffixes, and
 * the popup is dismissed after the text is placed.
 */
package com.brarivio.pay.activity.register;

import android.view.View;
import android.widget.AdapterView;

final class EmployeeItemClickListener implements AdapterView.OnItemClickListener {
    final GroupEmployeeRegister groupRegister;

    EmployeeItemClickListener(GroupEmployeeRegister register) {
        groupRegister = register;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        groupRegister.emailInput.setText("");
        groupRegister.emailInput.setText((CharSequence) groupRegister.emailSuffixes.get(position));
        // Puts the cursor after the inserted text, e.g. selection 10 for a 10-character entry.
        groupRegister.emailInput.setSelection(((String) groupRegister.emailSuffixes.get(position)).length());
        groupRegister.emailPopup.dismiss();
    }
}
