/*
 * Gives a MarketingManageActivity its MarketingManagePresenter. injectMembers reads the Provider
 * stored at construction and passes the result to injectMPresenter, which only assigns the field.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MarketingManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketingManageActivity_MembersInjector implements MembersInjector<MarketingManageActivity> {
  private final Provider<MarketingManagePresenter> mPresenterProvider;

  public MarketingManageActivity_MembersInjector(Provider<MarketingManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MarketingManageActivity> create(Provider<MarketingManagePresenter> mPresenterProvider) {
    return new MarketingManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MarketingManageActivity instance) {
    // One get per call, so injecting twice replaces the first presenter with the second.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MarketingManageActivity instance, MarketingManagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
