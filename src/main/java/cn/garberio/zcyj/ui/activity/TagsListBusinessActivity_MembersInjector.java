/*
 * Supplies a TagsListBusinessActivity with its presenter. A Provider is stored once at
 * construction, and on each injectMembers call its current value goes to the static
 * injectMPresenter, which assigns the activity's mPresenter field directly without any checks.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.TagsListBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsListBusinessActivity_MembersInjector implements MembersInjector<TagsListBusinessActivity> {
  private final Provider<TagsListBusinessPresenter> mPresenterProvider;

  public TagsListBusinessActivity_MembersInjector(Provider<TagsListBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TagsListBusinessActivity> create(
      Provider<TagsListBusinessPresenter> mPresenterProvider) {
    return new TagsListBusinessActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TagsListBusinessActivity instance) {
    // The Provider is queried on every injection rather than cached here, so repeated calls may or
    // may not yield the same presenter, depending on its binding.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(TagsListBusinessActivity instance,
      TagsListBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
