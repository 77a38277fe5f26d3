/* Stand-in for Banner 1.4.x (com.youth.banner): the indicator styles the app picks. */
package com.youth.banner;

public class BannerConfig {
    /** Round dots under the pictures, one per picture. */
    public static final int CIRCLE_INDICATOR = 1;
}
