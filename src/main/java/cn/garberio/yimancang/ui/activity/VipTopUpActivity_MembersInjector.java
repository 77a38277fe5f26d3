/*
 * Dagger MembersInjector for VipTopUpActivity. The Provider of VipTopUpPresenter given to the
 * constructor, or to create, is asked for one presenter per injectMembers call, and
 * injectMPresenter writes it to the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.VipTopUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipTopUpActivity_MembersInjector implements MembersInjector<VipTopUpActivity> {
  private final Provider<VipTopUpPresenter> mPresenterProvider;

  public VipTopUpActivity_MembersInjector(Provider<VipTopUpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipTopUpActivity> create(Provider<VipTopUpPresenter> mPresenterProvider) {
    return new VipTopUpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipTopUpActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(VipTopUpActivity instance, VipTopUpPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
