/*
 * Writes a ReturnDetailPresenter into a ReturnDetailActivity for Dagger. The Provider is kept from
 * construction, each injectMembers call fetches one presenter from it, and the static
 * injectMPresenter stores it in the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.ReturnDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReturnDetailActivity_MembersInjector implements MembersInjector<ReturnDetailActivity> {
  private final Provider<ReturnDetailPresenter> mPresenterProvider;

  public ReturnDetailActivity_MembersInjector(Provider<ReturnDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReturnDetailActivity> create(Provider<ReturnDetailPresenter> mPresenterProvider) {
    return new ReturnDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReturnDetailActivity instance) {
    // Any presenter already in the field is overwritten.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ReturnDetailActivity instance, ReturnDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
