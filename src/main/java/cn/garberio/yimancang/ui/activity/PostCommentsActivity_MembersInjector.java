/*
 * Gives a PostCommentsActivity its PostCommentsPresenter. The injector holds one Provider;
 * injectMembers asks it for a presenter on every call and passes the activity and presenter to
 * injectMPresenter, which sets the field.
 */
package cn.garberio.yimancang.ui.activity;

import cn.garberio.yimancang.ui.presenter.PostCommentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostCommentsActivity_MembersInjector implements MembersInjector<PostCommentsActivity> {
  private final Provider<PostCommentsPresenter> mPresenterProvider;

  public PostCommentsActivity_MembersInjector(Provider<PostCommentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PostCommentsActivity> create(Provider<PostCommentsPresenter> mPresenterProvider) {
    return new PostCommentsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PostCommentsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Only the mPresenter field is assigned; the presenter is not attached to the activity or
   * started here.
   */
  public static void injectMPresenter(PostCommentsActivity instance, PostCommentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
