/*
 * Sets a ToAuditFragment's mPresenter in Dagger's members-injection form. create wraps a provider,
 * and injectMembers takes one presenter from it per call. The static injectMPresenter then writes
 * that presenter into the field.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.ToAuditFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToAuditFragment_MembersInjector implements MembersInjector<ToAuditFragment> {
  private final Provider<ToAuditFragmentPresenter> mPresenterProvider;

  public ToAuditFragment_MembersInjector(Provider<ToAuditFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ToAuditFragment> create(Provider<ToAuditFragmentPresenter> mPresenterProvider) {
    return new ToAuditFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ToAuditFragment instance) {
    // Each injection calls get() again, so whether fragments share a presenter depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ToAuditFragment instance, ToAuditFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
