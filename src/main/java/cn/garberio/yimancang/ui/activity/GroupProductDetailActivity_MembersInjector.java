/*
 * Assigns a GroupProductDetailPresenter to GroupProductDetailActivity. injectMembers gets a
 * presenter from the provider passed in at construction and writes it into the activity's
 * mPresenter field through injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.GroupProductDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupProductDetailActivity_MembersInjector implements MembersInjector<GroupProductDetailActivity> {
  private final Provider<GroupProductDetailPresenter> mPresenterProvider;

  public GroupProductDetailActivity_MembersInjector(Provider<GroupProductDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupProductDetailActivity> create(Provider<GroupProductDetailPresenter> mPresenterProvider) {
    return new GroupProductDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupProductDetailActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may replace its
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GroupProductDetailActivity instance, GroupProductDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
