/*
 * Sets ExchangeCouponActivity.mPresenter to an ExchangeCouponPresenter. The factory method create
 * and the constructor both just keep the provider. injectMembers pulls one presenter from it per
 * call and passes it to injectMPresenter, which assigns the field without any other work.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ExchangeCouponPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeCouponActivity_MembersInjector implements MembersInjector<ExchangeCouponActivity> {
  private final Provider<ExchangeCouponPresenter> mPresenterProvider;

  public ExchangeCouponActivity_MembersInjector(Provider<ExchangeCouponPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ExchangeCouponActivity> create(Provider<ExchangeCouponPresenter> mPresenterProvider) {
    return new ExchangeCouponActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ExchangeCouponActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ExchangeCouponActivity instance, ExchangeCouponPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
