/*
 * Gives a MessageFragment its MessagePresenter: the stored provider is asked for a presenter
 * whenever injectMembers runs, and injectMPresenter assigns it to mPresenter.
 */
package cn.garberio.zcyj.ui.fragment;

import cn.garberio.zcyj.ui.presenter.MessagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageFragment_MembersInjector implements MembersInjector<MessageFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageFragment> create(Provider<MessagePresenter> mPresenterProvider) {
    return new MessageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Usable without an injector instance, with any presenter the caller already holds.
   */
  public static void injectMPresenter(MessageFragment instance, MessagePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
