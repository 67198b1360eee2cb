/*
 * Hosts an ironSource banner inside a React Native view and pins it to a fixed size once an ad
 * loads. The constructor computes that size from the SDK banner size and registers the instance as
 * its own banner listener. On a successful load it measures and lays itself out at exactly width
 * by height, placed at offsetX and offsetY. It then repeats the same measure and layout each time
 * a child view is added. The other listener callbacks do nothing.
 */
package com.altalor;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.view.ReactViewGroup;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class BannerAdLayout extends IronSourceBannerLayout implements BannerListener {

    /**
     * Target size in pixels, set once in the constructor to twice the SDK size's dimensions.
     */
    int width;
    int height;

    /**
     * Left and top edge used by layout; at 0 the banner sits at its parent's origin.
     */
    int offsetX = 0;
    int offsetY = 0;

    public BannerAdLayout(ThemedReactContext context, ISBannerSize size, ReactViewGroup root) {
        super(context.getCurrentActivity(), size);

        // A size reporting 300 by 250, for example, gives width 600 and height 500.
        this.width = size.getWidth() * 2;
        this.height = size.getHeight() * 2;

        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBannerListener(this);
    }

    @Override
    public void onBannerAdLoaded() {
        // EXACTLY specs force the view to take width by height whatever its parent offers.
        measure(MeasureSpec.makeMeasureSpec(this.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(this.height, MeasureSpec.EXACTLY));
        layout(offsetX, offsetY, offsetX + this.width, offsetY + this.height);

        // Re-apply the fixed size whenever the SDK adds the ad view
        setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                layout(offsetX, offsetY, offsetX + width, offsetY + height);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
