/*
 * Gives an AuditedFragment its AuditedPresenter through the stored provider; injectMembers fetches
 * the presenter and injectMPresenter writes it into mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.AuditedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuditedFragment_MembersInjector implements MembersInjector<AuditedFragment> {
  private final Provider<AuditedPresenter> mPresenterProvider;

  public AuditedFragment_MembersInjector(Provider<AuditedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AuditedFragment> create(Provider<AuditedPresenter> mPresenterProvider) {
    return new AuditedFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AuditedFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so a presenter can be set without a provider; it overwrites whatever the field held and
   * does no check on the value.
   */
  public static void injectMPresenter(AuditedFragment instance, AuditedPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
