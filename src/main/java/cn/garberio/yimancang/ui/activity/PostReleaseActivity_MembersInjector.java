/*
 * Injects a PostReleasePresenter into a PostReleaseActivity's mPresenter. The Provider passed to
 * create is stored, and injectMembers draws one presenter from it per call and assigns it through
 * the static injectMPresenter.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.PostReleasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostReleaseActivity_MembersInjector implements MembersInjector<PostReleaseActivity> {
  private final Provider<PostReleasePresenter> mPresenterProvider;

  public PostReleaseActivity_MembersInjector(Provider<PostReleasePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostReleaseActivity> create(Provider<PostReleasePresenter> mPresenterProvider) {
    return new PostReleaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostReleaseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * No check is made on the activity or presenter; calling it twice leaves only the second
   * presenter in the field.
   */
  public static void injectMPresenter(PostReleaseActivity instance, PostReleasePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
