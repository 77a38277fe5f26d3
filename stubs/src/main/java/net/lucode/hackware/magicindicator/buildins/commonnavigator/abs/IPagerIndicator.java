/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the mark under the selected tab. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {
    /** Moves the mark under the given tab view. */
    void onPageSelected(View selectedTitle);
}
