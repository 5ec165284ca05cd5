/*
 * Builds the popup's body as a ListView over an ArrayAdapter that starts empty; setContent fills
 * it, and a tap passes the row index to the listener and closes the popup. setContent uses the
 * adapter that setChildView creates, so it only works once setChildView has run.
 */
package com.quavinor.android.modules.Boba.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quavinor.myframework.view.SlideFromBottomPopup;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bottom popup listing the broadcast quality modes set by setContent. Picking one tells the
 * ModelChangeOnListener its position and closes the popup.
 */
public class SelectModelPopup extends SlideFromBottomPopup {

    private ArrayAdapter<String> adapter;
    private ModelChangeOnListener modelChangeOnListener;

    public interface ModelChangeOnListener {
        void onModelChange(int position);
    }

    public SelectModelPopup(Activity context) {
        super(context);
    }

    @Override
    public View setChildView(ViewGroup mPopupView) {
        // The panel is only as tall as the list of modes.
        mPopupView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ListView listView = new ListView(mContext);
        // A growable ArrayList backs the adapter so that clear and addAll work; a fixed-size list
        // from Arrays.asList would reject them.
        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (modelChangeOnListener != null) {
                    // position is the row index, which equals the index in the titles array last
                    // given to setContent.
                    modelChangeOnListener.onModelChange(position);
                }
                // Closes even when no listener is set.
                dismiss();
            }
        });
        return listView;
    }

    public void setModelChangeOnListener(ModelChangeOnListener modelChangeOnListener) {
        this.modelChangeOnListener = modelChangeOnListener;
    }

    public void setContent(String[] titles) {
        // Clearing first makes each call replace the modes instead of appending to them.
        adapter.clear();
        adapter.addAll(Arrays.asList(titles));
    }
}
