/*
 * Sets a ChatActivity's mPresenter to a ChatPresenter. injectMembers gets the presenter from its
 * provider and passes it to injectMPresenter.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.ChatPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<ChatPresenter> mPresenterProvider;

  public ChatActivity_MembersInjector(Provider<ChatPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatActivity> create(
      Provider<ChatPresenter> mPresenterProvider) {
    return new ChatActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is queried on each call, so repeated injection may store a different presenter.
   */
  @Override
  public void injectMembers(ChatActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No null check; the field takes whatever value is passed.
   */
  public static void injectMPresenter(ChatActivity instance, ChatPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
