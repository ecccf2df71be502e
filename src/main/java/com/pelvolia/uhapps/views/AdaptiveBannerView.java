/*
 * A FrameLayout that shows an anchored adaptive banner while the banner-ads flag is true and hides
 * itself while it is false. While attached to a window it observes Ads.enableBannerAds. True makes
 * the view visible and starts a single load, showing a shimmer placeholder at the banner's height
 * until the ad replaces it. False hides the view and destroys the current AdView. adView,
 * placeHolderBinding and the child views are the state these steps share.
 */
package com.pelvolia.uhapps.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.pelvolia.uhapps.Ads;
import com.pelvolia.uhapps.databinding.ShimmerBannerPlaceholderBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;

public class AdaptiveBannerView extends FrameLayout {

    private final Context context;
    private AdView adView;
    private ShimmerBannerPlaceholderBinding placeHolderBinding;
    /**
     * Kept in a field so the exact same instance can be removed in onDetachedFromWindow.
     */
    private final Observer<Boolean> observer = isEnabled -> {
        Timber.i("Ads are enabled : %s", isEnabled);
        if (isEnabled) {
            showAd();
        } else {
            hideAd();
        }
    };

    public AdaptiveBannerView(@NonNull Context context) {
        this(context, null);
    }

    public AdaptiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public AdaptiveBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever has no lifecycle owner, so the removal on detach is what stops updates.
        // An already-set value is delivered at once, so attaching shows or hides right away.
        Ads.enableBannerAds.observeForever(observer);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Ads.enableBannerAds.removeObserver(observer);
    }

    private void loadAd() {
        // An AdView that is loading or loaded is kept, so repeated true values do not start extra
        // loads.
        if (adView != null) return;

        adView = new AdView(context);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        adView.setLayoutParams(params);
        final AdView requested = adView;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // A banner dropped by hideAd while loading adds nothing.
                if (requested != adView) return;
                placeHolderBinding = null;
                // Drops the placeholder before the banner is added in its place.
                removeAllViews();
                addView(adView);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // On failure the placeholder stays and adView stays set, so a later true value
                // does not retry until hideAd clears it.
                super.onAdFailedToLoad(loadAdError);
            }
        });
        adView.loadAd(Ads.getRequest());

        // Shimmer placeholder shown at the banner's height until the ad loads
        placeHolderBinding = ShimmerBannerPlaceholderBinding.inflate(LayoutInflater.from(context), null, false);
        int heightInPixels = adSize.getHeightInPixels(context);
        // The cast requires the placeholder's content view to sit inside a FrameLayout.
        LayoutParams layoutParams = (LayoutParams) placeHolderBinding.content.getLayoutParams();
        layoutParams.height = heightInPixels;
        placeHolderBinding.content.setLayoutParams(layoutParams);
        addView(placeHolderBinding.getRoot());
    }


    private void showAd() {
        setVisibility(VISIBLE);
        loadAd();
    }

    private void hideAd() {
        // The AdView is destroyed and discarded, so enabling again builds and loads a fresh one.
        setVisibility(GONE);
        // With no AdView, only the visibility changes.
        if (adView != null) {
            adView.destroy();
            removeAllViews();
            placeHolderBinding = null;
            adView = null;
        }
    }

    private AdSize getAdSize() {
        // Use the screen width in dp as the ad width.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        float density = displayMetrics.density;
        int widthPixels = displayMetrics.widthPixels;
        // The width comes from the whole display, not from this view. For example, 1080 px at
        // density 2.75 gives 392.7, truncated to 392 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
