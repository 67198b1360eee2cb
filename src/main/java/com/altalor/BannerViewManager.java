/*
 * Exposes RCTISBannerView to React as an empty ReactViewGroup and fills it with an ironSource
 * banner whenever props change. The static bannerSize and propsChanged fields are written by
 * BannerShadowNode and by setPlacement. After each update transaction a raised flag makes
 * addBanner destroy any current banner, add a new BannerAdLayout at the current size, and load it
 * with the current placement. The flag is then cleared.
 */
package com.altalor;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactViewGroup;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

/*
 * Wraps the actual Banner Native View, use\match exactly with layout
 */
@SuppressWarnings("unused")
public class BannerViewManager extends SimpleViewManager<ReactViewGroup> {

    public static final String REACT_CLASS = "RCTISBannerView";

    public static ISBannerSize bannerSize = ISBannerSize.RECTANGLE;

    /**
     * Static, so it is shared by every banner view of this manager and by the shadow node.
     */
    public static boolean propsChanged = false;

    ThemedReactContext reactContext;
    /**
     * Points to the most recently created banner; each addBanner call overwrites it.
     */
    IronSourceBannerLayout bv = null;

    String placement = "DefaultBanner";

    void addBanner(ReactViewGroup vg) {
        // Destroys and clears the previous banner so a container never holds more than one.
        if (vg.getChildCount() > 0) { IronSource.destroyBanner((IronSourceBannerLayout) vg.getChildAt(0)); }
        vg.removeAllViews();
        // Takes the size from the static field, so it uses whatever the shadow node last stored.
        bv = new BannerAdLayout(reactContext, bannerSize, vg);
        vg.addView(bv);
        IronSource.loadBanner(bv, placement);
    }

    @Override
    public BannerShadowNode createShadowNodeInstance() {
        return new BannerShadowNode();
    }

    @Override
    public ReactViewGroup createViewInstance(ThemedReactContext c) {
        // Kept because addBanner passes it to BannerAdLayout, which takes the current activity
        // from it.
        this.reactContext = c;

        return new ReactViewGroup(c);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public Class getShadowNodeClass() {
        return BannerShadowNode.class;
    }

    @Override
    protected void onAfterUpdateTransaction(ReactViewGroup view) {
        super.onAfterUpdateTransaction(view);
        if (propsChanged) { addBanner(view); }

        // Cleared after every transaction, so a prop change triggers exactly one reload.
        propsChanged = false;
    }

    @ReactProp(name = "placement")
    public void setPlacement(ReactViewGroup view, String placementName) {
        // An empty or missing name is ignored, keeping the previous placement, which starts as
        // "DefaultBanner".
        if (placementName == null || placementName.equals("")) { return; }

        this.placement = placementName;
        // Placement changes also rebuild the banner, so the new placement is used in the next
        // load.
        propsChanged = true;
    }

    @Override
    public void updateExtraData(ReactViewGroup root, Object extraData) {
    }
}
