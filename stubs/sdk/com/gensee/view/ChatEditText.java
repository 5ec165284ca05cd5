// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the Gensee chat input: an EditText whose text is sent both as plain and as rich
 * text (the stand-in has no emoticon markup).
 */
public class ChatEditText extends EditText {

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getChatText() {
        return getText().toString();
    }

    public String getRichText() {
        return getChatText();
    }
}
