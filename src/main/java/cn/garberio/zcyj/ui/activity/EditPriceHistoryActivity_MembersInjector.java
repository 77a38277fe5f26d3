/*
 * Wires an EditPriceHistoryPresenter into an EditPriceHistoryActivity's mPresenter field.
 * injectMembers obtains the presenter from the stored provider and passes it to the static
 * injectMPresenter, which performs the assignment.
 */
package cn.garberio.zcyj.ui.activity;

import cn.garberio.zcyj.ui.presenter.EditPriceHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPriceHistoryActivity_MembersInjector implements MembersInjector<EditPriceHistoryActivity> {
  private final Provider<EditPriceHistoryPresenter> mPresenterProvider;

  /**
   * Stores only the provider; no presenter is created or fetched until injectMembers is called.
   */
  public EditPriceHistoryActivity_MembersInjector(
      Provider<EditPriceHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPriceHistoryActivity> create(
      Provider<EditPriceHistoryPresenter> mPresenterProvider) {
    return new EditPriceHistoryActivity_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider is asked again on every call, so repeated injection overwrites the field.
   */
  @Override
  public void injectMembers(EditPriceHistoryActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns without any check, so a null presenter is kept as given.
   */
  public static void injectMPresenter(EditPriceHistoryActivity instance,
      EditPriceHistoryPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
