/*
 * Writes a MemberManagePresenter into a MemberManageActivity's mPresenter, taking it on each
 * injectMembers call from the Provider kept since construction or passed to create.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.MemberManagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberManageActivity_MembersInjector implements MembersInjector<MemberManageActivity> {
  private final Provider<MemberManagePresenter> mPresenterProvider;

  public MemberManageActivity_MembersInjector(Provider<MemberManagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberManageActivity> create(Provider<MemberManagePresenter> mPresenterProvider) {
    return new MemberManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberManageActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static and check-free: the given presenter, even null, becomes the field's value.
   */
  public static void injectMPresenter(MemberManageActivity instance, MemberManagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
