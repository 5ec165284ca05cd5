/*
 * View callbacks for refreshing shown text with a name, and for quitting.
 */
package com.quavinor.android.modules.Boba.presenters.viewinface;

public interface LiveView extends MvpView {
  void refreshText(String text, String name);

  void readyToQuit();
}
