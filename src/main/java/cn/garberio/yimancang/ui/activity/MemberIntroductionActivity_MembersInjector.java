/*
 * Writes a MemberIntroductionPresenter into MemberIntroductionActivity.mPresenter. The activity
 * declares that property lateinit and calls attachView on it straight after injection, so this
 * assignment has to run first.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MemberIntroductionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberIntroductionActivity_MembersInjector implements MembersInjector<MemberIntroductionActivity> {
  private final Provider<MemberIntroductionPresenter> mPresenterProvider;

  public MemberIntroductionActivity_MembersInjector(Provider<MemberIntroductionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberIntroductionActivity> create(Provider<MemberIntroductionPresenter> mPresenterProvider) {
    return new MemberIntroductionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberIntroductionActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MemberIntroductionActivity instance, MemberIntroductionPresenter mPresenter) {
    // Kotlin gives the lateinit backing field the property's public visibility, so Java can assign
    // it directly.
    instance.mPresenter = mPresenter;
  }
}
