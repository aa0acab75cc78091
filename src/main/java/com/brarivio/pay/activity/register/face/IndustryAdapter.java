/*
 * Supplies the industry drop-down for RegisterSetPwdActivity. The collapsed spinner uses
 * item_spinner with the given strings, while each drop-down row is inflated from item_industry and
 * labelled from the activity's industryOptions.
 */
package com.brarivio.pay.activity.register.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brarivio.pay.R;

public final class IndustryAdapter extends ArrayAdapter {
    final RegisterSetPwdActivity activity;

    public IndustryAdapter(RegisterSetPwdActivity t, Context context, String strings[]) {
        super(context, R.layout.item_spinner, strings);
        activity = t;
    }

    @Override
    public final View getDropDownView(int idx, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call, and the passed-in view is not reused. Labels come
        // from activity.industryOptions, so that array needs at least as many entries as the
        // adapter's strings.
        view = LayoutInflater.from(activity.context).inflate(R.layout.item_industry, null);
        TextView textView = (TextView) view.findViewById(R.id.text1);
        textView.setText(activity.industryOptions[idx]);

        // the first entry is a placeholder and is collapsed in the drop-down
        if (idx == 0) {
            textView.setVisibility(View.GONE);
            view.setVisibility(View.INVISIBLE);
            // A height of zero hides the placeholder row completely, so the visible list starts at
            // index 1.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
        }
        return view;
    }
}
