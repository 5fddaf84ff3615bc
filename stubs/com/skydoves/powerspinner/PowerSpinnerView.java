// Stands in for PowerSpinner's PowerSpinnerView: a TextView whose click opens its items in a ListPopupWindow.
package com.skydoves.powerspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class PowerSpinnerView extends TextView {
    public IconSpinnerAdapter adapter;
    private LifecycleOwner lifecycleOwner;
    private ListPopupWindow popup;

    public PowerSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each click builds and shows a fresh popup, where PowerSpinner toggles its popup open or
        // closed.
        setOnClickListener(v -> show());
    }

    public void setSpinnerAdapter(IconSpinnerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setItems(List<IconSpinnerItem> items) {
        adapter.items = items;
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        adapter.listener = listener;
    }

    /**
     * The owner is only stored, while PowerSpinner dismisses its popup when that lifecycle is
     * destroyed.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void show() {
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<IconSpinnerItem>(getContext(), android.R.layout.simple_list_item_1, adapter.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                IconSpinnerItem item = getItem(position);
                row.setText(item.text);
                row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
                return row;
            }
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            adapter.select(position);
            dismiss();
        });
        popup.show();
    }
}
