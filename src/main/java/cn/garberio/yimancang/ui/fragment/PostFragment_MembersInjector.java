/*
 * Injects the PostPresenter field of a PostFragment. injectMembers is the entry point: it asks the
 * stored provider for a presenter each time and writes it with injectMPresenter.
 */
package cn.garberio.yimancang.ui.fragment;

import cn.garberio.yimancang.ui.presenter.PostPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostFragment_MembersInjector implements MembersInjector<PostFragment> {
  private final Provider<PostPresenter> mPresenterProvider;

  public PostFragment_MembersInjector(Provider<PostPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostFragment> create(Provider<PostPresenter> mPresenterProvider) {
    return new PostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostFragment instance) {
    // One provider call per injected fragment, so injecting the same fragment twice replaces its
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(PostFragment instance, PostPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
