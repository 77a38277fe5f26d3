/* Stand-in for Banner 1.4.x (com.youth.banner): a click on the picture at a position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
