/*
 * Builds a dialog that cannot be cancelled, which renders a bundled HTML privacy policy, shows an
 * underlined link to the web version, and closes on its OK button. showDialog creates the window,
 * fills the text from readPolicyAsset through getPolicyHtml, wires the link in privacyInWeb, and
 * registers the instance as a lifecycle observer so the activity's ON_DESTROY dismisses a dialog
 * that is still showing.
 */
package com.example.pencilsketch.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.example.pencilsketch.R;
import com.example.pencilsketch.databinding.DialogPolicyBinding;

import java.io.InputStream;

public class PolicyDialog implements LifecycleObserver {

    /**
     * Returns a new instance on every call, so each caller gets its own dialog field.
     */
    public static PolicyDialog getInstance() {
        return new PolicyDialog();
    }

    private Dialog dialog;

    /**
     * dialogVisible is unboxed, so it must not be null.
     */
    public void showDialog(AppCompatActivity activity, Boolean dialogVisible) {
        dialog = new Dialog(activity);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Takes 85% of the whole display in each direction, e.g. a 1080x2340 screen gives 918x1989
        // pixels.
        int width = (int) (metrics.widthPixels * 0.85);
        int height = (int) (metrics.heightPixels * 0.85);

        Window window = dialog.getWindow();
        //        noinspection ConstantConditions
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Called before setContentView, because Android requires window features to be requested
        // before content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close it; only the OK button or activity
        // destruction does.
        dialog.setCancelable(false);


        DialogPolicyBinding binding = DialogPolicyBinding.inflate(LayoutInflater.from(activity), null, false);
        dialog.setContentView(binding.getRoot());

        window.setLayout(width, height);

        binding.tvPolicy.setText(getPolicyHtml(activity));
        binding.btnOk.setOnClickListener(v -> {
            dismissDialog();
        });
        privacyInWeb(binding, activity);


        // When dialogVisible is false the dialog is built but never shown, and dismissDialog does
        // nothing because it is not showing.
        if (dialogVisible) {
            dialog.show();
        } else {
            dismissDialog();
        }

        activity.getLifecycle().addObserver(this);
    }

    private void privacyInWeb(DialogPolicyBinding binding, Activity activity) {
        AppCompatTextView textView = binding.privacyWebLink;

        String policy = "Privacy policy in web page";
        SpannableString spannableString = new SpannableString(policy);
        // The underline and the click target both cover the whole text, from 0 to its length.
        spannableString.setSpan(new UnderlineSpan(), 0, policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The URL comes from the privacy string resource and opens in whatever app handles
                // ACTION_VIEW for it.
                String url = activity.getResources().getString(R.string.privacy);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
        };
        spannableString.setSpan(clickableSpan, 0, policy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);

    }


    private Spanned getPolicyHtml(Context context) {
        // Compact mode separates block elements with single line breaks.
        return Html.fromHtml(new String(readPolicyAsset(context)), Html.FROM_HTML_MODE_COMPACT);
    }

    private byte[] readPolicyAsset(Context context) {
        try {
            byte[] buffer;
            try (InputStream is = context.getAssets().open("privacy_policy.html")) {
                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();
                buffer = new byte[size];
                is.read(buffer);
            }
            return buffer;
        } catch (Exception e) {
            // Any failure, such as a missing asset, is only logged and falls through to an empty
            // array, which renders as empty policy text.
            e.printStackTrace();
        }
        return new byte[0];
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissDialog();
    }

    private void dismissDialog() {
        // Does nothing when no dialog exists or it is not showing, so the OK button, the hidden
        // branch and onDestroy can each call it.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
