/*
 * Sets a PostReplyActivity's mPresenter to a PostReplyPresenter. The stored Provider is asked for
 * a presenter on every injectMembers call, and injectMPresenter writes that presenter straight
 * into the activity.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.PostReplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostReplyActivity_MembersInjector implements MembersInjector<PostReplyActivity> {
  private final Provider<PostReplyPresenter> mPresenterProvider;

  public PostReplyActivity_MembersInjector(Provider<PostReplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostReplyActivity> create(Provider<PostReplyPresenter> mPresenterProvider) {
    return new PostReplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostReplyActivity instance) {
    // Each injected activity triggers its own get(), so the provider decides whether presenters
    // are shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PostReplyActivity instance, PostReplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
