/*
 * Feeds the bannerSize prop into layout and into the banner view manager. setBannerSize maps the
 * name to an SDK size and stores it in the static BannerViewManager.bannerSize. It then sets the
 * node's style width and height to twice that size and raises the shared propsChanged flag, which
 * makes the manager rebuild the banner after the update.
 */
package com.altalor;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;
import com.ironsource.mediationsdk.ISBannerSize;

@SuppressWarnings("unused")
public class BannerShadowNode extends LayoutShadowNode implements YogaMeasureFunction {
    public BannerShadowNode() {
        setMeasureFunction(this);
    }

    @Override
    public long measure(YogaNode node,
                        float width,
                        YogaMeasureMode widthMode,
                        float height,
                        YogaMeasureMode heightMode) {
        // Always reports zero, leaving the node's size to the style width and height set below.
        return YogaMeasureOutput.make(0, 0);
    }

    @ReactProp(name = "bannerSize")
    public void setBannerSize(String bannerSize) {

        // Any name outside the four cases keeps this RECTANGLE default.
        ISBannerSize size = ISBannerSize.RECTANGLE;

        switch (bannerSize) {
            case "RECTANGLE":   size = ISBannerSize.RECTANGLE;  break;
            case "SMART":       size = ISBannerSize.SMART;      break;
            case "BANNER":      size = ISBannerSize.BANNER;     break;
            case "LARGE":       size = ISBannerSize.LARGE;      break;
            default:            break;
        }

        BannerViewManager.bannerSize = size;

        // Uses the same doubling as BannerAdLayout, so the laid-out node matches the native
        // banner's size.
        int width = BannerViewManager.bannerSize.getWidth() * 2;
        int height = BannerViewManager.bannerSize.getHeight() * 2;

        setStyleWidth(width);
        setStyleHeight(height);

        BannerViewManager.propsChanged = true;

        this.markUpdated();
    }
}
