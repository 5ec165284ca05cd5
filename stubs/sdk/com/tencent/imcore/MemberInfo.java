// Stand-in for Tencent IM (com.tencent.imcore), written for this app.
package com.tencent.imcore;

/**
 * Stand-in for Tencent IM's group member entry. The app only names it in the members dialog's
 * interface and reads nothing from it.
 */
public class MemberInfo {
}
