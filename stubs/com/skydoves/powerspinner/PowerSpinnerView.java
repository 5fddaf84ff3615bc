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

import c.e.a.c_2;
import c.e.a.e_2;
import c.e.a.g_2;

import java.util.List;

public class PowerSpinnerView extends TextView {
    public c_2 adapter;
    private LifecycleOwner lifecycleOwner;
    private ListPopupWindow popup;

    public PowerSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> show());
    }

    public void setSpinnerAdapter(c_2 adapter) {
        this.adapter = adapter;
    }

    public void setItems(List<e_2> items) {
        adapter.items = items;
    }

    public void setOnSpinnerItemSelectedListener(g_2 listener) {
        adapter.listener = listener;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void l() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    private void show() {
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<e_2>(getContext(), android.R.layout.simple_list_item_1, adapter.items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                e_2 item = getItem(position);
                row.setText(item.text);
                row.setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null);
                return row;
            }
        });
        popup.setOnItemClickListener((parent, view, position, id) -> {
            adapter.select(position);
            l();
        });
        popup.show();
    }
}
