/*
 * Builds and shows a cancel/confirm dialog; cancel closes it, and confirm starts a call intent for
 * the given number and then closes it. The static field holds only the most recent dialog, while
 * each pair of listeners closes its own dialog through a captured local.
 */
package com.quavinor.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quavinor.android.R;
import com.quavinor.android.utils.UIUtiles;
import com.quavinor.myframework.view.ProgressDialogAlert;

public class PhoneDialogFactory {

    /**
     * One shared dialog. Each createPhone call replaces it, and each dialog's listeners dismiss
     * that dialog.
     */
    private static ProgressDialogAlert dialog;
    public static void createPhone(final Context context, final String phone , String title , String message) {
        // The listeners capture current rather than the static field, so they still dismiss this
        // dialog after a later call has replaced it.
        final ProgressDialogAlert current =new ProgressDialogAlert(context,
        title, message, UIUtiles.getString(R.string.dialog_cancel),UIUtiles.getString(R.string.dialog_confirm));
        dialog = current;

        dialog.show();
        dialog.setClickListener(new ProgressDialogAlert.ClickListenerInterface() {
            @Override
            public void doLeft() {
            current.dismiss();
            }

            @Override
            public void doRight() {
                Intent intent=new Intent();
                intent.setAction("android.intent.action.CALL");
                // Hyphens are stripped before the number is put in the tel: URI, so
                // "010-1234-5678" becomes "tel:01012345678".
                intent.setData(Uri.parse("tel:"+phone.toString().replace("-","")));
                // ACTION_CALL places the call directly and needs the CALL_PHONE permission.
                context.startActivity(intent);
                current.dismiss();
            }
        });
    }

}
