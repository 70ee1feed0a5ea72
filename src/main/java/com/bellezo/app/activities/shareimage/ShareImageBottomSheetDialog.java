/*
 * Shows a bottom sheet that previews the saved share screenshot and offers share targets.
 * onCreateView sets the title from shareScreen and loads the screenshot from disk. It shows the
 * WhatsApp, Facebook and SMS rows only when a matching app is found, and wires every row to
 * shareImage. shareImage sends the same screenshot path through a FileProvider URI in an
 * ACTION_SEND intent, then logs a sharing event. Set shareScreen before the view is created,
 * because both the title and the event's source read it.
 */
package com.bellezo.app.activities.shareimage;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bellezo.app.R;
import com.bellezo.app.activities.application.App;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.ShareSourceEnum;
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.SocialMediaSourceEnum;
import velretor.com.blellibrary.clever.CleverTapConstant.UserModule.UserEvents;

import unnamed.PicassoHolder;
import unnamed.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.BaseBottomSheetFragment;
import unnamed.BottomSheetExpander;

public class ShareImageBottomSheetDialog extends BaseBottomSheetFragment {

    public enum ShareImageScreen{
        SHARE_TEXT,
                TIME_TO_BRAG_TEXT
    }
    /**
     * May stay null; then the title reads "Share" and the tracked event has no "source" entry.
     */
    public ShareImageScreen shareScreen;


    public static void shareImage(ShareImageBottomSheetDialog dialogFragment, String packageName, SocialMediaSourceEnum socialMediaSource) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        File file = new File(AppUtils.getShareScreenshotPath());
        // The authority is the app's package name plus ".provider". FileProvider throws
        // IllegalArgumentException if the file lies outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(App.instance, App.instance.getPackageName() + ".provider", file);
        intent.putExtra(Intent.EXTRA_STREAM, uri);


        // Lets the receiving app read the content URI; without this flag the target cannot open
        // the image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        // An empty package name lets the user pick any app
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
        }

        // resolveActivity returns null when nothing handles the intent, for example when the named
        // package is missing. Then no activity starts, but the event below is still tracked.
        if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
            dialogFragment.startActivity(intent);
        }
        // Always gets "social_media". It gets "source" only for a known shareScreen, so a null
        // screen sends one key instead of two.
        HashMap<String, String> values = new HashMap<>();
        if (dialogFragment.shareScreen != null) {
            if (dialogFragment.shareScreen.equals(ShareImageScreen.SHARE_TEXT)) {
                values.put("source", ShareSourceEnum.MY_WDS.getMessage());
            } else if (dialogFragment.shareScreen.equals(ShareImageScreen.TIME_TO_BRAG_TEXT)) {
                values.put("source", ShareSourceEnum.MY_EXPANDED_WDS.getMessage());
            }
        }
        values.put("social_media", socialMediaSource.getMessage());
        AppUtils.trackUserEvent(values, UserEvents.SOCIAL_MEDIA_SHARING);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.dialog_show_share_image, container, false);
        TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
        if (shareScreen != null && shareScreen == ShareImageScreen.TIME_TO_BRAG_TEXT)
            txtTitle.setText("Time to Brag!");
        else
            txtTitle.setText("Share");
        ImageView imgFace = dialogView.findViewById(R.id.imgShareScreenShot);

        // The "file:" prefix makes Picasso read the path as a local file URI, the same file that
        // shareImage attaches.
        String mURL = "file:" + AppUtils.getShareScreenshotPath();
        RequestCreator requestCreator = PicassoHolder.getInstance().load(mURL);
        // Skips reading and writing the memory cache, so a screenshot rewritten at the same path
        // shows its new content rather than an older cached bitmap.
        requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
        requestCreator.into(imgFace, null);

        TextView txtCancel = dialogView.findViewById(R.id.txtCancel);
        txtCancel.setOnClickListener(view -> dismiss());

        LinearLayout lnrWhatsAppShare = dialogView.findViewById(R.id.lnrWhatsAppShare);
        LinearLayout lnrFBShare = dialogView.findViewById(R.id.lnrFBShare);
        LinearLayout lnrSMSShare = dialogView.findViewById(R.id.lnrSMSShare);
        LinearLayout lnrMoreShare = dialogView.findViewById(R.id.lnrMoreShare);

        boolean isWhatsAppInstalled = AppUtils.isPackageInstalled(App.instance, "com.whatsapp");

        // Hidden first, so the row appears only when the package check succeeds.
        lnrWhatsAppShare.setVisibility(View.GONE);
        if (isWhatsAppInstalled) {
            lnrWhatsAppShare.setVisibility(View.VISIBLE);
        }

        boolean isFacebookInstalled = AppUtils.isPackageInstalled(App.instance, "com.facebook.katana");

        lnrFBShare.setVisibility(View.GONE);
        if (isFacebookInstalled) {
            lnrFBShare.setVisibility(View.VISIBLE);
        }

        // The SMS row is shown only for a non-empty result, and the same string later becomes the
        // intent's target package.
        String messagingPackage= AppUtils.getMessagingPackage();
        lnrSMSShare.setVisibility(View.GONE);
        if(!messagingPackage.isEmpty()) {
            lnrSMSShare.setVisibility(View.VISIBLE);
        }

        lnrWhatsAppShare.setOnClickListener(v -> shareImage(this, "com.whatsapp", SocialMediaSourceEnum.WHATS_APP));

        lnrFBShare.setOnClickListener(v -> shareImage(this, "com.facebook.katana",SocialMediaSourceEnum.FB));

        lnrSMSShare.setOnClickListener(v -> shareImage(this, messagingPackage,SocialMediaSourceEnum.SMS));

        // The empty package leaves the intent without a target, so any app that accepts image
        // sends can handle it.
        lnrMoreShare.setOnClickListener(v -> shareImage(this, "",SocialMediaSourceEnum.MORE));

        return dialogView;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Dialog dialog = getDialog();
        // Fails early with NullPointerException if the dialog or its window does not exist yet.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Sets the window's enter and exit animation style on the attributes object.
        wlp.windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public final Dialog createDialog() {
        // Uses the same theme that getTheme returns.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme);
        dialog.setOnShowListener(new BottomSheetExpander(15));
        return dialog;
    }
}
