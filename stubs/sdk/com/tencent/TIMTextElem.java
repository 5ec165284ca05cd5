// Stand-in for Tencent IM (com.tencent.TIM*), written for this app.
package com.tencent;

/**
 * Stand-in for Tencent IM's TIMTextElem: a text part of a message.
 */
public class TIMTextElem extends TIMElem {

    private String text;

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
