/*
 * Lazily creates one shared PublicChatManager; getIns locks on the class, so concurrent first
 * calls still create only one instance.
 */
package com.quavinor.android.modules.Boba.chat;

public class PublicChatManager extends ChatManager {
	private static PublicChatManager publicChatManager = null;

	public static PublicChatManager getIns() {
		synchronized (PublicChatManager.class) {
			if (publicChatManager == null) {
				publicChatManager = new PublicChatManager();
			}
		}
		return publicChatManager;
	}

}
