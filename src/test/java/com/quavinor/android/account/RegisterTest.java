/*
 * Drives the registration and password-reset screens under Robolectric against ShopServer, reading
 * the captcha answers and SMS codes that the server keeps under "captchas" and "smsCodes", keyed
 * by phone number. This lets each test answer with the right value or with a deliberately wrong
 * one. The helpers type into fields, click and drain the main looper, and askCode opens the
 * picture-question dialog and submits an answer. Tests then poll with waitFor for server data and
 * button text before going on. An SMS code can only be typed once the server has issued it and the
 * resend countdown has begun.
 */
package com.quavinor.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quavinor.android.R;
import com.quavinor.android.ShopTestCase;
import com.quavinor.android.application.BaseApplication;
import com.quavinor.android.modules.common.ForgetPassword;
import com.quavinor.android.modules.common.LoginActivity;
import com.quavinor.android.modules.common.MainActivity;
import com.quavinor.android.modules.common.RegisterActivity;
import com.quavinor.android.modules.common.fragments.CartFrag;
import com.quavinor.android.view.ProgressDialogAlertEditImg;
import com.quavinor.server.ShopServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Registering and resetting the password: the phone number, the picture question that guards
 * the SMS code, the code's resend counter, and the server's refusals.
 */
public class RegisterTest extends ShopTestCase {

    /**
     * Replaces the field's whole text in one setText call.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Clicks and lets ButterKnife's click debouncing settle. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(screen.getMainLooper()).idle();
    }

    /**
     * Gives an empty map when the server has not made this entry yet, so a polling lambda can call
     * getString on it and simply get null until the value appears.
     */
    private static JSONObject codes(String name) {
        JSONObject codes = ShopServer.data().getJSONObject(name);
        return codes == null ? new JSONObject() : codes;
    }

    /**
     * Scans the server's users for the first row with this mobile. A null result is what the
     * refusal test asserts to show no account was made.
     */
    private static JSONObject user(String mobile) {
        for (Object row : ShopServer.data().getJSONArray("users")) {
            if (mobile.equals(((JSONObject) row).getString("mobile"))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    /** Taps "get code", answers the picture's question with the given answer or the right one. */
    private static void askCode(Activity screen, String phone, String answer) {
        // The tap has to open the picture dialog, and the instanceof check fails the test early if
        // phone validation stopped it.
        click(screen, R.id.mTvVerifyCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialogAlertEditImg);
        ImageView question = (ImageView) dialog.findViewById(R.id.ivImg);
        // Waits both for the server to hold this phone's answer and for the question image to be
        // set, since reading the answer any sooner could give null.
        waitFor(() -> codes("captchas").getString(phone) != null && question.getDrawable() != null);
        ((EditText) dialog.findViewById(R.id.etContent)).setText(answer != null ? answer : codes("captchas").getString(phone));
        // tvBtnRight is the dialog's confirm button, and idling afterwards runs what the
        // confirmation posted.
        dialog.findViewById(R.id.tvBtnRight).performClick();
        shadowOf(screen.getMainLooper()).idle();
    }

    @Test
    public void registerFromTheCartTabLogsInAndShowsTheCart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Opening the cart tab while logged out leads to the login screen, which the test follows
        // into registration.
        main.findViewById(R.id.rb_03).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.mBtnRegister);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.mEtUsername, "13900000009");
        askCode(register, "13900000009", null);
        TextView getCode = (TextView) register.findViewById(R.id.mTvVerifyCode);
        // The code is typed only once the server has issued it and the button shows the countdown,
        // so the screen has handled the send reply.
        waitFor(() -> codes("smsCodes").getString("13900000009") != null && getCode.getText().toString().startsWith("重新获取("));
        // While the countdown runs, the button stays disabled.
        assertFalse(getCode.isEnabled());
        type(register, R.id.mEtVerifyCode, codes("smsCodes").getString("13900000009"));
        type(register, R.id.mEtPassword, "pass99");
        click(register, R.id.mBtnRegister);
        // The registration screen finishing marks success. The server must then hold the new user
        // with the typed password, and the app's access token must map to that user's id in the
        // server's tokens.
        waitFor(() -> register.isFinishing());
        JSONObject user = user("13900000009");
        assertEquals("pass99", user.getString("password"));
        assertEquals(user.getString("id"), ShopServer.data().getJSONObject("tokens")
                .getString(BaseApplication.getInstance().getLoginResponse().getAccess_token()));
        // After the looper is idled, the cart fragment fills the container instead of the login
        // prompt.
        shadowOf(main.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof CartFrag);
    }

