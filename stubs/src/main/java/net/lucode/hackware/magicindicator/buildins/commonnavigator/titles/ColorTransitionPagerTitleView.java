/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a text tab in its normal or selected colour. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * The colours switch at selection here, while the library blends them during the scroll.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
