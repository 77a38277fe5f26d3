/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): one tab's view, told when it is (de)selected. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
