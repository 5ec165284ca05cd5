package com.quavinor.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Chat list laid over the live video. Its scrolling cache is transparent, so the picture behind
 * stays visible while the messages scroll.
 */
public class TxrjListView extends ListView {

    public TxrjListView(Context context) {
        this(context, null);
    }

    public TxrjListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCacheColorHint(Color.TRANSPARENT);
    }
}
