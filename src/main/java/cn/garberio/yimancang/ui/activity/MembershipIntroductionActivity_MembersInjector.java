/*
 * Supplies MembershipIntroductionActivity with a MembershipIntroductionPresenter. The provider is
 * stored, injectMembers takes one presenter from it, and the static setter assigns it to
 * mPresenter, so the activity's later getRechargeStrategy call has a presenter to run on.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MembershipIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipIntroductionActivity_MembersInjector implements MembersInjector<MembershipIntroductionActivity> {
  private final Provider<MembershipIntroductionPresenter> mPresenterProvider;

  public MembershipIntroductionActivity_MembersInjector(Provider<MembershipIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MembershipIntroductionActivity> create(Provider<MembershipIntroductionPresenter> mPresenterProvider) {
    return new MembershipIntroductionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MembershipIntroductionActivity instance) {
    // If the provider's get throws, injection stops before the field is touched.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MembershipIntroductionActivity instance, MembershipIntroductionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
