/*
 * Supplies an AddTagsActivity with its mPresenter, typed TagsListBusinessPresenter. injectMembers
 * gets the presenter from its provider, and the static injectMPresenter assigns it.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.TagsListBusinessPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddTagsActivity_MembersInjector implements MembersInjector<AddTagsActivity> {
  private final Provider<TagsListBusinessPresenter> mPresenterProvider;

  public AddTagsActivity_MembersInjector(Provider<TagsListBusinessPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddTagsActivity> create(
      Provider<TagsListBusinessPresenter> mPresenterProvider) {
    return new AddTagsActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * Queries the provider on every call, so a repeated injection may swap in a different presenter.
   */
  @Override
  public void injectMembers(AddTagsActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Works without a provider when called on its own; null input is stored without a check.
   */
  public static void injectMPresenter(AddTagsActivity instance,
      TagsListBusinessPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
