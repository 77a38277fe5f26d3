/*
 * Injects InviteIntroductionActivity's presenter. The provider given to the constructor supplies
 * an InviteIntroductionPresenter on each injectMembers call, and injectMPresenter assigns it so
 * the activity can attach to it next.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.InviteIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteIntroductionActivity_MembersInjector implements MembersInjector<InviteIntroductionActivity> {
  private final Provider<InviteIntroductionPresenter> mPresenterProvider;

  public InviteIntroductionActivity_MembersInjector(Provider<InviteIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteIntroductionActivity> create(Provider<InviteIntroductionPresenter> mPresenterProvider) {
    return new InviteIntroductionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteIntroductionActivity instance) {
    // The field is lateinit in the activity, so any read of it before this runs throws.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InviteIntroductionActivity instance, InviteIntroductionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
