/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): what the layout is doing. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false), Refreshing(true), Loading(true);

    /** The header or footer is open: a refresh or a load is running. */
    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
