/*
 * Gives MutualHelpDetailActivity its MutualHelpDetailPresenter. The constructor or create stores a
 * provider, and injectMembers asks it for a presenter at injection time and writes the result into
 * the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.MutualHelpDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MutualHelpDetailActivity_MembersInjector implements MembersInjector<MutualHelpDetailActivity> {
  private final Provider<MutualHelpDetailPresenter> mPresenterProvider;

  public MutualHelpDetailActivity_MembersInjector(Provider<MutualHelpDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MutualHelpDetailActivity> create(Provider<MutualHelpDetailPresenter> mPresenterProvider) {
    return new MutualHelpDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MutualHelpDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MutualHelpDetailActivity instance, MutualHelpDetailPresenter mPresenter) {
    // The field is assigned directly, so it must stay non-private and non-final.
    instance.mPresenter = mPresenter;
  }
}