    @Test
    public void codeCounterAndRefusals() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Seven digits fail the phone check, so a toast appears and no dialog opens.
        type(register, R.id.mEtUsername, "1390000");
        click(register, R.id.mTvVerifyCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // a wrong answer gets no code, and registering asks for one
        type(register, R.id.mEtUsername, "13900000008");
        // "-1" serves as a wrong answer to the picture question, and the server refuses it with a
        // toast.
        askCode(register, "13900000008", "-1");
        waitFor(() -> "答案不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.mEtVerifyCode, "123456");
        type(register, R.id.mEtPassword, "pass99");
        // With no code sent yet, registering is refused on the screen itself, even though a code
        // and a password are typed.
        click(register, R.id.mBtnRegister);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        // the right answer: the button counts down 60 seconds, then offers a new code
        askCode(register, "13900000008", null);
        TextView getCode = (TextView) register.findViewById(R.id.mTvVerifyCode);
        // The countdown starts at 60 once the code is sent.
        waitFor(() -> "重新获取(60)".equals(getCode.getText().toString()));
        // After 30 simulated seconds it is still running; after 31 more, over 60 in all, the plain
        // resend label returns and the button is enabled.
        idleFor(30 * 1000);
        assertTrue(getCode.getText().toString().startsWith("重新获取(") && !getCode.isEnabled());
        idleFor(31 * 1000);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // a wrong SMS code is refused
        click(register, R.id.mBtnRegister);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No user row and no login response show that the refused registration left nothing
        // behind.
        assertNull(user("13900000008"));
        assertNull(BaseApplication.getInstance().getLoginResponse());
    }

    /** Clearing a typed code leaves "get code" usable for the valid phone number. */
    @Test
    public void clearedCodeKeepsGetCodeEnabled() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Typed into the fields' own text, as a keyboard does.
        ((EditText) register.findViewById(R.id.mEtUsername)).getText().append("13900000008");
        ((EditText) register.findViewById(R.id.mEtVerifyCode)).getText().append("1");
        // With an 11-digit number typed, "get code" is enabled and stays so after the code field
        // is cleared, while register stays disabled with the code empty.
        assertTrue(register.findViewById(R.id.mTvVerifyCode).isEnabled());
        ((EditText) register.findViewById(R.id.mEtVerifyCode)).getText().clear();
        assertTrue(register.findViewById(R.id.mTvVerifyCode).isEnabled());
        assertFalse(register.findViewById(R.id.mBtnRegister).isEnabled());
    }

    @Test
    public void resetPasswordThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvForget);
        ForgetPassword forget = next(login, ForgetPassword.class);
        type(forget, R.id.mEtUsername, "13800000002");
        askCode(forget, "13800000002", null);
        // the screen takes a code only once the reply came in and started its resend counter
        TextView getCode = (TextView) forget.findViewById(R.id.mTvVerifyCode);
        waitFor(() -> codes("smsCodes").getString("13800000002") != null && getCode.getText().toString().startsWith("重新获取("));
        // "000000" serves as a wrong code; the server refuses it and the screen stays open.
        type(forget, R.id.mEtVerifyCode, "000000");
        type(forget, R.id.mEtPassword, "newpass2");
        click(forget, R.id.mBtnSubmit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.mEtVerifyCode, codes("smsCodes").getString("13800000002"));
        click(forget, R.id.mBtnSubmit);
        // Success finishes the reset screen, shows the saved toast and starts LoginActivity. The
        // server row then holds the new password, and logging in with it yields a login response.
        waitFor(() -> forget.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        next(forget, LoginActivity.class);
        assertEquals("newpass2", user("13800000002").getString("password"));
        login("13800000002", "newpass2");
        assertNotNull(BaseApplication.getInstance().getLoginResponse());
    }

    @Test
    public void titleBarBackLeavesResetForLogin() {
        ForgetPassword forget = Robolectric.buildActivity(ForgetPassword.class).setup().get();
        // The back arrow both finishes the reset screen and starts LoginActivity.
        click(forget, R.id.title_bar_back);
        assertTrue(forget.isFinishing());
        next(forget, LoginActivity.class);
    }
}
