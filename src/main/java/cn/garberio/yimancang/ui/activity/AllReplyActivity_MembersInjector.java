/*
 * Dagger injects AllReplyActivity through this class. The stored provider yields an
 * AllReplyPresenter on each injectMembers call. injectMPresenter then assigns that presenter
 * straight to the activity's mPresenter field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.AllReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllReplyActivity_MembersInjector implements MembersInjector<AllReplyActivity> {
  private final Provider<AllReplyPresenter> mPresenterProvider;

  public AllReplyActivity_MembersInjector(Provider<AllReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllReplyActivity> create(Provider<AllReplyPresenter> mPresenterProvider) {
    return new AllReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllReplyActivity instance) {
    // A new get() runs on every call, so the provider's scope decides whether instances repeat.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AllReplyActivity instance, AllReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
