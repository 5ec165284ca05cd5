/*
 * Checks personal info reached through the me tab's settings: the nickname shown, renaming and
 * changing the password. Each test logs in user 1, opens settings and then personal info, and
 * checks both the screens and the server's record of user 1.
 */
package com.quavinor.android.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.quavinor.android.R;
import com.quavinor.android.modules.Personal.activity.ChangeName;
import com.quavinor.android.modules.Personal.activity.ChangePassword;
import com.quavinor.android.modules.Personal.activity.PersonInfo;
import com.quavinor.android.modules.Personal.activity.Setting;
import com.quavinor.android.modules.common.MainActivity;

import org.junit.Test;

/** Personal info from the me tab's settings: the name, renaming, changing the password. */
public class PersonInfoTest extends MeTestCase {

    /**
     * Goes from the me tab to the settings icon and then to the info row, with user 1 logged in.
     */
    private static PersonInfo personInfo() {
        MainActivity main = meTab("13800000001", "123456");
        Setting setting = open(main, R.id.iv_setting, Setting.class);
        return open(setting, R.id.ll_info, PersonInfo.class);
    }

    @Test
    public void renameSavesOnServerAndShowsTheNewName() {
        PersonInfo info = personInfo();
        TextView name = info.findViewById(R.id.tv_nickname);
        assertEquals("小明", name.getText().toString());
        ChangeName change = open(info, R.id.ll_change_name, ChangeName.class);
        EditText field = change.findViewById(R.id.et_useName);
        // The rename field starts out holding the current name.
        assertEquals("小明", field.getText().toString());
        type(field, "明明");
        tap(change.findViewById(R.id.tv_save));
        waitFor(change::isFinishing);
        // The server holds the new name once the rename screen has closed.
        assertEquals("明明", user("1").getString("name"));
        // Robolectric does not hand the rename screen's result back on its own, so the test finds
        // the pending request and delivers RESULT_OK to personal info, which then shows the new
        // name.
        shadowOf(info).receiveResult(startedForResult(info, ChangeName.class), Activity.RESULT_OK, null);
        assertEquals("明明", name.getText().toString());
    }

    @Test
    public void passwordChangesOnlyWithMatchingEntriesAndTheRightOldPassword() {
        ChangePassword change = open(personInfo(), R.id.ll_change_password, ChangePassword.class);
        type(change.findViewById(R.id.et_current), "000000");
        type(change.findViewById(R.id.et_new), "654321");
        type(change.findViewById(R.id.et_sure_new), "654320");
        tap(change.findViewById(R.id.tv_save));
        // Mismatched new entries are rejected at once, with no server reply waited for.
        assertEquals("两次密码输入不一致", toast());

        // Only the confirmation is retyped; type clears that field first, and the other fields
        // keep their text.
        type(change.findViewById(R.id.et_sure_new), "654321");
        tap(change.findViewById(R.id.tv_save));
        // With matching entries the wrong old password goes to the server, whose message comes
        // back as a toast and leaves the screen open.
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(change.isFinishing());

        type(change.findViewById(R.id.et_current), "123456");
        tap(change.findViewById(R.id.tv_save));
        waitFor(change::isFinishing);
        // Only with the right old password does the server store the new one.
        assertEquals("654321", user("1").getString("password"));
    }
}
