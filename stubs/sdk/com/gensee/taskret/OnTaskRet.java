// Stand-in for the Gensee live room SDK (com.gensee), written for this app.
package com.gensee.taskret;

/**
 * Stand-in for the Gensee task result: the outcome of one RtSdk call.
 */
public interface OnTaskRet {
    void onTaskRet(boolean ok, int id, String desc);
}
